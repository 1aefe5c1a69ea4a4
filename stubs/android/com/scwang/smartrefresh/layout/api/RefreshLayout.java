// Small stand-in for SmartRefreshLayout 1.x's RefreshLayout, written from its callers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
