/*
 * Holds direct references to the seven views of the attendee settings cell and offers static ways
 * to get a binding for it. Every inflate overload ends in DataBindingUtil.inflate with the
 * attendee_settings_cell layout. The bind overloads attach to a view already inflated from that
 * layout, and the concrete subclass supplies the views through the protected constructor.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.grundfos.R;

/**
 * Binding for the attendee_settings_cell layout: a title over two icon-and-text rows.
 */
public abstract class AttendeeSettingsCellBinding extends ViewDataBinding {

    @NonNull
    public final TextView ivFirst;

    @NonNull
    public final TextView ivSecond;

    @NonNull
    public final RelativeLayout rlFirst;

    @NonNull
    public final RelativeLayout rlSecond;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvTitle;

    protected AttendeeSettingsCellBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView ivFirst
        , TextView ivSecond
        , RelativeLayout rlFirst
        , RelativeLayout rlSecond
        , TextView tvFirst
        , TextView tvSecond
        , TextView tvTitle
    ) {
        // The local field count tells ViewDataBinding how many observed fields the subclass
        // tracks; AttendeeSettingsCellBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.rlFirst = rlFirst;
        this.rlSecond = rlSecond;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AttendeeSettingsCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttendeeSettingsCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the new views are added to root as they are
        // inflated.
        return (AttendeeSettingsCellBinding)DataBindingUtil.<AttendeeSettingsCellBinding>inflate(inflater, R.layout.attendee_settings_cell, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static AttendeeSettingsCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout parameters
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttendeeSettingsCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (AttendeeSettingsCellBinding)DataBindingUtil.<AttendeeSettingsCellBinding>inflate(inflater, R.layout.attendee_settings_cell, null, false, bindingComponent);
    }
    @NonNull
    public static AttendeeSettingsCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttendeeSettingsCellBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an attendee_settings_cell layout and returns the binding
        // for it instead of inflating new views.
        return (AttendeeSettingsCellBinding)bind(bindingComponent, view, R.layout.attendee_settings_cell);
    }
}
