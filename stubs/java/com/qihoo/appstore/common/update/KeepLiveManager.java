// Stand-in for the appstore's keep-alive manager: no keep-alive service here, so the live count is not used.
package com.qihoo.appstore.common.update;

public class KeepLiveManager {
    public static void setLiveCount(int count) {
    }
}
