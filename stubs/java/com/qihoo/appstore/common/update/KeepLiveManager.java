// Stand-in for the appstore's keep-alive manager: holds the live count the cloud config gives.
package com.qihoo.appstore.common.update;

public class KeepLiveManager {
    static int liveCount;

    public static void setLiveCount(int count) {
        liveCount = count;
    }
}
