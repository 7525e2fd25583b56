/*
 * Gives typed access to the fragment_sample layout through a binding object that holds its message
 * text view. Static entry points either inflate the layout or attach to a view that is already
 * inflated. Every overload ends in DataBindingUtil and fills in the default binding component when
 * the caller passes none. The object returned is therefore the concrete subclass built for this
 * layout.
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
 * Binding for the fragment_sample layout, one message text.
 */
public abstract class FragmentSampleBinding extends ViewDataBinding {

    /**
     * The subclass constructor sets this once, from the view it mapped; being final, it cannot be
     * replaced after binding.
     */
    @NonNull
    public final TextView txtMessage;

    protected FragmentSampleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView txtMessage
    ) {
        // Java requires the super call first; _localFieldCount tells the base class how many
        // observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.txtMessage = txtMessage;
    }

    @NonNull
    public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSampleBinding)DataBindingUtil.<FragmentSampleBinding>inflate(inflater, R.layout.fragment_sample, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no container layout parameters until it is
        // added to one.
        return (FragmentSampleBinding)DataBindingUtil.<FragmentSampleBinding>inflate(inflater, R.layout.fragment_sample, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentSampleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSampleBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds to an existing view instead of inflating; the layout id tells the data binding
        // library which generated binding to build for it.
        return (FragmentSampleBinding)bind(bindingComponent, view, R.layout.fragment_sample);
    }
}
