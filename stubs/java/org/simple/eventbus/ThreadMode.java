// Stand-in for AndroidEventBus (ThreadMode) in this project.
package org.simple.eventbus;

public enum ThreadMode {
    POST
}
