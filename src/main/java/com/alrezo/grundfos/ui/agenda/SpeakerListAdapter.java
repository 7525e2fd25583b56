/*
 * Shows the speakers of one session as a nested list inside an agenda row. Each bind shows either
 * the speaker's picture, loaded with Picasso and cropped by CircleTransform, or the text view when
 * there is no picture. It then sets the name and a designation line built from title and company.
 * Tapping a row hands that speaker to the shared AgendaListener.
 */
package com.alrezo.grundfos.ui.agenda;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.databinding.AgendaSpeakerItemLayoutBinding;
import com.alrezo.grundfos.ui.agenda.model.SpeakerDetail;
import com.alrezo.grundfos.ui.utils.TextUtils;
import com.alrezo.grundfos.ui.widgets.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SpeakerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The session's list is kept as passed, not copied.
     */
    private List<SpeakerDetail> speakerDetailList;
    private AgendaListener agendaListener;

    public SpeakerListAdapter(Context context, List<SpeakerDetail> speakerDetailList, AgendaListener agendaListener) {
        this.context = context;
        this.speakerDetailList = speakerDetailList;
        this.agendaListener = agendaListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AgendaSpeakerItemLayoutBinding agendaSpeakerItemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.agenda_speaker_item_layout, parent, false);
        return new SpeakerViewHolder(agendaSpeakerItemLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SpeakerDetail speakerDetail = speakerDetailList.get(position);
        SpeakerViewHolder speakerViewHolder = (SpeakerViewHolder) viewHolder;
        // Visibility is set in both branches because holders are recycled, so a row without a
        // picture must hide an image view left visible by an earlier speaker.
        if (!TextUtils.isNullOrEmpty(speakerDetail.getSpeakerPicture())) {
            speakerViewHolder.speakerItemBinding.imgSpeaker.setVisibility(View.VISIBLE);
            speakerViewHolder.speakerItemBinding.txtSpeaker.setVisibility(View.GONE);
            Picasso.with(context).load(speakerDetail.getSpeakerPicture()).transform(new CircleTransform()).into(speakerViewHolder.speakerItemBinding.imgSpeaker);
        } else {
            speakerViewHolder.speakerItemBinding.imgSpeaker.setVisibility(View.GONE);
            speakerViewHolder.speakerItemBinding.txtSpeaker.setVisibility(View.VISIBLE);
        }
        speakerViewHolder.speakerItemBinding.setSpeakerName(speakerDetail.getSpeakerName());
        // A missing designation counts as empty. The company is appended after a comma only when
        // present, e.g. "CEO" + "Acme" gives "CEO, Acme".
        StringBuilder speakerDesignation = new StringBuilder(TextUtils.isNullOrEmpty(speakerDetail.getSpeakerDesignation()) ? "" : speakerDetail.getSpeakerDesignation());
        // With no designation and company Acme the line reads ", Acme"; with neither, it is empty.
        if (!TextUtils.isNullOrEmpty(speakerDetail.getSpeakerCompany())) {
            speakerDesignation.append(", ").append(speakerDetail.getSpeakerCompany());
        }
        speakerViewHolder.speakerItemBinding.setSpeakerDesignation(speakerDesignation.toString());
        // Applies the bound name and designation at once, so the row is laid out with its final
        // text.
        speakerViewHolder.speakerItemBinding.executePendingBindings();

        speakerViewHolder.speakerItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the speaker at the bound position when the row is tapped.
                agendaListener.onSpeakerClick(speakerDetailList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return speakerDetailList.size();
    }

    private class SpeakerViewHolder extends RecyclerView.ViewHolder{
        AgendaSpeakerItemLayoutBinding speakerItemBinding;

        public SpeakerViewHolder(AgendaSpeakerItemLayoutBinding agendaSpeakerItemLayoutBinding) {
            super(agendaSpeakerItemLayoutBinding.getRoot());
            this.speakerItemBinding = agendaSpeakerItemLayoutBinding;
        }
    }
}
