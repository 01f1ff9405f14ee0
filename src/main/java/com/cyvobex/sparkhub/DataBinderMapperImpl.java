/*
 * Maps the app's layout resource ids to the binding classes that wrap their inflated views, and
 * answers the data-binding runtime's reverse lookups from root-view tag to layout id and from
 * variable id to variable name. A static table gives each of the 22 layouts a local index from 1
 * to 22, and getDataBinder switches on that index, checks the root view's tag and constructs the
 * matching binding. getLayoutId runs the opposite direction through a separate map keyed by tag,
 * so both tables hold the same 22 layouts and have to be kept in step when one is added or
 * removed. All state is static, filled once by static initializers and only read afterwards.
 */
package com.cyvobex.sparkhub;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.databinding.ActivityAboutUsBindingImpl;
import com.cyvobex.sparkhub.databinding.ActivityDarkModeSettingBindingImpl;
import com.cyvobex.sparkhub.databinding.ActivityFullFragmentBindingImpl;
import com.cyvobex.sparkhub.databinding.ActivityGasNowAppWidgetConfigBindingImpl;
import com.cyvobex.sparkhub.databinding.ActivityGuideBindingImpl;
import com.cyvobex.sparkhub.databinding.ActivityLanguageSwitchBindingImpl;
import com.cyvobex.sparkhub.databinding.ActivityMinerAppWidgetConfigureBindingImpl;
import com.cyvobex.sparkhub.databinding.ActivityMinerPoolAppWidgetConfigureBindingImpl;
import com.cyvobex.sparkhub.databinding.ActivityNotifySettingBindingImpl;
import com.cyvobex.sparkhub.databinding.ActivityServerErrorBindingImpl;
import com.cyvobex.sparkhub.databinding.ActivitySwitchChildAccountBindingImpl;
import com.cyvobex.sparkhub.databinding.ActivitySwitchCloudWalletBindingImpl;
import com.cyvobex.sparkhub.databinding.FragmentAddAnonymousObserverBindingImpl;
import com.cyvobex.sparkhub.databinding.FragmentAnonymousAccountBindingImpl;
import com.cyvobex.sparkhub.databinding.FragmentChildAccountBindingImpl;
import com.cyvobex.sparkhub.databinding.FragmentCreateChildAccountBindingImpl;
import com.cyvobex.sparkhub.databinding.FragmentDeleteChildAccountBindingImpl;
import com.cyvobex.sparkhub.databinding.FragmentGuideBindingImpl;
import com.cyvobex.sparkhub.databinding.FragmentNoAnonymousAccountBindingImpl;
import com.cyvobex.sparkhub.databinding.FragmentNoChildAccountBindingImpl;
import com.cyvobex.sparkhub.databinding.FragmentObserveAccountDetailBindingImpl;
import com.cyvobex.sparkhub.databinding.FragmentOwnerAccountDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local indexes used as switch cases in getDataBinder;
   * the capacity of 22 matches the entry count, and index 0 is never assigned because
   * SparseIntArray.get returns 0 for an absent key.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(22);

  static {
    // Each index put here must have a case with the same number in getDataBinder, or a known
    // layout would fall through the switch and return null.
    layoutIds.put(com.cyvobex.sparkhub.R.layout.activity_about_us, 1);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.activity_dark_mode_setting, 2);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.activity_full_fragment, 3);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.activity_gas_now_app_widget_config, 4);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.activity_guide, 5);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.activity_language_switch, 6);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.activity_miner_app_widget_configure, 7);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.activity_miner_pool_app_widget_configure, 8);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.activity_notify_setting, 9);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.activity_server_error, 10);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.activity_switch_child_account, 11);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.activity_switch_cloud_wallet, 12);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.fragment_add_anonymous_observer, 13);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.fragment_anonymous_account, 14);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.fragment_child_account, 15);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.fragment_create_child_account, 16);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.fragment_delete_child_account, 17);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.fragment_guide, 18);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.fragment_no_anonymous_account, 19);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.fragment_no_child_account, 20);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.fragment_observe_account_detail, 21);
    layoutIds.put(com.cyvobex.sparkhub.R.layout.fragment_owner_account_detail, 22);
  }

  /**
   * Builds the binding for a single-root layout: an unknown layout id gives null, a known layout
   * whose root view has no tag throws RuntimeException, and a tag other than the expected
   * "layout/<name>_0" string throws IllegalArgumentException. For example, R.layout.activity_guide
   * maps to index 5, and a root tagged "layout/activity_guide_0" yields a new
   * ActivityGuideBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A result of 0 means the layout id is not in the table, so the method skips straight to
    // returning null instead of throwing.
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout variant was inflated; without it the binding
      // cannot be matched, hence the hard failure.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case compares the tag with one exact string ending in "_0"; calling equals on the
        // literal keeps the comparison on the String side, and any other tag for the same layout
        // is rejected with the tag in the message.
        case  1: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_dark_mode_setting_0".equals(tag)) {
            return new ActivityDarkModeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dark_mode_setting is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_full_fragment_0".equals(tag)) {
            return new ActivityFullFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_gas_now_app_widget_config_0".equals(tag)) {
            return new ActivityGasNowAppWidgetConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gas_now_app_widget_config is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_language_switch_0".equals(tag)) {
            return new ActivityLanguageSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_switch is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_miner_app_widget_configure_0".equals(tag)) {
            return new ActivityMinerAppWidgetConfigureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_miner_app_widget_configure is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_miner_pool_app_widget_configure_0".equals(tag)) {
            return new ActivityMinerPoolAppWidgetConfigureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_miner_pool_app_widget_configure is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_notify_setting_0".equals(tag)) {
            return new ActivityNotifySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify_setting is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_server_error_0".equals(tag)) {
            return new ActivityServerErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_server_error is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_switch_child_account_0".equals(tag)) {
            return new ActivitySwitchChildAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_child_account is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_switch_cloud_wallet_0".equals(tag)) {
            return new ActivitySwitchCloudWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_cloud_wallet is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_add_anonymous_observer_0".equals(tag)) {
            return new FragmentAddAnonymousObserverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_anonymous_observer is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_anonymous_account_0".equals(tag)) {
            return new FragmentAnonymousAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anonymous_account is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_child_account_0".equals(tag)) {
            return new FragmentChildAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_account is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_create_child_account_0".equals(tag)) {
            return new FragmentCreateChildAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_child_account is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_delete_child_account_0".equals(tag)) {
            return new FragmentDeleteChildAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_child_account is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_no_anonymous_account_0".equals(tag)) {
            return new FragmentNoAnonymousAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_anonymous_account is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_no_child_account_0".equals(tag)) {
            return new FragmentNoChildAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_child_account is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_observe_account_detail_0".equals(tag)) {
            return new FragmentObserveAccountDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_observe_account_detail is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_owner_account_detail_0".equals(tag)) {
            return new FragmentOwnerAccountDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_owner_account_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds, since the switch has a case for every
    // index from 1 to 22.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null, a known layout whose first view has no
   * tag throws RuntimeException, and every other path returns null because no layout here has a
   * case for several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before any lookup so that views[0] below cannot be read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the layout id for a root-view tag such as "layout/activity_guide_0", or 0 when the tag
   * is null or names no layout of this module.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map lives in a nested holder class, so its static block runs the first time this line
    // reads it and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id, or null for an id this module does not define.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading through InnerBrLookup builds the name table on first use; with ids 0 and 1 defined,
    // any other id yields null from SparseArray.get.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list holding a new base-adapters mapper on each call, naming the one
   * other mapper this module depends on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable ids, built on first access to brNames.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all" and id 1 is "viewModel"; these two are the only variable names this
      // mapper can report.
      brNames.put(0, "_all");
      brNames.put(1, "viewModel");
    }
  }

  /**
   * Holds the reverse table from root-view tag to R.layout id used by getLayoutId, built on first
   * access to layoutIdMap.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(22);

    static {
      // Keys use the same "layout/<name>_0" form that getDataBinder checks, so a tag accepted
      // there also resolves here.
      layoutIdMap.put("layout/activity_about_us_0", com.cyvobex.sparkhub.R.layout.activity_about_us);
      layoutIdMap.put("layout/activity_dark_mode_setting_0", com.cyvobex.sparkhub.R.layout.activity_dark_mode_setting);
      layoutIdMap.put("layout/activity_full_fragment_0", com.cyvobex.sparkhub.R.layout.activity_full_fragment);
      layoutIdMap.put("layout/activity_gas_now_app_widget_config_0", com.cyvobex.sparkhub.R.layout.activity_gas_now_app_widget_config);
      layoutIdMap.put("layout/activity_guide_0", com.cyvobex.sparkhub.R.layout.activity_guide);
      layoutIdMap.put("layout/activity_language_switch_0", com.cyvobex.sparkhub.R.layout.activity_language_switch);
      layoutIdMap.put("layout/activity_miner_app_widget_configure_0", com.cyvobex.sparkhub.R.layout.activity_miner_app_widget_configure);
      layoutIdMap.put("layout/activity_miner_pool_app_widget_configure_0", com.cyvobex.sparkhub.R.layout.activity_miner_pool_app_widget_configure);
      layoutIdMap.put("layout/activity_notify_setting_0", com.cyvobex.sparkhub.R.layout.activity_notify_setting);
      layoutIdMap.put("layout/activity_server_error_0", com.cyvobex.sparkhub.R.layout.activity_server_error);
      layoutIdMap.put("layout/activity_switch_child_account_0", com.cyvobex.sparkhub.R.layout.activity_switch_child_account);
      layoutIdMap.put("layout/activity_switch_cloud_wallet_0", com.cyvobex.sparkhub.R.layout.activity_switch_cloud_wallet);
      layoutIdMap.put("layout/fragment_add_anonymous_observer_0", com.cyvobex.sparkhub.R.layout.fragment_add_anonymous_observer);
      layoutIdMap.put("layout/fragment_anonymous_account_0", com.cyvobex.sparkhub.R.layout.fragment_anonymous_account);
      layoutIdMap.put("layout/fragment_child_account_0", com.cyvobex.sparkhub.R.layout.fragment_child_account);
      layoutIdMap.put("layout/fragment_create_child_account_0", com.cyvobex.sparkhub.R.layout.fragment_create_child_account);
      layoutIdMap.put("layout/fragment_delete_child_account_0", com.cyvobex.sparkhub.R.layout.fragment_delete_child_account);
      layoutIdMap.put("layout/fragment_guide_0", com.cyvobex.sparkhub.R.layout.fragment_guide);
      layoutIdMap.put("layout/fragment_no_anonymous_account_0", com.cyvobex.sparkhub.R.layout.fragment_no_anonymous_account);
      layoutIdMap.put("layout/fragment_no_child_account_0", com.cyvobex.sparkhub.R.layout.fragment_no_child_account);
      layoutIdMap.put("layout/fragment_observe_account_detail_0", com.cyvobex.sparkhub.R.layout.fragment_observe_account_detail);
      layoutIdMap.put("layout/fragment_owner_account_detail_0", com.cyvobex.sparkhub.R.layout.fragment_owner_account_detail);
    }
  }
}
