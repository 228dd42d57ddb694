/*
 * Merges a downloaded patch into an installable package off the main thread. install creates one
 * worker thread on its first call, reuses it afterwards, and posts a MergeTask to it. The task
 * merges, checks the result, and posts a success or failure runnable to the main looper. On
 * success the file at downloadInfo.filePath goes to the installer; the failure runnable's run body
 * is empty.
 */
package com.qihoo.appstore.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qihoo.appstore.common.download.ApkChecker;
import com.qihoo.appstore.common.download.model.DownloadInfo;
import com.qihoo.appstore.common.merge.ApkMerger;
import com.qihoo.appstore.common.utils.Logger;
import com.qihoo.appstore.common.utils.install.ApkInstaller;
import com.qihoo.appstore.common.utils.thread.WorkThread;

public class DiffUpdater {

	private static DiffUpdater instance = new DiffUpdater();

	public static DiffUpdater getInstance() {
		return instance;
	}

	Handler mainHandler = new Handler(Looper.getMainLooper());
	WorkThread installThread = null;

	public void install(final Context context, final DownloadInfo downloadInfo) {
		if (installThread == null) {
			installThread = new WorkThread("install_thread");
			installThread.start();
		}
		MergeTask runnable = new MergeTask(context, downloadInfo);
		installThread.post(runnable);
	}

	class MergeFailedTask implements Runnable {
		DownloadInfo downloadInfo;

		public MergeFailedTask(DownloadInfo downloadInfo) {
			super();
			this.downloadInfo = downloadInfo;
		}

		@Override
		public void run() {

		}
	}

	class MergeSuccessTask implements Runnable {
		Context context;
		DownloadInfo downloadInfo;

		MergeSuccessTask(Context context, DownloadInfo downloadInfo) {
			this.context = context;
			this.downloadInfo = downloadInfo;
		}

		@Override
		public void run() {
			// A null or empty path skips installation.
			if (!TextUtils.isEmpty(downloadInfo.filePath)) {
				ApkInstaller.handleFile(context, downloadInfo.filePath);
			}
		}
	}

	class MergeTask implements Runnable {
		Context context;
		DownloadInfo downloadInfo;

		MergeTask(Context context, DownloadInfo downloadInfo) {
			this.context = context;
			this.downloadInfo = downloadInfo;
		}

		@Override
		public void run() {
			mergeApk(context, downloadInfo);
		}
	}

	/**
	 * The check runs only after a successful merge, and ok ends false if either step fails; the
	 * outcome is always delivered on the main thread.
	 */
	void mergeApk(Context context, DownloadInfo downloadInfo) {
		Logger.debug("DiffUpdate","mergeApk run() begin " + hashCode());
		boolean ok = ApkMerger.getInstance().merge(downloadInfo);
		if (ok) {
			Logger.debug("DiffUpdate","mergeApk merge ok ");
			ok = ApkChecker.getInstance().check(downloadInfo);
			if (ok) {
				Logger.debug("DiffUpdate","mergeApk check ok 2 ");
			}
		}
		if (!ok) {
			mainHandler.post(new MergeFailedTask(downloadInfo));
		} else {
			mainHandler.post(new MergeSuccessTask(context, downloadInfo));
		}
	}
}
