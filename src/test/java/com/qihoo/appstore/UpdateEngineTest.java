/*
 * Robolectric tests for the shared UpdateEngine singleton, plus CloudControl and
 * NotificationBuilder. Update tests register an UpdateCallback through addTask, start it with
 * query, and observe results through the callback's latch and the activities Robolectric records
 * as started. Because the engine hands work to other threads and posts to the main looper, waitFor
 * repeatedly idles the main looper and polls a condition. The installer path is checked by
 * comparing the file behind the started intent with a fixed seven-byte payload.
 */
package com.qihoo.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.qihoo.appstore.common.download.model.DownloadInfo;
import com.qihoo.appstore.common.product.ApkUpdateInfo;
import com.qihoo.appstore.common.update.CloudControl;
import com.qihoo.appstore.common.update.UpdateCallback;
import com.qihoo.appstore.common.update.UpdateEngine;
import com.qihoo.appstore.common.update.UpdateTask;
import com.qihoo.appstore.common.utils.AppContext;
import com.qihoo.appstore.common.utils.notification.NotificationBuilder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UpdateEngineTest {
    /**
     * Every test file is written with these bytes, and hasApk accepts a file only on an exact byte
     * match.
     */
    private static final byte[] APK = {'P', 'K', 3, 4, 'n', 'e', 'w'};
    private Application app;
    /**
     * A singleton shared by all tests, so task ids and engine state carry over between them; setUp
     * re-runs init each time.
     */
    private UpdateEngine engine = UpdateEngine.getInstance();

    /**
     * Records the thread that ran onQuery and the finish code. Answer 2 marks the task cancelled
     * and leaves the latch to onFinish; any other answer releases the latch in onQuery itself.
     */
    static class Callback implements UpdateCallback {
        ApkUpdateInfo info;
        int answer;
        String thread;
        int finishCode = -1;
        CountDownLatch done = new CountDownLatch(1);

        Callback(ApkUpdateInfo info, int answer) {
            this.info = info;
            this.answer = answer;
        }

        public int onQuery(UpdateTask task, Boolean[] cancelled) {
            thread = Thread.currentThread().getName();
            task.updateInfos = Collections.singletonList(info);
            cancelled[0] = answer == 2;
            if (answer != 2) {
                done.countDown();
            }
            return answer;
        }

        public void onFinish(boolean success, int code, UpdateTask task, Object data) {
            finishCode = code;
            done.countDown();
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        engine.init(app);
    }

    private ApkUpdateInfo info(int versionDelta) throws Exception {
        ApkUpdateInfo info = new ApkUpdateInfo();
        info.packageName = app.getPackageName();
        // The version is the test app's installed versionCode plus the delta: 1 makes a newer
        // update, 0 the same version.
        info.versionCode = app.getPackageManager().getPackageInfo(info.packageName, 0).versionCode + versionDelta;
        File src = File.createTempFile("update", ".apk");
        Files.write(src.toPath(), APK);
        // A file URI, so the download reads the local temp file.
        info.downloadUrl = src.toURI().toString();
        return info;
    }

    private static <T> T waitFor(Callable<T> c) throws Exception {
        // 100 rounds of 50 ms give about five seconds; each round first idles the main looper so
        // posted work runs before the check.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = c.call();
            if (v != null) {
                return v;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private static Boolean hasApk(File f) throws Exception {
        // Returns null instead of false so it can serve as a waitFor condition that keeps polling.
        return f.isFile() && Arrays.equals(APK, Files.readAllBytes(f.toPath())) ? true : null;
    }

    private void assertInstalls(Intent intent) throws Exception {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        waitFor(() -> hasApk(new File(intent.getData().getPath())));
    }

    @Test
    public void initAndAddTaskQueryOnTheQueryThread() throws Exception {
        Callback first = new Callback(null, 2);
        Callback second = new Callback(null, 2);
        int a = engine.addTask("a", first);
        int b = engine.addTask("b", second);
        // Task ids are handed out in sequence, so the second id is one above the first.
        assertEquals(a + 1, b);
        engine.query(app, b);
        assertTrue(second.done.await(5, TimeUnit.SECONDS));
        assertEquals("query-update-info", second.thread);
        assertEquals(2, second.finishCode);
        // Querying b ran only b's callback; a was never queried.
        assertNull(first.thread);
    }

    @Test
    public void queryNewerVersionDownloadsAndInstalls() throws Exception {
        engine.query(app, engine.addTask("newer", new Callback(info(1), 0)));
        // waitFor polls until an activity is started, and that intent must then open the
        // downloaded payload as a package.
        assertInstalls(waitFor(() -> shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void queryNotNewerVersionInstallsNothing() throws Exception {
        ApkUpdateInfo same = info(0);
        assertFalse(engine.check(same));
        engine.query(app, engine.addTask("same", new Callback(same, 0)));
        // A cancelled task queued after "same"; waiting for its onFinish relies on queries being
        // handled in order, so "same" has been handled by then.
        Callback after = new Callback(null, 2);
        engine.query(app, engine.addTask("after", after));
        assertTrue(after.done.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void diffUpdaterMergesAndInstallsFinishedDownload() throws Exception {
        File patch = File.createTempFile("diff", ".patch");
        Files.write(patch.toPath(), APK);
        DownloadInfo d = new DownloadInfo();
        d.status = 200;
        d.downloadType = 1;
        d.savePath = patch.getPath();
        d.filePath = new File(app.getCacheDir(), "diff.apk").getPath();
        // A finished diff download (status 200, type 1) without autoInstall opens no installer.
        engine.onDownloadChange(d, true);
        assertNull(shadowOf(app).getNextStartedActivity());
        d.autoInstall = true;
        engine.onDownloadChange(d, true);
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(Uri.fromFile(new File(d.filePath)), intent.getData());
        assertEquals(Boolean.TRUE, hasApk(new File(d.filePath))); // merged and checked before the installer opens
        assertInstalls(intent);

        Files.write(patch.toPath(), new byte[]{'n', 'o', 'z', 'i', 'p'});
        engine.onDownloadChange(d, true);
        // Waits until filePath holds five bytes, the length of the new patch contents.
        waitFor(() -> new File(d.filePath).length() == 5 ? true : null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity()); // a file that fails the check is not installed
    }

    @Test
    public void cloudControlAppliesConfigOnMainThread() throws Exception {
        CloudControl cc = CloudControl.getInstance();
        cc.parseConfig(new JSONObject("{\"config\":{\"keepLive\":1,\"liveCount\":0,"
                + "\"libpatch_so_url\":\"http://a/p.so\",\"libpatch1_so_url\":\"http://a/p1.so\"}}"));
        assertTrue(cc.keepLive);
        assertEquals(0, cc.liveCount);
        shadowOf(Looper.getMainLooper()).idle();
        // parseConfig sets keepLive at once, but liveCount changes only when the main looper runs
        // posted work.
        assertEquals(1, cc.liveCount);
    }

    @Test
    public void notificationBuilderBuildsNotification() {
        PendingIntent pi = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        Notification n = new NotificationBuilder(app).setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("Update").setContentText("40%").setProgress(100, 40, false).setContentIntent(pi)
                .setOngoing(true).setAutoCancel(true).setAutoCancel(false).setWhen(1000L).build();
        assertEquals("Update", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("40%", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(40, n.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(100, n.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals(android.R.drawable.stat_sys_download, n.icon);
        assertEquals(1000L, n.when);
        assertEquals(pi, n.contentIntent);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // setAutoCancel(false) after true clears the flag; the last call wins.
        assertEquals(0, n.flags & Notification.FLAG_AUTO_CANCEL);
    }
}
