/*
 * Gives typed access to the view_full_screen_close_button layout through a binding object that
 * holds its close text view. The static entry points either inflate that layout or attach to a
 * view that is already inflated. Each overload reaches DataBindingUtil with this layout's id, and
 * the default binding component is filled in when the caller passes none. The object returned is
 * the concrete subclass for this layout.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.grundfos.R;

/**
 * Binding for the view_full_screen_close_button layout, the close glyph of full-screen pages.
 */
public abstract class ViewFullScreenCloseButtonBinding extends ViewDataBinding {

    /**
     * The subclass constructor assigns this once from the mapped view; being final, it cannot
     * change after binding.
     */
    @NonNull
    public final TextView txtClose;

    protected ViewFullScreenCloseButtonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView txtClose
    ) {
        // Java requires the super call first; _localFieldCount tells the base class how many
        // observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.txtClose = txtClose;
    }

    @NonNull
    public static ViewFullScreenCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewFullScreenCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ViewFullScreenCloseButtonBinding)DataBindingUtil.<ViewFullScreenCloseButtonBinding>inflate(inflater, R.layout.view_full_screen_close_button, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ViewFullScreenCloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives the same result as the component overload below when the default component is
        // used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewFullScreenCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root has no container layout parameters until it is
        // added to one.
        return (ViewFullScreenCloseButtonBinding)DataBindingUtil.<ViewFullScreenCloseButtonBinding>inflate(inflater, R.layout.view_full_screen_close_button, null, false, bindingComponent);
    }
    @NonNull
    public static ViewFullScreenCloseButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewFullScreenCloseButtonBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view; the layout id tells the library which generated binding
        // to create.
        return (ViewFullScreenCloseButtonBinding)bind(bindingComponent, view, R.layout.view_full_screen_close_button);
    }
}
