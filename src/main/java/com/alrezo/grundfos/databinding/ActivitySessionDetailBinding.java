/*
 * Abstract binding for activity_session_detail. It holds final references to the layout's views,
 * including two child bindings for included layouts, and eight @Bindable fields for session name,
 * room name, tag name, tag colour, date, description, secondary colour and highlight colour.
 * Getters read those fields directly, while the setters are abstract, so a concrete subclass
 * decides how a value is stored and pushed to the views. Static inflate and bind overloads wrap
 * DataBindingUtil with this layout's id and fall back to the default component when none is given.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.grundfos.R;

public abstract class ActivitySessionDetailBinding extends ViewDataBinding {
    /**
     * Unlike the other fields, this is a child binding, not a view. The constructor links it to
     * this binding with setContainedBinding.
     */
    @NonNull
    public final BookmarkLayoutBinding bookMarkLayout;
    @NonNull
    public final TextView btnViewMore;
    @NonNull
    public final CardView cardView;
    /**
     * A second child binding, linked in the same way as bookMarkLayout.
     */
    @NonNull
    public final ViewFullScreenCloseButtonBinding closeLayout;
    @NonNull
    public final View descriptionDivider;
    @NonNull
    public final TextView dotView;
    @NonNull
    public final TextView expandTextView;
    @NonNull
    public final LinearLayout llOpinionLayout;
    @NonNull
    public final LinearLayout llResourceLayout;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RelativeLayout rlBookmark;
    @NonNull
    public final RelativeLayout rlExpandTextView;
    @NonNull
    public final LinearLayout rlRootLayout;
    @NonNull
    public final RecyclerView rvSpeaker;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtOpinionLabel;
    @NonNull
    public final TextView txtResourceLabel;
    @NonNull
    public final TextView txtRoomName;
    @NonNull
    public final TextView txtSessionName;
    @NonNull
    public final TextView txtSpeakerLabel;
    @NonNull
    public final TextView txtTagName;
    @Bindable
    protected String mSessionName;
    @Bindable
    protected String mRoomName;
    @Bindable
    protected String mTagName;
    /**
     * Boxed, so it can hold null when no tag colour has been set. The int colour fields below
     * cannot, and default to 0.
     */
    @Bindable
    protected Integer mTagColor;
    @Bindable
    protected String mDate;
    @Bindable
    protected String mDescription;
    /**
     * Both int colours read as 0 until their setters run.
     */
    @Bindable
    protected int mSecondaryColor;
    @Bindable
    protected int mHighlightColor;

    /**
     * The argument order must match the parameter list exactly. Most of the arguments share a
     * type, so a swap compiles and binds the wrong view.
     */
    protected ActivitySessionDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BookmarkLayoutBinding bookMarkLayout, TextView btnViewMore, CardView cardView
        , ViewFullScreenCloseButtonBinding closeLayout, View descriptionDivider
        , TextView dotView, TextView expandTextView, LinearLayout llOpinionLayout
        , LinearLayout llResourceLayout, NestedScrollView nestedScrollView
        , RelativeLayout rlBookmark, RelativeLayout rlExpandTextView, LinearLayout rlRootLayout
        , RecyclerView rvSpeaker, TextView txtDate, TextView txtOpinionLabel
        , TextView txtResourceLabel, TextView txtRoomName, TextView txtSessionName
        , TextView txtSpeakerLabel, TextView txtTagName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookMarkLayout = bookMarkLayout;
        // setContainedBinding makes this binding the container of the child, so rebind requests
        // from the included layout go through this binding.
        setContainedBinding(this.bookMarkLayout);
        this.btnViewMore = btnViewMore;
        this.cardView = cardView;
        this.closeLayout = closeLayout;
        setContainedBinding(this.closeLayout);
        this.descriptionDivider = descriptionDivider;
        this.dotView = dotView;
        this.expandTextView = expandTextView;
        this.llOpinionLayout = llOpinionLayout;
        this.llResourceLayout = llResourceLayout;
        this.nestedScrollView = nestedScrollView;
        this.rlBookmark = rlBookmark;
        this.rlExpandTextView = rlExpandTextView;
        this.rlRootLayout = rlRootLayout;
        this.rvSpeaker = rvSpeaker;
        this.txtDate = txtDate;
        this.txtOpinionLabel = txtOpinionLabel;
        this.txtResourceLabel = txtResourceLabel;
        this.txtRoomName = txtRoomName;
        this.txtSessionName = txtSessionName;
        this.txtSpeakerLabel = txtSpeakerLabel;
        this.txtTagName = txtTagName;
    }
    /**
     * Abstract setters pair with concrete getters. getSessionName reflects a value only after the
     * subclass setter has assigned mSessionName.
     */
    public abstract void setSessionName(@Nullable String sessionName);
    @Nullable
    public String getSessionName() {
        return mSessionName;
    }
    public abstract void setRoomName(@Nullable String roomName);
    @Nullable
    public String getRoomName() {
        return mRoomName;
    }
    public abstract void setTagName(@Nullable String tagName);
    @Nullable
    public String getTagName() {
        return mTagName;
    }
    /**
     * Accepts null, unlike setSecondaryColor and setHighlightColor, which take a primitive int.
     */
    public abstract void setTagColor(@Nullable Integer tagColor);
    @Nullable
    public Integer getTagColor() {
        return mTagColor;
    }
    /**
     * The value is read back through getDate, which returns mDate.
     */
    public abstract void setDate(@Nullable String data);
    @Nullable
    public String getDate() {
        return mDate;
    }
    public abstract void setDescription(@Nullable String description);
    @Nullable
    public String getDescription() {
        return mDescription;
    }
    /**
     * Takes a plain int, so 0 cannot be told apart from "not set".
     */
    public abstract void setSecondaryColor(int secondaryColor);
    public int getSecondaryColor() {
        return mSecondaryColor;
    }
    public abstract void setHighlightColor(int highlightColor);
    public int getHighlightColor() {
        return mHighlightColor;
    }

    @Nullable
    public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, and in turn inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the caller has to install getRoot() itself,
        // for example as the activity's content view.
        return (ActivitySessionDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_session_detail, null, false, component);
    }
    @NonNull
    public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The root supplies layout params, and the hierarchy is added to it only when attachToRoot
        // is true.
        return (ActivitySessionDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_session_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySessionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySessionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Passes the layout id so the existing view hierarchy is bound as activity_session_detail,
        // which the cast to this type relies on.
        return (ActivitySessionDetailBinding)bind(component, view, R.layout.activity_session_detail);
    }
}
