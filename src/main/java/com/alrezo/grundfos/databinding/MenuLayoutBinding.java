/*
 * Abstract base for the menu layout that exposes its 21 views as final public fields and one
 * bindable int, highlightColor. The setter is abstract and the getter returns the stored field.
 * The static inflate and bind overloads resolve against R.layout.menu_layout. Each overload
 * without a component argument uses DataBindingUtil's default component, and those with a parent
 * let the caller choose whether the inflated view is attached. Callers reach the views through the
 * fields and supply the color through setHighlightColor.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.alrezo.grundfos.R;

public abstract class MenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final TextView ivLeaderboard;

  @NonNull
  public final TextView ivLogout;

  @NonNull
  public final TextView ivProfile;

  @NonNull
  public final CircularImageView ivProfileWeb;

  @NonNull
  public final TextView ivSettingCog;

  @NonNull
  public final TextView ivSettingCog1;

  @NonNull
  public final TextView ivSettingCogBG;

  @NonNull
  public final TextView ivSettingCogBG1;

  @NonNull
  public final RelativeLayout profilePP;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlSettingWeb;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPointsLeaderboard;

  /**
   * Marked bindable so property-change notifications can name it. It is protected so a subclass
   * can write it, and it is 0 until set.
   */
  @Bindable
  protected int mHighlightColor;

  /**
   * The view arguments arrive in a fixed order and are stored as they are. A subclass's super call
   * must pass them in exactly this order, because several neighbours share a type and a swap would
   * not fail to compile.
   */
  protected MenuLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, Button btnLogout, Button btnSettings, TextView ivLeaderboard,
      TextView ivLogout, TextView ivProfile, CircularImageView ivProfileWeb, TextView ivSettingCog,
      TextView ivSettingCog1, TextView ivSettingCogBG, TextView ivSettingCogBG1,
      RelativeLayout profilePP, RecyclerView recyclerView, RelativeLayout rlClose,
      RelativeLayout rlRootLayout, RelativeLayout rlSetting, RelativeLayout rlSettingWeb,
      TextView tvCompany, TextView tvDesignation, TextView tvName, TextView tvPointsLeaderboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnLogout = btnLogout;
    this.btnSettings = btnSettings;
    this.ivLeaderboard = ivLeaderboard;
    this.ivLogout = ivLogout;
    this.ivProfile = ivProfile;
    this.ivProfileWeb = ivProfileWeb;
    this.ivSettingCog = ivSettingCog;
    this.ivSettingCog1 = ivSettingCog1;
    this.ivSettingCogBG = ivSettingCogBG;
    this.ivSettingCogBG1 = ivSettingCogBG1;
    this.profilePP = profilePP;
    this.recyclerView = recyclerView;
    this.rlClose = rlClose;
    this.rlRootLayout = rlRootLayout;
    this.rlSetting = rlSetting;
    this.rlSettingWeb = rlSettingWeb;
    this.tvCompany = tvCompany;
    this.tvDesignation = tvDesignation;
    this.tvName = tvName;
    this.tvPointsLeaderboard = tvPointsLeaderboard;
  }

  public abstract void setHighlightColor(int HighlightColor);

  /**
   * Reads the field without taking the binding's lock, so it returns whatever value was last
   * stored.
   */
  public int getHighlightColor() {
    return mHighlightColor;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false the parent supplies only layout parameters and the caller adds the
    // view itself.
    return DataBindingUtil.<MenuLayoutBinding>inflate(inflater, R.layout.menu_layout, root, attachToRoot, component);
  }

  @Nullable
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return DataBindingUtil.<MenuLayoutBinding>inflate(inflater, R.layout.menu_layout, null, false, component);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of menu_layout; the result is cast to this type.
    return (MenuLayoutBinding)bind(component, view, R.layout.menu_layout);
  }
}
