/*
 * Holds the two stacked bookmark glyph views of bookmark_layout and supplies static inflate and
 * bind entry points. The inflate overloads that lack a component or parent fill in
 * DataBindingUtil's default component and a null parent, then call DataBindingUtil.inflate with
 * bookmark_layout. The bind overloads return the binding for a view already inflated from that
 * layout.
 */
package com.alrezo.grundfos.databinding;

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
 * Binding for the bookmark_layout layout: a solid and an outline bookmark glyph drawn over each other.
 */
public abstract class BookmarkLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvBookMark;

    @NonNull
    public final TextView tvBookMarkSolid;

    protected BookmarkLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvBookMark
        , TextView tvBookMarkSolid
    ) {
        // The view fields are set only after ViewDataBinding is set up with the root. Both fields
        // are final and never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBookMark = tvBookMark;
        this.tvBookMarkSolid = tvBookMarkSolid;
    }

    @NonNull
    public static BookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated root is added to root; otherwise root only
        // supplies layout parameters.
        return (BookmarkLayoutBinding)DataBindingUtil.<BookmarkLayoutBinding>inflate(inflater, R.layout.bookmark_layout, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static BookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (BookmarkLayoutBinding)DataBindingUtil.<BookmarkLayoutBinding>inflate(inflater, R.layout.bookmark_layout, null, false, bindingComponent);
    }
    @NonNull
    public static BookmarkLayoutBinding bind(@NonNull View view) {
        // Uses the default component, which is null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookmarkLayoutBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of a bookmark_layout inflation.
        return (BookmarkLayoutBinding)bind(bindingComponent, view, R.layout.bookmark_layout);
    }
}
