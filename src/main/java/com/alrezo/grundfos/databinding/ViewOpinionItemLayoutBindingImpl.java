/*
 * Binds two nullable strings to a row layout: a text name shown in txtName, and an icon name that
 * is passed through TextUtils.convertTextToFontAwesome before it is shown in txtIcon. Each setter
 * records which value changed as a bit in mDirtyFlags and then requests a rebind. executeBindings
 * later takes the mask and clears it under the lock, then updates only the views whose bits are
 * set. invalidateAll sets a separate bit that both update checks include, so both views refresh.
 */
package com.alrezo.grundfos.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alrezo.grundfos.BR;
import com.alrezo.grundfos.ui.utils.TextUtils;

public class ViewOpinionItemLayoutBindingImpl extends ViewOpinionItemLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewOpinionItemLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from the inflated root: the LinearLayout at index 0 and
        // the two TextViews at indexes 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewOpinionItemLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The mapped views' tags are cleared here, and setRootTag then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        this.txtIcon.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so both views are written even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks used by executeBindings: 0x4 & 0x6 and 0x4 & 0x5 are
                // both non-zero, so both views refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller knows this binding has no such variable; a
        // non-String value for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        // 23: textName, 13: iconName
        if (BR.textName == variableId) {
            setTextName((String) variable);
        }
        else if (BR.iconName == variableId) {
            setIconName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextName(@Nullable String TextName) {
        this.mTextName = TextName;
        synchronized(this) {
            // OR keeps any other pending bits, so an icon change that has not been bound yet is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textName);
        super.requestRebind();
    }
    @Override
    public void setIconName(@Nullable String IconName) {
        this.mIconName = IconName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iconName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no observable fields, so a field change never triggers a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the same lock the setters use means a setter call
        // made during this pass sets a bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textName = mTextName;
        java.lang.String iconName = mIconName;
        java.lang.String iconNameTxtViewWidget1String = null;
        // The mask 0x6 covers the icon bit and the full-invalidate bit, so the conversion runs
        // only when the icon or everything changed.
        if ((dirtyFlags & 0x6L) != 0) {
                iconNameTxtViewWidget1String = TextUtils.convertTextToFontAwesome(iconName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtIcon, iconNameTxtViewWidget1String);
        }
        // Example: after only setTextName the mask is 0x1; 0x1 & 0x6 is 0, so the icon is skipped,
        // and 0x1 & 0x5 is 1, so only txtName is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, textName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textName
        flag 1 (0x2L): iconName
        flag 2 (0x4L): null
    flag mapping end*/
}
