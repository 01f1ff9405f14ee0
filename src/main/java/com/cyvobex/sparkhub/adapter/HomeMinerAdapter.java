/*
 * Binds miner worker records into rows showing the name, invalid and stale rates, a hashrate in a
 * chosen unit, a status colour and a relative last-report time. hashType picks which hashrate is
 * shown, and twoPoint scales it by unit. Both are plain fields, so a change shows only after a
 * refresh such as setHashDiff, which redraws every row. A row turns green only when the item is
 * online and its last report passes isWithinTenMinutes; otherwise it is red.
 */
package com.cyvobex.sparkhub.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.MinerToolItem;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

public class HomeMinerAdapter extends BaseQuickAdapter<MinerToolItem, BaseViewHolder> {
    /**
     * Selects the hashrate source. 0 uses getHashrate, 1 uses getMeanHashrate24h and is the
     * default, and 2 uses getLocalHashrate. Any other value sets no hashrate text.
     */
    private int hashType = 1;

    public HomeMinerAdapter(int layoutResId, List<MinerToolItem> data) {
        super(layoutResId, data);
    }

    /**
     * Divides the value by the power of ten for the unit letter and formats it with two fixed
     * decimals, forcing '.' as the separator whatever the locale. For example, 1,234,567 with "M"
     * becomes 1.234567 and prints as 1.23. A null or unknown unit formats the raw value.
     */
    public static String twoPoint(double param, String unit) {
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        if ("E".equals(unit)) {
            return df.format(param / 1000000000000000000D);
        } else if ("P".equals(unit)) {
            return df.format(param / 1000000000000000D);
        } else if ("T".equals(unit)) {
            return df.format(param / 1000000000000D);
        } else if ("G".equals(unit)) {
            return df.format(param / 1000000000D);
        } else if ("M".equals(unit)) {
            return df.format(param / 1000000D);
        } else if ("K".equals(unit)) {
            return df.format(param / 1000D);
        } else {
            return df.format(param);
        }
    }

    public void setHashType(int type) {
        this.hashType = type;
    }

    public void setHashDiff(boolean isRadical) {
        notifyDataSetChanged();
    }

    private String unit;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    protected void convert(BaseViewHolder holder, MinerToolItem item) {
        holder.addOnClickListener(R.id.tv_current_computer)
                .addOnClickListener(R.id.item_left);

        holder.setText(R.id.tv_miner_name, item.getWorker());
        TextView textView = (TextView) holder.getView(R.id.tv_miner_name);
        // Names longer than 13 characters drop to 13dip. Both branches set a size, so a recycled
        // view does not keep the smaller text for a short name.
        if (!TextUtils.isEmpty(item.getWorker()) && item.getWorker().length() > 13) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        holder.setText(R.id.tv_values, MinerMathUtils.formatDecimalAdaptive(item.getInvalidRate(), true));
        holder.setText(R.id.tv_switch, MinerMathUtils.formatDecimalAdaptive(item.getStaleRate(), true));

        if (hashType == 0) {
            holder.setText(R.id.tv_current_computer, twoPoint(item.getHashrate(), unit));
        } else if (hashType == 1) {
            holder.setText(R.id.tv_current_computer, twoPoint(item.getMeanHashrate24h(), unit));
        } else if (hashType == 2) {
            holder.setText(R.id.tv_current_computer, twoPoint(item.getLocalHashrate(), unit));
        }
        TextView textView1 = (TextView) holder.getView(R.id.tv_current_computer);
        if (item.isOnline() && MinerMathUtils.isWithinTenMinutes(item.getLastReportTime())) {
            holder.setBackgroundRes(R.id.iv_status, R.drawable.circle_green1);
            textView1.setBackgroundResource(R.drawable.corners_miner_worker_real_hash_bg);
            textView1.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.setBackgroundRes(R.id.iv_status, R.drawable.circle_red1);
            textView1.setBackgroundResource(R.drawable.corners_miner_woker_real_hash_red_bg);
            textView1.setTextColor(mContext.getResources().getColor(R.color.red_tag));
        }
        holder.setText(R.id.tv_update_time, MinerMathUtils.formatRelativeTime(item.getLastReportTime(), false, ""));
    }
}
