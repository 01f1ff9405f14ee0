package com.cyvobex.sparkhub.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.sparkhub.widget.TitleBar;

/**
 * Holds the views of the miner pool widget's configure screen: the root, the title bar and the
 * currency list. There is no bindable variable.
 */
public abstract class ActivityMinerPoolAppWidgetConfigureBinding extends ViewDataBinding {
  public final RecyclerView recycler;

  public final ConstraintLayout rootLayout;

  public final TitleBar titleBar;

  protected ActivityMinerPoolAppWidgetConfigureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, ConstraintLayout rootLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
  }
}
