// Stand-in for the KF5 customer-service SDK's FeedBackActivity (library not served by any
// registry): the "contact us" screen, where the requester writes a message that opens a new
// ticket with the KF5 service (see TicketAPI); the ticket list is told to reload. Extras, all
// optional: EXTRA_TITLE, the new ticket's title; EXTRA_TYPE, its type, shown among its attributes;
// EXTRA_CONTENT, text put in the message box to start with. The app hands the SDK's screens the KF5
// user they act for under EXTRA_USER_TOKEN, EXTRA_USER_ID and EXTRA_USER_EMAIL (see
// BaseMVPActivity).
package com.kf5.sdk.ticket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.collection.ArrayMap;
import androidx.loader.content.Loader;

import com.kf5.sdk.R;
import com.kf5.sdk.system.base.BaseMVPActivity;
import com.kf5.sdk.system.entity.TitleBarProperty;
import com.kf5.sdk.system.mvp.presenter.PresenterLoader;
import com.kf5.sdk.system.utils.ClickUtils;
import com.kf5.sdk.ticket.entity.Requester;
import com.kf5.sdk.ticket.mvp.presenter.TicketCreatePresenter;
import com.kf5.sdk.ticket.mvp.usecase.TicketUseCaseManager;
import com.kf5.sdk.ticket.mvp.view.ITicketCreateView;
import com.kf5.sdk.ticket.receiver.TicketReceiver;

import java.util.Map;

public class FeedBackActivity extends BaseMVPActivity<TicketCreatePresenter, ITicketCreateView> implements ITicketCreateView {

    public static final String EXTRA_TITLE = "kf5_extra_ticket_title";
    public static final String EXTRA_TYPE = "kf5_extra_ticket_type";
    public static final String EXTRA_CONTENT = "kf5_extra_ticket_content";
    public static final String EXTRA_USER_TOKEN = "kf5_extra_user_token";
    public static final String EXTRA_USER_ID = "kf5_extra_user_id";
    public static final String EXTRA_USER_EMAIL = "kf5_extra_user_email";

    private EditText contentEdit;

    @Override
    protected int getLayoutID() {
        return R.layout.kf5_activity_feed_back;
    }

    @Override
    protected TitleBarProperty getTitleBarProperty() {
        return new TitleBarProperty.Builder().setTitleContent(getString(R.string.kf5_feed_back_title))
                .setRightViewVisible(true).setRightViewClick(true).setRightViewContent(getString(R.string.kf5_submit)).build();
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        contentEdit = findViewById(R.id.kf5_feed_back_content_et);
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        if (!TextUtils.isEmpty(content)) {
            contentEdit.setText(content);
            contentEdit.setSelection(contentEdit.length());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.kf5_right_text_view || ClickUtils.isFastClick(v)) {
            return;
        }
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            showToast(getString(R.string.kf5_content_empty));
            return;
        }
        if (presenter != null) {
            showLoading = true;
            presenter.createTicket();
        }
    }

    @Override
    public Map<String, String> getTicketParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("title", getIntent().getStringExtra(EXTRA_TITLE));
        params.put("type", getIntent().getStringExtra(EXTRA_TYPE));
        params.put("content", contentEdit.getText().toString());
        return params;
    }

    @Override
    public void onCreateTicket(Requester ticket) {
        sendBroadcast(new Intent(TicketReceiver.ACTION_REFRESH));
        showToast(getString(R.string.kf5_ticket_submitted));
        finish();
    }

    @Override
    public Loader<TicketCreatePresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoader<>(this, () -> new TicketCreatePresenter(TicketUseCaseManager.buildCreateTicketCase()));
    }
}
