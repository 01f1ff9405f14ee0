// Stand-in for the KF5 customer-service SDK's CommonAdapter (library not served by any registry): a
// BaseAdapter over a list, with small helpers for inflating and binding rows.
package com.kf5.sdk.system.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> datas;
    private final LayoutInflater inflater;

    public CommonAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    /** A position outside the list, such as the one before the first row, gives null. */
    @Override
    public T getItem(int position) {
        if (datas == null || position < 0 || position >= datas.size()) {
            return null;
        }
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getItems() {
        return datas;
    }

    protected View inflateLayout(int layoutId, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }

    protected View inflateView(int layoutId, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(View rootView, int id) {
        return (V) rootView.findViewById(id);
    }
}
