/*
 * Shows a list of miner filter options anchored to another view and records the option the user
 * taps. The list is rebuilt from Constant.MINER_FILTER_OPTIONS each time the popup content is
 * created. The type string given to the constructor decides the stored setting key under which a
 * tap is saved. A listener is told when the popup shows, when it dismisses and which value was
 * picked.
 */
package com.cyvobex.sparkhub.widget.popup;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.adapter.PopupAttachItemAdapter;
import com.cyvobex.sparkhub.constant.Constant;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description: AttachPopupView
 */
public class MinerFilterChooseView extends AttachPopupView{

    private Context mContext;
    private OnSelectAndDismissListener onSelectAndDismissListener;
    private List<String> listValues;
    private String type;
    public MinerFilterChooseView(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * type is passed to the adapter and also used as the preference key, so it should be one of
     * the three keys handled in the click switch. The one-argument constructor leaves it null,
     * which turns off both saving and the selection callback.
     */
    public MinerFilterChooseView(Context context,String type){
        super(context);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById();
    }

    @Override
    public BasePopupView show() {
        // onShow fires before the popup starts showing, and onDismiss fires after super.dismiss,
        // so listener calls bracket the popup's visible life.
        if(onSelectAndDismissListener != null){
            onSelectAndDismissListener.onShow();
        }
        return super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(onSelectAndDismissListener != null){
            onSelectAndDismissListener.onDismiss();
        }
    }

    private void findViewById(){
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        // Reusing and clearing the existing list stops the options from being appended twice if
        // the content is created again.
        if(CommonUtils.isEmpty(listValues)){
            listValues = new ArrayList<>();
        }else{
            listValues.clear();
        }
        listValues.addAll(Arrays.asList(Constant.MINER_FILTER_OPTIONS));
        PopupAttachItemAdapter articleAdapter = new PopupAttachItemAdapter(R.layout.item_popup_choose_window, listValues,type);
        articleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_root) {
                // Dismiss runs first, so for a single tap the listener receives onDismiss before
                // onSelectValue.
                dismiss();
                // A type outside the three cases saves nothing but still reports the value. A null
                // or empty type does neither.
                if(!TextUtils.isEmpty(type)){
                    switch (type){
                        case "miner_choose_delay":
                            //断电时间
                            SharePreferenceUtils.getInstance(mContext).putDefaultSetting("miner_choose_delay",listValues.get(position));
                            break;
                        case "miner_choose_invalid":
                            //无效算力
                            SharePreferenceUtils.getInstance(mContext).putDefaultSetting("miner_choose_invalid",listValues.get(position));
                            break;
                        case "miner_choose_computer":
                            //矿机
                            SharePreferenceUtils.getInstance(mContext).putDefaultSetting("miner_choose_computer",listValues.get(position));
                            break;
                    }
                    if(onSelectAndDismissListener != null){
                        onSelectAndDismissListener.onSelectValue(listValues.get(position));
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(articleAdapter);
    }

    public void setOnSelectAndDismissListener(OnSelectAndDismissListener onSelectAndDismissListener) {
        this.onSelectAndDismissListener = onSelectAndDismissListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_filter_choose_list;
    }

    public interface OnSelectAndDismissListener{
        void onSelectValue(String value);
        void onShow();
        void onDismiss();
    }
}
