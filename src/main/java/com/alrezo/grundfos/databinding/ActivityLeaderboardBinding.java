/*
 * Holds typed references to the activity_leaderboard layout's views: a title bar with a close text
 * inside a close container, a notification text with a separate badge view, and a WebView for the
 * content. The static inflate and bind methods go through the data-binding library, which creates
 * the concrete binding for this layout and passes the views into the protected constructor. No
 * variables are declared, so the binding serves only as a typed view holder.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.grundfos.R;

public abstract class ActivityLeaderboardBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so only generic View methods are available without a cast.
     */
    @NonNull
    public final View badgeView;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView ivNotification;

    @NonNull
    public final RelativeLayout rlClose;

    @NonNull
    public final RelativeLayout tileLay;

    @NonNull
    public final TextView tvTitleWebActivity;

    @NonNull
    public final WebView webviewDynamicUrl;

    /**
     * The views are stored in this parameter order, which a subclass must follow when it passes
     * its mapped views.
     */
    protected ActivityLeaderboardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View badgeView
        , TextView btnClose
        , TextView ivNotification
        , RelativeLayout rlClose
        , RelativeLayout tileLay
        , TextView tvTitleWebActivity
        , WebView webviewDynamicUrl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.btnClose = btnClose;
        this.ivNotification = ivNotification;
        this.rlClose = rlClose;
        this.tileLay = tileLay;
        this.tvTitleWebActivity = tvTitleWebActivity;
        this.webviewDynamicUrl = webviewDynamicUrl;
    }

    @NonNull
    public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless the app has registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root supplies only layout parameters and the new tree stays
        // detached.
        return (ActivityLeaderboardBinding)DataBindingUtil.<ActivityLeaderboardBinding>inflate(inflater, R.layout.activity_leaderboard, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent, so the caller must attach the returned root view.
        return (ActivityLeaderboardBinding)DataBindingUtil.<ActivityLeaderboardBinding>inflate(inflater, R.layout.activity_leaderboard, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLeaderboardBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from activity_leaderboard, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLeaderboardBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding class to build for this root.
        return (ActivityLeaderboardBinding)bind(bindingComponent, view, R.layout.activity_leaderboard);
    }
}
