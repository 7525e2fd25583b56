/*
 * Binds the session view layout to seven values (room, group and session names, a time string, two
 * text colors and a tag color) and to an included bookmark child binding. Each setter stores its
 * value, sets one dirty bit under the object lock, notifies observers and schedules a rebind.
 * executeBindings takes and clears the dirty bits, works out the text colors, falling back to
 * resource colors when a color is 0, and pushes to the views only the values whose bits are set.
 * The bookmark child is invalidated, observed and executed along with this binding.
 */
package com.alrezo.grundfos.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alrezo.grundfos.BR;
import com.alrezo.grundfos.R;

public class FragmentSessionViewBindingImpl extends FragmentSessionViewBinding  {

    /**
     * Eleven binding slots in all; slot 6 (rlBookmark) holds an include of bookmark_layout whose
     * own binding is placed in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions (slots 8 to 10) are listed here so mapBindings can
     * still find them and hand them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(6, 
            new String[] {"bookmark_layout"},
            new int[] {7},
            new int[] {com.alrezo.grundfos.R.layout.bookmark_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alrezo.grundfos.R.id.imgGroupBg, 8);
        sViewsWithIds.put(com.alrezo.grundfos.R.id.cardView, 9);
        sViewsWithIds.put(com.alrezo.grundfos.R.id.llRoomLayout, 10);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;

    public FragmentSessionViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-element array indexed by slot; the
        // private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSessionViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the bookmark child binding, observed as local field 0 in
        // onFieldChange. The argument order must match the base constructor's parameters.
        super(bindingComponent, root, 1
            , (com.alrezo.grundfos.databinding.BookmarkLayoutBinding) bindings[7]
            , (android.support.v7.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView1 = (android.view.View) bindings[1];
        // Clears the tags mapBindings used to locate these views, so the views no longer carry
        // them.
        this.mboundView1.setTag(null);
        this.rlBookmark.setTag(null);
        this.rlRootLayout.setTag(null);
        this.txtGroupName.setTag(null);
        this.txtRoomName.setTag(null);
        this.txtSessionName.setTag(null);
        this.txtTime.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so null texts and 0 colors (which resolve to the fallback
        // resource colors) are applied even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 8 (0x100) appears in every mask tested in executeBindings, so the next pass
                // reapplies everything. Assignment rather than OR also drops any older bits.
                mDirtyFlags = 0x100L;
        }
        // The child is invalidated too, because its pass runs from executeBindingsOn at the end of
        // this one.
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
        // A change still pending in the bookmark child also counts as pending here.
        if (bookMarkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A value of the wrong type throws ClassCastException. The two int colors are cast to
        // Integer and then unboxed, so passing null for them throws NullPointerException. tagColor
        // stays an Integer, so null is accepted there.
        boolean variableSet = true;
        // Any other id returns false and the value is ignored.
        if (BR.roomName == variableId) {
            setRoomName((String) variable);
        }
        else if (BR.groupName == variableId) {
            setGroupName((String) variable);
        }
        else if (BR.sessionName == variableId) {
            setSessionName((String) variable);
        }
        else if (BR.secondaryColor == variableId) {
            setSecondaryColor((Integer) variable);
        }
        else if (BR.highlightColor == variableId) {
            setHighlightColor((Integer) variable);
        }
        else if (BR.timeIndicator == variableId) {
            setTimeIndicator((String) variable);
        }
        else if (BR.tagColor == variableId) {
            setTagColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomName(@Nullable String RoomName) {
        // Each setter follows this order: store the field, OR in its bit under the lock, notify,
        // then request a rebind. Bit 0x2 is tested by the mask 0x102 in executeBindings.
        this.mRoomName = RoomName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.roomName);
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
        // 0 is treated as "no color" in executeBindings, so fully transparent black can never be
        // shown as this color.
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
    public void setTimeIndicator(@Nullable String TimeIndicator) {
        this.mTimeIndicator = TimeIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.timeIndicator);
        super.requestRebind();
    }
    @Override
    public void setTagColor(@Nullable Integer TagColor) {
        // null is allowed here; safeUnbox later turns it into 0.
        this.mTagColor = TagColor;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.tagColor);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner so both bindings follow the same lifecycle.
        bookMarkLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBookMarkLayout((com.alrezo.grundfos.databinding.BookmarkLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookMarkLayout(BookmarkLayoutBinding BookMarkLayout, int fieldId) {
        // Only BR._all, a change to the whole child binding, sets flag 0. Other property ids
        // from the child are reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The bookmark child itself is refreshed by executeBindingsOn at the end of
                    // every pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during the pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomName = mRoomName;
        java.lang.String groupName = mGroupName;
        java.lang.String sessionName = mSessionName;
        int secondaryColor = mSecondaryColor;
        boolean boolMSecondaryColor0 = false;
        int groupNameViewViewTextColor = 0;
        int roomNameViewViewTextColor = 0;
        int highlightColor = mHighlightColor;
        boolean boolMHighlightColor0 = false;
        int txtSessionNameViewViewTextColor = 0;
        java.lang.String timeIndicator = mTimeIndicator;
        java.lang.Integer tagColor = mTagColor;

        // Mask 0x110 is the secondaryColor bit or invalidate-all. The branch taken is recorded in
        // bits 11 to 14, which are used only within this pass.
        if ((dirtyFlags & 0x110L) != 0) {

                    // read mSecondaryColor != 0
                    boolMSecondaryColor0 = (secondaryColor) != (0);
            if((dirtyFlags & 0x110L) != 0) {
                if(boolMSecondaryColor0) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // Same for highlightColor with mask 0x120; bits 9 and 10 record which branch was taken.
        if ((dirtyFlags & 0x120L) != 0) {

                    // read mHighlightColor != 0
                    boolMHighlightColor0 = (highlightColor) != (0);
            if((dirtyFlags & 0x120L) != 0) {
                if(boolMHighlightColor0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        if ((dirtyFlags & 0x120L) != 0) {
            // highlightColor != 0 ? highlightColor : @color/cameraColor
            txtSessionNameViewViewTextColor = ((boolMHighlightColor0) ? (highlightColor) : (getColorFromResource(txtSessionName, R.color.cameraColor)));
        }
        // Room and group text both take secondaryColor when it is nonzero, but their fallbacks
        // differ: orange for the room name and colorPrimary for the group name.
        if ((dirtyFlags & 0x110L) != 0) {
                // secondaryColor != 0 ? secondaryColor : @color/orange
                roomNameViewViewTextColor = ((boolMSecondaryColor0) ? (secondaryColor) : (getColorFromResource(txtRoomName, R.color.orange)));
            // secondaryColor != 0 ? secondaryColor : @color/colorPrimary
            groupNameViewViewTextColor = ((boolMSecondaryColor0) ? (secondaryColor) : (getColorFromResource(txtGroupName, R.color.colorPrimary)));
        }

        if ((dirtyFlags & 0x180L) != 0) {

            // A null tagColor unboxes to 0, so the background becomes a ColorDrawable of 0, which
            // is fully transparent.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(android.databinding.ViewDataBinding.safeUnbox(tagColor)));
        }
        // Each text is set only when its own bit or invalidate-all is set; for example, after only
        // setRoomName the group text is left untouched.
        if ((dirtyFlags & 0x104L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtGroupName, groupName);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.txtGroupName.setTextColor(groupNameViewViewTextColor);
            this.txtRoomName.setTextColor(roomNameViewViewTextColor);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtRoomName, roomName);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSessionName, sessionName);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.txtSessionName.setTextColor(txtSessionNameViewViewTextColor);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, timeIndicator);
        }
        // The child's pass runs after the parent's views are updated, on every call.
        executeBindingsOn(bookMarkLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookMarkLayout
        flag 1 (0x2L): roomName
        flag 2 (0x4L): groupName
        flag 3 (0x8L): sessionName
        flag 4 (0x10L): secondaryColor
        flag 5 (0x20L): highlightColor
        flag 6 (0x40L): timeIndicator
        flag 7 (0x80L): tagColor
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): highlightColor == 0
        flag 10 (0x400L): highlightColor != 0
        flag 11 (0x800L): secondaryColor == 0
        flag 12 (0x1000L): secondaryColor != 0
        flag 13 (0x2000L): secondaryColor == 0
        flag 14 (0x4000L): secondaryColor != 0
    flag mapping end*/
}
