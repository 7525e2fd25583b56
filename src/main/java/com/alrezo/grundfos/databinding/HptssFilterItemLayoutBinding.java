/*
 * Abstract base for the filter item layout that holds five final view references and provides
 * static inflate and bind entry points. Each overload without a component argument delegates with
 * DataBindingUtil's default component, and the remaining overloads inflate or bind
 * R.layout.hptss_filter_item_layout through DataBindingUtil or ViewDataBinding.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.grundfos.R;

public abstract class HptssFilterItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlFilterItem;

  @NonNull
  public final TextView txtCheck;

  @NonNull
  public final TextView txtDefault;

  @NonNull
  public final TextView txtSessionName;

  @NonNull
  public final View viewTag;

  /**
   * The views are located by the subclass and passed in, so the fields are final and never null.
   */
  protected HptssFilterItemLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlFilterItem, TextView txtCheck, TextView txtDefault, TextView txtSessionName,
      View viewTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlFilterItem = rlFilterItem;
    this.txtCheck = txtCheck;
    this.txtDefault = txtDefault;
    this.txtSessionName = txtSessionName;
    this.viewTag = viewTag;
  }

  @NonNull
  public static HptssFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout parameters; attachToRoot decides whether the inflated view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HptssFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<HptssFilterItemLayoutBinding>inflate(inflater, R.layout.hptss_filter_item_layout, root, attachToRoot, component);
  }

  @Nullable
  public static HptssFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HptssFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return DataBindingUtil.<HptssFilterItemLayoutBinding>inflate(inflater, R.layout.hptss_filter_item_layout, null, false, component);
  }

  @NonNull
  public static HptssFilterItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HptssFilterItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of hptss_filter_item_layout; the result is cast to this type.
    return (HptssFilterItemLayoutBinding)bind(component, view, R.layout.hptss_filter_item_layout);
  }
}
