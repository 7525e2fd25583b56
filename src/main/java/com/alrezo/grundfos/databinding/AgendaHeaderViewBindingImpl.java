/*
 * Writes five values (date, group description, group name, time and secondary color) into the
 * agenda header's text views. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock, and asks for a rebind. executeBindings then takes and clears those bits, and
 * updates just the views whose bit, or the rebind-all bit 0x20, is set. The constructor collects
 * the views into a nine-slot array and ends with invalidateAll, so the first pass writes every
 * view. A null date or description hides its view, and a zero color falls back to a resource
 * color.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrezo.grundfos.BR;
import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.utils.DateUtils;

public class AgendaHeaderViewBindingImpl extends AgendaHeaderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take array slots 5 to 8; slots 0 to 4 hold the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupDivider, 5);
        sViewsWithIds.put(R.id.llGroupLayout, 6);
        sViewsWithIds.put(R.id.groupEndPadding, 7);
        sViewsWithIds.put(R.id.llFullSession, 8);
    }

    public AgendaHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, match the casts in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AgendaHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange below just returns false.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (View) bindings[7]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.headerText.setTag(null);
        this.llHeaderRootLayout.setTag(null);
        this.txtDate.setTag(null);
        this.txtGroupDescription.setTag(null);
        this.txtGroupName.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask tested in executeBindings
                // (0x21, 0x22, 0x24, 0x28, 0x30), so any single pending bit would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until an executeBindings pass clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave every field untouched and return false, so the caller can tell that
        // this layout has no such variable.
        boolean variableSet = true;
        if (BR.date == variableId) {
            setDate((String) variable);
        }
        else if (BR.groupDescription == variableId) {
            setGroupDescription((String) variable);
        }
        else if (BR.groupName == variableId) {
            setGroupName((String) variable);
        }
        else if (BR.time == variableId) {
            setTime((String) variable);
        }
        else if (BR.secondaryColor == variableId) {
            // The cast unboxes to int, so passing null for secondaryColor throws
            // NullPointerException here.
            setSecondaryColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable String Date) {
        // Every setter stores the value before flagging it, because executeBindings reads the
        // fields after it clears the bits.
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    @Override
    public void setGroupDescription(@Nullable String GroupDescription) {
        this.mGroupDescription = GroupDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.groupDescription);
        super.requestRebind();
    }
    @Override
    public void setGroupName(@Nullable String GroupName) {
        this.mGroupName = GroupName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.groupName);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    @Override
    public void setSecondaryColor(int SecondaryColor) {
        this.mSecondaryColor = SecondaryColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.secondaryColor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a setter that runs during this pass
        // sets a fresh bit and triggers a new rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String date = mDate;
        String groupDescription = mGroupDescription;
        String groupName = mGroupName;
        String time = mTime;
        int secondaryColor = mSecondaryColor;
        String dateLabel = null;
        int txtDateVisibility = 0;
        int txtGroupDescriptionVisibility = 0;
        boolean hasSecondaryColor = false;
        int txtGroupNameTextColor = 0;

        // 0x21 is the date bit 0x1 or rebind-all 0x20. For example, after just setDate, dirtyFlags
        // is 0x1: this block runs, but 0x1 & 0x28 is 0, so headerText is left alone.
        if ((dirtyFlags & 0x21L) != 0) {
            // read date != null
            boolean hasDate = date != null;

            // read DateUtils.getDateLabelForAgenda(date)
            dateLabel = DateUtils.getDateLabelForAgenda(date);

            if (hasDate) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // read date != null ? View.VISIBLE : View.GONE
            txtDateVisibility = hasDate ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // read groupDescription != null
            boolean hasGroupDescription = groupDescription != null;

            if (hasGroupDescription) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            // read groupDescription != null ? View.VISIBLE : View.GONE
            txtGroupDescriptionVisibility = hasGroupDescription ? View.VISIBLE : View.GONE;
        }
        // Zero stands for "no color": 0 picks R.color.textColorDark, while any nonzero int, such
        // as 0xFF000000, is used as is, so a fully transparent color cannot be chosen.
        if ((dirtyFlags & 0x30L) != 0) {
            // read secondaryColor != (0)
            hasSecondaryColor = secondaryColor != 0;

            if (hasSecondaryColor) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // Reuses the hasSecondaryColor set in the block above under the same 0x30 mask.
        if ((dirtyFlags & 0x30L) != 0) {
            // read secondaryColor != (0) ? secondaryColor : @color/textColorDark
            txtGroupNameTextColor = hasSecondaryColor ? secondaryColor : getColorFromResource(txtGroupName, R.color.textColorDark);
        }

        // The time value is shown in headerText, not in a view named after time.
        if ((dirtyFlags & 0x28L) != 0) {
            this.headerText.setText(time);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Shows the label built by DateUtils rather than the raw date string.
            TextViewBindingAdapter.setText(this.txtDate, dateLabel);
            this.txtDate.setVisibility(txtDateVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.txtGroupDescription, groupDescription);
            this.txtGroupDescription.setVisibility(txtGroupDescriptionVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.txtGroupName, groupName);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.txtGroupName.setTextColor(txtGroupNameTextColor);
        }
    }
    // dirty flag bits: 0x1 date, 0x2 groupDescription, 0x4 groupName, 0x8 time, 0x10 secondaryColor, 0x20 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
