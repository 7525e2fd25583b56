/*
 * Holds typed references to the views of the activity_dynamic_url layout and offers the static
 * entry points that create or attach the binding. The layout's views include a WebView, a PDFView,
 * a horizontal progress bar, a title bar with close and share texts, and the texts for the
 * internet-connection notice. Every inflate or bind path ends in the data-binding library, which
 * builds the concrete binding for R.layout.activity_dynamic_url and passes the found views into
 * the protected constructor. Callers then reach views through these final fields, set once,
 * instead of looking them up by id.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.alrezo.grundfos.R;

/**
 * Abstract so the library can supply the subclass that maps the layout's views; app code only uses
 * the public fields and the static factories.
 */
public abstract class ActivityDynamicUrlBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final ProgressBar horizontalProgressBar;

    @NonNull
    public final TextView ivWiFi;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final RelativeLayout rlClose;

    @NonNull
    public final RelativeLayout tileLay;

    @NonNull
    public final TextView tvInternetConnectionReqired;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvTitleWebActivity;

    @NonNull
    public final WebView webviewDynamicUrl;

    /**
     * The views arrive in a fixed order that the subclass fills from its mapped-view array, and
     * each is stored as given. _localFieldCount tells the base class how many observable fields to
     * track.
     */
    protected ActivityDynamicUrlBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView btnClose
        , ProgressBar horizontalProgressBar
        , TextView ivWiFi
        , PDFView pdfView
        , RelativeLayout rlClose
        , RelativeLayout tileLay
        , TextView tvInternetConnectionReqired
        , TextView tvShare
        , TextView tvTitleWebActivity
        , WebView webviewDynamicUrl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.horizontalProgressBar = horizontalProgressBar;
        this.ivWiFi = ivWiFi;
        this.pdfView = pdfView;
        this.rlClose = rlClose;
        this.tileLay = tileLay;
        this.tvInternetConnectionReqired = tvInternetConnectionReqired;
        this.tvShare = tvShare;
        this.tvTitleWebActivity = tvTitleWebActivity;
        this.webviewDynamicUrl = webviewDynamicUrl;
    }

    @NonNull
    public static ActivityDynamicUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, which stays null unless the app has registered
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDynamicUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated root is
        // not added to it; with true it is added.
        return (ActivityDynamicUrlBinding)DataBindingUtil.<ActivityDynamicUrlBinding>inflate(inflater, R.layout.activity_dynamic_url, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityDynamicUrlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDynamicUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the caller must add the returned root view to a
        // container itself.
        return (ActivityDynamicUrlBinding)DataBindingUtil.<ActivityDynamicUrlBinding>inflate(inflater, R.layout.activity_dynamic_url, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityDynamicUrlBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from activity_dynamic_url, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDynamicUrlBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding class to build for the given root view.
        return (ActivityDynamicUrlBinding)bind(bindingComponent, view, R.layout.activity_dynamic_url);
    }
}
