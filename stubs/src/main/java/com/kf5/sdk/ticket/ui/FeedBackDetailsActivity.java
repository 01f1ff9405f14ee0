// Stand-in for the KF5 customer-service SDK's FeedBackDetailsActivity (library not served by any
// registry): one ticket, its comments oldest first, a box to reply, a button to rate the ticket and,
// in the title bar, its attributes. Extras: "id" (int), the ticket; "title", shown until the ticket
// is loaded. Viewing a ticket marks its newest comment as seen, on the device and in the ticket
// list (broadcast "com.kf5sdk.ticket.UPDATE").
package com.kf5.sdk.ticket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.content.Loader;

import com.kf5.sdk.R;
import com.kf5.sdk.im.entity.MessageStatus;
import com.kf5.sdk.system.base.BaseMVPActivity;
import com.kf5.sdk.system.entity.TitleBarProperty;
import com.kf5.sdk.system.mvp.presenter.PresenterLoader;
import com.kf5.sdk.system.utils.ClickUtils;
import com.kf5.sdk.ticket.adapter.FeedBackDetailAdapter;
import com.kf5.sdk.ticket.db.KF5SDKtoHelper;
import com.kf5.sdk.ticket.entity.Comment;
import com.kf5.sdk.ticket.entity.Message;
import com.kf5.sdk.ticket.entity.Requester;
import com.kf5.sdk.ticket.mvp.presenter.TicketDetailPresenter;
import com.kf5.sdk.ticket.mvp.usecase.TicketUseCaseManager;
import com.kf5.sdk.ticket.mvp.view.ITicketDetailView;
import com.kf5.sdk.ticket.receiver.TicketReceiver;

import java.util.ArrayList;
import java.util.List;

public class FeedBackDetailsActivity extends BaseMVPActivity<TicketDetailPresenter, ITicketDetailView> implements ITicketDetailView {

    private final List<Comment> comments = new ArrayList<>();
    private FeedBackDetailAdapter adapter;
    private ListView listView;
    private EditText replyEdit;
    private KF5SDKtoHelper dbHelper;
    private Requester ticket;

    @Override
    protected int getLayoutID() {
        return R.layout.kf5_activity_feed_back_details;
    }

    @Override
    protected TitleBarProperty getTitleBarProperty() {
        String title = getIntent().getStringExtra("title");
        return new TitleBarProperty.Builder()
                .setTitleContent(TextUtils.isEmpty(title) ? getString(R.string.kf5_message_detail) : title)
                .setRightViewVisible(true).setRightViewClick(true)
                .setRightViewContent(getString(R.string.kf5_ticket_attributes)).build();
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        listView = findViewById(R.id.kf5_feed_back_detail_list);
        replyEdit = findViewById(R.id.kf5_feed_back_detail_reply_et);
        findViewById(R.id.kf5_feed_back_detail_send).setOnClickListener(this);
        findViewById(R.id.kf5_feed_back_detail_rate).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        dbHelper = new KF5SDKtoHelper(this);
        dbHelper.openDatabase();
        adapter = new FeedBackDetailAdapter(this, comments);
        listView.setAdapter(adapter);
    }

    @Override
    public void onLoadFinished(Loader<TicketDetailPresenter> loader, TicketDetailPresenter data) {
        super.onLoadFinished(loader, data);
        showLoading = true;
        presenter.getTicketDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from rating or attributes: the ticket may have changed.
        if (presenter != null) {
            presenter.getTicketDetail();
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.kf5_right_text_view) {
            Intent intent = new Intent(this, OrderAttributeActivity.class);
            intent.putExtra("id", getTicketId());
            startActivity(intent);
        } else if (id == R.id.kf5_feed_back_detail_rate) {
            Intent intent = new Intent(this, RatingActivity.class);
            intent.putExtra("id", getTicketId());
            if (ticket != null) {
                intent.putExtra("rating", ticket.getRating());
                intent.putExtra("rating_content", ticket.getRating_content());
            }
            startActivity(intent);
        } else if (id == R.id.kf5_feed_back_detail_send) {
            String content = replyEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast(getString(R.string.kf5_content_empty));
                return;
            }
            if (presenter == null) {
                return;
            }
            Comment pending = new Comment();
            pending.setContent(content);
            pending.setAuthorName(getString(R.string.kf5_me));
            pending.setCreatedAt(System.currentTimeMillis() / 1000L);
            pending.setMessageStatus(MessageStatus.SENDING);
            comments.add(pending);
            adapter.notifyDataSetChanged();
            listView.setSelection(Math.max(0, comments.size() - 1));
            replyEdit.setText("");
            presenter.replyTicket(pending);
        }
    }

    @Override
    public int getTicketId() {
        return getIntent().getIntExtra("id", 0);
    }

    @Override
    public void onLoadTicketDetail(Requester ticket, List<Comment> loaded) {
        this.ticket = ticket;
        TextView title = findViewById(R.id.kf5_title);
        title.setText(ticket.getTitle());
        // Replies still being sent stay at the end.
        List<Comment> sending = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.getMessageStatus() == MessageStatus.SENDING) {
                sending.add(comment);
            }
        }
        comments.clear();
        comments.addAll(loaded);
        comments.addAll(sending);
        adapter.notifyDataSetChanged();
        listView.setSelection(Math.max(0, comments.size() - 1));
        markSeen(ticket.getLast_comment_id());
    }

    @Override
    public void onReplyResult(Comment pending, Comment saved) {
        int index = comments.indexOf(pending);
        if (saved != null) {
            if (index >= 0) {
                comments.set(index, saved);
            } else {
                comments.add(saved);
            }
            if (ticket != null) {
                ticket.setLast_comment_id(saved.getId());
            }
            markSeen(saved.getId());
        } else {
            pending.setMessageStatus(MessageStatus.FAILED);
        }
        adapter.notifyDataSetChanged();
    }

    private void markSeen(int lastCommentId) {
        Message message = new Message();
        message.setId(String.valueOf(getTicketId()));
        message.setLastCommentId(String.valueOf(lastCommentId));
        message.setRead(true);
        dbHelper.saveMessage(message);
        Intent intent = new Intent(TicketReceiver.ACTION_UPDATE);
        intent.putExtra(TicketReceiver.EXTRA_ID, getTicketId());
        intent.putExtra(TicketReceiver.EXTRA_LAST_COMMENT_ID, lastCommentId);
        sendBroadcast(intent);
    }

    @Override
    public Loader<TicketDetailPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoader<>(this, () -> new TicketDetailPresenter(
                TicketUseCaseManager.buildTicketDetailCase(), TicketUseCaseManager.buildReplyTicketCase()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }
}
