/*
 * Binding for activity_home that exposes the content container, a bottom bar holding a
 * BottomNavigationView, and two nested bindings for the menu_layout and attendee_settings_layout
 * includes. The static inflate and bind methods let the data-binding library build the concrete
 * binding, which passes the views and include bindings into the protected constructor. The
 * constructor links each include binding to this one, so the includes take part in this binding's
 * rebind passes.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alrezo.grundfos.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final RelativeLayout contentView;

    /**
     * This field is a whole binding rather than a view because the layout includes menu_layout;
     * the included views are reached through its own fields.
     */
    @NonNull
    public final MenuLayoutBinding menuLayout;

    @NonNull
    public final LinearLayout rlBotttom;

    @NonNull
    public final AttendeeSettingsLayoutBinding settingsAttendeeLayout;

    /**
     * _localFieldCount counts the observed include bindings; the subclass passes 2.
     */
    protected ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView bottomNavigationView
        , RelativeLayout contentView
        , MenuLayoutBinding menuLayout
        , LinearLayout rlBotttom
        , AttendeeSettingsLayoutBinding settingsAttendeeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.contentView = contentView;
        this.menuLayout = menuLayout;
        // Registers this binding as the include's container, so rebind requests from menuLayout
        // are routed through this binding rather than scheduled apart.
        setContainedBinding(this.menuLayout);
        this.rlBotttom = rlBotttom;
        this.settingsAttendeeLayout = settingsAttendeeLayout;
        // Same link for the attendee settings include. It must follow the assignment, or null
        // would be registered.
        setContainedBinding(this.settingsAttendeeLayout);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout parameters and the inflated tree is
        // not added to it.
        return (ActivityHomeBinding)DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller adds the returned root view itself.
        return (ActivityHomeBinding)DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing activity_home view; the layout id selects the binding class, includes
        // and all.
        return (ActivityHomeBinding)bind(bindingComponent, view, R.layout.activity_home);
    }
}
