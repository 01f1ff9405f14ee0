// Stand-in for the KF5 customer-service SDK's BaseChatActivity (library not served by any
// registry): the online chat with support. The KF5 chat service can't be had here; the chat is
// kept by the KF5 service's stand-in (ChatAPI), which answers each message from its state: while
// no agent is online a queue row follows, from which the visitor may leave a message instead,
// which opens a ticket (FeedBackActivity) holding what they wrote.
package com.kf5.sdk.im.ui;

import android.content.Context;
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
import com.kf5.sdk.im.api.ChatAPI;
import com.kf5.sdk.im.entity.IMMessage;
import com.kf5.sdk.im.entity.MessageStatus;
import com.kf5.sdk.system.mvp.usecase.BaseUseCase;
import com.kf5.sdk.system.utils.ClickUtils;
import com.kf5.sdk.system.utils.ToastUtil;
import com.kf5.sdk.ticket.ui.FeedBackActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class BaseChatActivity extends FragmentActivity {

    public static final String ROLE_VISITOR = "visitor";
    public static final String TYPE_MESSAGE = "chat.msg";

    private final List<IMMessage> messages = new ArrayList<>();
    /** What the visitor wrote since this screen opened, offered as the text of a left message. */
    private final List<String> sessionTexts = new ArrayList<>();
    private MessageAdapter adapter;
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
        adapter = new MessageAdapter(this, messages);
        listView.setAdapter(adapter);
        request(ChatAPI::messages, null);
    }

    private void sendTextMessage() {
        String text = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast(this, getString(R.string.kf5_content_empty));
            return;
        }
        inputEdit.setText("");
        sessionTexts.add(text);
        // Shown as being sent until the service's answer replaces the rows.
        IMMessage pending = new IMMessage();
        pending.setRole(ROLE_VISITOR);
        pending.setType(TYPE_MESSAGE);
        pending.setMessage(text);
        pending.setCreated(System.currentTimeMillis() / 1000L);
        pending.setStatus(MessageStatus.SENDING);
        messages.add(pending);
        show();
        request(() -> ChatAPI.send(text), pending);
    }

    /** Runs a chat call off the main thread; its answer becomes the shown rows. */
    private void request(Callable<List<IMMessage>> call, IMMessage pending) {
        new BaseUseCase<Void, List<IMMessage>>() {
            @Override
            protected List<IMMessage> run(Context context, Void request) throws Exception {
                return call.call();
            }
        }.execute(this, null, new BaseUseCase.Callback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> result) {
                messages.clear();
                messages.addAll(result);
                show();
            }

            @Override
            public void onError(int code, String message) {
                if (pending != null) {
                    pending.setStatus(MessageStatus.FAILED);
                    show();
                }
                ToastUtil.showToast(BaseChatActivity.this, message);
            }
        });
    }

    private void show() {
        adapter.notifyDataSetChanged();
        listView.setSelection(Math.max(0, messages.size() - 1));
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
