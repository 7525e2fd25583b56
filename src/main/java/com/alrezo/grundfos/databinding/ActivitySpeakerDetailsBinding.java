/*
 * Declares the views of the speaker-details layout and its bindable name, designation and
 * company-name values, while a subclass supplies the setters. The constructor takes views that
 * were already located in the inflated layout and stores each one in a final field. It also
 * registers the three included child bindings, bookmark, close button and contact cell, through
 * setContainedBinding. All the static inflate and bind helpers resolve to
 * R.layout.activity_speaker_details. When no DataBindingComponent is given, they use the default
 * one from DataBindingUtil.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * The abstract setters are the only way the protected values change here, and each getter returns
 * whatever was last stored in its field.
 */
public abstract class ActivitySpeakerDetailsBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected String mName;
    @Bindable
    protected String mDesignation;
    @Bindable
    protected String mCompanyName;
    @NonNull
    public final com.alrezo.grundfos.databinding.BookmarkLayoutBinding bookMarkLayout;
    @NonNull
    public final android.widget.TextView btnViewMore;
    @NonNull
    public final com.alrezo.grundfos.databinding.ViewFullScreenCloseButtonBinding closeLayout;
    @NonNull
    public final AttendeeSettingsCellBinding contactLayout;
    @NonNull
    public final android.widget.TextView dotView;
    @NonNull
    public final android.widget.TextView expandTextView;
    @NonNull
    public final android.widget.TextView ivProfile;
    @NonNull
    public final com.mikhaellopez.circularimageview.CircularImageView ivProfileWeb;
    @NonNull
    public final android.widget.LinearLayout llContactLayout;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.widget.RelativeLayout rlBookmark;
    @NonNull
    public final android.widget.RelativeLayout rlExpandTextView;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSpeakerAgenda;
    @NonNull
    public final android.widget.TextView tvCompany;
    @NonNull
    public final android.widget.TextView tvDesignation;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.view.View viewContactDivider;
    /**
     * _localFieldCount is passed straight to the superclass. It is the number of observed local
     * fields the concrete subclass tracks.
     */
    protected ActivitySpeakerDetailsBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.alrezo.grundfos.databinding.BookmarkLayoutBinding bookMarkLayout
        , android.widget.TextView btnViewMore
        , com.alrezo.grundfos.databinding.ViewFullScreenCloseButtonBinding closeLayout
        , AttendeeSettingsCellBinding contactLayout
        , android.widget.TextView dotView
        , android.widget.TextView expandTextView
        , android.widget.TextView ivProfile
        , com.mikhaellopez.circularimageview.CircularImageView ivProfileWeb
        , android.widget.LinearLayout llContactLayout
        , android.support.v4.widget.NestedScrollView nestedScrollView
        , android.widget.RelativeLayout rlBookmark
        , android.widget.RelativeLayout rlExpandTextView
        , android.support.v7.widget.RecyclerView rvSpeakerAgenda
        , android.widget.TextView tvCompany
        , android.widget.TextView tvDesignation
        , android.widget.TextView tvName
        , android.view.View viewContactDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookMarkLayout = bookMarkLayout;
        // Each included child is registered with this binding, so a rebind requested by the child
        // goes through this parent.
        setContainedBinding(this.bookMarkLayout);
        this.btnViewMore = btnViewMore;
        this.closeLayout = closeLayout;
        setContainedBinding(this.closeLayout);
        this.contactLayout = contactLayout;
        setContainedBinding(this.contactLayout);
        this.dotView = dotView;
        this.expandTextView = expandTextView;
        this.ivProfile = ivProfile;
        this.ivProfileWeb = ivProfileWeb;
        this.llContactLayout = llContactLayout;
        this.nestedScrollView = nestedScrollView;
        this.rlBookmark = rlBookmark;
        this.rlExpandTextView = rlExpandTextView;
        this.rvSpeakerAgenda = rvSpeakerAgenda;
        this.tvCompany = tvCompany;
        this.tvDesignation = tvDesignation;
        this.tvName = tvName;
        this.viewContactDivider = viewContactDivider;
    }
    /**
     * The implementation of setName decides whether storing a name also refreshes tvName.
     */
    public abstract void setName(@Nullable String Name);
    @Nullable
    public String getName() {
        return mName;
    }
    public abstract void setDesignation(@Nullable String Designation);
    @Nullable
    public String getDesignation() {
        return mDesignation;
    }
    public abstract void setCompanyName(@Nullable String CompanyName);
    @Nullable
    public String getCompanyName() {
        return mCompanyName;
    }
    @NonNull
    public static ActivitySpeakerDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This overload supplies the default component and delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpeakerDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_speaker_details into root, attaching it only when attachToRoot is
        // true, and casts the result to this binding type.
        return (ActivitySpeakerDetailsBinding)android.databinding.DataBindingUtil.<ActivitySpeakerDetailsBinding>inflate(inflater, com.alrezo.grundfos.R.layout.activity_speaker_details, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivitySpeakerDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // This overload supplies the default component and delegates to the two-argument inflate
        // below.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpeakerDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching. The caller must add the returned root
        // view to a hierarchy.
        return (ActivitySpeakerDetailsBinding)android.databinding.DataBindingUtil.<ActivitySpeakerDetailsBinding>inflate(inflater, com.alrezo.grundfos.R.layout.activity_speaker_details, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySpeakerDetailsBinding bind(@NonNull android.view.View view) {
        // This overload supplies the default component and delegates to the two-argument bind.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpeakerDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view tree of activity_speaker_details that is already inflated, so no inflation
        // happens here.
        return (ActivitySpeakerDetailsBinding)bind(bindingComponent, view, com.alrezo.grundfos.R.layout.activity_speaker_details);
    }
}
