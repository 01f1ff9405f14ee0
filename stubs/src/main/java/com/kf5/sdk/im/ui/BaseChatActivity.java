// Stand-in for the KF5 customer-service SDK's BaseChatActivity (library not served by any
// registry): the online chat with support. The KF5 chat service can't be had here, so no agent is
// ever online: the visitor's messages are kept on the device (IMMessageStore), and after each
// message that no agent has answered the chat says so in a queue row, from which the visitor may
// leave a message instead, which opens a ticket (FeedBackActivity) holding what they wrote.
package com.kf5.sdk.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kf5.sdk.R;
import com.kf5.sdk.im.adapter.MessageAdapter;
import com.kf5.sdk.im.db.IMMessageStore;
import com.kf5.sdk.im.entity.IMMessage;
import com.kf5.sdk.system.utils.ClickUtils;
import com.kf5.sdk.system.utils.ToastUtil;
import com.kf5.sdk.ticket.ui.FeedBackActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChatActivity extends FragmentActivity {

    public static final String ROLE_VISITOR = "visitor";
    public static final String ROLE_SYSTEM = "system";
    public static final String TYPE_MESSAGE = "chat.msg";
    public static final String TYPE_QUEUE = "queue.waiting";

    private final List<IMMessage> messages = new ArrayList<>();
    /** What the visitor wrote since this screen opened, offered as the text of a left message. */
    private final List<String> sessionTexts = new ArrayList<>();
    private MessageAdapter adapter;
    private IMMessageStore store;
    private ListView listView;
    private EditText inputEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kf5_activity_chat);
        findViewById(R.id.kf5_return_img).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.kf5_title)).setText(R.string.kf5_online_chat);
        TextView right = findViewById(R.id.kf5_right_text_view);
        right.setText(R.string.kf5_leave_message);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick(v)) {
                leaveMessage();
            }
        });
        listView = findViewById(R.id.kf5_chat_list_view);
        inputEdit = findViewById(R.id.kf5_chat_input);
        findViewById(R.id.kf5_chat_send).setOnClickListener(v -> sendTextMessage());
        store = new IMMessageStore(this);
        messages.addAll(store.list());
        adapter = new MessageAdapter(this, messages);
        listView.setAdapter(adapter);
        listView.setSelection(Math.max(0, messages.size() - 1));
    }

    /** Whether an agent can take the chat now. The stand-in has no chat service, so never. */
    protected boolean isAgentOnline() {
        return false;
    }

    private void sendTextMessage() {
        String text = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast(this, getString(R.string.kf5_content_empty));
            return;
        }
        inputEdit.setText("");
        IMMessage message = new IMMessage();
        message.setRole(ROLE_VISITOR);
        message.setType(TYPE_MESSAGE);
        message.setMessage(text);
        messages.add(store.add(message));
        sessionTexts.add(text);
        // One queue row follows each run of unanswered visitor messages.
        if (!isAgentOnline() && !queueRowFollowsLastReply()) {
            IMMessage queue = new IMMessage();
            queue.setRole(ROLE_SYSTEM);
            queue.setType(TYPE_QUEUE);
            queue.setMessage(getString(R.string.kf5_queue_no_agent));
            messages.add(store.add(queue));
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(Math.max(0, messages.size() - 1));
    }

    /** True when, going back from the newest message, a queue row comes before any reply. */
    private boolean queueRowFollowsLastReply() {
        for (int i = messages.size() - 1; i >= 0; i--) {
            IMMessage m = messages.get(i);
            if (TYPE_QUEUE.equals(m.getType())) {
                return true;
            }
            if (!ROLE_VISITOR.equals(m.getRole())) {
                return false;
            }
        }
        return false;
    }

    /** Opens the new-ticket screen with what the visitor wrote in this chat. */
    public void leaveMessage() {
        Intent intent = new Intent(this, FeedBackActivity.class);
        if (!sessionTexts.isEmpty()) {
            intent.putExtra(FeedBackActivity.EXTRA_CONTENT, TextUtils.join("\n", sessionTexts));
        }
        startActivity(intent);
    }
}
