/*
 * Bottom sheet that lists the choices for one app setting and saves the user's pick. The type
 * string from the constructor picks the option set in onCreate, which rebuilds listValues each
 * time. A row tap dismisses the sheet, writes the pick to SharePreferenceUtils under a key equal
 * to the type, and then calls the listener's onDismiss. The cancel label clears the list and
 * dismisses without saving or calling the listener.
 */
package com.cyvobex.sparkhub.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.adapter.PopupItemAdapter;
import com.cyvobex.sparkhub.constant.Constant;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomPopupWindowView extends BottomPopupView {
    private Context mContext;
    private List<String> listValues;
    /**
     * Expected to be language, coin_type, page_size or page_size_tools. Any other value matches no
     * case and leaves the list with no rows.
     */
    private String type;
    /**
     * Called only after a row tap with a non-empty type. Cancel does not call it, and neither does
     * the empty onDismiss hook.
     */
    private OnSelectAndDismissListener onSelectAndDismissListener;

    public BottomPopupWindowView(Context context) {
        super(context);
        this.mContext = context;
    }

    public BottomPopupWindowView(Context context, String type) {
        super(context);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_popup_window_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.rv_list);
        TextView tvCancle = (TextView) findViewById(R.id.tv_cancle);
        tvCancle.setText(BaseApplication.getInstance().getAppLanguage().getStr_cancel());
        // Reuses or creates the list and then empties it, so options do not pile up when the same
        // instance is created again.
        if (CommonUtils.isEmpty(listValues)) {
            listValues = new ArrayList<>();
        } else {
            listValues.clear();
        }
        // Works in two steps: the type string is first mapped to an index, and the index then
        // picks the option source. Unknown types keep -1 and add nothing.
        int caseINdex = -1;
        switch (type) {
            case "language":
                caseINdex = 0;
                break;
            case "coin_type":
                caseINdex = 1;
                break;
            case "page_size":
                caseINdex = 2;
                break;
            case "page_size_tools":
                caseINdex = 3;
                break;
        }
        switch (caseINdex) {
            case 0:
                listValues.addAll(Arrays.asList(Constant.LANGUAGES));
                break;
            case 1:
                listValues.addAll(Arrays.asList(Constant.COIN_TYPES));
                break;
            case 2:
                listValues.addAll(Arrays.asList(Constant.PAGE_SIZES));
                break;
            case 3:
                // Builds three labels from the localized page-size template by putting 20, 50 and
                // 100 in place of {0}. For example, the second row shows the template with 50.
                listValues.add(BaseApplication.getInstance().getAppLanguage().getAction_pagesize().replace("{0}", "20"));
                listValues.add(BaseApplication.getInstance().getAppLanguage().getAction_pagesize().replace("{0}", "50"));
                listValues.add(BaseApplication.getInstance().getAppLanguage().getAction_pagesize().replace("{0}", "100"));
                break;
        }
        PopupItemAdapter mAdapter = new PopupItemAdapter(R.layout.item_popup_window, listValues, type);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_root) {
                LogUtils.e(listValues.get(position));
                // Dismiss is requested first. Saving and the listener call follow in the same tap
                // handler.
                this.dismiss();
                if (!TextUtils.isEmpty(type)) {
                    int index = -1;
                    switch (type) {
                        case "language":
                            index = 0;
                            break;
                        case "coin_type":
                            index = 1;
                            break;
                        case "page_size":
                            index = 2;
                            break;
                        case "page_size_tools":
                            index = 3;
                            break;
                    }
                    switch (index) {
                        case 0:
                            // The shown string itself is saved under the key language. The
                            // coin_type and page_size cases do the same with their own keys.
                            SharePreferenceUtils.getInstance(mContext).putOtherSetting("language", listValues.get(position));
                            break;
                        case 1:
                            SharePreferenceUtils.getInstance(mContext).putOtherSetting("coin_type", listValues.get(position));
                            break;
                        case 2:
                            SharePreferenceUtils.getInstance(mContext).putOtherSetting("page_size", listValues.get(position));
                            break;
                        case 3:
                            // Unlike the other types, the stored value comes from
                            // PAGE_SIZE_TOOLS_VALUES by row position, not from the shown label.
                            // That array's order must match the 20, 50, 100 rows built above:
                            // tapping row 1 stores PAGE_SIZE_TOOLS_VALUES[1].
                            SharePreferenceUtils.getInstance(mContext).putOtherSetting("page_size_tools", Constant.PAGE_SIZE_TOOLS_VALUES[position]);
                            break;
                    }
                    if (null != onSelectAndDismissListener) {
                        onSelectAndDismissListener.onDismiss();
                    }
                }

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Cancel empties listValues before dismissing and skips both the save and the listener.
        tvCancle.setOnClickListener(v -> {
            listValues.clear();
            this.dismiss();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the window height. For example, a 2000 px window allows at most
        // 1700 px, and the int cast truncates, so a 1999 px window gives 1699.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    public void setOnSelectAndDismissListener(OnSelectAndDismissListener onSelectAndDismissListener) {
        this.onSelectAndDismissListener = onSelectAndDismissListener;
    }

    public interface OnSelectAndDismissListener {
        void onDismiss();
    }

}
