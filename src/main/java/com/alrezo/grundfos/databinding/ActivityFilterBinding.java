/*
 * Holds typed references to the activity_filter layout's views and one bindable String variable,
 * dayLabel. The views are a title, select-all and clear texts, a RecyclerView of filter entries,
 * and a bottom bar with clear-filter and done texts. The static inflate and bind methods route
 * through the data-binding library, which builds the concrete binding and passes the views into
 * the protected constructor. The subclass supplies setDayLabel, and getDayLabel reads the stored
 * value back.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrezo.grundfos.R;

public abstract class ActivityFilterBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setDayLabel and read by getDayLabel; it stays null until a label
     * is set.
     */
    @Bindable
    protected String mDayLabel;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RecyclerView rvFilter;

    @NonNull
    public final TextView txtClear;

    @NonNull
    public final TextView txtClearFilter;

    @NonNull
    public final TextView txtDone;

    @NonNull
    public final TextView txtSelectAll;

    @NonNull
    public final TextView txtTitle;

    /**
     * The views are stored in the parameter order that the subclass follows when it casts its
     * mapped-view array.
     */
    protected ActivityFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llBottom
        , RecyclerView rvFilter
        , TextView txtClear
        , TextView txtClearFilter
        , TextView txtDone
        , TextView txtSelectAll
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottom = llBottom;
        this.rvFilter = rvFilter;
        this.txtClear = txtClear;
        this.txtClearFilter = txtClearFilter;
        this.txtDone = txtDone;
        this.txtSelectAll = txtSelectAll;
        this.txtTitle = txtTitle;
    }
    /**
     * Abstract so the subclass decides what setting the label does; a setVariable call with
     * BR.dayLabel also ends here.
     */
    public abstract void setDayLabel(@Nullable String DayLabel);

    @Nullable
    public String getDayLabel() {
        return mDayLabel;
    }
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only lends layout parameters and the inflated view
        // stays detached.
        return (ActivityFilterBinding)DataBindingUtil.<ActivityFilterBinding>inflate(inflater, R.layout.activity_filter, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must place the returned root in a container.
        return (ActivityFilterBinding)DataBindingUtil.<ActivityFilterBinding>inflate(inflater, R.layout.activity_filter, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFilterBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Attaches to an already inflated activity_filter view; the layout id lets the library
        // choose the binding class.
        return (ActivityFilterBinding)bind(bindingComponent, view, R.layout.activity_filter);
    }
}
