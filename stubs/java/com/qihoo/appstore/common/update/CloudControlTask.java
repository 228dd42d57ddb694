// Stand-in for the appstore's task that applies a parsed cloud config.
package com.qihoo.appstore.common.update;

public class CloudControlTask implements Runnable {
    private CloudControl cloudControl;

    public CloudControlTask(CloudControl cloudControl) {
        this.cloudControl = cloudControl;
    }

    @Override
    public void run() {
        cloudControl.onCloudControl();
    }
}
