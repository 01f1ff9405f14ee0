/*
 * Holds direct references to the anonymous-account screen's views, plus a view model slot: a title
 * bar, a pull-to-refresh container, the account list, a currency selector, and a dismissible tip
 * row with its icons and text. A concrete subclass finds these views and passes them to the
 * constructor.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountViewModel;
import com.cyvobex.sparkhub.activity.anonymous_account_miner.view.SelectCurrencyView;
import com.cyvobex.sparkhub.widget.TitleBar;

public abstract class FragmentAnonymousAccountBinding extends ViewDataBinding {

    public final ConstraintLayout clTip;

    public final ImageView closeTipIcon;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView rvAccount;

    public final TitleBar titleBar;

    public final TextView tvTip;

    public final ImageView tipIcon;

    public final SelectCurrencyView currencySelector;

    /**
     * Stays null until the subclass's setViewModel assigns it.
     */
    @Bindable
    protected AnonymousAccountViewModel viewModel;

    /**
     * Only stores what it receives, so each view must already be resolved. The argument order, not
     * the view type, decides which field a view lands in, which matters for the two ImageView
     * parameters.
     */
    protected FragmentAnonymousAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTip, ImageView closeTipIcon, SwipeRefreshLayout refreshLayout, RecyclerView rvAccount, TitleBar titleBar, TextView tvTip, ImageView tipIcon, SelectCurrencyView currencySelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTip = clTip;
        this.closeTipIcon = closeTipIcon;
        this.refreshLayout = refreshLayout;
        this.rvAccount = rvAccount;
        this.titleBar = titleBar;
        this.tvTip = tvTip;
        this.tipIcon = tipIcon;
        this.currencySelector = currencySelector;
    }
}
