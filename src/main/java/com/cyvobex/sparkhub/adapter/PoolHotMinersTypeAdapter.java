/*
 * Renders type labels as chips. The label equal to selectType is drawn with the app-colour
 * background and white text, and the rest use the common background and the secondary font colour.
 */
package com.cyvobex.sparkhub.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.R;

import java.util.List;

public class PoolHotMinersTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PoolHotMinersTypeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    private String selectType;

    public String getSelectType() {
        return selectType;
    }

    /**
     * Storing the selection redraws every row, so the previous chip loses its highlight. A null
     * selection highlights nothing because equals never matches null.
     */
    public void setSelectType(String selectType) {
        this.selectType = selectType;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_miner_type, item);
        if (item.equals(selectType)) {
            holder.setBackgroundRes(R.id.tv_miner_type, R.drawable.corners_app_color_20);
            holder.setTextColor(R.id.tv_miner_type, mContext.getResources().getColor(R.color.white));
        } else {
            holder.setBackgroundRes(R.id.tv_miner_type, R.drawable.corners_common_view_20);
            holder.setTextColor(R.id.tv_miner_type, mContext.getResources().getColor(R.color.font_second));
        }
        holder.addOnClickListener(R.id.layout_root);
    }
}
