/*
 * Declares the agenda header binding. It holds nine view references, from the header text and date
 * to the group name, description, divider and padding views, and five bindable values: time, date,
 * group name, group description and secondary colour. Each value has an abstract setter for the
 * implementation and a getter that returns the stored field. Static factories inflate
 * R.layout.agenda_header_view or bind an existing view through DataBindingUtil, using the default
 * DataBindingComponent unless one is passed.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrezo.grundfos.R;

public abstract class AgendaHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final View groupDivider;

  @NonNull
  public final View groupEndPadding;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout llFullSession;

  @NonNull
  public final LinearLayout llGroupLayout;

  @NonNull
  public final LinearLayout llHeaderRootLayout;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtGroupDescription;

  @NonNull
  public final TextView txtGroupName;

  /**
   * The bindable fields are written by the implementation's setters. Until set, the string fields
   * read as null and mSecondaryColor reads as 0.
   */
  @Bindable
  protected String mTime;

  @Bindable
  protected String mDate;

  @Bindable
  protected String mGroupName;

  @Bindable
  protected String mGroupDescription;

  @Bindable
  protected int mSecondaryColor;

  /**
   * The views are matched by position, so an implementation must pass them in exactly this
   * parameter order. Swapping two views of the same type would still compile but would bind the
   * wrong view.
   */
  protected AgendaHeaderViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View groupDivider, View groupEndPadding, TextView headerText,
      LinearLayout llFullSession, LinearLayout llGroupLayout, LinearLayout llHeaderRootLayout,
      TextView txtDate, TextView txtGroupDescription, TextView txtGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDivider = groupDivider;
    this.groupEndPadding = groupEndPadding;
    this.headerText = headerText;
    this.llFullSession = llFullSession;
    this.llGroupLayout = llGroupLayout;
    this.llHeaderRootLayout = llHeaderRootLayout;
    this.txtDate = txtDate;
    this.txtGroupDescription = txtGroupDescription;
    this.txtGroupName = txtGroupName;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  public abstract void setGroupName(@Nullable String groupName);

  @Nullable
  public String getGroupName() {
    return mGroupName;
  }

  public abstract void setGroupDescription(@Nullable String groupDescription);

  @Nullable
  public String getGroupDescription() {
    return mGroupDescription;
  }

  public abstract void setSecondaryColor(int secondaryColor);

  public int getSecondaryColor() {
    return mSecondaryColor;
  }

  @NonNull
  public static AgendaHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgendaHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    return DataBindingUtil.<AgendaHeaderViewBinding>inflate(inflater, R.layout.agenda_header_view, root, attachToRoot, _bindingComponent);
  }

  @Nullable
  public static AgendaHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgendaHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // No parent is given, so the inflated root is detached and gets no layout parameters from a
    // container.
    return DataBindingUtil.<AgendaHeaderViewBinding>inflate(inflater, R.layout.agenda_header_view, null, false, _bindingComponent);
  }

  @NonNull
  public static AgendaHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgendaHeaderViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // The cast holds only for a view inflated from agenda_header_view.
    return (AgendaHeaderViewBinding)bind(_bindingComponent, view, R.layout.agenda_header_view);
  }
}
