/*
 * Holds the twelve views of the activity_qrcode layout as final fields that the subclass
 * constructor sets once. These include a BarcodeView from the journeyapps scanner library, a
 * ScanFrameView, two RelativeLayout containers, an ImageView and seven TextViews. The constructor
 * takes them in alphabetical order of field name. The static inflate and bind overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the overload that takes one,
 * which inflates or binds R.layout.activity_qrcode through DataBindingUtil and casts the result to
 * this type.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.widgets.ScanFrameView;
import com.journeyapps.barcodescanner.BarcodeView;

/**
 * Binding for the activity_qrcode layout: the scan tab with its camera view and the own-code tab.
 */
public abstract class ActivityQrcodeBinding extends ViewDataBinding {

    /**
     * Camera preview that decodes barcodes. It is bound from the barcode_scanner id.
     */
    @NonNull
    public final BarcodeView barcodeScanner;

    @NonNull
    public final TextView btnClose;

    /**
     * Custom frame drawn over the scanner. It is bound from the frame_view id.
     */
    @NonNull
    public final ScanFrameView frameView;

    @NonNull
    public final ImageView ivQRCode;

    @NonNull
    public final RelativeLayout myCodeLayout;

    @NonNull
    public final RelativeLayout scanLayout;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvDesignation;

    /**
     * Name kept as the layout id tvMyCoce spells it, so renaming the field alone breaks the
     * binding.
     */
    @NonNull
    public final TextView tvMyCoce;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPlaceQRCode;

    @NonNull
    public final TextView tvScan;

    protected ActivityQrcodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BarcodeView barcodeScanner
        , TextView btnClose
        , ScanFrameView frameView
        , ImageView ivQRCode
        , RelativeLayout myCodeLayout
        , RelativeLayout scanLayout
        , TextView tvCompany
        , TextView tvDesignation
        , TextView tvMyCoce
        , TextView tvName
        , TextView tvPlaceQRCode
        , TextView tvScan
    ) {
        // _localFieldCount tells the base class how many observed fields exist. The concrete class
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeScanner = barcodeScanner;
        this.btnClose = btnClose;
        this.frameView = frameView;
        this.ivQRCode = ivQRCode;
        this.myCodeLayout = myCodeLayout;
        this.scanLayout = scanLayout;
        this.tvCompany = tvCompany;
        this.tvDesignation = tvDesignation;
        this.tvMyCoce = tvMyCoce;
        this.tvName = tvName;
        this.tvPlaceQRCode = tvPlaceQRCode;
        this.tvScan = tvScan;
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityQrcodeBinding)DataBindingUtil.<ActivityQrcodeBinding>inflate(inflater, R.layout.activity_qrcode, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached with no parent, so the caller must place the root view itself.
        return (ActivityQrcodeBinding)DataBindingUtil.<ActivityQrcodeBinding>inflate(inflater, R.layout.activity_qrcode, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root of an activity_qrcode layout for the cast to this
        // type to hold.
        return (ActivityQrcodeBinding)bind(bindingComponent, view, R.layout.activity_qrcode);
    }
}
