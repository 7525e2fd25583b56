/*
 * Declares the agenda date row binding. It exposes txtFullDate and a bindable AgendaData whose
 * setter is left to the implementation, which turns the data's date into the row's text. Static
 * factories inflate R.layout.agenda_date_item_layout or bind an existing view through
 * DataBindingUtil, using the default DataBindingComponent when none is given.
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
import android.widget.TextView;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.agenda.model.AgendaData;

public abstract class AgendaDateItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtFullDate;

  /**
   * Written by the implementation's setAgendaData. getAgendaData returns it and gives null until a
   * value is set.
   */
  @Bindable
  protected AgendaData mAgendaData;

  /**
   * txtFullDate comes from slot 1 of the mapped views; the implementation passes 0 local fields.
   */
  protected AgendaDateItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView txtFullDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtFullDate = txtFullDate;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the text
   * changes on the next binding pass, not inside this call.
   */
  public abstract void setAgendaData(@Nullable AgendaData agendaData);

  @Nullable
  public AgendaData getAgendaData() {
    return mAgendaData;
  }

  @NonNull
  public static AgendaDateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgendaDateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // With a root and attachToRoot false, the root only supplies layout parameters.
    return DataBindingUtil.<AgendaDateItemLayoutBinding>inflate(inflater, R.layout.agenda_date_item_layout, root, attachToRoot, _bindingComponent);
  }

  @Nullable
  public static AgendaDateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgendaDateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    return DataBindingUtil.<AgendaDateItemLayoutBinding>inflate(inflater, R.layout.agenda_date_item_layout, null, false, _bindingComponent);
  }

  @NonNull
  public static AgendaDateItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgendaDateItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // The cast holds only for a view inflated from agenda_date_item_layout.
    return (AgendaDateItemLayoutBinding)bind(_bindingComponent, view, R.layout.agenda_date_item_layout);
  }
}
