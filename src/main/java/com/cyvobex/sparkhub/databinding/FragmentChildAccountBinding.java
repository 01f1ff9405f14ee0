/*
 * Holds the views of the child-account screen with a slot for the account-miner view model. The
 * views are a title bar, a refresh container and a list of child accounts, plus a separate
 * observer-account section with its own title, list and divider line.
 */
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

public abstract class FragmentChildAccountBinding extends ViewDataBinding {

    public final View line;

    public final LinearLayout llObserveAccount;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView rvChildAccount;

    public final RecyclerView rvObserveAccount;

    public final TitleBar titleBar;

    public final TextView tvObserveTitle;

    /**
     * Null until the subclass's setViewModel assigns it.
     */
    @Bindable
    protected AccountMinerViewModel viewModel;

    /**
     * Stores each view already resolved by the subclass. The argument order, not the view type,
     * decides which field a view lands in, which matters for the two RecyclerView parameters.
     */
    protected FragmentChildAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, View line, LinearLayout llObserveAccount, SwipeRefreshLayout refreshLayout, RecyclerView rvChildAccount, RecyclerView rvObserveAccount, TitleBar titleBar, TextView tvObserveTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.llObserveAccount = llObserveAccount;
        this.refreshLayout = refreshLayout;
        this.rvChildAccount = rvChildAccount;
        this.rvObserveAccount = rvObserveAccount;
        this.titleBar = titleBar;
        this.tvObserveTitle = tvObserveTitle;
    }
}
