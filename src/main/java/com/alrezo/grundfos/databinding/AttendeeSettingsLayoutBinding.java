/*
 * Exposes the close control and list of the attendee settings panel as public final fields and
 * provides the static entry points to get such a binding. The four inflate overloads end in
 * DataBindingUtil.inflate with attendee_settings_layout. The two bind overloads wrap a view
 * already inflated from it, and the concrete subclass fills the fields through the protected
 * constructor.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alrezo.grundfos.R;

/**
 * Binding for the attendee_settings_layout layout: the settings panel with its close glyph and list.
 */
public abstract class AttendeeSettingsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnSettingsClose;

    @NonNull
    public final ListView listView;

    protected AttendeeSettingsLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView btnSettingsClose
        , ListView listView
    ) {
        // Passes the root and the number of observed fields to ViewDataBinding; the subclass
        // supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSettingsClose = btnSettingsClose;
        this.listView = listView;
    }

    @NonNull
    public static AttendeeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttendeeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (AttendeeSettingsLayoutBinding)DataBindingUtil.<AttendeeSettingsLayoutBinding>inflate(inflater, R.layout.attendee_settings_layout, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static AttendeeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below, which inflates with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttendeeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout attributes are not turned into layout parameters.
        return (AttendeeSettingsLayoutBinding)DataBindingUtil.<AttendeeSettingsLayoutBinding>inflate(inflater, R.layout.attendee_settings_layout, null, false, bindingComponent);
    }
    @NonNull
    public static AttendeeSettingsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttendeeSettingsLayoutBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds to an existing view of attendee_settings_layout instead of inflating a new one.
        return (AttendeeSettingsLayoutBinding)bind(bindingComponent, view, R.layout.attendee_settings_layout);
    }
}
