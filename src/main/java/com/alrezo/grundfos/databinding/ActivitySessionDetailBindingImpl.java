/*
 * Binds the session-detail layout to string and color values and keeps it in step with two
 * included child bindings, the bookmark layout and the close button. Each setter stores its value,
 * ORs one bit into the shared mDirtyFlags mask under the instance lock, notifies observers and
 * requests a rebind. When executeBindings runs, it takes a snapshot of the mask, clears it, and
 * updates only the views whose bit or the invalidate-all bit is set. The children are invalidated,
 * given the lifecycle owner and executed together with this binding. A change to a whole child
 * marks bit 0x1 or 0x2, as listed in the flag mapping at the end.
 */
package com.alrezo.grundfos.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alrezo.grundfos.BR;
import com.alrezo.grundfos.R;

public class ActivitySessionDetailBindingImpl extends ActivitySessionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the length of the array that mapBindings fills: the views tagged in the layout sit
        // at indices 0 to 6, the two child bindings at 7 and 8, and the id-only views at 9 to 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The root view at index 0 includes view_full_screen_close_button, and its child binding
        // lands at index 8.
        sIncludes.setIncludes(0, 
            new String[] {"view_full_screen_close_button"},
            new int[] {8},
            new int[] {R.layout.view_full_screen_close_button});
        // The layout at index 6 includes bookmark_layout, and its child binding lands at index 7.
        sIncludes.setIncludes(6, 
            new String[] {"bookmark_layout"},
            new int[] {7},
            new int[] {R.layout.bookmark_layout});
        // Each view id is mapped to its slot in the bindings array, so the superclass constructor
        // receives every view at a known index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlRootLayout, 9);
        sViewsWithIds.put(R.id.cardView, 10);
        sViewsWithIds.put(R.id.nestedScrollView, 11);
        sViewsWithIds.put(R.id.rlExpand_text_view, 12);
        sViewsWithIds.put(R.id.expandTextView, 13);
        sViewsWithIds.put(R.id.dotView, 14);
        sViewsWithIds.put(R.id.btnViewMore, 15);
        sViewsWithIds.put(R.id.descriptionDivider, 16);
        sViewsWithIds.put(R.id.txtSpeakerLabel, 17);
        sViewsWithIds.put(R.id.rvSpeaker, 18);
        sViewsWithIds.put(R.id.txtOpinionLabel, 19);
        sViewsWithIds.put(R.id.llOpinionLayout, 20);
        sViewsWithIds.put(R.id.txtResourceLabel, 21);
        sViewsWithIds.put(R.id.llResourceLayout, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ActivitySessionDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 23-slot array, which the
        // private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySessionDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the bookmark child is field 0 and the
        // close-button child is field 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.alrezo.grundfos.databinding.BookmarkLayoutBinding) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.support.v7.widget.CardView) bindings[10]
            , (com.alrezo.grundfos.databinding.ViewFullScreenCloseButtonBinding) bindings[8]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.support.v4.widget.NestedScrollView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // The tags of the views found by layout tag are cleared once those views are captured, and
        // setRootTag then ties this binding to root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.rlBookmark.setTag(null);
        this.txtDate.setTag(null);
        this.txtRoomName.setTag(null);
        this.txtSessionName.setTag(null);
        this.txtTagName.setTag(null);
        setRootTag(root);
        // This call marks everything dirty, so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones mask with just 0x400. Every mask
                // tested in executeBindings contains 0x400, so every block runs.
                mDirtyFlags = 0x400L;
        }
        // The children are invalidated as well, so their first pass also writes all of their
        // views.
        bookMarkLayout.invalidateAll();
        closeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A binding is pending when its own mask is nonzero or when either child still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bookMarkLayout.hasPendingBindings()) {
            return true;
        }
        if (closeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each BR id is matched to its setter; an id this layout does not declare leaves
        // variableSet false, and the variable is ignored.
        boolean variableSet = true;
        if (BR.date == variableId) {
            setDate((String) variable);
        }
        else if (BR.tagName == variableId) {
            setTagName((String) variable);
        }
        else if (BR.roomName == variableId) {
            setRoomName((String) variable);
        }
        else if (BR.sessionName == variableId) {
            setSessionName((String) variable);
        }
        else if (BR.secondaryColor == variableId) {
            setSecondaryColor((int) variable);
        }
        else if (BR.highlightColor == variableId) {
            setHighlightColor((int) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.tagColor == variableId) {
            setTagColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter from here on follows the same order: store the field, OR in its bit under the
     * lock, notify, then request a rebind. For example, setDate sets 0x4, which executeBindings
     * tests through the mask 0x404.
     */
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    public void setTagName(@Nullable String TagName) {
        this.mTagName = TagName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tagName);
        super.requestRebind();
    }
    public void setRoomName(@Nullable String RoomName) {
        this.mRoomName = RoomName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.roomName);
        super.requestRebind();
    }
    public void setSessionName(@Nullable String SessionName) {
        this.mSessionName = SessionName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sessionName);
        super.requestRebind();
    }
    public void setSecondaryColor(int SecondaryColor) {
        this.mSecondaryColor = SecondaryColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.secondaryColor);
        super.requestRebind();
    }
    public void setHighlightColor(int HighlightColor) {
        this.mHighlightColor = HighlightColor;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.highlightColor);
        super.requestRebind();
    }
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
    }
    /**
     * tagColor may be null; executeBindings passes it through safeUnbox, which turns null into 0.
     */
    public void setTagColor(@Nullable Integer TagColor) {
        this.mTagColor = TagColor;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.tagColor);
        super.requestRebind();
    }

    /**
     * Both children get the same lifecycle owner as this binding.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bookMarkLayout.setLifecycleOwner(lifecycleOwner);
        closeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the bookmark child and field 1 is the close-button child; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBookMarkLayout((com.alrezo.grundfos.databinding.BookmarkLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCloseLayout((com.alrezo.grundfos.databinding.ViewFullScreenCloseButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookMarkLayout(com.alrezo.grundfos.databinding.BookmarkLayoutBinding BookMarkLayout, int fieldId) {
        // BR._all means the whole child binding changed; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The close-button child follows the same rule, but marks bit 0x2.
     */
    private boolean onChangeCloseLayout(com.alrezo.grundfos.databinding.ViewFullScreenCloseButtonBinding CloseLayout, int fieldId) {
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
        // The snapshot is taken and the mask cleared under the lock. A setter that runs during
        // this pass then sets bits in the fresh mask and triggers another pass, instead of having
        // its bits wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is copied into a local once, so every view in this pass reads the same value.
        java.lang.String date = mDate;
        java.lang.String tagName = mTagName;
        java.lang.String roomName = mRoomName;
        java.lang.String sessionName = mSessionName;
        int secondaryColor = mSecondaryColor;
        int highlightColor = mHighlightColor;
        java.lang.Integer tagColor = mTagColor;
        int txtRoomNameSetSpeakerColorTxtSessionNameSpeakerColor0 = 0;
        int txtRoomNameTextColor = 0;
        int txtSessionNameTextColor = 0;
        boolean roomNameNotNull = false;
        boolean secondaryColorNotZero = false;
        boolean highlightColorNotZero = false;

        // The mask 0x410 matches the roomName bit 0x10 or invalidate-all 0x400. A null roomName
        // hides the view with GONE, and any non-null value, including an empty string, gives
        // VISIBLE.
        if ((dirtyFlags & 0x410L) != 0) {



                if (roomName != null) {
                    // read roomName != null
                    roomNameNotNull = true;
                }
            // The chosen branch is recorded only in the local dirtyFlags copy, as flags 13 and 14
            // of the mapping.
            if((dirtyFlags & 0x410L) != 0) {
                if(roomNameNotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read roomName != null ? View.VISIBLE : View.GONE
                txtRoomNameSetSpeakerColorTxtSessionNameSpeakerColor0 = ((roomNameNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The mask 0x440 matches the secondaryColor bit or invalidate-all. A value of 0 counts as
        // unset and falls back to R.color.orange. Any nonzero ARGB int, such as 0xFF112233, is
        // used as it is, which means fully transparent black (0) can never be chosen here.
        if ((dirtyFlags & 0x440L) != 0) {



                if (secondaryColor != 0) {
                    // read secondaryColor != 0
                    secondaryColorNotZero = true;
                }
            if((dirtyFlags & 0x440L) != 0) {
                if(secondaryColorNotZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read secondaryColor != 0 ? secondaryColor : @color/orange
                txtRoomNameTextColor = ((secondaryColorNotZero) ? (secondaryColor) : (getColorFromResource(this.txtRoomName, R.color.orange)));
        }
        // The mask 0x480 matches the highlightColor bit or invalidate-all. The same
        // zero-means-unset rule applies, with R.color.textColorDark as the fallback for
        // txtSessionName.
        if ((dirtyFlags & 0x480L) != 0) {



                if (highlightColor != 0) {
                    // read highlightColor != 0
                    highlightColorNotZero = true;
                }
            if((dirtyFlags & 0x480L) != 0) {
                if(highlightColorNotZero) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read highlightColor != 0 ? highlightColor : @color/textColorDark
                txtSessionNameTextColor = ((highlightColorNotZero) ? (highlightColor) : (getColorFromResource(this.txtSessionName, R.color.textColorDark)));
        }

        // 0x600 is tagColor (0x200) or invalidate-all; the Integer color (0 while unset) is turned
        // into a drawable for the background.
        if ((dirtyFlags & 0x600L) != 0) {
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(android.databinding.ViewDataBinding.safeUnbox(tagColor)));
        }
        // The mask 0x404 matches date or invalidate-all, and a null date is passed to the text
        // adapter as it is.
        if ((dirtyFlags & 0x404L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, date);
        }
        // Room text and visibility are written under the same mask, so they always change
        // together.
        if ((dirtyFlags & 0x410L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtRoomName, roomName);
            this.txtRoomName.setVisibility(txtRoomNameSetSpeakerColorTxtSessionNameSpeakerColor0);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.txtRoomName.setTextColor(txtRoomNameTextColor);
        }
        // The mask 0x420 matches sessionName or invalidate-all.
        if ((dirtyFlags & 0x420L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSessionName, sessionName);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.txtSessionName.setTextColor(txtSessionNameTextColor);
        }
        // The mask 0x408 matches tagName or invalidate-all.
        if ((dirtyFlags & 0x408L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTagName, tagName);
        }
        // The children are bound in the same pass, after this layout's own views.
        executeBindingsOn(bookMarkLayout);
        executeBindingsOn(closeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookMarkLayout
        flag 1 (0x2L): closeLayout
        flag 2 (0x4L): date
        flag 3 (0x8L): tagName
        flag 4 (0x10L): roomName
        flag 5 (0x20L): sessionName
        flag 6 (0x40L): secondaryColor
        flag 7 (0x80L): highlightColor
        flag 8 (0x100L): description
        flag 9 (0x200L): tagColor
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): secondaryColor == 0
        flag 12 (0x1000L): secondaryColor != 0
        flag 13 (0x2000L): roomName == null
        flag 14 (0x4000L): roomName != null
        flag 15 (0x8000L): highlightColor == 0
        flag 16 (0x10000L): highlightColor != 0
    flag mapping end*/
}
