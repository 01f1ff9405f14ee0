// Stand-in for the KF5 customer-service SDK's RefreshLayoutConfig (library not served by any
// registry): a chained set-up of a screen's list and its SmartRefreshLayout. Each step applies to
// the views given so far at once, so a chain may end with any step.
package com.kf5.sdk.system.entity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.kf5.sdk.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class RefreshLayoutConfig {

    private Activity activity;
    private ListView listView;
    private RefreshLayout refreshLayout;

    private RefreshLayoutConfig() {
    }

    public static RefreshLayoutConfig start() {
        return new RefreshLayoutConfig();
    }

    public RefreshLayoutConfig with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public RefreshLayoutConfig withListView(ListView listView) {
        this.listView = listView;
        return this;
    }

    public RefreshLayoutConfig listViewDivider(Drawable divider) {
        if (listView != null) {
            listView.setDivider(divider);
        }
        return this;
    }

    /** The height is in pixels. */
    public RefreshLayoutConfig listViewDividerHeight(int height) {
        if (listView != null) {
            listView.setDividerHeight(height);
        }
        return this;
    }

    public RefreshLayoutConfig listViewItemClickListener(AdapterView.OnItemClickListener listener) {
        if (listView != null) {
            listView.setOnItemClickListener(listener);
        }
        return this;
    }

    public RefreshLayoutConfig withRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        return this;
    }

    public RefreshLayoutConfig refreshLayoutEnableRefreshAndLoadMore(boolean enableRefresh, boolean enableLoadMore) {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enableRefresh);
            refreshLayout.setEnableLoadMore(enableLoadMore);
        }
        return this;
    }

    public RefreshLayoutConfig refreshLayoutAutoLoadMore(boolean autoLoadMore) {
        if (refreshLayout != null) {
            refreshLayout.setEnableAutoLoadMore(autoLoadMore);
        }
        return this;
    }

    public RefreshLayoutConfig refreshLayoutOnRefreshListener(OnRefreshListener listener) {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(listener);
        }
        return this;
    }

    public RefreshLayoutConfig refreshLayoutOnLoadMoreListener(OnLoadMoreListener listener) {
        if (refreshLayout != null) {
            refreshLayout.setOnLoadMoreListener(listener);
        }
        return this;
    }

    /**
     * Fills the screen's empty layout (kf5_empty_layout): an optional image resource, null for the
     * default one, and the text shown when the list has nothing. RefreshLayoutManager.updateEmptyView
     * decides when it is visible.
     */
    public RefreshLayoutConfig refreshLayoutEmptyLayoutResource(Integer imageResource, String emptyText) {
        if (activity != null) {
            View emptyLayout = activity.findViewById(R.id.kf5_empty_layout);
            if (emptyLayout != null) {
                ImageView image = emptyLayout.findViewById(R.id.kf5_empty_image);
                if (image != null && imageResource != null) {
                    image.setImageResource(imageResource);
                }
                TextView text = emptyLayout.findViewById(R.id.kf5_empty_text);
                if (text != null && !TextUtils.isEmpty(emptyText)) {
                    text.setText(emptyText);
                }
            }
        }
        return this;
    }

    public RefreshLayoutConfig commitWithSetAdapter(ListAdapter adapter) {
        if (listView != null) {
            listView.setAdapter(adapter);
        }
        return this;
    }
}
