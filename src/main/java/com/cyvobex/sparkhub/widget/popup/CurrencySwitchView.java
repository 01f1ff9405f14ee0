/*
 * Attached popup that lists currency codes and reports the chosen code with its position. Codes
 * come from BaseApplication.currencyItems when that list has items. Otherwise they come from the
 * config items cached in SharePreferenceUtils. show and dismiss are overridden to notify the
 * listener, so a caller gets onShow, then onSelectValue for a pick, then onDismiss.
 */
package com.cyvobex.sparkhub.widget.popup;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.adapter.PopupCurrencyItemAdapter;
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CurrencySwitchView extends AttachPopupView {
    private Context mContext;
    /**
     * Passed to the adapter along with the list. A new pick does not change it.
     */
    private String currentValue;
    private List<String> listValues;
    private OnSelectAndDismissListener onSelectAndDismissListener;

    public CurrencySwitchView(Context context, String currentValue) {
        super(context);
        this.mContext = context;
        this.currentValue = currentValue;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_filter_choose_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Calls the private no-argument findViewById below, not the view lookup that takes an id.
        findViewById();
    }

    @Override
    public void dismiss() {
        // onDismiss is sent on every call to dismiss, including the one made after a selection,
        // and only after the library dismiss has been started.
        super.dismiss();
        if (null != onSelectAndDismissListener) {
            onSelectAndDismissListener.onDismiss();
        }
    }

    @Override
    public BasePopupView show() {
        // onShow is sent before super.show(), so the listener can react before the popup appears.
        if (null != onSelectAndDismissListener) {
            onSelectAndDismissListener.onShow();
        }
        return super.show();
    }

    private void findViewById() {
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.rv_list);
        if (CommonUtils.isEmpty(listValues)) {
            listValues = new ArrayList<>();
        } else {
            listValues.clear();
        }
        // In-memory items take priority. The cache is read only when that list is empty, and if
        // both are empty the popup has no rows.
        if (BaseApplication.currencyItems.size() > 0) {
            for (ConfigCurrencyItem item : BaseApplication.currencyItems) {
                listValues.add(item.getCurrency());
            }
        } else {
            List<ConfigCurrencyItem> data = SharePreferenceUtils.getInstance(mContext).getConfigCurrencyItems();
            if (!CommonUtils.isEmpty(data)) {
                for (ConfigCurrencyItem item : data) {
                    listValues.add(item.getCurrency());
                }
            }
        }
        PopupCurrencyItemAdapter mAdapter = new PopupCurrencyItemAdapter(R.layout.item_popup_choose_window, listValues, currentValue);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_root) {
                LogUtils.e(listValues.get(position));
                // The position matches the index into the source item list, because codes are
                // added in the same order with none skipped.
                if (null != onSelectAndDismissListener) {
                    onSelectAndDismissListener.onSelectValue(position, listValues.get(position));
                }
                this.dismiss();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }


    public void setOnSelectAndDismissListener(OnSelectAndDismissListener onSelectAndDismissListener) {
        this.onSelectAndDismissListener = onSelectAndDismissListener;
    }

    public interface OnSelectAndDismissListener {
        void onSelectValue(int position, String value);

        void onShow();

        void onDismiss();
    }

}
