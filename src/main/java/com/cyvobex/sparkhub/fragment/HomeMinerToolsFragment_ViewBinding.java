/*
 * Connects a HomeMinerToolsFragment to the views of its inflated layout. The constructor resolves
 * every required view under source by id, writes it into the fragment field of the matching type,
 * and gives fourteen clickable views a debouncing listener that forwards to the fragment's one
 * onViewClicked(View). Views that are both clickable and stored in a field are found once with
 * findRequiredView and then cast, while views that are only stored use findRequiredViewAsType.
 * unbind nulls the fragment fields, detaches every listener through the private view fields, and
 * is valid only once per binding.
 */
package com.cyvobex.sparkhub.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvobex.sparkhub.R;

public class HomeMinerToolsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null value is how unbind detects
   * that bindings were already cleared.
   */
  private HomeMinerToolsFragment target;

  /**
   * One private reference per clickable view, declared in the same order in which the constructor
   * attaches listeners and unbind removes them. Each is assigned once and kept only so unbind can
   * reach the view, even when the fragment has no field for it.
   */
  private View viewTvAll;

  private View viewTvOnline;

  private View viewTvOffline;

  private View viewTvReset;

  private View viewLayoutFilter;

  private View viewTvPageSize;

  private View viewTvResetOrGuid;

  private View viewLayoutPre;

  private View viewLayoutNext;

  private View viewLayoutMinerName;

  private View viewLayoutDelay;

  private View viewLayoutInvalid;

  private View viewLayoutRealtimeDayAvenue;

  private View viewLayoutCurrentPage;

  /**
   * Precondition: source must contain every id below, each view of the declared class, or the
   * lookup throws with the quoted description in its message. Lookups run in sequence, so a
   * failure part-way leaves the fields bound before it assigned on the fragment and no listeners
   * attached after it.
   */
  public HomeMinerToolsFragment_ViewBinding(final HomeMinerToolsFragment target, View source) {
    this.target = target;

    View view;
    // tv_all, tv_online, tv_offline and tv_reset each follow one pattern: find the view, cast it
    // into its field, remember it for unbind, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen listeners call the same handler with the clicked view, so the fragment
        // receives no other hint about which control was pressed.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnline' and method 'onViewClicked'");
    target.tvOnline = Utils.castView(view, R.id.tv_online, "field 'tvOnline'", TextView.class);
    viewTvOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline, "field 'tvOffline' and method 'onViewClicked'");
    target.tvOffline = Utils.castView(view, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    viewTvOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivFilter and tvFilter are bound without listeners; in this group only layout_filter, bound
    // next, receives clicks.
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter' and method 'onViewClicked'");
    target.layoutFilter = Utils.castView(view, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    viewLayoutFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRecomment = Utils.findRequiredViewAsType(source, R.id.layout_recomment, "field 'layoutRecomment'", LinearLayout.class);
    target.rvMiners = Utils.findRequiredViewAsType(source, R.id.rv_miners, "field 'rvMiners'", RecyclerView.class);
    // The arrow images and the page-number text get no listener here; clicks for paging are taken
    // on layout_pre, layout_next and layout_current_page further down.
    target.ivPre = Utils.findRequiredViewAsType(source, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_page_size, "field 'tvPageSize' and method 'onViewClicked'");
    target.tvPageSize = Utils.castView(view, R.id.tv_page_size, "field 'tvPageSize'", TextView.class);
    viewTvPageSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These panels and texts are only stored for the fragment to use; none of them is clickable
    // through this binding.
    target.layoutBottomPage = Utils.findRequiredViewAsType(source, R.id.layout_bottom_page, "field 'layoutBottomPage'", RelativeLayout.class);
    target.layoutNoFilter = Utils.findRequiredViewAsType(source, R.id.layout_no_filter, "field 'layoutNoFilter'", LinearLayout.class);
    target.tvNoMinerInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_miner_info, "field 'tvNoMinerInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_or_guid, "field 'tvResetOrGuid' and method 'onViewClicked'");
    target.tvResetOrGuid = Utils.castView(view, R.id.tv_reset_or_guid, "field 'tvResetOrGuid'", TextView.class);
    viewTvResetOrGuid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutNoMiner = Utils.findRequiredViewAsType(source, R.id.layout_no_miner, "field 'layoutNoMiner'", RelativeLayout.class);
    target.layoutMinerList = Utils.findRequiredViewAsType(source, R.id.layout_miner_list, "field 'layoutMinerList'", RelativeLayout.class);
    target.tvNoMiner = Utils.findRequiredViewAsType(source, R.id.tv_no_miner, "field 'tvNoMiner'", TextView.class);
    // refreshLayout and appbar, bound just below, are typed to their library classes, so a layout
    // that declares these ids with another view class fails the cast at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_pre, "field 'layoutPre' and method 'onViewClicked'");
    target.layoutPre = Utils.castView(view, R.id.layout_pre, "field 'layoutPre'", RelativeLayout.class);
    viewLayoutPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_next, "field 'layoutNext' and method 'onViewClicked'");
    target.layoutNext = Utils.castView(view, R.id.layout_next, "field 'layoutNext'", RelativeLayout.class);
    viewLayoutNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalPage = Utils.findRequiredViewAsType(source, R.id.tv_total_page, "field 'tvTotalPage'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The miner name, delay, invalid and realtime day avenue groups each bind a TextView, an
    // ImageView and a clickable RelativeLayout; only the RelativeLayout gets a listener.
    target.tvMinerName = Utils.findRequiredViewAsType(source, R.id.tv_miner_name, "field 'tvMinerName'", TextView.class);
    target.ivMinerName = Utils.findRequiredViewAsType(source, R.id.iv_miner_name, "field 'ivMinerName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_miner_name, "field 'layoutMinerName' and method 'onViewClicked'");
    target.layoutMinerName = Utils.castView(view, R.id.layout_miner_name, "field 'layoutMinerName'", RelativeLayout.class);
    viewLayoutMinerName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDelay = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'tvDelay'", TextView.class);
    target.ivDelay = Utils.findRequiredViewAsType(source, R.id.iv_delay, "field 'ivDelay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_delay, "field 'layoutDelay' and method 'onViewClicked'");
    target.layoutDelay = Utils.castView(view, R.id.layout_delay, "field 'layoutDelay'", RelativeLayout.class);
    viewLayoutDelay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    target.ivInvalid = Utils.findRequiredViewAsType(source, R.id.iv_invalid, "field 'ivInvalid'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_invalid, "field 'layoutInvalid' and method 'onViewClicked'");
    target.layoutInvalid = Utils.castView(view, R.id.layout_invalid, "field 'layoutInvalid'", RelativeLayout.class);
    viewLayoutInvalid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRealtimeDayAvenue = Utils.findRequiredViewAsType(source, R.id.tv_realtime_day_avenue, "field 'tvRealtimeDayAvenue'", TextView.class);
    target.ivRealtimeDayAvenue = Utils.findRequiredViewAsType(source, R.id.iv_realtime_day_avenue, "field 'ivRealtimeDayAvenue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_realtime_day_avenue, "field 'layoutRealtimeDayAvenue' and method 'onViewClicked'");
    target.layoutRealtimeDayAvenue = Utils.castView(view, R.id.layout_realtime_day_avenue, "field 'layoutRealtimeDayAvenue'", RelativeLayout.class);
    viewLayoutRealtimeDayAvenue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_current_page has no fragment field, so viewLayoutCurrentPage is the only reference
    // through which unbind can later remove this listener.
    view = Utils.findRequiredView(source, R.id.layout_current_page, "method 'onViewClicked'");
    viewLayoutCurrentPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMinerToolsFragment target = this.target;
    // A repeated unbind throws here before touching the fragment, rather than hitting null view
    // fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor assigned on the fragment is nulled, so the fragment drops
    // its references to this view hierarchy.
    target.tvAll = null;
    target.tvOnline = null;
    target.tvOffline = null;
    target.tvReset = null;
    target.ivFilter = null;
    target.tvFilter = null;
    target.layoutFilter = null;
    target.layoutRecomment = null;
    target.rvMiners = null;
    target.ivPre = null;
    target.tvCurrentPage = null;
    target.ivNext = null;
    target.tvPageSize = null;
    target.layoutBottomPage = null;
    target.layoutNoFilter = null;
    target.tvNoMinerInfo = null;
    target.tvResetOrGuid = null;
    target.layoutNoMiner = null;
    target.layoutMinerList = null;
    target.tvNoMiner = null;
    target.refreshLayout = null;
    target.layoutPre = null;
    target.layoutNext = null;
    target.tvTotalPage = null;
    target.appbar = null;
    target.tvMinerName = null;
    target.ivMinerName = null;
    target.layoutMinerName = null;
    target.tvDelay = null;
    target.ivDelay = null;
    target.layoutDelay = null;
    target.tvInvalid = null;
    target.ivInvalid = null;
    target.layoutInvalid = null;
    target.tvRealtimeDayAvenue = null;
    target.ivRealtimeDayAvenue = null;
    target.layoutRealtimeDayAvenue = null;

    // Each listener captures target, so removing it stops the view from keeping the fragment
    // reachable; the private field is then nulled so this binding holds no views either.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvOnline.setOnClickListener(null);
    viewTvOnline = null;
    viewTvOffline.setOnClickListener(null);
    viewTvOffline = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewLayoutFilter.setOnClickListener(null);
    viewLayoutFilter = null;
    viewTvPageSize.setOnClickListener(null);
    viewTvPageSize = null;
    viewTvResetOrGuid.setOnClickListener(null);
    viewTvResetOrGuid = null;
    viewLayoutPre.setOnClickListener(null);
    viewLayoutPre = null;
    viewLayoutNext.setOnClickListener(null);
    viewLayoutNext = null;
    viewLayoutMinerName.setOnClickListener(null);
    viewLayoutMinerName = null;
    viewLayoutDelay.setOnClickListener(null);
    viewLayoutDelay = null;
    viewLayoutInvalid.setOnClickListener(null);
    viewLayoutInvalid = null;
    viewLayoutRealtimeDayAvenue.setOnClickListener(null);
    viewLayoutRealtimeDayAvenue = null;
    // This is the last clickable view; after this line the binding keeps no references to views or
    // to the fragment.
    viewLayoutCurrentPage.setOnClickListener(null);
    viewLayoutCurrentPage = null;
  }
}
