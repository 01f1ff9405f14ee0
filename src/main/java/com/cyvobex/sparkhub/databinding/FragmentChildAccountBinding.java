package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel;
import com.cyvobex.sparkhub.widget.TitleBar;

/**
 * Binding for the child-account fragment layout: two lists, a refresh layout and a title bar. The
 * view model is the only bindable variable.
 */
public abstract class FragmentChildAccountBinding extends ViewDataBinding {

    public final View observeSeparator;

    public final LinearLayout observeAccountLayout;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView childAccountList;

    public final RecyclerView observeAccountList;

    public final TitleBar titleBar;

    public final TextView observeTitle;

    @Bindable
    protected AccountMinerViewModel viewModel;

    /**
     * Parameter order must match the casts in FragmentChildAccountBindingImpl, which takes each
     * view from a fixed bindings slot.
     */
    protected FragmentChildAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, View observeSeparator, LinearLayout observeAccountLayout, SwipeRefreshLayout refreshLayout, RecyclerView childAccountList, RecyclerView observeAccountList, TitleBar titleBar, TextView observeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.observeSeparator = observeSeparator;
        this.observeAccountLayout = observeAccountLayout;
        this.refreshLayout = refreshLayout;
        this.childAccountList = childAccountList;
        this.observeAccountList = observeAccountList;
        this.titleBar = titleBar;
        this.observeTitle = observeTitle;
    }
}
