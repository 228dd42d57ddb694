/*
 * Keeps a list of update tasks, each with a callback and an id from an increasing counter, and
 * runs their queries on a handler thread that init creates. query finds a task by id and posts
 * onQueryUpdateInfo to that thread. The callback's onQuery result then decides whether to report a
 * cancellation or pass the first update info to ApkUpdater. As a download listener, it sends
 * finished auto-install downloads of type 1 to DiffUpdater.
 */
package com.qihoo.appstore.common.update;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.qihoo.appstore.common.DiffUpdater;
import com.qihoo.appstore.common.download.DownloadListener;
import com.qihoo.appstore.common.download.model.DownloadInfo;
import com.qihoo.appstore.common.product.ApkUpdateInfo;
import com.qihoo.appstore.common.utils.AppContext;
import com.qihoo.appstore.common.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UpdateEngine implements DownloadListener {
	private static UpdateEngine instance = new UpdateEngine();

	public static UpdateEngine getInstance() {
		return instance;
	}

	private int nextId;
	Handler queryHandler;
	HandlerThread queryThread;
	private List tasks = new ArrayList();
	private String TAG = "UpdateEngine";
	ApkUpdater updater = new ApkUpdater();
	Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Must run before addTask, which asserts the thread exists, and before query, which posts to
	 * queryHandler; a second call starts another thread and replaces the handler.
	 */
	public void init(Context context) {
		queryThread = new HandlerThread("query-update-info");
		queryThread.start();
		queryHandler = new Handler(queryThread.getLooper());
	}

	public int addTask(String uid, UpdateCallback callback) {
		Logger.assertTrue(queryThread != null, "please call UpdateEngine.init()");
		UpdateTask task = new UpdateTask();
		task.uid = uid;
		// Ids start at 0 and are never reused, even after removeTask.
		task.id = nextId++;
		task.callback = callback;
		tasks.add(task);
		return task.id;
	}

	/**
	 * The argument is a task id, not a list position; an unknown id does nothing, and clearing the
	 * callback makes an already-posted query return early.
	 */
	public void removeTask(int index) {
		UpdateTask work = null;
		if (null != tasks && tasks.size() > 0) {
			Iterator iterator = tasks.iterator();
			while (iterator.hasNext()) {
				UpdateTask task = (UpdateTask) iterator.next();
				if (task != null && task.id == index) {
					work = task;
					break;
				}
			}
		}
		if (work != null) {
			work.callback = null;
			tasks.remove(work);
		}
	}

	public void query(Context context, int index) {
		UpdateTask work = null;
		if (null != tasks && tasks.size() > 0) {
			Iterator iterator = tasks.iterator();
			while (iterator.hasNext()) {
				UpdateTask task = (UpdateTask) iterator.next();
				if (task != null && task.id == index) {
					work = task;
					break;
				}
			}
		}
		if (work != null) {
			startQuery(work);
		}
	}

	private void startQuery(final UpdateTask task) {
		Logger.verify(task != null);
		if (task != null) {
			// A one-element array lets the callback set the cancel flag during onQuery, and this
			// code reads the flag after onQuery returns.
			final Boolean[] taskCancelled = { false };
			queryHandler.post(new Runnable() {
				@Override
				public void run() {
					onQueryUpdateInfo(task, taskCancelled);
				}
			});
		}
	}

	private void onQueryUpdateInfo(final UpdateTask task, final Boolean taskCancelled[]) {
		Logger.debug("UpdateEngine", task.uid + ": onQueryUpdateInfoSucess");

		final UpdateCallback callback = task.callback;
		if (callback == null) {
			return;
		}
		// A return of 2 reports a finish only if the callback set the cancel flag; any other value
		// sends updateInfos entry 0 to the updater, so that list must hold at least one entry.
		if (2 == callback.onQuery(task, taskCancelled)) {
			if (taskCancelled[0]) {
				callback.onFinish(false, 2, task, null);
			}
		} else {
			updater.update((ApkUpdateInfo) task.updateInfos.get(0));
		}
	}

	final boolean isValid(UpdateTask task) {
		return task != null && task.callback != null;
	}

	@Override
	public void onDownloadChange(DownloadInfo downloadInfo, boolean result) {
		Logger.debug(TAG, "onDownloadChange " + downloadInfo.status + " " + downloadInfo.downloadUrl + " "
				+ downloadInfo.savePath + " " + downloadInfo.packageName);
		// Only status 200 with autoInstall set is acted on, and of those only downloadType 1 goes
		// to the merge-and-install path.
		if (downloadInfo != null && downloadInfo.status == 200 && downloadInfo.autoInstall) {
			if (1 == downloadInfo.downloadType) {
				DiffUpdater.getInstance().install(AppContext.get(), downloadInfo);
			}
		}

	}

	@Override
	public void onDownloadStart(DownloadInfo downloadInfo) {
	}

	public boolean check(ApkUpdateInfo info) {
		return updater.update(info);
	}

}
