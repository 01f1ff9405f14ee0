/*
 * Shows a paged list of tickets (Requester items) loaded through a TicketListPresenter and lets
 * the user open one or go to FeedBackActivity. The first request is made once the presenter loader
 * delivers. Pull-to-refresh resets the page to 1 and sets isRefreshing, so the next result
 * replaces the list, while load-more appends to it. A TicketReceiver registered for the REFRESH
 * and UPDATE actions calls back into refreshTicketList and updateTicketCommentId. Tapping a row
 * whose update badge is visible hides the badge and saves a Message for that ticket through
 * KF5SDKtoHelper before opening FeedBackDetailsActivity.
 */
package com.kf5.sdk.ticket.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.collection.ArrayMap;
import androidx.loader.content.Loader;

import com.kf5.sdk.R;
import com.kf5.sdk.system.base.BaseMVPActivity;
import com.kf5.sdk.system.entity.RefreshLayoutConfig;
import com.kf5.sdk.system.entity.TitleBarProperty;
import com.kf5.sdk.system.manager.RefreshLayoutManager;
import com.kf5.sdk.system.mvp.presenter.Presenter;
import com.kf5.sdk.system.mvp.presenter.PresenterFactory;
import com.kf5.sdk.system.mvp.presenter.PresenterLoader;
import com.kf5.sdk.system.utils.ClickUtils;
import com.kf5.sdk.ticket.adapter.FeedBackAdapter;
import com.kf5.sdk.ticket.db.KF5SDKtoHelper;
import com.kf5.sdk.ticket.entity.Message;
import com.kf5.sdk.ticket.entity.Requester;
import com.kf5.sdk.ticket.mvp.presenter.TicketListPresenter;
import com.kf5.sdk.ticket.mvp.usecase.TicketUseCaseManager;
import com.kf5.sdk.ticket.mvp.view.ITicketListView;
import com.kf5.sdk.ticket.receiver.TicketReceiver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 工单列表
 */
public class LookFeedBackActivity extends BaseMVPActivity<TicketListPresenter, ITicketListView> implements View.OnClickListener, AdapterView.OnItemClickListener, ITicketListView, TicketReceiver.RefreshTicketListener {

    /**
     * Backing list shared with the adapter; it is only cleared or appended in place, so the
     * adapter sees changes after notifyDataSetChanged.
     */
    private List<Requester> requesters;
    private FeedBackAdapter adapter;
    /**
     * Sent as the page parameter; reset to 1 on refresh and otherwise replaced by the page value
     * each loaded result reports, so load-more requests whatever page the last result gave.
     */
    private int page = 1;
    private KF5SDKtoHelper dbHelper;
    /**
     * Copied from the starting intent and forwarded unchanged when the contact-us action opens
     * FeedBackActivity.
     */
    private String ticketTitle, ticketType, ticketContent;
    private TicketReceiver receiver;
    private RefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Set by pull-to-refresh; while true, the next loaded result clears the list before appending,
     * then resets the flag.
     */
    private boolean isRefreshing;

    @Override
    protected int getLayoutID() {
        return R.layout.kf5_layout_refresh_listview;
    }

    @Override
    protected TitleBarProperty getTitleBarProperty() {
        return new TitleBarProperty.Builder().setTitleContent(getString(R.string.kf5_feedback_list)).setRightViewVisible(true).setRightViewClick(true).setRightViewContent(getString(R.string.kf5_contact_us)).build();
    }


    /**
     * Uses listView, which initWidgets assigns, so it assumes initWidgets has already run.
     */
    @Override
    protected void initData() {
        super.initData();
        receiver = new TicketReceiver();
        receiver.setRefreshTicketListener(this);
        IntentFilter filter = new IntentFilter();
        // Both actions reach the same receiver; TicketReceiver decides which listener method each
        // one triggers.
        filter.addAction("com.kf5sdk.ticket.REFRESH");
        filter.addAction("com.kf5sdk.ticket.UPDATE");
        registerReceiver(receiver, filter);
        // The helper is shared with the adapter and closed in onDestroy.
        dbHelper = new KF5SDKtoHelper(activity);
        requesters = new ArrayList<>();
        adapter = new FeedBackAdapter(activity, requesters, dbHelper);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is closed and cleared once, and the receiver registered in initData is
        // unregistered afterwards.
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
        unregisterReceiver(receiver);
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        listView = (ListView) findViewById(R.id.kf5_listView);
        refreshLayout = (RefreshLayout) findViewById(R.id.kf5_refreshLayout);
        // Sets the divider, row clicks, refresh and load-more with automatic load-more off, and
        // the text shown when the list is empty.
        RefreshLayoutConfig.start().with(this).withListView(listView).listViewDivider(getResources().getDrawable(R.drawable.kf5_divider_inset_left_16)).listViewDividerHeight(1).listViewItemClickListener(this).withRefreshLayout(refreshLayout)
                .refreshLayoutEnableRefreshAndLoadMore(true, true).refreshLayoutAutoLoadMore(false).refreshLayoutOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                isRefreshing = true;
                // Pull-to-refresh clears the base class loading flag, unlike the first load in
                // onLoadFinished, which sets it.
                showLoading = false;
                page = 1;
                presenter.getTicketList();
            }
        }).refreshLayoutOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves page unchanged and requests the page value stored from the last
                // result.
                presenter.getTicketList();
            }
        }).refreshLayoutEmptyLayoutResource(null, getString(R.string.kf5_no_feedback));
        ticketTitle = getIntent().getStringExtra(FeedBackActivity.EXTRA_TITLE);
        ticketType = getIntent().getStringExtra(FeedBackActivity.EXTRA_TYPE);
        ticketContent = getIntent().getStringExtra(FeedBackActivity.EXTRA_CONTENT);
    }

    /**
     * 重写click点击方法
     *
     * @param v 控件
     */
    @Override
    public void onClick(View v) {
        // Rapid repeated taps on the same view are ignored.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.kf5_right_text_view) {// 联系我们
            Intent intent = new Intent(LookFeedBackActivity.this, FeedBackActivity.class);
            intent.putExtra(FeedBackActivity.EXTRA_TITLE, ticketTitle);
            intent.putExtra(FeedBackActivity.EXTRA_TYPE, ticketType);
            intent.putExtra(FeedBackActivity.EXTRA_CONTENT, ticketContent);
            startActivity(intent);
        }
    }

    /**
     * item监听
     *
     * @param parent   item父控件
     * @param view     view
     * @param position 点击的位置
     * @param id       id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any exception is printed and swallowed, so a failure leaves the screen as it was.
        try {
            if (ClickUtils.isFastClick(view)) {
                return;
            }
            Intent intent = new Intent();
            Requester item = adapter.getItem(position);
            intent.putExtra("id", item.getId());
            intent.putExtra("title", item.getTitle());
            intent.putExtra("status", item.getStatus());
            intent.setClass(activity, FeedBackDetailsActivity.class);
            // getChildAt indexes only visible rows, so the first visible position is subtracted;
            // for example, position 12 with row 10 first visible gives child 2. The result is null
            // when the row is off screen.
            View cView = listView.getChildAt(position - listView.getFirstVisiblePosition());
            if (cView != null) {
                ImageView update = (ImageView) cView.findViewById(R.id.kf5_look_feed_back_listitem_update);
                // When the badge is visible, it is hidden and a Message with the ticket id, its
                // last comment id and read set to false is saved through dbHelper.
                if (update.getVisibility() == View.VISIBLE) {
                    update.setVisibility(View.INVISIBLE);
                    Message m = new Message();
                    m.setId(String.valueOf(item.getId()));
                    m.setLastCommentId(String.valueOf(item.getLast_comment_id()));
                    m.setRead(false);
                    dbHelper.saveMessage(m);
                }
            }
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Loader<TicketListPresenter> onCreateLoader(int id, Bundle args) {
        // The presenter comes from the loader factory rather than being built directly in the
        // activity.
        return new PresenterLoader<>(LookFeedBackActivity.this, new PresenterFactory() {
            @Override
            public Presenter create() {
                return createPresenter();
            }

            public TicketListPresenter createPresenter() {
                return new TicketListPresenter(TicketUseCaseManager.buildTicketListCase());
            }
        });
    }

    @Override
    public void onLoadFinished(Loader<TicketListPresenter> loader, TicketListPresenter data) {
        super.onLoadFinished(loader, data);
        // The first request runs only after the presenter is delivered, with the loading indicator
        // shown.
        showLoading = true;
        presenter.getTicketList();
    }

    @Override
    public void showError(int code, String message) {
        super.showError(code, message);
        // Stops any running refresh or load-more animation so the list stays usable after a failed
        // request.
        RefreshLayoutManager.finishRefreshAndLoadMore(refreshLayout, false);
    }

    @Override
    public Map<String, String> getTicketListParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("page", String.valueOf(page));
        // Asks for up to 300 tickets per page.
        params.put("per_page", String.valueOf(300));
        return params;
    }

    @Override
    public void onLoadTicketList(final int page, final List<Requester> requesters) {
        // The list and adapter are only changed inside runOnUiThread, because the result callback
        // may arrive off the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isRefreshing) {
                        isRefreshing = false;
                        // Refers to the activity's list, not the parameter of the same name.
                        LookFeedBackActivity.this.requesters.clear();
                    }
                    if (showLoading) {
                        showLoading = false;
                    }
                    LookFeedBackActivity.this.requesters.addAll(requesters);
                    LookFeedBackActivity.this.page = page;
                    adapter.notifyDataSetChanged();
                    // The second argument is page > 1: page 1 passes false and page 3 passes true.
                    RefreshLayoutManager.finishRefreshAndLoadMore(refreshLayout, page > 1);
                    // Whether the empty layout shows depends on the whole accumulated list, not
                    // just this batch.
                    RefreshLayoutManager.updateEmptyView(LookFeedBackActivity.this.requesters, findViewById(R.id.kf5_empty_layout));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void refreshTicketList() {
        // After a 1000 ms delay, the list scrolls to the top and autoRefresh fires the onRefresh
        // listener above, so the page resets and the list is replaced.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(0);
                refreshLayout.autoRefresh();
            }
        }, 1000L);
    }

    /**
     * 更新工单的最新回复id
     */
    @Override
    public void updateTicketCommentId(int otherTicketId, int maxCommentId) {
        // Only the first ticket with a matching id is updated. A zero comment id is ignored, and
        // an unchanged id skips the redraw. For example, ticket 7 with last comment 40 and
        // maxCommentId 45 becomes 45 and the list redraws.
        for (Requester requester : requesters) {
            if (requester.getId() == otherTicketId && maxCommentId != 0 && requester.getLast_comment_id() != maxCommentId) {
                requester.setLast_comment_id(maxCommentId);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
