package com.kf5.sdk.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.collection.ArrayMap;

import com.kf5.sdk.R;
import com.kf5.sdk.im.entity.IMMessage;
import com.kf5.sdk.system.base.CommonAdapter;
import com.kf5.sdk.system.utils.Utils;

import java.util.List;
import java.util.Map;

/**
 * Maps each IMMessage to one of 18 row view types (0 to 17) and builds or recycles a row for it.
 * Agent and robot rows use the left layouts, visitor rows the right ones.
 */
public class MessageAdapter extends CommonAdapter<IMMessage> {
    protected Map<Integer, String> typeNames = new ArrayMap<>();

    public MessageAdapter(Context context, List<IMMessage> dataSet) {
        super(context, dataSet);
    }

    @Override
    public int getItemViewType(int position) {
        IMMessage message = getItem(position);
        String role = message.getRole();
        String type = message.getType();
        // Checked first, so a recalled message shows as a recalled row whatever its role or type.
        if(message.getRecalledStatus()== 1) {
            return 15;
        }else if (TextUtils.equals(type, "chat.system")) {
            return 8;
        }else if(TextUtils.equals(type, "queue.waiting")) {
            return 11;
        } else if (TextUtils.equals(type, "chat.card")) {
            return 14;
        } else if (TextUtils.equals("visitor", role)) {
            int code = -1;
            // type must be non-null here, because switching on a null String throws
            // NullPointerException.
            switch (type) {
                case "chat.msg":
                    code = 0;
                    break;
                case "chat.upload":
                    code = 1;
                    break;
                case "chat.ai_send":
                    code = 2;
                    break;
                case "chat.custom":
                    code = 3;
                    break;
                default:
                    break;
            }
            // Any code not listed here, including -1, drops through to the final return -1.
            switch (code) {
                case 0:
                    return 1;

                case 1:
                    return getUploadViewType(message, false);

                case 2:
                    return 9;

                case 3:
                    return 13;
            }
        } else if (TextUtils.equals("agent", role)) {
            int code = -1;
            switch (type) {
                case "chat.msg":
                    code = 0;
                    break;
                case "chat.upload":
                    code = 1;
                    break;
                case "chat.ai_receive":
                    code = 2;
                    break;
                case "chat.custom":
                    code = 3;
                    break;
                default:
                    break;
            }
            switch (code) {
                case 0:
                    return 0;

                case 1:
                    return getUploadViewType(message, true);

                case 2:
                    return 10;

                case 3:
                    return 12;
            }
        } else if (TextUtils.equals("robot", role)) {
            // Any robot message other than an upload is shown as an agent-side AI message (10).
            switch (type) {
                case "chat.upload":
                    return getUploadViewType(message, true);
                default:
                    return 10;
            }
        }
        // Unknown roles or types end up here and are drawn by getDefaultView. -1 is ListView's
        // ignore type, so these rows are not put back for recycling.
        return AdapterView.ITEM_VIEW_TYPE_IGNORE;
    }

    /**
     * Each pair gives the agent the higher number, for example image is 3 for the agent and 2 for
     * the visitor. getUpload() must be non-null. An unrecognised upload type is shown as a file.
     */
    private int getUploadViewType(IMMessage message, boolean isAgent) {
        String uploadType = message.getUpload().getType();
        if (Utils.isImage(uploadType))//image
        {
            return isAgent ? 3 : 2;
        } else if (Utils.isVoice(uploadType))//voice
        {
            return isAgent ? 5 : 4;
        } else if (Utils.isVideo(uploadType))//video
        {
            return isAgent ? 17 : 16;
        } else //file
        {
            return isAgent ? 7 : 6;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        IMMessage message = getItem(position);
        // The boolean passed on is isLeft, meaning the agent side. For example, 17 gives isLeft
        // and isVideo both true, so the left video layout is used.
        switch (type) {
            case 0:
            case 1:
                return getTextView(position, convertView, parent, type == 0, TextHolder.TextMessageType.TEXT);

            case 2:
            case 3:
            case 16:
            case 17:
                return getImageView(position, convertView, parent, type == 3 || type == 17, type == 17 || type == 16);

            case 4:
            case 5:
                return getVoiceView(position, convertView, parent, type == 5);

            case 6:
            case 7:
                return getTextView(position, convertView, parent, type == 7, TextHolder.TextMessageType.FILE);

            case 8:
                return getSystemView(position, convertView, parent, message);

            case 9:
            case 10:
                return getTextView(position, convertView, parent, type == 10, TextHolder.TextMessageType.AI_MESSAGE);

            case 11:
                return getQueueView(position, convertView, parent, message);

            case 12:
            case 13:
                return getTextView(position, convertView, parent, type == 12, TextHolder.TextMessageType.CUSTOM);

            case 14:
                return getCardView(position, convertView, parent, message);

            case 15:
                return getRecalledView(position, convertView, parent, message);

            default:
                return getDefaultView(position, convertView, parent);

        }
    }


    @Override
    public List<IMMessage> getItems() {
        return super.getItems();
    }

    /**
     * The tag cast relies on ListView handing back only a view made for the same view type. Left
     * and right rows have separate types, so a left layout is never reused for a right message.
     */
    private View getTextView(int position, View convertView, ViewGroup parent, boolean isLeft, TextHolder.TextMessageType type) {
        int layoutRes = isLeft ? R.layout.kf5_message_item_with_text_left : R.layout.kf5_message_item_with_text_right;
        View rootView;
        TextHolder textHolder;
        if (convertView == null) {
            rootView = inflateView(layoutRes, parent);
            textHolder = new TextHolder(this, rootView);
            rootView.setTag(textHolder);
        } else {
            rootView = convertView;
            textHolder = (TextHolder) rootView.getTag();
        }
        textHolder.setData(position, isLeft, type);
        textHolder.bindData();
        return rootView;
    }

    private View getVoiceView(int position, View convertView, ViewGroup parent, boolean isLeft) {
        int layoutRes = isLeft ? R.layout.kf5_message_item_with_voice_left : R.layout.kf5_message_item_with_voice_right;
        View rootView;
        VoiceHolder voiceHolder;
        if (convertView == null) {
            rootView = inflateView(layoutRes, parent);
            voiceHolder = new VoiceHolder(this, rootView);
            rootView.setTag(voiceHolder);
        } else {
            rootView = convertView;
            voiceHolder = (VoiceHolder) rootView.getTag();
        }
        voiceHolder.setData(position, isLeft);
        voiceHolder.bindData();
        return rootView;
    }

    private View getImageView(int position, View convertView, ViewGroup parent, boolean isLeft, boolean isVideo) {
        int layoutRes = isVideo ? (isLeft ? R.layout.kf5_message_item_with_video_left : R.layout.kf5_message_item_with_video_right) : (isLeft ? R.layout.kf5_message_item_with_image_left : R.layout.kf5_message_item_with_image_right);
        View rootView;
        ImageHolder imageHolder;
        if (convertView == null) {
            rootView = inflateView(layoutRes, parent);
            imageHolder = new ImageHolder(this, rootView);
            rootView.setTag(imageHolder);
        } else {
            rootView = convertView;
            imageHolder = (ImageHolder) rootView.getTag();
        }
        imageHolder.setData(position, isLeft, isVideo);
        imageHolder.bindData();
        return rootView;
    }

    /**
     * 撤回消息
     *
     * @param position    消息的位置
     * @param convertView ListView的convertView
     * @param parent      消息的父布局
     * @param message     消息的内容
     * @return 返回撤回消息View
     */
    public View getRecalledView(int position, View convertView, ViewGroup parent, IMMessage message) {
        View rootView;
        MessageRecalledHolder recalledHolder;
        if (convertView == null) {
            // Reuses the system layout but under type 15, not 8. The two kinds stay apart, so the
            // cast to MessageRecalledHolder matches the stored tag.
            rootView = inflateView(R.layout.kf5_message_item_with_system, parent);
            // The holder's constructor stores itself as the tag, so there is no setTag here.
            recalledHolder = new MessageRecalledHolder(rootView);
        } else {
            rootView = convertView;
            recalledHolder = (MessageRecalledHolder) rootView.getTag();
        }
        recalledHolder.setMessage(context.getString(R.string.kf5_message_recalled));
        return rootView;
    }

    private View getCardView(int position, View convertView, ViewGroup parent, IMMessage message) {
        View rootView;
        CardHolder cardHolder;
        if (convertView == null) {
            rootView = inflateView(R.layout.kf5_message_item_with_card, parent);
            cardHolder = new CardHolder(rootView);
        } else {
            rootView = convertView;
            cardHolder = (CardHolder) rootView.getTag();
        }
        // Passes the item before this one as the previous message.
        cardHolder.bind(message, position, getItem(position - 1));
        return rootView;
    }

    private View getDefaultView(int position, View convertView, ViewGroup parent) {
        View defaultView;
        // The holder is only a tag. Nothing is bound, so the row always shows the layout exactly
        // as inflated.
        if (convertView == null) {
            DefaultHolder holder = new DefaultHolder();
            defaultView = inflateView(R.layout.kf5_message_with_default, parent);
            defaultView.setTag(holder);
        } else {
            defaultView = convertView;
            DefaultHolder holder = (DefaultHolder) defaultView.getTag();
        }

        return defaultView;
    }

    private View getSystemView(int position, View convertView, ViewGroup parent, IMMessage message) {
        View rootView;
        SystemHolder holder;
        if (convertView == null) {
            rootView = inflateView(R.layout.kf5_message_item_with_system, parent);
            holder = new SystemHolder(rootView);
        } else {
            rootView = convertView;
            holder = (SystemHolder) rootView.getTag();
        }
        holder.bind(message, position, getItem(position - 1));
        return rootView;
    }

    private View getQueueView(int position, View convertView, ViewGroup parent, IMMessage message) {
        View rootView;
        QueueHolder holder;
        if (convertView == null) {
            rootView = inflateView(R.layout.kf5_message_item_with_queue, parent);
            holder = new QueueHolder(rootView);
        } else {
            rootView = convertView;
            holder = (QueueHolder) rootView.getTag();
        }
        if (holder != null) {
            holder.bind(message, position);
        }
        return rootView;
    }

    /**
     * Must stay above the highest type returned (17), because ListView needs every view type to
     * fall in 0 to count-1. Adding a type means raising this number.
     */
    @Override
    public int getViewTypeCount() {
        return 18;
    }
}
