/*
 * Gives typed access to the screen_webview_fragment layout through a binding object that holds its
 * single web view. The static overloads either inflate that layout or attach to a view that is
 * already inflated. All of them reach DataBindingUtil with this layout's id, and the default
 * binding component is filled in when the caller gives none.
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

import com.alrezo.grundfos.R;

/**
 * Binding for the screen_webview_fragment layout, a single web view.
 */
public abstract class ScreenWebviewFragmentBinding extends ViewDataBinding {

    /**
     * Assigned once by the subclass constructor from the mapped view; final, so it cannot be
     * replaced later.
     */
    @NonNull
    public final WebView webView;

    protected ScreenWebviewFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , WebView webView
    ) {
        // Java requires the super call first; _localFieldCount is how many observable fields the
        // subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static ScreenWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ScreenWebviewFragmentBinding)DataBindingUtil.<ScreenWebviewFragmentBinding>inflate(inflater, R.layout.screen_webview_fragment, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ScreenWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives the same result as the component overload below when the default component is
        // used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root has no container layout parameters until it is
        // added to one.
        return (ScreenWebviewFragmentBinding)DataBindingUtil.<ScreenWebviewFragmentBinding>inflate(inflater, R.layout.screen_webview_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static ScreenWebviewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenWebviewFragmentBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the layout id tells the library which generated
        // binding to build.
        return (ScreenWebviewFragmentBinding)bind(bindingComponent, view, R.layout.screen_webview_fragment);
    }
}
