/*
 * Declares the public face of the agenda bookmark layout binding: the tvBookMark view field, plus
 * static factories that inflate R.layout.agenda_bookmark_layout or bind an existing view through
 * DataBindingUtil. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(), so callers pass one only when they need custom binding
 * adapters.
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
import android.widget.TextView;

import com.alrezo.grundfos.R;

public abstract class AgendaBookmarkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBookMark;

  /**
   * The implementation supplies the view after mapping, and _localFieldCount is passed on to
   * ViewDataBinding.
   */
  protected AgendaBookmarkLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvBookMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBookMark = tvBookMark;
  }

  @NonNull
  public static AgendaBookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgendaBookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    return DataBindingUtil.<AgendaBookmarkLayoutBinding>inflate(inflater, R.layout.agenda_bookmark_layout, root, attachToRoot, _bindingComponent);
  }

  @Nullable
  public static AgendaBookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgendaBookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return DataBindingUtil.<AgendaBookmarkLayoutBinding>inflate(inflater, R.layout.agenda_bookmark_layout, null, false, _bindingComponent);
  }

  @NonNull
  public static AgendaBookmarkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgendaBookmarkLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // The cast relies on the view being the root of an agenda_bookmark_layout inflation;
    // DataBindingUtil chooses the matching binding class by layout id.
    return (AgendaBookmarkLayoutBinding)bind(_bindingComponent, view, R.layout.agenda_bookmark_layout);
  }
}
