/*
 * Declares the typed handle for the fragment_session_view layout. It holds ten final view
 * references, one of which is the nested binding of the included bookmark layout, plus seven
 * bindable values that the layout's expressions read. Those values are the room, group and session
 * names, a time indicator and three colours. The getters return the stored fields, while the
 * setters are abstract. All the static inflate and bind overloads go through DataBindingUtil with
 * this layout's id, using the default binding component when none is passed.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.grundfos.R;

/**
 * Binding for the fragment_session_view layout, one session card; bookMarkLayout is the binding of
 * the included bookmark layout.
 */
public abstract class FragmentSessionViewBinding extends ViewDataBinding {

    /**
     * This is the binding object of the included layout, not a view; reach the bookmark's own
     * views through it.
     */
    @NonNull
    public final BookmarkLayoutBinding bookMarkLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imgGroupBg;

    @NonNull
    public final LinearLayout llRoomLayout;

    @NonNull
    public final RelativeLayout rlBookmark;

    @NonNull
    public final RelativeLayout rlRootLayout;

    @NonNull
    public final TextView txtGroupName;

    @NonNull
    public final TextView txtRoomName;

    @NonNull
    public final TextView txtSessionName;

    @NonNull
    public final TextView txtTime;

    @Bindable
    protected String mRoomName;

    @Bindable
    protected String mGroupName;

    @Bindable
    protected String mSessionName;

    /**
     * Plain int, so it can never be null, unlike mTagColor.
     */
    @Bindable
    protected int mSecondaryColor;

    @Bindable
    protected int mHighlightColor;

    @Bindable
    protected String mTimeIndicator;

    /**
     * Boxed Integer, so null is a legal value that differs from every colour.
     */
    @Bindable
    protected Integer mTagColor;

    protected FragmentSessionViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BookmarkLayoutBinding bookMarkLayout
        , CardView cardView
        , ImageView imgGroupBg
        , LinearLayout llRoomLayout
        , RelativeLayout rlBookmark
        , RelativeLayout rlRootLayout
        , TextView txtGroupName
        , TextView txtRoomName
        , TextView txtSessionName
        , TextView txtTime
    ) {
        // Java requires the super call first; _localFieldCount sets how many observable fields the
        // base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookMarkLayout = bookMarkLayout;
        // Marks the bookmark binding as contained by this one, so its rebinds go through this
        // binding's passes rather than being scheduled alone.
        setContainedBinding(this.bookMarkLayout);
        this.cardView = cardView;
        this.imgGroupBg = imgGroupBg;
        this.llRoomLayout = llRoomLayout;
        this.rlBookmark = rlBookmark;
        this.rlRootLayout = rlRootLayout;
        this.txtGroupName = txtGroupName;
        this.txtRoomName = txtRoomName;
        this.txtSessionName = txtSessionName;
        this.txtTime = txtTime;
    }

    /**
     * The setter is abstract; getRoomName below only returns mRoomName and starts no rebind.
     */
    public abstract void setRoomName(@Nullable String RoomName);

    @Nullable
    public String getRoomName() {
        return mRoomName;
    }

    public abstract void setGroupName(@Nullable String GroupName);

    @Nullable
    public String getGroupName() {
        return mGroupName;
    }

    public abstract void setSessionName(@Nullable String SessionName);

    @Nullable
    public String getSessionName() {
        return mSessionName;
    }

    /**
     * Takes a primitive int, so null cannot be passed for this colour.
     */
    public abstract void setSecondaryColor(int SecondaryColor);

    public int getSecondaryColor() {
        return mSecondaryColor;
    }

    public abstract void setHighlightColor(int HighlightColor);

    public int getHighlightColor() {
        return mHighlightColor;
    }

    public abstract void setTimeIndicator(@Nullable String TimeIndicator);

    @Nullable
    public String getTimeIndicator() {
        return mTimeIndicator;
    }

    /**
     * Unlike the two int colour setters, this one accepts null.
     */
    public abstract void setTagColor(@Nullable Integer TagColor);

    @Nullable
    public Integer getTagColor() {
        return mTagColor;
    }

    @NonNull
    public static FragmentSessionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree joins root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSessionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSessionViewBinding)DataBindingUtil.<FragmentSessionViewBinding>inflate(inflater, R.layout.fragment_session_view, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static FragmentSessionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives the same result as the overload below when the default component is used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSessionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root has no container layout parameters until it is
        // added to one.
        return (FragmentSessionViewBinding)DataBindingUtil.<FragmentSessionViewBinding>inflate(inflater, R.layout.fragment_session_view, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentSessionViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSessionViewBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the layout id picks which generated binding the
        // library creates.
        return (FragmentSessionViewBinding)bind(bindingComponent, view, R.layout.fragment_session_view);
    }
}
