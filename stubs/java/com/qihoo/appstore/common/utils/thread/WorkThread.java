// Stand-in for the appstore's work thread: one named thread that runs posted tasks in order.
package com.qihoo.appstore.common.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkThread {
    private String name;
    private ExecutorService executor;

    public WorkThread(String name) {
        this.name = name;
    }

    public void start() {
        executor = Executors.newSingleThreadExecutor(r -> new Thread(r, name));
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}
