/*
 * Connects the search screen's layout to its activity by storing eleven views in activity fields.
 * Five of them also get debounced click listeners that all call the same handler with the tapped
 * view. The six optional lookups leave the field null when the layout lacks the ID, while the five
 * clickable views are required. Each view with a listener is also kept here so unbind can detach
 * it after nulling the fields, and unbind throws if called twice.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;

public final class CoinSearchActivity_ViewBinding implements Unbinder {
  private CoinSearchActivity target;

  /**
   * References to the five clickable views, held apart from the activity's fields so unbind can
   * still reach them after those fields are nulled.
   */
  private View layoutSearchCoinsView;

  private View ivSearchView;

  private View tvClearEmptyView;

  private View ivClearView;

  private View tvCancelView;

  public CoinSearchActivity_ViewBinding(final CoinSearchActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each required lookup before that view is cast and stored.
    View view;
    // Optional lookup: a missing ID gives null rather than an exception, so code using this field
    // may see null.
    target.tvSearchCoins = Utils.findOptionalViewAsType(source, R.id.tv_search_coins, "field 'tvSearchCoins'", TextView.class);
    target.ivArrow = Utils.findOptionalViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // Found first as a plain View and then cast. The cast checks the type and names the field in
    // its error if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_search_coins, "method 'onViewClicked'");
    target.layoutSearchCoins = Utils.castView(view, R.id.layout_search_coins, "field 'layoutSearchCoins'", LinearLayout.class);
    layoutSearchCoinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing the clicked view lets one shared handler serve all five sources, and debouncing
        // drops rapid repeat taps.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etSearch = Utils.findOptionalViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_empty, "method 'onViewClicked'");
    target.tvClearEmpty = Utils.castView(view, R.id.tv_clear_empty, "field 'tvClearEmpty'", TextView.class);
    tvClearEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvSearchList = Utils.findOptionalViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    target.layoutSearch = Utils.findOptionalViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancle, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeastSearch = Utils.findOptionalViewAsType(source, R.id.tv_least_search, "field 'tvLeastSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    CoinSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat call fails at the check above rather than nulling the fields
    // twice.
    this.target = null;

    target.tvSearchCoins = null;
    target.ivArrow = null;
    target.layoutSearchCoins = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.tvClearEmpty = null;
    target.rvSearchList = null;
    target.layoutSearch = null;
    target.ivClear = null;
    target.tvCancel = null;
    target.tvLeastSearch = null;

    // Listeners are removed after the fields are nulled, using the references this object kept for
    // that purpose.
    layoutSearchCoinsView.setOnClickListener(null);
    layoutSearchCoinsView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvClearEmptyView.setOnClickListener(null);
    tvClearEmptyView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
