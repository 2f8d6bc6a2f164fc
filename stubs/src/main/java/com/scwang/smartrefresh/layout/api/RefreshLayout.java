// Replacement for the SmartRefreshLayout library: the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares no methods, unlike SmartRefreshLayout's interface, which offers finishRefresh and the
 * like, so listeners must cast.
 */
public interface RefreshLayout {
}
