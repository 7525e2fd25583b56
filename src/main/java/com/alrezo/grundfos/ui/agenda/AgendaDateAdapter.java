/*
 * Lists AgendaData dates and highlights the row whose date matches selectedDate with larger bold
 * text, while other rows get smaller medium-weight text. A tap stores the tapped item's date and
 * position, then hands the item to AgendaListener. onClick calls no notify method, so the
 * highlight moves only when rows are bound again, for example through setAgendaDataList.
 * selectedPosition is also set again during binding whenever a row matches selectedDate.
 */
package com.alrezo.grundfos.ui.agenda;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.databinding.AgendaDateItemLayoutBinding;
import com.alrezo.grundfos.ui.agenda.model.AgendaData;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter Class for date list at Agenda fragment to display dates in the left side of the screen.
 */
public class AgendaDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "AgendaDateAdapter";
    private List<AgendaData> agendaDataList;
    private AgendaListener agendaListener;
    private Context context;
    /**
     * Stays 0 until a tap, setSelectedPosition, or the binding of a row that matches selectedDate
     * changes it.
     */
    private int selectedPosition = 0;
    private String selectedDate = "";


    public AgendaDateAdapter(Context context, AgendaListener agendaListener) {
        this.context = context;
        this.agendaListener = agendaListener;
        this.agendaDataList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AgendaDateItemLayoutBinding dateItemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.agenda_date_item_layout, viewGroup, false);
        AgendaDateAdapter.AgendaDateViewHolder vh = new AgendaDateAdapter.AgendaDateViewHolder(dateItemLayoutBinding);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        AgendaDateViewHolder viewHolder = (AgendaDateViewHolder) holder;
        Log.e(TAG, "onBindViewHolder: " + selectedDate + " i-" + i);

        // The comparison ignores case, and a null item date never matches. Both branches set size
        // and font because a recycled holder keeps the previous row's styling.
        if (selectedDate.equalsIgnoreCase(agendaDataList.get(i).getDate())) {
            selectedPosition = i;
            // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from being
            // scaled a second time.
            viewHolder.dateItemLayoutBinding.txtFullDate.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.dateLabelSeleted));
            Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_bold);
            viewHolder.dateItemLayoutBinding.txtFullDate.setTypeface(typeface);
        } else {
            viewHolder.dateItemLayoutBinding.txtFullDate.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.dateLableUnselected));
            Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_medium);
            viewHolder.dateItemLayoutBinding.txtFullDate.setTypeface(typeface);

        }

        viewHolder.dateItemLayoutBinding.setAgendaData(agendaDataList.get(i));
        // Applies the new AgendaData at once rather than on the next frame, so a recycled row
        // never shows the old date.
        viewHolder.dateItemLayoutBinding.executePendingBindings();
        // The click listener keeps the index as it was at this bind.
        final int position = i;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDate = (agendaDataList.get(position)).getDate();
                selectedPosition = position;
                // Date and position are stored before the callback, so the listener can already
                // read them through getSelectedDate.
                agendaListener.onAgendaDateSelect(agendaDataList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return agendaDataList.size();
    }


    private class AgendaDateViewHolder extends RecyclerView.ViewHolder {
        AgendaDateItemLayoutBinding dateItemLayoutBinding;

        public AgendaDateViewHolder(@NonNull AgendaDateItemLayoutBinding agendaItemLayoutBinding) {
            super(agendaItemLayoutBinding.getRoot());
            this.dateItemLayoutBinding = agendaItemLayoutBinding;
        }
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setAgendaDataList(List<AgendaData> agendaDataList) {
        // The list is held by reference, not copied, and notifyDataSetChanged rebinds every row,
        // which applies the highlight again; passing null makes getItemCount throw.
        this.agendaDataList = agendaDataList;
        notifyDataSetChanged();
    }
}
