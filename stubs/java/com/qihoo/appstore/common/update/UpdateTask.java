// Stand-in for the appstore's update task.
package com.qihoo.appstore.common.update;

import java.util.List;

public class UpdateTask {
    public int id;
    public String uid;
    public UpdateCallback callback;
    public List updateInfos;
}
