/*
 * Builds the concrete binding for the menu layout. It maps twenty-one views into slots and hands
 * them to the abstract parent in that constructor's parameter order. Its one variable,
 * highlightColor, comes in through setHighlightColor or through setVariable with
 * BR.highlightColor; the setter raises dirty bit 0x1L and schedules a rebind. executeBindings then
 * copies the colour into the text colour of ivSettingCogBG and ivSettingCogBG1. It does this
 * whenever that bit or the "rebind all" bit 0x2L is set.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alrezo.grundfos.BR;
import com.alrezo.grundfos.R;

/**
 * Binds highlightColor to the text colour of the two circle glyphs behind the settings cogs;
 * every other view is only mapped.
 */
public class MenuLayoutBindingImpl extends MenuLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids here fill slots 3 to 20; slots 0 to 2 are missing, so those three views are found by
        // their binding tags.
        sViewsWithIds.put(R.id.rlClose, 3);
        sViewsWithIds.put(R.id.btnClose, 4);
        sViewsWithIds.put(R.id.profilePP, 5);
        sViewsWithIds.put(R.id.rlSetting, 6);
        sViewsWithIds.put(R.id.ivProfile, 7);
        sViewsWithIds.put(R.id.ivSettingCog, 8);
        sViewsWithIds.put(R.id.rlSettingWeb, 9);
        sViewsWithIds.put(R.id.ivProfileWeb, 10);
        sViewsWithIds.put(R.id.ivSettingCog1, 11);
        sViewsWithIds.put(R.id.tvName, 12);
        sViewsWithIds.put(R.id.tvDesignation, 13);
        sViewsWithIds.put(R.id.tvCompany, 14);
        sViewsWithIds.put(R.id.ivLeaderboard, 15);
        sViewsWithIds.put(R.id.tvPointsLeaderboard, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.btnSettings, 18);
        sViewsWithIds.put(R.id.ivLogout, 19);
        sViewsWithIds.put(R.id.btnLogout, 20);
    }
    // views

    public MenuLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indexes 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MenuLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 4 goes
        // first, slot 20 second, slot 18 third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            );
        // These views were found by tag, so their tags are cleared once mapping is done.
        this.ivSettingCogBG.setTag(null);
        this.ivSettingCogBG1.setTag(null);
        this.rlRootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x2L and schedules the first pass, which writes the highlight colour even if no
        // setter was ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending 0x1L; that does no harm, because 0x2L falls under the
                // same 0x3L mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (BR.highlightColor == variableId) {
            // The cast unboxes through Integer: null throws NullPointerException and a non-Integer
            // throws ClassCastException.
            setHighlightColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlightColor(int HighlightColor) {
        // Stored without comparing to the old value, so setting the same colour again still marks
        // it dirty and rebinds.
        this.mHighlightColor = HighlightColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.highlightColor);
        // requestRebind schedules a pass rather than running one, so setter calls made before that
        // pass share it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and reset under the lock, so a setter that runs during the pass
            // raises a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        // Read once so that both views get the same value.
        int highlightColor = mHighlightColor;

        // Example: after only setHighlightColor, flags are 0x1L, and 0x1L & 0x3L = 0x1L is
        // nonzero, so both views update; with flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivSettingCogBG.setTextColor(highlightColor);
            this.ivSettingCogBG1.setTextColor(highlightColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): highlightColor
        flag 1 (0x2L): null
    flag mapping end*/
}
