/*
 * Copies a remote "config" object into this singleton's fields, then posts a CloudControlTask
 * built with this instance to the main thread. onCloudControl applies the values: the live count
 * goes to KeepLiveManager and both library URLs go to ApkMerger. parseConfig always returns true
 * and posts the task even when "config" is absent, in which case the fields keep their earlier
 * values.
 */
package com.qihoo.appstore.common.update;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qihoo.appstore.common.merge.ApkMerger;
import com.qihoo.appstore.common.utils.Logger;

import org.json.JSONObject;

public class CloudControl {
	private static String TAG = "CloudControl";
	private static CloudControl instance = new CloudControl();

	public static CloudControl getInstance() {
		return instance;
	}

	private Handler mainHandler = new Handler(Looper.getMainLooper());
	public boolean keepLive;
	public int liveCount;
	String libpatchSoUrl;
	String libpatch1SoUrl;

	public boolean parseConfig(JSONObject joContent) {
		JSONObject joConfig = joContent.optJSONObject("config");
		if (null != joConfig) {
			// keepLive is true only for the value 1, and a missing key defaults to 1; liveCount
			// defaults to 5, and optString yields an empty string for a missing URL.
			int keepLive_ = joConfig.optInt("keepLive", 1);
			keepLive = keepLive_ == 1 ? true : false;
			liveCount = joConfig.optInt("liveCount", 5);
			libpatchSoUrl = joConfig.optString("libpatch_so_url");
			libpatch1SoUrl = joConfig.optString("libpatch1_so_url");
		}
		mainHandler.post(new CloudControlTask(this));
		return true;
	}

	final void onCloudControl() {
		Logger.debug(TAG, "onCloudControl begin");
		if (keepLive) {
			int num = 0;
			// A non-positive count is raised to 1 and stored back, so 0 or -3 both become 1.
			if (liveCount <= 0) {
				num = 1;
			} else {
				num = liveCount;
			}
			liveCount = num;
			KeepLiveManager.setLiveCount(liveCount);
		}
		Logger.debug(TAG, "onCloudControl end " + libpatchSoUrl + " " + libpatch1SoUrl);
		// Both URLs must be non-empty; if either is empty, the merger keeps the URLs it already
		// had.
		if (!TextUtils.isEmpty(libpatchSoUrl) && !TextUtils.isEmpty(libpatch1SoUrl)) {
			ApkMerger.getInstance().setSoUrls(libpatchSoUrl, libpatch1SoUrl);
		}
	}

}
