/*
 * Connects HomeMinerFragment's annotated view fields and its click handler to the views under a
 * given root. The constructor looks up each view by id, stores it in the fragment, and attaches
 * click listeners that forward to onViewClicked; it keeps its own references to the clickable
 * views. unbind reverses all of this and may run only once per binding.
 */
package com.cyvobex.sparkhub.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;

public class HomeMinerFragment_ViewBinding implements Unbinder {
  private HomeMinerFragment target;

  /**
   * Kept only so that unbind can remove this view's listener later. The next two fields serve the
   * same purpose.
   */
  private View viewAnonymityMining;

  private View viewLoginMining;

  private View viewMiningCourse;

  public HomeMinerFragment_ViewBinding(final HomeMinerFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field or method when the id is absent from
    // the layout. A layout missing any of these ids therefore fails at bind time rather than
    // later.
    target.tvLoginMining = Utils.findRequiredViewAsType(source, R.id.tv_login_mining, "field 'tvLoginMining'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_anonymity_mining, "field 'tvAnonymityMining' and method 'onViewClicked'");
    target.tvAnonymityMining = Utils.castView(view, R.id.tv_anonymity_mining, "field 'tvAnonymityMining'", TextView.class);
    viewAnonymityMining = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMiningCourse = Utils.findRequiredViewAsType(source, R.id.tv_mining_course, "field 'tvMiningCourse'", TextView.class);
    target.ivAppHead = Utils.findRequiredViewAsType(source, R.id.iv_app_head, "field 'ivAppHead'", ImageView.class);
    // The two layout ids get a click listener only; no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.layout_login_mining, "method 'onViewClicked'");
    viewLoginMining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mining_course, "method 'onViewClicked'");
    viewMiningCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMinerFragment target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginMining = null;
    target.tvAnonymityMining = null;
    target.tvMiningCourse = null;
    target.ivAppHead = null;

    // Removing the listeners detaches the anonymous classes that hold the fragment, so the views
    // no longer reach it.
    viewAnonymityMining.setOnClickListener(null);
    viewAnonymityMining = null;
    viewLoginMining.setOnClickListener(null);
    viewLoginMining = null;
    viewMiningCourse.setOnClickListener(null);
    viewMiningCourse = null;
  }
}
