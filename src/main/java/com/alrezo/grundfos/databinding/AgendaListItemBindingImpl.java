/*
 * Writes room name, session name and two colors into a list item's views, and drives the included
 * header and bookmark bindings. Setters set bits 0x4 to 0x20 in mDirtyFlags and request a rebind.
 * The nested bindings report whole changes through onFieldChange, which sets 0x1 or 0x2.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass on to both children.
 * executeBindings updates this item's own views first, then runs each child's pending bindings.
 */
package com.alrezo.grundfos.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.grundfos.BR;
import com.alrezo.grundfos.R;

public class AgendaListItemBindingImpl extends AgendaListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the header include sits at the root (slot 0) and lands in slot 4, and the
        // bookmark include inside rlBookmark (slot 3) lands in slot 5. Views found by id take
        // slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"agenda_header_view"},
            new int[] {4},
            new int[] {R.layout.agenda_header_view});
        sIncludes.setIncludes(3, 
            new String[] {"agenda_bookmark_layout"},
            new int[] {5},
            new int[] {R.layout.agenda_bookmark_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBarColor, 6);
        sViewsWithIds.put(R.id.rvSpeaker, 7);
    }

    public AgendaListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AgendaListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields match onFieldChange: id 0 is the bookmark binding and id 1 is the
        // header binding.
        super(bindingComponent, root, 2
            , (AgendaBookmarkLayoutBinding) bindings[5]
            , (AgendaHeaderViewBinding) bindings[4]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[6]
            );
        this.llRootLayout.setTag(null);
        this.rlBookmark.setTag(null);
        this.tvRoomName.setTag(null);
        this.txtSessionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every own-view mask in executeBindings (0x44, 0x48, 0x50, 0x60),
                // so assigning it replaces any single pending bits.
                mDirtyFlags = 0x40L;
        }
        // The children keep their own dirty bits, so each must be invalidated for a full redraw.
        headerLayout.invalidateAll();
        bookMarkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The item counts as pending if it has its own bits or if either child still has work.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (bookMarkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.roomName == variableId) {
            setRoomName((String) variable);
        }
        else if (BR.sessionName == variableId) {
            setSessionName((String) variable);
        }
        else if (BR.secondaryColor == variableId) {
            // Both color variables unbox to int, so a null value throws NullPointerException.
            setSecondaryColor((Integer) variable);
        }
        else if (BR.highlightColor == variableId) {
            setHighlightColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomName(@Nullable String RoomName) {
        this.mRoomName = RoomName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.roomName);
        super.requestRebind();
    }
    @Override
    public void setSessionName(@Nullable String SessionName) {
        this.mSessionName = SessionName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sessionName);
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
    public void setHighlightColor(int HighlightColor) {
        this.mHighlightColor = HighlightColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.highlightColor);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        bookMarkLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other localFieldId is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBookMarkLayout((AgendaBookmarkLayoutBinding) object, fieldId);
            case 1 :
                return onChangeHeaderLayout((AgendaHeaderViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookMarkLayout(AgendaBookmarkLayoutBinding BookMarkLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets the child's bit and returns true; any
        // single-field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderLayout(AgendaHeaderViewBinding HeaderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String roomName = mRoomName;
        String sessionName = mSessionName;
        int secondaryColor = mSecondaryColor;
        int highlightColor = mHighlightColor;
        int tvRoomNameVisibility = 0;
        boolean hasSecondaryColor = false;
        boolean hasHighlightColor = false;
        int roomTextColor = 0;
        int sessionTextColor = 0;

        // 0x44 is the roomName bit 0x4 or rebind-all 0x40; a null room name sets the text and
        // hides the view with GONE.
        if ((dirtyFlags & 0x44L) != 0) {
            // read roomName != null
            boolean hasRoomName = roomName != null;

            if (hasRoomName) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // read roomName != null ? View.VISIBLE : View.GONE
            tvRoomNameVisibility = hasRoomName ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // read secondaryColor != (0)
            hasSecondaryColor = secondaryColor != 0;

            if (hasSecondaryColor) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // read highlightColor != (0)
            hasHighlightColor = highlightColor != 0;

            if (hasHighlightColor) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // 0 means "unset": a zero secondaryColor gives R.color.orange for the room name. For
        // example, setHighlightColor(0xFFFF0000) leaves dirtyFlags at 0x20, so the 0x60 blocks
        // color the session name red, while the 0x44 and 0x50 blocks are skipped.
        if ((dirtyFlags & 0x50L) != 0) {
            // read secondaryColor != (0) ? secondaryColor : @color/orange
            roomTextColor = hasSecondaryColor ? secondaryColor : getColorFromResource(tvRoomName, R.color.orange);
        }
        // A zero highlightColor falls back to R.color.textColor for the session name.
        if ((dirtyFlags & 0x60L) != 0) {
            // read highlightColor != (0) ? highlightColor : @color/textColor
            sessionTextColor = hasHighlightColor ? highlightColor : getColorFromResource(txtSessionName, R.color.textColor);
        }

        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.tvRoomName, roomName);
            this.tvRoomName.setVisibility(tvRoomNameVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.tvRoomName.setTextColor(roomTextColor);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.txtSessionName, sessionName);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.txtSessionName.setTextColor(sessionTextColor);
        }
        // Called on every pass, whatever bits were set, after this item's own views are updated.
        executeBindingsOn(headerLayout);
        executeBindingsOn(bookMarkLayout);
    }
    // dirty flag bits: 0x1 bookMarkLayout, 0x2 headerLayout, 0x4 roomName, 0x8 sessionName,
    // 0x10 secondaryColor, 0x20 highlightColor, 0x40 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
