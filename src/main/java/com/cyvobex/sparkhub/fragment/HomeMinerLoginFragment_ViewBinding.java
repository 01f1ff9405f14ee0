/*
 * Connects a HomeMinerLoginFragment to the views of its inflated layout. The constructor looks up
 * each required view under source by id, writes it into the matching fragment field, and attaches
 * click listeners that all forward to the fragment's single onViewClicked(View). unbind reverses
 * this by nulling the fragment fields and detaching the listeners, and it may run only once per
 * binding. The private view fields let unbind reach every clickable view, including the two
 * layouts that have no fragment field.
 */
package com.cyvobex.sparkhub.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kevin.magicindicator.MagicIndicator;
import com.cyvobex.sparkhub.R;

public class HomeMinerLoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on it turning null to detect a second
   * call.
   */
  private HomeMinerLoginFragment target;

  private View viewIvSwitch;

  private View viewTvAnonymityMining;

  private View viewLayoutLoginMining;

  private View viewLayoutMiningCourse;

  /**
   * Each lookup throws if its id is missing under source or the view is not of the declared class,
   * and the quoted description names the field or method in the message. Earlier fields stay
   * assigned on the fragment if a later lookup fails.
   */
  public HomeMinerLoginFragment_ViewBinding(final HomeMinerLoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    viewIvSwitch = view;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind removes the listener. The debouncing base class filters rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view passes itself here, and that view is the only thing telling the
        // shared handler which control fired.
        target.onViewClicked(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TabLayout.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", ViewPager.class);
    target.layoutMiner = Utils.findRequiredViewAsType(source, R.id.layout_miner, "field 'layoutMiner'", LinearLayout.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", RelativeLayout.class);
    target.tvLoginMining = Utils.findRequiredViewAsType(source, R.id.tv_login_mining, "field 'tvLoginMining'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_anonymity_mining, "field 'tvAnonymityMining' and method 'onViewClicked'");
    target.tvAnonymityMining = Utils.castView(view, R.id.tv_anonymity_mining, "field 'tvAnonymityMining'", TextView.class);
    viewTvAnonymityMining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMiningCourse = Utils.findRequiredViewAsType(source, R.id.tv_mining_course, "field 'tvMiningCourse'", TextView.class);
    target.ivAppHead = Utils.findRequiredViewAsType(source, R.id.iv_app_head, "field 'ivAppHead'", ImageView.class);
    // layout_login_mining is bound for clicks only, with no fragment field, so
    // viewLayoutLoginMining is the sole reference unbind can use to detach its listener;
    // layout_mining_course below is handled the same way.
    view = Utils.findRequiredView(source, R.id.layout_login_mining, "method 'onViewClicked'");
    viewLayoutLoginMining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mining_course, "method 'onViewClicked'");
    viewLayoutMiningCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMinerLoginFragment target = this.target;
    // A second unbind stops here with a clear message instead of failing on the already-null view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSwitch = null;
    target.magicIndicator = null;
    target.tbTitle = null;
    target.viewContent = null;
    target.layoutMiner = null;
    target.layoutLogin = null;
    target.tvLoginMining = null;
    target.tvAnonymityMining = null;
    target.tvMiningCourse = null;
    target.ivAppHead = null;

    // Listeners are detached so the views stop holding the captured fragment.
    viewIvSwitch.setOnClickListener(null);
    viewIvSwitch = null;
    viewTvAnonymityMining.setOnClickListener(null);
    viewTvAnonymityMining = null;
    viewLayoutLoginMining.setOnClickListener(null);
    viewLayoutLoginMining = null;
    viewLayoutMiningCourse.setOnClickListener(null);
    viewLayoutMiningCourse = null;
  }
}
