// Stand-in for the KF5 customer-service SDK's RefreshLayoutManager (library not served by any
// registry): ends a pull-to-refresh or load-more round and shows the empty view of a list.
package com.kf5.sdk.system.manager;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class RefreshLayoutManager {

    private RefreshLayoutManager() {
    }

    /**
     * Ends both states. hasMore tells whether a further page exists; without one, load-more stops
     * asking until the next refresh.
     */
    public static void finishRefreshAndLoadMore(RefreshLayout refreshLayout, boolean hasMore) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(!hasMore);
    }

    /** Shows emptyView while the list holds nothing, and hides it otherwise. */
    public static void updateEmptyView(List<?> list, View emptyView) {
        if (emptyView == null) {
            return;
        }
        emptyView.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
