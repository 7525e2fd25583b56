/*
 * Holds final references to the thirteen views of the activity_qrcode_sacn_result layout and
 * offers static factories that either inflate that layout or wrap a view hierarchy already built
 * from it, all through DataBindingUtil. The overloads without a component forward to the matching
 * overload with DataBindingUtil.getDefaultComponent(). Only the component-taking overloads name
 * the layout id, and each casts the result to this type. The fields are set once in the
 * constructor, so a binding instance keeps pointing at the views it was created with.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.grundfos.R;

public abstract class ActivityQrcodeSacnResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final TextView btnFirst;
    @NonNull
    public final TextView btnSecond;
    @NonNull
    public final TextView ivLeaderboard;
    @NonNull
    public final TextView ivProfile;
    @NonNull
    public final TextView ivTick;
    @NonNull
    public final RelativeLayout rlDesignation;
    @NonNull
    public final RelativeLayout rlMessagePoints;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvDesignation;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPoints;

    /**
     * Takes the views in the parameter order below, which is not the order of their positions in
     * the layout. A subclass must pass them exactly in this order: eleven of the thirteen are
     * TextView, so swapping two of those still compiles and silently binds the wrong view.
     * _localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    protected ActivityQrcodeSacnResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView btnClose, TextView btnFirst, TextView btnSecond, TextView ivLeaderboard
        , TextView ivProfile, TextView ivTick, RelativeLayout rlDesignation
        , RelativeLayout rlMessagePoints, TextView tvCompany, TextView tvDesignation
        , TextView tvMessage, TextView tvName, TextView tvPoints) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.ivLeaderboard = ivLeaderboard;
        this.ivProfile = ivProfile;
        this.ivTick = ivTick;
        this.rlDesignation = rlDesignation;
        this.rlMessagePoints = rlMessagePoints;
        this.tvCompany = tvCompany;
        this.tvDesignation = tvDesignation;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvPoints = tvPoints;
    }

    @Nullable
    public static ActivityQrcodeSacnResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, because it delegates to the two-argument
        // overload below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrcodeSacnResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrcodeSacnResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null root with attachToRoot false means no parent layout params are applied. The
        // caller must place getRoot() into the window or a container.
        return (ActivityQrcodeSacnResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_qrcode_sacn_result, null, false, component);
    }
    @NonNull
    public static ActivityQrcodeSacnResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true, the inflated hierarchy is added to root. Root also supplies
        // the layout params in either case.
        return (ActivityQrcodeSacnResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_qrcode_sacn_result, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQrcodeSacnResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrcodeSacnResultBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Uses the layout id so that the view must come from activity_qrcode_sacn_result for the
        // cast to this type to hold.
        return (ActivityQrcodeSacnResultBinding)bind(component, view, R.layout.activity_qrcode_sacn_result);
    }
}
