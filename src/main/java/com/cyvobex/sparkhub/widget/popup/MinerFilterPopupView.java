/*
 * Drives a side drawer with two tabs: one filters a list of miners, the other picks its sort
 * order, and both are kept in shared preferences. onCreate loads the filter and order models and
 * fills any blank comparison symbol with ">=". It copies each symbol into its own preference key,
 * then binds the views, opens the filter tab and paints both tabs. onClick routes every tap.
 * Filter-tab edits stay in memory until Filter or Reset saves them, while each sort tap is saved
 * at once and, with a listener set, closes the drawer and calls back. The host learns through
 * OnFilterListener whether a filter, a sort or a reset was applied.
 */
package com.cyvobex.sparkhub.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.MinerFilterModel;
import com.cyvobex.sparkhub.model.MinerOrderModel;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.click.SingleClick;

/**
 * Extends the XPopup drawer popup and acts as its own click listener. Every view registered in
 * findViewById lands in onClick and is told apart there by its view id.
 */
public class MinerFilterPopupView extends DrawerPopupView implements View.OnClickListener {

    /**
     * Stored by the constructor and passed to every SharePreferenceUtils lookup and to each
     * MinerFilterChooseView. The XPopup builders use getContext() instead.
     */
    private Context mContext;

    /**
     * Set through setOnFilterListener and may stay null. The reset path and the sort path in
     * initOrderData call it only when it is non-null.
     */
    public OnFilterListener onFilterListener;
    /**
     * Working copy of the saved filter. The show/hide choice is written into it at once by
     * initMinerInvalid, but it reaches preferences only when onCreate, Filter or Reset saves it.
     */
    private MinerFilterModel minerFilterModel;
    /**
     * Working copy of the saved sort. initOrderData changes it and saves it on every call.
     */
    private MinerOrderModel minerOrderModel;

    /**
     * Bodies of the filter and sort tabs. tabShow shows exactly one of them.
     */
    private LinearLayout layoutMinerFilter;
    private LinearLayout layoutMinerOrder;
    /**
     * Bottom layout that tabShow shows only together with the filter tab.
     */
    private LinearLayout layoutMinerFilterBottom;
    /**
     * Filter row for the computer-difference threshold. initOrderData shows it only when the
     * selected address currency is "ETH".
     */
    private LinearLayout layoutFilterComputer;

    /**
     * Threshold and name inputs. Filled from the model by initFilterData and read back, trimmed,
     * only when Filter is tapped.
     */
    private EditText etMinerName;
    private EditText etMinerDelay;
    private EditText etInvalidChoose;
    private EditText etComputerChoose;

    /**
     * Tab headers. tabShow restyles both so that only one looks selected.
     */
    private TextView tvMinerFilter;
    private TextView tvMinerOrder;
    /**
     * Show and hide buttons for disabled miners, painted by initMinerInvalid.
     */
    private TextView tvInvalidShow;
    private TextView tvInvalidHiden;
    /**
     * Direction buttons. initOrderData paints Up as selected only for "asc".
     */
    private TextView tvOrderUp;
    private TextView tvOrderDown;

    /**
     * Tick icons for the seven sort rows. The switch in initOrderData ticks one per order value
     * from 0 to 6.
     */
    private ImageView ivMinerName;
    private ImageView ivCurrentComputer;
    private ImageView ivDayComputer;
    private ImageView ivDelay;
    private ImageView ivInvalid;
    private ImageView ivComputerValue;
    private ImageView ivLastUpdate;

    /**
     * Labels of the seven sort rows, coloured and bolded in step with the tick icons above.
     */
    private TextView tvMinerName;
    private TextView tvCurrentComputer;
    private TextView tvDayComputer;
    private TextView tvDelay;
    private TextView tvInvalid;
    private TextView tvComputerValue;
    private TextView tvLastUpdate;

    private TextView tvReset;
    private TextView tvFilter;

    /**
     * Title and description labels. Only initTextValue sets them, and nothing changes them
     * afterwards.
     */
    private TextView tvMinerNameTitle;
    private TextView tvDelayTitle;
    private TextView tvOneDay1;

    /**
     * Arrow icon and current-symbol label for the delay chooser. The arrow points up while the
     * chooser is open.
     */
    private ImageView ivDelayChoose;
    private TextView tvDelayChoose;
    private TextView tvInvalidTitle;
    private TextView tvOneDay2;

    /**
     * Arrow and symbol label for the invalid-rate chooser, handled the same way as the delay one.
     */
    private ImageView ivInvalidChoose;
    private TextView tvInvalidChoose;
    private TextView tvHashDiffTitle;
    private TextView tvHashDiffContent;

    /**
     * Arrow and symbol label for the computer-difference chooser, inside the ETH-only filter row.
     */
    private ImageView ivComputerChoose;
    private TextView tvComputerChoose;
    private TextView tvInvalidMinerTitle;
    private TextView tvInvalidMinerContent;

    private TextView tvOrderTitle;
    private TextView tvOrderType;

    /**
     * Sort row for order value 5. initOrderData hides it unless the currency is "ETH", and it is a
     * field so that initOrderData can toggle it.
     */
    private RelativeLayout layoutComputerValue;

    /**
     * Only stores the context. Views are bound in onCreate, so no view field may be used before
     * that runs.
     */
    public MinerFilterPopupView(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Both models come from preferences before any view is bound. Every later method works on
        // these two in-memory copies.
        minerOrderModel = SharePreferenceUtils.getInstance(mContext).getMinerOrderInfo();
        minerFilterModel = SharePreferenceUtils.getInstance(mContext).getMinerFilterInfo();

        // Each blank symbol becomes ">=" in the model, and the resulting symbol is written to its
        // preference key. This keeps the key that the Filter button reads in step with the model
        // at this point. For example, a stored stale symbol "<=" is left alone and copied to
        // miner_choose_delay.
        if (TextUtils.isEmpty(minerFilterModel.getInvalidRateSymbol())) {
            minerFilterModel.setInvalidRateSymbol(">=");
            SharePreferenceUtils.getInstance(mContext).putDefaultSetting("miner_choose_invalid", ">=");
        } else {
            SharePreferenceUtils.getInstance(mContext).putDefaultSetting("miner_choose_invalid", minerFilterModel.getInvalidRateSymbol());
        }
        if (TextUtils.isEmpty(minerFilterModel.getStaleRateSymbol())) {
            minerFilterModel.setStaleRateSymbol(">=");
            SharePreferenceUtils.getInstance(mContext).putDefaultSetting("miner_choose_delay", ">=");
        } else {
            SharePreferenceUtils.getInstance(mContext).putDefaultSetting("miner_choose_delay", minerFilterModel.getStaleRateSymbol());
        }
        if (TextUtils.isEmpty(minerFilterModel.getMeanHashrateDiffSymbol())) {
            minerFilterModel.setMeanHashrateDiffSymbol(">=");
            SharePreferenceUtils.getInstance(mContext).putDefaultSetting("miner_choose_computer", ">=");
        } else {
            SharePreferenceUtils.getInstance(mContext).putDefaultSetting("miner_choose_computer", minerFilterModel.getMeanHashrateDiffSymbol());
        }
        // Saving here persists the filled-in ">=" defaults even if the drawer is closed without
        // tapping Filter.
        SharePreferenceUtils.getInstance(mContext).saveMinerFilterInfo(minerFilterModel);

        // Must come first: tabShow, initFilterData and initOrderData all touch view fields that
        // stay null until findViewById binds them.
        findViewById();
        // The drawer always opens on the filter tab.
        tabShow(0);
        initFilterData();
        // Passing null and -1 applies no change, so this call only paints the sort rows and saves.
        // The dismiss-and-callback branch at the end of initOrderData is skipped.
        initOrderData(null, -1);
    }

    /**
     * doFilter(true) comes from the Filter button and doFilter(false) from a sort tap, in both
     * cases after dismiss(). doResetFilter comes from Reset, before dismiss().
     */
    public interface OnFilterListener {
        void doFilter(boolean isFilter);

        void doResetFilter();
    }

    public void setOnFilterListener(OnFilterListener onFilterListener) {
        this.onFilterListener = onFilterListener;
    }

    /**
     * XPopup inflates this layout, and every id looked up in findViewById must exist in it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_miner_filter_popup_view;
    }

    /**
     * Both lifecycle overrides only log and change no state.
     */
    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomDrawerPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        LogUtils.e("tag", "CustomDrawerPopupView onDismiss");
    }

    /**
     * Type 0 shows the filter tab and its bottom layout, and any other value shows the sort tab
     * and hides that layout. Each branch styles both headers so that exactly one has the selected
     * background, primary colour and bold text.
     */
    private void tabShow(int type) {
        if (type == 0) {
            layoutMinerFilter.setVisibility(View.VISIBLE);
            layoutMinerOrder.setVisibility(View.GONE);
            layoutMinerFilterBottom.setVisibility(View.VISIBLE);

            tvMinerFilter.setBackgroundResource(R.drawable.corners_miner_worker_show_button);
            tvMinerFilter.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvMinerFilter.getPaint().setFakeBoldText(true);
            tvMinerOrder.setBackgroundResource(R.drawable.corners_miner_worker_show_button_no_select);
            tvMinerOrder.setTextColor(getResources().getColor(R.color.font_third));
            tvMinerOrder.getPaint().setFakeBoldText(false);
        } else {
            layoutMinerFilter.setVisibility(View.GONE);
            layoutMinerOrder.setVisibility(View.VISIBLE);
            layoutMinerFilterBottom.setVisibility(View.GONE);

            tvMinerFilter.setBackgroundResource(R.drawable.corners_miner_worker_show_button_no_select);
            tvMinerFilter.setTextColor(getResources().getColor(R.color.font_third));
            tvMinerFilter.getPaint().setFakeBoldText(false);
            tvMinerOrder.setBackgroundResource(R.drawable.corners_miner_worker_show_button);
            tvMinerOrder.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvMinerOrder.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Copies the in-memory filter into the widgets. The symbol labels show the model values, which
     * onCreate or resetFilterSetting have already set to ">=" when blank.
     */
    private void initFilterData() {
        // Null keeps the stored show/hide choice and only repaints its two buttons.
        initMinerInvalid(null);

        etComputerChoose.setText(minerFilterModel.getMeanHashrateDiff());
        etInvalidChoose.setText(minerFilterModel.getInvalidRate());
        etMinerName.setText(minerFilterModel.getWorker());
        etMinerDelay.setText(minerFilterModel.getStaleRate());

        tvComputerChoose.setText(minerFilterModel.getMeanHashrateDiffSymbol());
        tvDelayChoose.setText(minerFilterModel.getStaleRateSymbol());
        tvInvalidChoose.setText(minerFilterModel.getInvalidRateSymbol());
    }

    /**
     * A non-empty type overwrites the choice in memory only. An empty choice leaves both buttons
     * unselected, "1" selects Show, and any other value, such as "2" from the Hide button, selects
     * Hide.
     */
    private void initMinerInvalid(String type) {
        if (!TextUtils.isEmpty(type)) minerFilterModel.setShowDisabled(type);
        if (TextUtils.isEmpty(minerFilterModel.getShowDisabled())) {
            tvInvalidShow.setTextColor(getResources().getColor(R.color.font_second));
            tvInvalidShow.setBackgroundResource(R.drawable.corners_miner_worker_show_button_no_select);
            tvInvalidShow.getPaint().setFakeBoldText(false);

            tvInvalidHiden.setTextColor(getResources().getColor(R.color.font_second));
            tvInvalidHiden.setBackgroundResource(R.drawable.corners_miner_worker_show_button_no_select);
            tvInvalidHiden.getPaint().setFakeBoldText(false);
            // Returns early so that the "1"-or-else test below never treats an empty choice as
            // Hide.
            return;
        }
        if ("1".equals(minerFilterModel.getShowDisabled())) {
            tvInvalidShow.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvInvalidShow.setBackgroundResource(R.drawable.corners_miner_worker_show_button);
            tvInvalidShow.getPaint().setFakeBoldText(true);
            tvInvalidHiden.setTextColor(getResources().getColor(R.color.font_second));
            tvInvalidHiden.setBackgroundResource(R.drawable.corners_miner_worker_show_button_no_select);
            tvInvalidHiden.getPaint().setFakeBoldText(false);
        } else {
            tvInvalidHiden.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvInvalidHiden.setBackgroundResource(R.drawable.corners_miner_worker_show_button);
            tvInvalidHiden.getPaint().setFakeBoldText(true);
            tvInvalidShow.setTextColor(getResources().getColor(R.color.font_second));
            tvInvalidShow.setBackgroundResource(R.drawable.corners_miner_worker_show_button_no_select);
            tvInvalidShow.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Puts every filter field back to its neutral value: empty name and thresholds, "all" for
     * setOnly, ">=" for each symbol, and an empty showDisabled so neither Show nor Hide is
     * selected. The sort model is not touched.
     */
    private void resetFilterSetting() {
        minerFilterModel.setWorker("");
        minerFilterModel.setOnly("all");
        minerFilterModel.setShowDisabled("");
        minerFilterModel.setInvalidRateSymbol(">=");
        minerFilterModel.setStaleRateSymbol(">=");
        minerFilterModel.setMeanHashrateDiffSymbol(">=");
        minerFilterModel.setStaleRate("");
        minerFilterModel.setInvalidRate("");
        minerFilterModel.setMeanHashrateDiff("");

        // The symbol keys are reset along with the model because the Filter button reads symbols
        // from these keys, not from the model.
        SharePreferenceUtils.getInstance(mContext).putDefaultSetting("miner_choose_delay", ">=");
        SharePreferenceUtils.getInstance(mContext).putDefaultSetting("miner_choose_invalid", ">=");
        SharePreferenceUtils.getInstance(mContext).putDefaultSetting("miner_choose_computer", ">=");
        SharePreferenceUtils.getInstance(mContext).saveMinerFilterInfo(minerFilterModel);
        // is_miner_list_from_filter goes back to "0", undoing the "1" that Filter writes.
        // miner_filter_select_tab becomes "1", the same value Filter writes. Within this class,
        // hash_switch_type is written only here.
        SharePreferenceUtils.getInstance(mContext).putDefaultSetting("is_miner_list_from_filter", "0");
        SharePreferenceUtils.getInstance(mContext).putDefaultSetting("hash_switch_type", "0");
        SharePreferenceUtils.getInstance(mContext).putDefaultSetting("miner_filter_select_tab", "1");

        // The widgets are refreshed before the callback and dismiss, so they already show the
        // cleared values.
        initFilterData();
        if (onFilterListener != null) onFilterListener.doResetFilter();
        dismiss();
    }

    /**
     * A null or empty direction keeps the stored direction, and orderValue -1 keeps the stored
     * order. Any other argument counts as a user tap: the change is applied and saved, and with a
     * listener the drawer closes and doFilter(false) runs.
     */
    private void initOrderData(String direction, int orderValue) {
        // The hashrate difference filter and sort are only offered for ETH
        if (SharePreferenceUtils.getInstance(mContext).getSelectAddressInfo() != null && "ETH".equals(SharePreferenceUtils.getInstance(mContext).getSelectAddressInfo().getCurrency())) {
            // With an ETH address, both the computer-difference filter row and its sort row are
            // shown.
            layoutFilterComputer.setVisibility(View.VISIBLE);
            layoutComputerValue.setVisibility(View.VISIBLE);
        } else {
            // Otherwise both rows are hidden, so the user cannot pick order 5 from this drawer.
            layoutComputerValue.setVisibility(View.GONE);
            layoutFilterComputer.setVisibility(View.GONE);

            // A stored order of 5 is turned into 0 because its row is hidden. This runs before the
            // argument is applied, so it only rewrites stored values.
            if (minerOrderModel.getOrderValue() == 5) {
                minerOrderModel.setOrderValue(0);
            }
        }

        // Logs the direction argument, the order argument and the order held before the argument
        // is applied. For example, tapping the delay row with stored order 1 logs
        // "null=======3====1".
        LogUtils.e(direction + "=======" + orderValue + "====" + minerOrderModel.getOrderValue());
        // Only a non-empty direction replaces the stored one, so the order-row taps, which pass
        // null, keep the current direction.
        if (!TextUtils.isEmpty(direction)) {
            minerOrderModel.setDirection(direction);
        }
        if (orderValue != -1) {
            minerOrderModel.setOrderValue(orderValue);
        }

        // Only the exact string "asc" selects Up. Any other stored direction, including a blank
        // one, paints Down as selected.
        if ("asc".equals(minerOrderModel.getDirection())) {
            tvOrderUp.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvOrderUp.setBackgroundResource(R.drawable.corners_miner_worker_show_button);
            tvOrderUp.getPaint().setFakeBoldText(true);
            tvOrderDown.setTextColor(getResources().getColor(R.color.font_third));
            tvOrderDown.setBackgroundResource(R.drawable.corners_miner_worker_show_button_no_select);
            tvOrderDown.getPaint().setFakeBoldText(false);
        } else {
            tvOrderDown.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvOrderDown.setBackgroundResource(R.drawable.corners_miner_worker_show_button);
            tvOrderDown.getPaint().setFakeBoldText(true);
            tvOrderUp.setTextColor(getResources().getColor(R.color.font_third));
            tvOrderUp.setBackgroundResource(R.drawable.corners_miner_worker_show_button_no_select);
            tvOrderUp.getPaint().setFakeBoldText(false);
        }

        // Maps the order value to a row: 0 miner name, 1 current computer, 2 day computer, 3
        // delay, 4 invalid, 5 computer value, 6 last update. Each case gives its own row the
        // primary colour, the selected tick and bold text, and resets the six others. A value
        // outside 0 to 6 matches no case and leaves the rows as they were.
        switch (minerOrderModel.getOrderValue()) {
            case 0:
                tvMinerName.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivMinerName.setImageResource(R.mipmap.icon_check_select);
                tvCurrentComputer.setTextColor(getResources().getColor(R.color.font_third));
                ivCurrentComputer.setImageResource(R.drawable.icon_check_normal);
                tvDayComputer.setTextColor(getResources().getColor(R.color.font_third));
                ivDayComputer.setImageResource(R.drawable.icon_check_normal);
                tvDelay.setTextColor(getResources().getColor(R.color.font_third));
                ivDelay.setImageResource(R.drawable.icon_check_normal);
                tvInvalid.setTextColor(getResources().getColor(R.color.font_third));
                ivInvalid.setImageResource(R.drawable.icon_check_normal);
                tvComputerValue.setTextColor(getResources().getColor(R.color.font_third));
                ivComputerValue.setImageResource(R.drawable.icon_check_normal);
                tvLastUpdate.setTextColor(getResources().getColor(R.color.font_third));
                ivLastUpdate.setImageResource(R.drawable.icon_check_normal);

                tvMinerName.getPaint().setFakeBoldText(true);
                tvCurrentComputer.getPaint().setFakeBoldText(false);
                tvDayComputer.getPaint().setFakeBoldText(false);
                tvDelay.getPaint().setFakeBoldText(false);
                tvInvalid.getPaint().setFakeBoldText(false);
                tvComputerValue.getPaint().setFakeBoldText(false);
                tvLastUpdate.getPaint().setFakeBoldText(false);
                break;
            case 1:
                tvMinerName.setTextColor(getResources().getColor(R.color.font_third));
                ivMinerName.setImageResource(R.drawable.icon_check_normal);
                tvCurrentComputer.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivCurrentComputer.setImageResource(R.mipmap.icon_check_select);
                tvDayComputer.setTextColor(getResources().getColor(R.color.font_third));
                ivDayComputer.setImageResource(R.drawable.icon_check_normal);
                tvDelay.setTextColor(getResources().getColor(R.color.font_third));
                ivDelay.setImageResource(R.drawable.icon_check_normal);
                tvInvalid.setTextColor(getResources().getColor(R.color.font_third));
                ivInvalid.setImageResource(R.drawable.icon_check_normal);
                tvComputerValue.setTextColor(getResources().getColor(R.color.font_third));
                ivComputerValue.setImageResource(R.drawable.icon_check_normal);
                tvLastUpdate.setTextColor(getResources().getColor(R.color.font_third));
                ivLastUpdate.setImageResource(R.drawable.icon_check_normal);

                tvMinerName.getPaint().setFakeBoldText(false);
                tvCurrentComputer.getPaint().setFakeBoldText(true);
                tvDayComputer.getPaint().setFakeBoldText(false);
                tvDelay.getPaint().setFakeBoldText(false);
                tvInvalid.getPaint().setFakeBoldText(false);
                tvComputerValue.getPaint().setFakeBoldText(false);
                tvLastUpdate.getPaint().setFakeBoldText(false);
                break;
            case 2:
                tvMinerName.setTextColor(getResources().getColor(R.color.font_third));
                ivMinerName.setImageResource(R.drawable.icon_check_normal);
                tvCurrentComputer.setTextColor(getResources().getColor(R.color.font_third));
                ivCurrentComputer.setImageResource(R.drawable.icon_check_normal);
                tvDayComputer.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivDayComputer.setImageResource(R.mipmap.icon_check_select);
                tvDelay.setTextColor(getResources().getColor(R.color.font_third));
                ivDelay.setImageResource(R.drawable.icon_check_normal);
                tvInvalid.setTextColor(getResources().getColor(R.color.font_third));
                ivInvalid.setImageResource(R.drawable.icon_check_normal);
                tvComputerValue.setTextColor(getResources().getColor(R.color.font_third));
                ivComputerValue.setImageResource(R.drawable.icon_check_normal);
                tvLastUpdate.setTextColor(getResources().getColor(R.color.font_third));
                ivLastUpdate.setImageResource(R.drawable.icon_check_normal);

                tvMinerName.getPaint().setFakeBoldText(false);
                tvCurrentComputer.getPaint().setFakeBoldText(false);
                tvDayComputer.getPaint().setFakeBoldText(true);
                tvDelay.getPaint().setFakeBoldText(false);
                tvInvalid.getPaint().setFakeBoldText(false);
                tvComputerValue.getPaint().setFakeBoldText(false);
                tvLastUpdate.getPaint().setFakeBoldText(false);
                break;
            case 3:
                tvMinerName.setTextColor(getResources().getColor(R.color.font_third));
                ivMinerName.setImageResource(R.drawable.icon_check_normal);
                tvCurrentComputer.setTextColor(getResources().getColor(R.color.font_third));
                ivCurrentComputer.setImageResource(R.drawable.icon_check_normal);
                tvDayComputer.setTextColor(getResources().getColor(R.color.font_third));
                ivDayComputer.setImageResource(R.drawable.icon_check_normal);
                tvDelay.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivDelay.setImageResource(R.mipmap.icon_check_select);
                tvInvalid.setTextColor(getResources().getColor(R.color.font_third));
                ivInvalid.setImageResource(R.drawable.icon_check_normal);
                tvComputerValue.setTextColor(getResources().getColor(R.color.font_third));
                ivComputerValue.setImageResource(R.drawable.icon_check_normal);
                tvLastUpdate.setTextColor(getResources().getColor(R.color.font_third));
                ivLastUpdate.setImageResource(R.drawable.icon_check_normal);

                tvMinerName.getPaint().setFakeBoldText(false);
                tvCurrentComputer.getPaint().setFakeBoldText(false);
                tvDayComputer.getPaint().setFakeBoldText(false);
                tvDelay.getPaint().setFakeBoldText(true);
                tvInvalid.getPaint().setFakeBoldText(false);
                tvComputerValue.getPaint().setFakeBoldText(false);
                tvLastUpdate.getPaint().setFakeBoldText(false);
                break;
            case 4:
                tvMinerName.setTextColor(getResources().getColor(R.color.font_third));
                ivMinerName.setImageResource(R.drawable.icon_check_normal);
                tvCurrentComputer.setTextColor(getResources().getColor(R.color.font_third));
                ivCurrentComputer.setImageResource(R.drawable.icon_check_normal);
                tvDayComputer.setTextColor(getResources().getColor(R.color.font_third));
                ivDayComputer.setImageResource(R.drawable.icon_check_normal);
                tvDelay.setTextColor(getResources().getColor(R.color.font_third));
                ivDelay.setImageResource(R.drawable.icon_check_normal);
                tvInvalid.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivInvalid.setImageResource(R.mipmap.icon_check_select);
                tvComputerValue.setTextColor(getResources().getColor(R.color.font_third));
                ivComputerValue.setImageResource(R.drawable.icon_check_normal);
                tvLastUpdate.setTextColor(getResources().getColor(R.color.font_third));
                ivLastUpdate.setImageResource(R.drawable.icon_check_normal);

                tvMinerName.getPaint().setFakeBoldText(false);
                tvCurrentComputer.getPaint().setFakeBoldText(false);
                tvDayComputer.getPaint().setFakeBoldText(false);
                tvDelay.getPaint().setFakeBoldText(false);
                tvInvalid.getPaint().setFakeBoldText(true);
                tvComputerValue.getPaint().setFakeBoldText(false);
                tvLastUpdate.getPaint().setFakeBoldText(false);
                break;
            // A stored 5 on a non-ETH address was already turned into 0 above, so this case is
            // reached with ETH or with an explicit argument of 5.
            case 5:
                tvMinerName.setTextColor(getResources().getColor(R.color.font_third));
                ivMinerName.setImageResource(R.drawable.icon_check_normal);
                tvCurrentComputer.setTextColor(getResources().getColor(R.color.font_third));
                ivCurrentComputer.setImageResource(R.drawable.icon_check_normal);
                tvDayComputer.setTextColor(getResources().getColor(R.color.font_third));
                ivDayComputer.setImageResource(R.drawable.icon_check_normal);
                tvDelay.setTextColor(getResources().getColor(R.color.font_third));
                ivDelay.setImageResource(R.drawable.icon_check_normal);
                tvInvalid.setTextColor(getResources().getColor(R.color.font_third));
                ivInvalid.setImageResource(R.drawable.icon_check_normal);
                tvComputerValue.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivComputerValue.setImageResource(R.mipmap.icon_check_select);
                tvLastUpdate.setTextColor(getResources().getColor(R.color.font_third));
                ivLastUpdate.setImageResource(R.drawable.icon_check_normal);

                tvMinerName.getPaint().setFakeBoldText(false);
                tvCurrentComputer.getPaint().setFakeBoldText(false);
                tvDayComputer.getPaint().setFakeBoldText(false);
                tvDelay.getPaint().setFakeBoldText(false);
                tvInvalid.getPaint().setFakeBoldText(false);
                tvComputerValue.getPaint().setFakeBoldText(true);
                tvLastUpdate.getPaint().setFakeBoldText(false);
                break;
            case 6:
                tvMinerName.setTextColor(getResources().getColor(R.color.font_third));
                ivMinerName.setImageResource(R.drawable.icon_check_normal);
                tvCurrentComputer.setTextColor(getResources().getColor(R.color.font_third));
                ivCurrentComputer.setImageResource(R.drawable.icon_check_normal);
                tvDayComputer.setTextColor(getResources().getColor(R.color.font_third));
                ivDayComputer.setImageResource(R.drawable.icon_check_normal);
                tvDelay.setTextColor(getResources().getColor(R.color.font_third));
                ivDelay.setImageResource(R.drawable.icon_check_normal);
                tvInvalid.setTextColor(getResources().getColor(R.color.font_third));
                ivInvalid.setImageResource(R.drawable.icon_check_normal);
                tvComputerValue.setTextColor(getResources().getColor(R.color.font_third));
                ivComputerValue.setImageResource(R.drawable.icon_check_normal);
                tvLastUpdate.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivLastUpdate.setImageResource(R.mipmap.icon_check_select);

                tvMinerName.getPaint().setFakeBoldText(false);
                tvCurrentComputer.getPaint().setFakeBoldText(false);
                tvDayComputer.getPaint().setFakeBoldText(false);
                tvDelay.getPaint().setFakeBoldText(false);
                tvInvalid.getPaint().setFakeBoldText(false);
                tvComputerValue.getPaint().setFakeBoldText(false);
                tvLastUpdate.getPaint().setFakeBoldText(true);
                break;
        }

        // Defaults are fixed after painting. A blank direction is saved as "asc", and a negative
        // order such as -3 is saved as 0.
        if (StringUtils.isEmpty(minerOrderModel.getDirection()))
            minerOrderModel.setDirection("asc");
        if (minerOrderModel.getOrderValue() <= 0)
            minerOrderModel.setOrderValue(0);
        // Saved on every call, including the paint-only call from onCreate.
        SharePreferenceUtils.getInstance(mContext).saveMinerOrderInfo(mContext, minerOrderModel);

        // Example: tapping Down calls initOrderData("desc", -1). The direction is non-empty, so
        // with a listener set the drawer closes, doFilter(false) runs, and miner_filter_select_tab
        // becomes "2". The onCreate call (null, -1) fails both tests and stops after saving.
        if ((!TextUtils.isEmpty(direction) || orderValue != -1) && onFilterListener != null) {
            dismiss();
            onFilterListener.doFilter(false);
            SharePreferenceUtils.getInstance(mContext).putDefaultSetting("miner_filter_select_tab", "2");
        }
    }

    /**
     * A no-argument overload of View.findViewById(int) that binds every view. Rows that are only
     * clicked stay local, while views that other methods restyle, read or toggle are kept in
     * fields.
     */
    private void findViewById() {
        layoutMinerFilter = findViewById(R.id.layout_miner_filter);
        etMinerName = findViewById(R.id.et_miner_name);
        ivMinerName = findViewById(R.id.iv_miner_name);
        LinearLayout layoutDelayChoose = findViewById(R.id.layout_delay_choose);
        ivDelayChoose = findViewById(R.id.iv_delay_choose);
        etMinerDelay = findViewById(R.id.et_miner_delay);
        LinearLayout layoutInvalidChoose = findViewById(R.id.layout_invalid_choose);
        ivInvalidChoose = findViewById(R.id.iv_invalid_choose);
        layoutFilterComputer = findViewById(R.id.layout_filter_computer);
        LinearLayout layoutComputerChoose = findViewById(R.id.layout_computer_choose);

        layoutMinerOrder = findViewById(R.id.layout_miner_order);
        RelativeLayout layoutMinerName = findViewById(R.id.layout_miner_name);
        RelativeLayout layoutCurrentComputer = findViewById(R.id.layout_current_computer);
        ivCurrentComputer = findViewById(R.id.iv_current_computer);
        RelativeLayout layoutDayComputer = findViewById(R.id.layout_day_computer);
        RelativeLayout layoutDelay = findViewById(R.id.layout_delay);
        ivDelay = findViewById(R.id.iv_delay);
        RelativeLayout layoutInvalid = findViewById(R.id.layout_invalid);
        ivInvalid = findViewById(R.id.iv_invalid);

        layoutComputerValue = findViewById(R.id.layout_computer_value);
        ivComputerValue = findViewById(R.id.iv_computer_value);
        RelativeLayout layoutLastUpdate = findViewById(R.id.layout_last_update);
        ivLastUpdate = findViewById(R.id.iv_last_update);

        layoutMinerFilterBottom = findViewById(R.id.layout_miner_filter_bottom);
        etInvalidChoose = findViewById(R.id.et_invalid_choose);
        etComputerChoose = findViewById(R.id.et_computer_choose);
        ivComputerChoose = findViewById(R.id.iv_computer_choose);
        ivDayComputer = findViewById(R.id.iv_day_computer);

        tvMinerFilter = findViewById(R.id.tv_miner_filter);
        tvMinerOrder = findViewById(R.id.tv_miner_order);

        tvMinerNameTitle = findViewById(R.id.tv_miner_name_title);
        tvDelayTitle = findViewById(R.id.tv_delay_title);
        tvOneDay1 = findViewById(R.id.tv_one_day1);
        tvDelayChoose = findViewById(R.id.tv_delay_choose);
        tvInvalidTitle = findViewById(R.id.tv_invalid_title);
        tvOneDay2 = findViewById(R.id.tv_one_day2);
        tvInvalidChoose = findViewById(R.id.tv_invalid_choose);
        tvHashDiffTitle = findViewById(R.id.tv_hash_diff_title);
        tvHashDiffContent = findViewById(R.id.tv_hash_diff_content);
        tvComputerChoose = findViewById(R.id.tv_computer_choose);
        tvInvalidMinerTitle = findViewById(R.id.tv_invalid_miner_title);
        tvInvalidMinerContent = findViewById(R.id.tv_invalid_miner_content);

        tvInvalidHiden = findViewById(R.id.tv_invalid_hiden);
        tvInvalidShow = findViewById(R.id.tv_invalid_show);

        tvOrderTitle = findViewById(R.id.tv_order_title);
        tvOrderUp = findViewById(R.id.tv_order_up);
        tvOrderDown = findViewById(R.id.tv_order_down);
        tvOrderType = findViewById(R.id.tv_order_type);
        tvMinerName = findViewById(R.id.tv_miner_name);
        tvCurrentComputer = findViewById(R.id.tv_current_computer);
        tvDayComputer = findViewById(R.id.tv_day_computer);
        tvDelay = findViewById(R.id.tv_delay);
        tvInvalid = findViewById(R.id.tv_invalid);
        tvComputerValue = findViewById(R.id.tv_computer_value);
        tvLastUpdate = findViewById(R.id.tv_last_update);

        tvReset = findViewById(R.id.tv_reset);
        tvFilter = findViewById(R.id.tv_filter);

        // Every listener is this popup. onClick tells the views apart by id, so a new clickable
        // view needs a registration here and a case there.
        tvMinerFilter.setOnClickListener(this);
        tvMinerOrder.setOnClickListener(this);

        layoutDelayChoose.setOnClickListener(this);
        layoutInvalidChoose.setOnClickListener(this);
        layoutComputerChoose.setOnClickListener(this);

        tvInvalidHiden.setOnClickListener(this);
        tvInvalidShow.setOnClickListener(this);

        tvOrderUp.setOnClickListener(this);
        tvOrderDown.setOnClickListener(this);
        layoutMinerName.setOnClickListener(this);
        layoutCurrentComputer.setOnClickListener(this);
        layoutDayComputer.setOnClickListener(this);
        layoutDelay.setOnClickListener(this);
        layoutInvalid.setOnClickListener(this);
        layoutComputerValue.setOnClickListener(this);
        layoutLastUpdate.setOnClickListener(this);

        tvReset.setOnClickListener(this);
        tvFilter.setOnClickListener(this);

        // Runs last, once every labelled view has been bound.
        initTextValue();
    }

    /**
     * Fills each label from the language model held by BaseApplication rather than from string
     * resources. Only etMinerName gets a hint.
     */
    private void initTextValue() {

        tvMinerFilter.setText(BaseApplication.getInstance().getLanguageModel().getSegment_filter());
        tvMinerOrder.setText(BaseApplication.getInstance().getLanguageModel().getSegment_sort());

        tvMinerNameTitle.setText(BaseApplication.getInstance().getLanguageModel().getFilter_workername());
        tvDelayTitle.setText(BaseApplication.getInstance().getLanguageModel().getFilter_stable());
        tvOneDay1.setText(BaseApplication.getInstance().getLanguageModel().getFilter_stable_desc());

        tvInvalidTitle.setText(BaseApplication.getInstance().getLanguageModel().getFilter_invalid());
        tvOneDay2.setText(BaseApplication.getInstance().getLanguageModel().getFilter_invalid_desc());


        tvHashDiffTitle.setText(BaseApplication.getInstance().getLanguageModel().getFilter_diff());
        tvHashDiffContent.setText(BaseApplication.getInstance().getLanguageModel().getFilter_diff_desc());

        tvInvalidMinerTitle.setText(BaseApplication.getInstance().getLanguageModel().getFilter_unworking());
        tvInvalidMinerContent.setText(BaseApplication.getInstance().getLanguageModel().getFilter_unworking_desc());

        tvInvalidHiden.setText(BaseApplication.getInstance().getLanguageModel().getFilter_hide());
        tvInvalidShow.setText(BaseApplication.getInstance().getLanguageModel().getFilter_show());

        tvOrderTitle.setText(BaseApplication.getInstance().getLanguageModel().getSort_section_a());
        tvOrderUp.setText(BaseApplication.getInstance().getLanguageModel().getSort_asc());
        tvOrderDown.setText(BaseApplication.getInstance().getLanguageModel().getSort_desc());
        tvOrderType.setText(BaseApplication.getInstance().getLanguageModel().getSort_section_b());

        tvMinerName.setText(BaseApplication.getInstance().getLanguageModel().getSort_workername());
        tvCurrentComputer.setText(BaseApplication.getInstance().getLanguageModel().getSort_meanhashrate());
        tvDayComputer.setText(BaseApplication.getInstance().getLanguageModel().getSort_meanhashrate24());
        tvDelay.setText(BaseApplication.getInstance().getLanguageModel().getSort_stable());
        tvInvalid.setText(BaseApplication.getInstance().getLanguageModel().getSort_invalid());
        tvComputerValue.setText(BaseApplication.getInstance().getLanguageModel().getSort_hashratediff());
        tvLastUpdate.setText(BaseApplication.getInstance().getLanguageModel().getSort_lastupdate());

        tvReset.setText(BaseApplication.getInstance().getLanguageModel().getSelect_reset());
        tvFilter.setText(BaseApplication.getInstance().getLanguageModel().getSelect_filter());

        etMinerName.setHint(BaseApplication.getInstance().getLanguageModel().getPl_filter_workername());
    }

    /**
     * Hides the soft keyboard for each of the four inputs. The chooser cases call this before
     * opening a popup anchored below their row.
     */
    private void hidenAllKeyboard() {
        KeyboardUtils.hideSoftInput(etMinerDelay);
        KeyboardUtils.hideSoftInput(etMinerName);
        KeyboardUtils.hideSoftInput(etComputerChoose);
        KeyboardUtils.hideSoftInput(etInvalidChoose);
    }

    /**
     * Filter-tab toggles change only memory and widgets, while sort taps go through initOrderData,
     * which saves them at once.
     */
    @Override
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                resetFilterSetting();
                break;
            case R.id.tv_filter:
                // Symbols are read from the preference keys that onCreate and resetFilterSetting
                // write and that each chooser is built with. The labels set in onSelectValue are
                // not read here.
                minerFilterModel.setInvalidRateSymbol(SharePreferenceUtils.getInstance(mContext).getDefaultSetting("miner_choose_invalid"));
                minerFilterModel.setStaleRateSymbol(SharePreferenceUtils.getInstance(mContext).getDefaultSetting("miner_choose_delay"));
                minerFilterModel.setMeanHashrateDiffSymbol(SharePreferenceUtils.getInstance(mContext).getDefaultSetting("miner_choose_computer"));
                // Thresholds and the worker name are trimmed but not parsed, so a blank field is
                // saved as an empty string.
                minerFilterModel.setInvalidRate(etInvalidChoose.getText().toString().trim());
                minerFilterModel.setStaleRate(etMinerDelay.getText().toString().trim());
                minerFilterModel.setMeanHashrateDiff(etComputerChoose.getText().toString().trim());
                minerFilterModel.setWorker(etMinerName.getText().toString().trim());
                // The model, including any show/hide choice made since opening, is stored here.
                SharePreferenceUtils.getInstance(mContext).saveMinerFilterInfo(minerFilterModel);
                // Marks the list as produced by a filter. Reset sets this back to "0".
                SharePreferenceUtils.getInstance(mContext).putDefaultSetting("is_miner_list_from_filter", "1");
                // The drawer is dismissed before doFilter(true) runs, and the tab key is written
                // only after the callback returns.
                dismiss();
                onFilterListener.doFilter(true);
                SharePreferenceUtils.getInstance(mContext).putDefaultSetting("miner_filter_select_tab", "1");
                break;
            // Hide stores "2" and Show stores "1" in memory. Either reaches preferences only
            // through Filter.
            case R.id.tv_invalid_hiden:
                initMinerInvalid("2");
                break;
            case R.id.tv_invalid_show:
                initMinerInvalid("1");
                break;
            // Direction taps pass -1 so the selected row is kept.
            case R.id.tv_order_up:
                initOrderData("asc", -1);
                break;
            case R.id.tv_order_down:
                initOrderData("desc", -1);
                break;
            // Row taps pass null so the direction is kept. The value passed selects the row in the
            // switch of initOrderData.
            case R.id.layout_miner_name:
                initOrderData(null, 0);
                break;
            case R.id.layout_current_computer:
                initOrderData(null, 1);
                break;
            case R.id.layout_day_computer:
                initOrderData(null, 2);
                break;
            case R.id.layout_delay:
                initOrderData(null, 3);
                break;
            case R.id.layout_invalid:
                initOrderData(null, 4);
                break;
            case R.id.layout_last_update:
                initOrderData(null, 6);
                break;
            case R.id.layout_computer_value:
                initOrderData(null, 5);
                break;
            // Tab switches only change visibility and save nothing.
            case R.id.tv_miner_filter:
                tabShow(0);
                break;
            case R.id.tv_miner_order:
                tabShow(1);
                break;
            // The chooser is built with miner_choose_delay, the key the Filter case reads for the
            // delay symbol. Its listener points the arrow up while it is open and copies the
            // picked value into the label.
            case R.id.layout_delay_choose:
                hidenAllKeyboard();
                MinerFilterChooseView minerFilterChooseView = new MinerFilterChooseView(mContext, "miner_choose_delay");
                minerFilterChooseView.setOnSelectAndDismissListener(new MinerFilterChooseView.OnSelectAndDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivDelayChoose.setImageResource(R.drawable.arrow_solid_down_normal);
                    }

                    @Override
                    public void onShow() {
                        ivDelayChoose.setImageResource(R.drawable.arrow_solid_up_select);
                    }

                    @Override
                    public void onSelectValue(String value) {
                        tvDelayChoose.setText(value);
                    }
                });
                // No shadow and no closing on an outside touch, so the user must pick or close it
                // explicitly. The popup is anchored at the tapped row and offset by -2 on the Y
                // axis.
                new XPopup.Builder(getContext())
                        .hasShadowBg(false)
                        .dismissOnTouchOutside(false)
                        .offsetY(-2)
                        .atView(view)
                        .asCustom(minerFilterChooseView)
                        .show();
                break;
            // Same as the delay chooser, but with the miner_choose_invalid key and the
            // invalid-rate arrow and label.
            case R.id.layout_invalid_choose:
                hidenAllKeyboard();
                MinerFilterChooseView minerFilterChooseView1 = new MinerFilterChooseView(mContext, "miner_choose_invalid");
                minerFilterChooseView1.setOnSelectAndDismissListener(new MinerFilterChooseView.OnSelectAndDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivInvalidChoose.setImageResource(R.drawable.arrow_solid_down_normal);
                    }

                    @Override
                    public void onShow() {
                        ivInvalidChoose.setImageResource(R.drawable.arrow_solid_up_select);
                    }

                    @Override
                    public void onSelectValue(String value) {
                        tvInvalidChoose.setText(value);
                    }
                });
                new XPopup.Builder(getContext())
                        .hasShadowBg(false)
                        .dismissOnTouchOutside(false)
                        .offsetY(-2)
                        .atView(view)
                        .asCustom(minerFilterChooseView1)
                        .show();
                break;
            // Same pattern with miner_choose_computer. Its row sits inside the filter row that is
            // shown only for ETH.
            case R.id.layout_computer_choose:
                hidenAllKeyboard();
                MinerFilterChooseView minerFilterChooseView2 = new MinerFilterChooseView(mContext, "miner_choose_computer");
                minerFilterChooseView2.setOnSelectAndDismissListener(new MinerFilterChooseView.OnSelectAndDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivComputerChoose.setImageResource(R.drawable.arrow_solid_down_normal);
                    }

                    @Override
                    public void onShow() {
                        ivComputerChoose.setImageResource(R.drawable.arrow_solid_up_select);
                    }

                    @Override
                    public void onSelectValue(String value) {
                        tvComputerChoose.setText(value);
                    }
                });
                new XPopup.Builder(getContext())
                        .hasShadowBg(false)
                        .dismissOnTouchOutside(false)
                        .offsetY(-2)
                        .atView(view)
                        .asCustom(minerFilterChooseView2)
                        .show();
                break;
        }
    }
}
