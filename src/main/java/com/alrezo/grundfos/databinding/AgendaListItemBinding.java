/*
 * Abstract binding for one agenda list item. It holds the item's views, four bindable values, and
 * static factories that inflate or bind R.layout.agenda_list_item and cast the result to this
 * type. The header and bookmark sections are nested bindings that the constructor attaches with
 * setContainedBinding. Setters are abstract, so storing a value and scheduling the rebind is left
 * to the implementation.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.grundfos.R;

public abstract class AgendaListItemBinding extends ViewDataBinding {
  /**
   * Protected so the implementation's setters can write them; before any setter runs, the getters
   * return null or 0, and the implementation treats a color of 0 as "use the default resource
   * color".
   */
  @Bindable
  protected String mRoomName;
  @Bindable
  protected String mSessionName;
  @Bindable
  protected int mSecondaryColor;
  @Bindable
  protected int mHighlightColor;
  /**
   * Bindings of the included header and bookmark layouts, exposed so callers can set their
   * variables directly.
   */
  @NonNull
  public final AgendaBookmarkLayoutBinding bookMarkLayout;
  @NonNull
  public final AgendaHeaderViewBinding headerLayout;
  @NonNull
  public final LinearLayout llRootLayout;
  @NonNull
  public final RelativeLayout rlBookmark;
  @NonNull
  public final RecyclerView rvSpeaker;
  @NonNull
  public final TextView tvRoomName;
  @NonNull
  public final TextView txtSessionName;
  @NonNull
  public final View viewBarColor;

  /**
   * localFieldCount is passed through unchanged; the implementation passes 2, one per nested
   * binding.
   */
  protected AgendaListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , AgendaBookmarkLayoutBinding bookMarkLayout
    , AgendaHeaderViewBinding headerLayout
    , LinearLayout llRootLayout
    , RelativeLayout rlBookmark
    , RecyclerView rvSpeaker
    , TextView tvRoomName
    , TextView txtSessionName
    , View viewBarColor
  ) {
    super(bindingComponent, root, localFieldCount);
    this.bookMarkLayout = bookMarkLayout;
    // Each included binding is attached right after it is assigned, so the field is never attached
    // while still unset.
    setContainedBinding(this.bookMarkLayout);
    this.headerLayout = headerLayout;
    setContainedBinding(this.headerLayout);
    this.llRootLayout = llRootLayout;
    this.rlBookmark = rlBookmark;
    this.rvSpeaker = rvSpeaker;
    this.tvRoomName = tvRoomName;
    this.txtSessionName = txtSessionName;
    this.viewBarColor = viewBarColor;
  }
  public abstract void setRoomName(@Nullable String RoomName);
  @Nullable
  public String getRoomName() {
    return mRoomName;
  }
  public abstract void setSessionName(@Nullable String SessionName);
  @Nullable
  public String getSessionName() {
    return mSessionName;
  }
  public abstract void setSecondaryColor(int SecondaryColor);
  public int getSecondaryColor() {
    return mSecondaryColor;
  }
  public abstract void setHighlightColor(int HighlightColor);
  public int getHighlightColor() {
    return mHighlightColor;
  }
  @NonNull
  public static AgendaListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AgendaListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (AgendaListItemBinding) DataBindingUtil.inflate(inflater, R.layout.agenda_list_item, root, attachToRoot, bindingComponent);
  }
  @Nullable
  public static AgendaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AgendaListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the returned root view is detached, and the caller
    // must add it to a hierarchy.
    return (AgendaListItemBinding)DataBindingUtil.inflate(inflater, R.layout.agenda_list_item, null, false, bindingComponent);
  }
  @NonNull
  public static AgendaListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AgendaListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that was already inflated from agenda_list_item instead of inflating a new one.
    return (AgendaListItemBinding)bind(bindingComponent, view, R.layout.agenda_list_item);
  }
}
