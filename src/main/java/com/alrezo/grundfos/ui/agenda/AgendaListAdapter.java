/*
 * Feeds a RecyclerView with an agenda that mixes two row kinds, plain time-slot headers and full
 * session rows, chosen for each entry by isTimeSlotAvailable. setSessionDetailList replaces the
 * adapter's own list and makes it rebind. Each bind pads the row by its place in the list and
 * fills in the session texts. It then nests a SpeakerListAdapter for the speakers, sets the
 * bookmark icon and last recolours the row. Taps on a session name, a bookmark, a speaker or a
 * time slot all go to the one AgendaListener given at construction, with selectedDate taken from
 * the last list update.
 */
package com.alrezo.grundfos.ui.agenda;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.database.preferences.GrundfosPreferences;
import com.alrezo.grundfos.databinding.AgendaHeaderViewBinding;
import com.alrezo.grundfos.databinding.AgendaListItemBinding;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class AgendaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Date that came with the last list; it is handed back unchanged in onSessionClick.
     */
    private String selectedDate;
    private AgendaListener agendaListener;
    private AgendaHelper agendaHelper;
    private List<SessionDetail> sessionDetailList;
    /**
     * When true, rows show their session date each time the date changes, and the last row gets a
     * smaller bottom padding.
     */
    private boolean isFromSpeakerDetail;
    private boolean isFromMyAgenda = false;
    /**
     * View-type ids returned by getItemViewType; onCreateViewHolder treats any type other than
     * AGENDA_LIST_VIEW as a time slot.
     */
    private static int AGENDA_LIST_VIEW = 100;
    private static int TIME_SLOT_VIEW = 101;
    /**
     * Source of the SECONDARY_COLOUR and HIGHLIGHT_COLOUR strings parsed in checkCompleteGreyOut.
     */
    private GrundfosPreferences grundfosPreferences;
    private String userAccessType;


    /**
     * The listener is shared with every nested SpeakerListAdapter, and the preferences are read
     * each time a row is bound in the normal palette.
     */
    public AgendaListAdapter(Context mContext, AgendaListener agendaListener, boolean isFromSpeakerDetail, String userAccessType) {
        this.mContext = mContext;
        this.agendaListener = agendaListener;
        this.isFromSpeakerDetail = isFromSpeakerDetail;
        this.userAccessType = userAccessType;
        // The adapter owns this list; setSessionDetailList copies entries into it rather than
        // keeping the caller's list.
        this.sessionDetailList = new ArrayList<>();
        agendaHelper = AgendaHelper.newInstance();
        grundfosPreferences = new GrundfosPreferences(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AGENDA_LIST_VIEW) {
            AgendaListItemBinding agendaListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.agenda_list_item, parent, false);
            return new AgendaViewHolder(agendaListItemBinding);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_agenda_time_slot_item, parent, false);
        return new AgendaTimeSlotHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        SessionDetail sessionDetail = sessionDetailList.get(position);
        // Bottom padding in dp for the last item
        int padding = 130;

        if (viewHolder instanceof AgendaTimeSlotHolder) {
            AgendaTimeSlotHolder agendaTimeSlotHolder = (AgendaTimeSlotHolder) viewHolder;
            // The last row gets only a bottom padding of 130dp, or 60dp from speaker detail. The
            // first row gets 20dp on top and bottom, and the others 20dp on the bottom only. With
            // a single entry, position 0 is also the last, so it takes the last-row rule and gets
            // no top padding.
            if (position == sessionDetailList.size() - 1) {
                agendaTimeSlotHolder.clRootLayout.setPadding(0, 0, 0, DeviceUtils.getPixelsFromDp(mContext, isFromSpeakerDetail ? 60 : padding));
            } else {
                int topPadding = (position == 0 ? DeviceUtils.getPixelsFromDp(mContext, 20) : 0);
                agendaTimeSlotHolder.clRootLayout.setPadding(0, topPadding, 0, DeviceUtils.getPixelsFromDp(mContext, 20));
            }
            agendaTimeSlotHolder.txtHeaderTime.setText(sessionDetail.getTime());
        } else if (viewHolder instanceof AgendaViewHolder) {
            AgendaViewHolder agendaViewHolder = (AgendaViewHolder) viewHolder;
            setHeaderTimeView(agendaViewHolder, position);
            if (position == sessionDetailList.size() - 1) {
                agendaViewHolder.agendaListItemBinding.llRootLayout.setPadding(0, 0, 0, DeviceUtils.getPixelsFromDp(mContext, isFromSpeakerDetail ? 60 : padding));
            } else {
                int topPadding = (position == 0 ? DeviceUtils.getPixelsFromDp(mContext, 20) : 0);
                agendaViewHolder.agendaListItemBinding.llRootLayout.setPadding(0, topPadding, 0, DeviceUtils.getPixelsFromDp(mContext, 20));
            }
            // Only the first room is shown; with no rooms the binding gets null.
            agendaViewHolder.agendaListItemBinding.setRoomName(sessionDetail.getRoomDetails().size() > 0 ? sessionDetail.getRoomDetails().get(0).getRoomName() : null);
            agendaViewHolder.agendaListItemBinding.setSessionName(sessionDetail.getSessionName());
            // The nested speaker list is hidden when empty, but a fresh SpeakerListAdapter is
            // still attached on each bind.
            agendaViewHolder.agendaListItemBinding.rvSpeaker.setVisibility(sessionDetail.getSpeakerDetails().size() > 0 ? View.VISIBLE : View.GONE);
            agendaViewHolder.agendaListItemBinding.rvSpeaker.setAdapter(new SpeakerListAdapter(mContext, sessionDetail.getSpeakerDetails(),agendaListener));
            agendaViewHolder.agendaListItemBinding.rlBookmark.setVisibility(View.VISIBLE);
            // The icon is set before the colours because checkCompleteGreyOut sets the bookmark
            // text colour again. A disabled checkbox also makes the row greyed there, so its grey
            // stays.
            changeBookmarkIconSelection(agendaViewHolder, sessionDetail.getBookMarked(),sessionDetail);
            checkCompleteGreyOut(sessionDetail,agendaViewHolder.agendaListItemBinding);

            agendaViewHolder.agendaListItemBinding.txtSessionName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the stored selectedDate and this row's root layout along with the
                    // tapped session.
                    agendaListener.onSessionClick(selectedDate, sessionDetail, agendaViewHolder.agendaListItemBinding.llRootLayout, position);
                }
            });

            agendaViewHolder.agendaListItemBinding.rlBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for the opposite of the current bookmark state. The adapter never
                    // changes the entry itself, so the listener has to update the data and rebind
                    // for the icon to change.
                    agendaListener.onBookMarkClick(!sessionDetail.getBookMarked(), sessionDetail, position);
                }
            });


        }
    }

    /**
     * Chooses between the greyed and the normal palette for a session row. Because && binds
     * tighter than ||, a full session is greyed only when it is not bookmarked, while an expired,
     * grey-flagged or checkbox-disabled session is always greyed. The full-session badge shows for
     * any full session in either palette. executePendingBindings applies the colour variables at
     * once instead of on the next frame.
     */
    private void checkCompleteGreyOut(SessionDetail detail, AgendaListItemBinding binding) {
        if (detail.isSessionExpired() || detail.isShouldBeGreyed() || detail.isDisableCheckBox() || detail.getCapacity().equalsIgnoreCase("full") && !detail.getBookMarked()) {
            binding.bookMarkLayout.tvBookMark.setTextColor(ContextCompat.getColor(mContext, R.color.hpResetFilterGrey));
            binding.viewBarColor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.hpResetFilterGrey));
            binding.setSecondaryColor(ContextCompat.getColor(mContext, R.color.hpResetFilterGrey));
            binding.setHighlightColor(ContextCompat.getColor(mContext, R.color.hpResetFilterGrey));
            binding.headerLayout.headerText.setTextColor(ContextCompat.getColor(mContext, R.color.hpResetFilterGrey));
            binding.llRootLayout.setBackgroundColor(ContextCompat.getColor(mContext,android.R.color.white));
        }else {
            binding.headerLayout.headerText.setTextColor(ContextCompat.getColor(mContext, R.color.agendaTabTextSelected));
            // Color.parseColor throws IllegalArgumentException when the stored preference is not a
            // colour string such as #RRGGBB, so these preferences have to hold valid colours
            // before rows bind.
            binding.setSecondaryColor(Color.parseColor(grundfosPreferences.getStrPreference("SECONDARY_COLOUR")));
            // The bar takes the first tag's colour, or cameraColor when the session has no tags.
            binding.viewBarColor.setBackgroundColor(detail.getTagDetails().size()>0 ? Color.parseColor(detail.getTagDetails().get(0).getTagColor()) :  ContextCompat.getColor(mContext, R.color.cameraColor));
            binding.bookMarkLayout.tvBookMark.setTextColor(Color.parseColor(grundfosPreferences.getStrPreference("HIGHLIGHT_COLOUR")));
            // Highlight colour 0 is fully transparent in the normal palette, while greyed rows get
            // the grey value.
            binding.setHighlightColor(0);
            // Both branches reset the background, so a recycled row that was tinted earlier is
            // cleared back to white when it is greyed or has no groups.
            binding.llRootLayout.setBackgroundColor(detail.getGroupDetails().size() > 0 ? ContextCompat.getColor(mContext,R.color.groupBgColor) : ContextCompat.getColor(mContext,android.R.color.white));
        }
        binding.headerLayout.llFullSession.setVisibility(detail.getCapacity().equalsIgnoreCase("full") ? View.VISIBLE : View.GONE);
        binding.executePendingBindings();
    }

    /**
     * Sets the bookmark glyph: the solid checked square for a bookmarked session, the light
     * unchecked square otherwise. A disabled checkbox always shows the light unchecked square in
     * grey, whatever the bookmark state.
     */
    private void changeBookmarkIconSelection(AgendaViewHolder holder, boolean isFavorite, SessionDetail detail) {

            if (!detail.isDisableCheckBox()) {
                if (!isFavorite) {
                    Typeface tf = ResourcesCompat.getFont(mContext, R.font.fa_light);
                    holder.agendaListItemBinding.bookMarkLayout.tvBookMark.setTypeface(tf);
                    holder.agendaListItemBinding.bookMarkLayout.tvBookMark.setText(mContext.getString(R.string.uncheckSquare));
                } else {
                    Typeface tf = ResourcesCompat.getFont(mContext, R.font.fa_solid);
                    holder.agendaListItemBinding.bookMarkLayout.tvBookMark.setTypeface(tf);
                    holder.agendaListItemBinding.bookMarkLayout.tvBookMark.setText(mContext.getString(R.string.checkSquare));
                }
            }else{
                Typeface tf = ResourcesCompat.getFont(mContext, R.font.fa_light);
                holder.agendaListItemBinding.bookMarkLayout.tvBookMark.setTypeface(tf);
                holder.agendaListItemBinding.bookMarkLayout.tvBookMark.setText(mContext.getString(R.string.uncheckSquare));
                holder.agendaListItemBinding.bookMarkLayout.tvBookMark.setTextColor(ContextCompat.getColor(mContext, R.color.hpResetFilterGrey));
            }

    }

    /*
     * Sets the header view with the session time and, from speaker detail, the session date
     * */
    private void setHeaderTimeView(AgendaViewHolder agendaViewHolder, int position) {
        SessionDetail sessionDetail = sessionDetailList.get(position);
        // Background and group layout are reset on each bind, so a recycled header starts plain.
        agendaViewHolder.agendaListItemBinding.headerLayout.llHeaderRootLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        agendaViewHolder.agendaListItemBinding.headerLayout.llGroupLayout.setVisibility(View.GONE);
        agendaViewHolder.agendaListItemBinding.headerLayout.setTime(sessionDetail.getTime());
        // The date shows on the first row and on any row whose date differs from the entry before
        // it. For example, dates A, A, B show at rows 0 and 2. Outside speaker detail the date is
        // always cleared.
        if (isFromSpeakerDetail) {
            if (position > 0 && !sessionDetailList.get(position - 1).getSessionDate().equals(sessionDetailList.get(position).getSessionDate())) {
                agendaViewHolder.agendaListItemBinding.headerLayout.setDate(sessionDetail.getSessionDate());
            } else {
                agendaViewHolder.agendaListItemBinding.headerLayout.setDate(position == 0 ? sessionDetail.getSessionDate() : null);
            }
        } else {
            agendaViewHolder.agendaListItemBinding.headerLayout.setDate(null);
        }
    }


    @Override
    public int getItemCount() {
        return sessionDetailList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each entry's own flag picks the row kind, so time-slot entries and sessions can
        // interleave in one list.
        return sessionDetailList.get(position).isTimeSlotAvailable() ? TIME_SLOT_VIEW : AGENDA_LIST_VIEW;
    }

    /*
     * Setting Session List To Adapter
     * */
    public void setSessionDetailList(String selectedDate, List<SessionDetail> sessionDetailList) {
        // A null list clears every row; otherwise the new entries replace the old ones, and then
        // the whole list is rebound.
        this.selectedDate = selectedDate;
        if (sessionDetailList == null)
            this.sessionDetailList.clear();
        else {
            this.sessionDetailList.clear();
            this.sessionDetailList.addAll(sessionDetailList);
        }
        notifyDataSetChanged();
        notifyItemRangeChanged(0, getItemCount());
    }

    public List<SessionDetail> getSessionDetailList() {
        // Returns the internal list itself, so a caller that changes it must also notify the
        // adapter.
        return this.sessionDetailList;
    }

    public void setFromMyAgenda(boolean isFromMyAgenda) {
        this.isFromMyAgenda = isFromMyAgenda;
    }

    private class AgendaViewHolder extends RecyclerView.ViewHolder {
        AgendaListItemBinding agendaListItemBinding;

        public AgendaViewHolder(AgendaListItemBinding agendaListItemBinding) {
            super(agendaListItemBinding.getRoot());
            this.agendaListItemBinding = agendaListItemBinding;
        }
    }

    private class AgendaHeaderViewHolder extends RecyclerView.ViewHolder {
        AgendaHeaderViewBinding headerViewBinding;

        public AgendaHeaderViewHolder(@NonNull AgendaHeaderViewBinding headerViewBinding) {
            super(headerViewBinding.getRoot());
            this.headerViewBinding = headerViewBinding;
        }
    }


    /**
     * Holder for a time-slot row; only the inner view with id view listens for taps, not the whole
     * row.
     */
    private class AgendaTimeSlotHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txtHeaderTime;
        private View view;
        private ConstraintLayout clRootLayout;

        public AgendaTimeSlotHolder(@NonNull View itemView) {
            super(itemView);
            txtHeaderTime = itemView.findViewById(R.id.headerText);
            view = itemView.findViewById(R.id.view);
            clRootLayout = itemView.findViewById(R.id.clRootLayout);
            view.setOnClickListener(this);
        }

        /**
         * Reports the entry's stored time-slot position, not its place in this list.
         */
        @Override
        public void onClick(View v) {
            // getAdapterPosition() returns NO_POSITION (-1) while a layout is pending; such a tap
            // is ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                agendaListener.onTimeSlotClick(sessionDetailList.get(getAdapterPosition()).getTimeSlotPosition());
        }
    }

}
