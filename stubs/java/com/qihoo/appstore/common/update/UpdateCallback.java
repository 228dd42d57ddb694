// Stand-in for the appstore's update callback: onQuery fills task.updateInfos; 2 means no update now.
package com.qihoo.appstore.common.update;

public interface UpdateCallback {
    int onQuery(UpdateTask task, Boolean[] cancelled);

    void onFinish(boolean success, int code, UpdateTask task, Object data);
}
