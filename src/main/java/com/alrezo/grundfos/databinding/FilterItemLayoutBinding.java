/*
 * Keeps references to the views of one filter item, including the binding of its included divider,
 * and supplies static inflate and bind entry points for filter_item_layout. The concrete subclass
 * passes the views in through the protected constructor. That constructor also registers the
 * divider binding as contained in this one. The inflate overloads without a component or parent
 * use DataBindingUtil's default component and no parent.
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
 * Binding for the filter_item_layout layout; itemFilterDivider is the binding of the included
 * divider.
 */
public abstract class FilterItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ViewFilterDividerBinding itemFilterDivider;

    @NonNull
    public final RelativeLayout rlFilterItem;

    @NonNull
    public final TextView txtCheck;

    @NonNull
    public final TextView txtSessionName;

    @NonNull
    public final View viewTag;

    protected FilterItemLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ViewFilterDividerBinding itemFilterDivider
        , RelativeLayout rlFilterItem
        , TextView txtCheck
        , TextView txtSessionName
        , View viewTag
    ) {
        // ViewDataBinding must be set up with the root before the view fields and the contained
        // binding are recorded.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFilterDivider = itemFilterDivider;
        // Makes this binding the divider's containing binding, so a rebind the divider requests is
        // routed through this binding. It is done right after the field is set.
        setContainedBinding(this.itemFilterDivider);
        this.rlFilterItem = rlFilterItem;
        this.txtCheck = txtCheck;
        this.txtSessionName = txtSessionName;
        this.viewTag = viewTag;
    }

    @NonNull
    public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the new root is added to root at once.
        return (FilterItemLayoutBinding)DataBindingUtil.<FilterItemLayoutBinding>inflate(inflater, R.layout.filter_item_layout, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the overload below, with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (FilterItemLayoutBinding)DataBindingUtil.<FilterItemLayoutBinding>inflate(inflater, R.layout.filter_item_layout, null, false, bindingComponent);
    }
    @NonNull
    public static FilterItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterItemLayoutBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Expects the root view of an inflated filter_item_layout.
        return (FilterItemLayoutBinding)bind(bindingComponent, view, R.layout.filter_item_layout);
    }
}
