/*
 * Gives typed access to the view_filter_divider layout through a binding object. It exposes no
 * named views, because the only view is the layout root, which the base class reaches through
 * getRoot. The static overloads inflate that layout or attach to an existing view, and each one
 * reaches DataBindingUtil with this layout's id and the default component when none is given.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.alrezo.grundfos.R;

/**
 * Binding for the view_filter_divider layout, whose root is the divider itself.
 */
public abstract class ViewFilterDividerBinding extends ViewDataBinding {

    protected ViewFilterDividerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        // No view arguments follow, because the layout has no child views with ids;
        // _localFieldCount still sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewFilterDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the divider is added to root; with false, root only supplies its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewFilterDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ViewFilterDividerBinding)DataBindingUtil.<ViewFilterDividerBinding>inflate(inflater, R.layout.view_filter_divider, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ViewFilterDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives the same result as the component overload below when the default component is
        // used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewFilterDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the divider has no container layout parameters until it is
        // added to one.
        return (ViewFilterDividerBinding)DataBindingUtil.<ViewFilterDividerBinding>inflate(inflater, R.layout.view_filter_divider, null, false, bindingComponent);
    }
    @NonNull
    public static ViewFilterDividerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewFilterDividerBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds a view inflated elsewhere; the layout id tells the library which generated binding
        // to build for it.
        return (ViewFilterDividerBinding)bind(bindingComponent, view, R.layout.view_filter_divider);
    }
}
