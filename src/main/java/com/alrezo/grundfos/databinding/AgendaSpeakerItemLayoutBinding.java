/*
 * Abstract binding for one speaker row in the agenda. It holds an image view, three text views,
 * and two bindable strings for name and designation. Static factories inflate or bind
 * R.layout.agenda_speaker_item_layout and cast the result to this type. Setters are abstract, so
 * storing a value and scheduling the rebind is left to the implementation.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.alrezo.grundfos.R;

public abstract class AgendaSpeakerItemLayoutBinding extends ViewDataBinding {
  /**
   * Protected so the implementation's setters can write them; the getters return null until a
   * setter runs.
   */
  @Bindable
  protected String mSpeakerName;
  @Bindable
  protected String mSpeakerDesignation;
  @NonNull
  public final ImageView imgSpeaker;
  @NonNull
  public final TextView txtSpeaker;
  @NonNull
  public final TextView txtSpeakerDesignation;
  @NonNull
  public final TextView txtSpeakerName;

  /**
   * The views arrive already found by the caller and are stored as they are, in parameter order.
   */
  protected AgendaSpeakerItemLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , ImageView imgSpeaker
    , TextView txtSpeaker
    , TextView txtSpeakerDesignation
    , TextView txtSpeakerName
  ) {
    super(bindingComponent, root, localFieldCount);
    this.imgSpeaker = imgSpeaker;
    this.txtSpeaker = txtSpeaker;
    this.txtSpeakerDesignation = txtSpeakerDesignation;
    this.txtSpeakerName = txtSpeakerName;
  }
  public abstract void setSpeakerName(@Nullable String SpeakerName);
  @Nullable
  public String getSpeakerName() {
    return mSpeakerName;
  }
  public abstract void setSpeakerDesignation(@Nullable String SpeakerDesignation);
  @Nullable
  public String getSpeakerDesignation() {
    return mSpeakerDesignation;
  }
  @NonNull
  public static AgendaSpeakerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AgendaSpeakerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (AgendaSpeakerItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.agenda_speaker_item_layout, root, attachToRoot, bindingComponent);
  }
  @Nullable
  public static AgendaSpeakerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AgendaSpeakerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The root view is inflated with no parent and is not attached, so the caller must add it to a
    // hierarchy.
    return (AgendaSpeakerItemLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.agenda_speaker_item_layout, null, false, bindingComponent);
  }
  @NonNull
  public static AgendaSpeakerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AgendaSpeakerItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that was already inflated from agenda_speaker_item_layout instead of inflating
    // a new one.
    return (AgendaSpeakerItemLayoutBinding)bind(bindingComponent, view, R.layout.agenda_speaker_item_layout);
  }
}
