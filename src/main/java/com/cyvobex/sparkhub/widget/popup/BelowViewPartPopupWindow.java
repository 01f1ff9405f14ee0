/*
 * Shows a list of strings as a shadowed drop-down popup and reports which row the user picks.
 * onCreate builds a PopupItemAdapter over the list and type given to the constructor. It also
 * wires a cancel label that only dismisses. A row tap dismisses the popup and then passes the
 * tapped string to the listener. The library's onDismiss hook forwards to the same listener, so a
 * caller gets onSelectValue for a pick and onDismiss when the popup closes.
 */
package com.cyvobex.sparkhub.widget.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.adapter.PopupItemAdapter;

import java.util.List;

public class BelowViewPartPopupWindow extends PartShadowPopupView {
    /**
     * Optional. Every call through it is null-checked, so leaving it unset just drops the
     * callbacks.
     */
    private OnSelectAndDismissListener onSelectAndDismissListener;
    private List<String> listValues;
    private String type;

    public BelowViewPartPopupWindow(Context context) {
        super(context);
    }

    /**
     * onCreate reads the list and type kept here, so this constructor is the one that fills the
     * popup. The one-argument form leaves both null.
     */
    public BelowViewPartPopupWindow(Context context, List<String> listValues, String type) {
        super(context);
        this.listValues = listValues;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.rv_list);
        TextView tvCancle = (TextView) findViewById(R.id.tv_cancle);
        tvCancle.setText(BaseApplication.getInstance().getAppLanguage().getStr_cancel());
        tvCancle.setOnClickListener(v -> {
            this.dismiss();
        });
        PopupItemAdapter mAdapter = new PopupItemAdapter(R.layout.item_popup_window, listValues, type);
        // Only taps on the row's root view count. The value is read from listValues at the adapter
        // position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_root) {
                LogUtils.e(listValues.get(position));
                // Dismiss is requested before onSelectValue runs. The listener's onDismiss comes
                // separately, through the onDismiss hook below.
                this.dismiss();
                if (null != onSelectAndDismissListener) {
                    onSelectAndDismissListener.onSelectValue(listValues.get(position));
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (null != onSelectAndDismissListener) {
            onSelectAndDismissListener.onDismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_below_popup_window_list;
    }

    public void setOnSelectAndDismissListener(OnSelectAndDismissListener onSelectAndDismissListener) {
        this.onSelectAndDismissListener = onSelectAndDismissListener;
    }

    public interface OnSelectAndDismissListener {
        void onSelectValue(String value);

        void onDismiss();
    }
}
