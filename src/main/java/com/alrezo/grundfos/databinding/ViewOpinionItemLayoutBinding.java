/*
 * Declares the typed handle for the view_opinion_item_layout layout. It holds the icon and name
 * text views and two bindable strings that the layout's expressions read. The getters return the
 * stored fields, while the setters are abstract and left to a concrete subclass. The static
 * inflate and bind overloads all go through DataBindingUtil with this layout's id and use the
 * default binding component when none is given.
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
import android.widget.TextView;

import com.alrezo.grundfos.R;

/**
 * Binding for the view_opinion_item_layout layout: an icon glyph and a name, both bound.
 */
public abstract class ViewOpinionItemLayoutBinding extends ViewDataBinding {

    /**
     * Final view reference set once by the subclass constructor from the mapped icon view.
     */
    @NonNull
    public final TextView txtIcon;

    @NonNull
    public final TextView txtName;

    /**
     * Nullable text; getTextName returns it exactly as last stored.
     */
    @Bindable
    protected String mTextName;

    /**
     * Nullable string; getIconName returns the last stored value unchanged.
     */
    @Bindable
    protected String mIconName;

    protected ViewOpinionItemLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView txtIcon
        , TextView txtName
    ) {
        // Java requires the super call first; _localFieldCount sizes the base class's table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.txtIcon = txtIcon;
        this.txtName = txtName;
    }

    /**
     * The setter is abstract; getTextName below only reads mTextName and starts no rebind.
     */
    public abstract void setTextName(@Nullable String TextName);

    @Nullable
    public String getTextName() {
        return mTextName;
    }

    /**
     * Accepts null, just as the text name setter does.
     */
    public abstract void setIconName(@Nullable String IconName);

    @Nullable
    public String getIconName() {
        return mIconName;
    }

    @NonNull
    public static ViewOpinionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the item is added to root; with false, root only supplies layout
        // parameters, which suits list items whose container adds them later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewOpinionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ViewOpinionItemLayoutBinding)DataBindingUtil.<ViewOpinionItemLayoutBinding>inflate(inflater, R.layout.view_opinion_item_layout, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ViewOpinionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives the same result as the component overload below when the default component is
        // used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewOpinionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the item has no container layout parameters until it is
        // added to one.
        return (ViewOpinionItemLayoutBinding)DataBindingUtil.<ViewOpinionItemLayoutBinding>inflate(inflater, R.layout.view_opinion_item_layout, null, false, bindingComponent);
    }
    @NonNull
    public static ViewOpinionItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewOpinionItemLayoutBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds an item view inflated elsewhere; the layout id tells the library which generated
        // binding to build.
        return (ViewOpinionItemLayoutBinding)bind(bindingComponent, view, R.layout.view_opinion_item_layout);
    }
}
