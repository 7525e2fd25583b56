/*
 * Fills the two speaker text views of an agenda item from two String variables. Each setter stores
 * its value, sets its own bit in mDirtyFlags under the object's lock and calls requestRebind.
 * executeBindings later takes and clears the bits and rewrites only the text views whose bits are
 * set. Bit 0x4 marks a full refresh, so invalidateAll updates both views.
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
 * Binds speakerName to txtSpeakerName and speakerDesignation to txtSpeakerDesignation.
 */
public class AgendaSpeakerItemLayoutBindingImpl extends AgendaSpeakerItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag: imgSpeaker goes to slot 3 and
        // txtSpeaker to slot 4. Slots 0 to 2 are the root and the two bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgSpeaker, 3);
        sViewsWithIds.put(R.id.txtSpeaker, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AgendaSpeakerItemLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AgendaSpeakerItemLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags left on the root and the two bound views once they are in their
        // slots.
        this.mboundView0.setTag(null);
        this.txtSpeakerDesignation.setTag(null);
        this.txtSpeakerName.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags is
        // replaced by 0x4 and a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Returns false for an id other than the two speaker variables. A non-String value for
        // either variable throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.speakerName == variableId) {
            setSpeakerName((String) variable);
        }
        else if (BR.speakerDesignation == variableId) {
            setSpeakerDesignation((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpeakerName(@Nullable String SpeakerName) {
        this.mSpeakerName = SpeakerName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.speakerName);
        super.requestRebind();
    }
    @Override
    public void setSpeakerDesignation(@Nullable String SpeakerDesignation) {
        this.mSpeakerDesignation = SpeakerDesignation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.speakerDesignation);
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
            // Takes and clears the flags in one locked step, so a setter that runs during the pass
            // keeps its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String speakerName = mSpeakerName;
        java.lang.String speakerDesignation = mSpeakerDesignation;

        // 0x6 is speakerDesignation plus the full-refresh bit. For example, setSpeakerName alone
        // leaves 0x1, so this test fails and only txtSpeakerName below is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSpeakerDesignation, speakerDesignation);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSpeakerName, speakerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): speakerName
        flag 1 (0x2L): speakerDesignation
        flag 2 (0x4L): null
    flag mapping end*/
}
