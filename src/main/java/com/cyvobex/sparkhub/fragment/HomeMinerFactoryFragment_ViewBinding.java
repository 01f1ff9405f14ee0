/*
 * Connects the fragment's annotated fields to views in its layout by id and wires the login text's
 * click to onViewClicked. Each lookup fails at once if the id is missing or the view has another
 * type. unbind reverses this: it nulls every field, removes the click listener and throws if
 * called a second time.
 */
package com.cyvobex.sparkhub.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.widget.WebProgress;

public class HomeMinerFactoryFragment_ViewBinding implements Unbinder {
  private HomeMinerFactoryFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View tvLoginView;

  public HomeMinerFactoryFragment_ViewBinding(final HomeMinerFactoryFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // ButterKnife's debouncing listener ignores extra taps that arrive while an earlier tap is
    // still being handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The remaining fields have no click handlers, so each is looked up and cast in one call.
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    target.tvNoFactoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_factory_title, "field 'tvNoFactoryTitle'", TextView.class);
    target.tvNoFactoryContent = Utils.findRequiredViewAsType(source, R.id.tv_no_factory_content, "field 'tvNoFactoryContent'", TextView.class);
    target.layoutNoFactory = Utils.findRequiredViewAsType(source, R.id.layout_no_factory, "field 'layoutNoFactory'", LinearLayout.class);
    target.tvNeedLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_need_login_title, "field 'tvNeedLoginTitle'", TextView.class);
    target.tvNeedLoginContent = Utils.findRequiredViewAsType(source, R.id.tv_need_login_content, "field 'tvNeedLoginContent'", TextView.class);
    target.layoutNeedLogin = Utils.findRequiredViewAsType(source, R.id.layout_need_login, "field 'layoutNeedLogin'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", WebProgress.class);
    target.layoutWebview = Utils.findRequiredViewAsType(source, R.id.layout_webview, "field 'layoutWebview'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeMinerFactoryFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.webContent = null;
    target.tvNoFactoryTitle = null;
    target.tvNoFactoryContent = null;
    target.layoutNoFactory = null;
    target.tvNeedLoginTitle = null;
    target.tvNeedLoginContent = null;
    target.layoutNeedLogin = null;
    target.progressBar = null;
    target.layoutWebview = null;
    target.refreshLayout = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
