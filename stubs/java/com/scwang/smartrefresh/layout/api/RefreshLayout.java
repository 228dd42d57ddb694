// Stand-in for SmartRefreshLayout 1.0.x (RefreshLayout) in this project.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
