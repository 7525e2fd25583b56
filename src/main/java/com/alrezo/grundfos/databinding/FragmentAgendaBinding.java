/*
 * Declares the binding for the agenda fragment's layout. It holds one final, non-null reference
 * per view with an id, plus two bindable string variables, day and selectedDate. Subclasses supply
 * the setters, which must store into the matching field so the getters here can return it. The
 * static inflate and bind methods turn a LayoutInflater or an existing view into a binding by
 * passing R.layout.fragment_agenda to DataBindingUtil. When no binding component is given, they
 * use the default one.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.grundfos.R;

public abstract class FragmentAgendaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agendaEmptyView;

  @NonNull
  public final LinearLayout llDayLabel;

  @NonNull
  public final LinearLayout llDayLayout;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlFilterRoot;

  @NonNull
  public final RelativeLayout rlSelectedFilter;

  @NonNull
  public final RecyclerView rvAgendaDates;

  @NonNull
  public final RecyclerView rvAgendaList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtAgendaUpdate;

  @NonNull
  public final TextView txtArrow;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtFilterCount;

  @NonNull
  public final TextView txtFullAgenda;

  @NonNull
  public final TextView txtMyAgenda;

  @NonNull
  public final TextView txtSelectedDate;

  @NonNull
  public final TextView txtSelectedFilter;

  /**
   * Holds the last value passed to setDay; it is null until a value is set.
   */
  @Bindable
  protected String mDay;

  /**
   * Holds the last value passed to setSelectedDate; it is null until a value is set.
   */
  @Bindable
  protected String mSelectedDate;

  /**
   * _localFieldCount is passed up unchanged and sizes the parent's table of observed fields. Views
   * are stored exactly as given, so a subclass must pass them in this parameter order.
   */
  protected FragmentAgendaBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout agendaEmptyView, LinearLayout llDayLabel, LinearLayout llDayLayout,
      RelativeLayout rlFilter, RelativeLayout rlFilterRoot, RelativeLayout rlSelectedFilter,
      RecyclerView rvAgendaDates, RecyclerView rvAgendaList, SwipeRefreshLayout swipeRefresh,
      TextView txtAgendaUpdate, TextView txtArrow, TextView txtDay, TextView txtFilterCount,
      TextView txtFullAgenda, TextView txtMyAgenda, TextView txtSelectedDate,
      TextView txtSelectedFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agendaEmptyView = agendaEmptyView;
    this.llDayLabel = llDayLabel;
    this.llDayLayout = llDayLayout;
    this.rlFilter = rlFilter;
    this.rlFilterRoot = rlFilterRoot;
    this.rlSelectedFilter = rlSelectedFilter;
    this.rvAgendaDates = rvAgendaDates;
    this.rvAgendaList = rvAgendaList;
    this.swipeRefresh = swipeRefresh;
    this.txtAgendaUpdate = txtAgendaUpdate;
    this.txtArrow = txtArrow;
    this.txtDay = txtDay;
    this.txtFilterCount = txtFilterCount;
    this.txtFullAgenda = txtFullAgenda;
    this.txtMyAgenda = txtMyAgenda;
    this.txtSelectedDate = txtSelectedDate;
    this.txtSelectedFilter = txtSelectedFilter;
  }

  /**
   * Implementations must assign mDay and schedule a rebind so getDay and the bound text stay in
   * step.
   */
  public abstract void setDay(@Nullable String Day);

  @Nullable
  public String getDay() {
    return mDay;
  }

  public abstract void setSelectedDate(@Nullable String SelectedDate);

  @Nullable
  public String getSelectedDate() {
    return mSelectedDate;
  }

  @NonNull
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to root.
    return (FragmentAgendaBinding)DataBindingUtil.<FragmentAgendaBinding>inflate(inflater, R.layout.fragment_agenda, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the view is inflated without a container's layout params and is not
    // attached.
    return (FragmentAgendaBinding)DataBindingUtil.<FragmentAgendaBinding>inflate(inflater, R.layout.fragment_agenda, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAgendaBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_agenda, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAgendaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the parent which binding to create for the view; the cast narrows the
    // result to this type.
    return (FragmentAgendaBinding)bind(bindingComponent, view, R.layout.fragment_agenda);
  }
}
