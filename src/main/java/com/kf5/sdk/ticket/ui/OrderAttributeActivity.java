/*
 * Shows one ticket's UserField entries as a plain list with refresh and load-more turned off.
 * After the presenter loader delivers, onLoadFinished requests the attributes, and getTicketId
 * exposes the id extra to the view interface. Results are appended on the UI thread to the list
 * shared with UserFieldAdapter.
 */
package com.kf5.sdk.ticket.ui;

import android.os.Bundle;
import android.widget.ListView;

import androidx.loader.content.Loader;

import com.kf5.sdk.R;
import com.kf5.sdk.system.base.BaseMVPActivity;
import com.kf5.sdk.system.entity.RefreshLayoutConfig;
import com.kf5.sdk.system.entity.TitleBarProperty;
import com.kf5.sdk.system.mvp.presenter.Presenter;
import com.kf5.sdk.system.mvp.presenter.PresenterFactory;
import com.kf5.sdk.system.mvp.presenter.PresenterLoader;
import com.kf5.sdk.ticket.adapter.UserFieldAdapter;
import com.kf5.sdk.ticket.entity.UserField;
import com.kf5.sdk.ticket.mvp.presenter.TicketAttributePresenter;
import com.kf5.sdk.ticket.mvp.usecase.TicketUseCaseManager;
import com.kf5.sdk.ticket.mvp.view.ITicketAttributeView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 订单属性
 */
public class OrderAttributeActivity extends BaseMVPActivity<TicketAttributePresenter, ITicketAttributeView> implements ITicketAttributeView {

    /**
     * Backing list shared with the adapter; it is created in initWidgets before the adapter that
     * wraps it.
     */
    private List<UserField> userFields;
    private UserFieldAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.kf5_layout_refresh_listview;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initWidgets() {
        super.initWidgets();
        userFields = new ArrayList<>();
        // The adapter field is assigned inline as it is passed to commitWithSetAdapter, so it is
        // set by the time results arrive.
        RefreshLayoutConfig.start().with(this).withListView((ListView) findViewById(R.id.kf5_listView)).listViewDivider(getResources().getDrawable(R.drawable.kf5_divider_inset_left_16)).listViewDividerHeight(1).withRefreshLayout((RefreshLayout) findViewById(R.id.kf5_refreshLayout))
                .refreshLayoutEnableRefreshAndLoadMore(false, false).commitWithSetAdapter(adapter = new UserFieldAdapter(activity, userFields));
    }


    @Override
    protected TitleBarProperty getTitleBarProperty() {
        return new TitleBarProperty.Builder().setTitleContent(getString(R.string.kf5_message_detail)).setRightViewVisible(false).build();
    }

    @Override
    public Loader<TicketAttributePresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoader<>(OrderAttributeActivity.this, new PresenterFactory() {
            @Override
            public Presenter create() {
                return createPresenter();
            }

            public TicketAttributePresenter createPresenter() {
                return new TicketAttributePresenter(TicketUseCaseManager.buildTicketAttributeCase());
            }
        });
    }

    @Override
    public void onLoadFinished(Loader<TicketAttributePresenter> loader, TicketAttributePresenter data) {
        super.onLoadFinished(loader, data);
        // The loading indicator is shown for the single attribute request.
        showLoading = true;
        presenter.getTicketAttribute();
    }

    @Override
    public int getTicketId() {
        // Returns 0 when the starting intent has no id extra.
        return getIntent().getIntExtra("id", 0);
    }

    @Override
    public void onLoadTicketAttribute(final List<UserField> userFields) {
        // TimerTask implements Runnable, so it can be passed here. The entries are appended to
        // whatever the list already holds.
        runOnUiThread(new TimerTask() {
            @Override
            public void run() {
                OrderAttributeActivity.this.userFields.addAll(userFields);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
