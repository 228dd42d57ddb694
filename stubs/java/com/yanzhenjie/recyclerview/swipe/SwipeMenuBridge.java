// Stand-in for SwipeRecyclerView's old .swipe package in this project.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final SwipeMenuRecyclerView mView;

    SwipeMenuBridge(SwipeMenuRecyclerView view) {
        mView = view;
    }

    public void closeMenu() {
        mView.closeMenu();
    }
}
