/*
 * Lists poll, quiz and survey entries from the home data through the inherited showHomeDetails,
 * with "no opinions" as the empty message. Its getRow turns an entry's opinion details into five
 * strings: icon, type, name, description, and the two short messages joined on one line.
 */
package com.alrezo.grundfos.ui.home.menu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.databinding.ActivityOpinionPollsQuizzSurveysBinding;
import com.alrezo.grundfos.ui.home.HomeResponse;
import com.alrezo.grundfos.ui.utils.TextUtils;

/**
 * The event's polls, quizzes and surveys: the opinion details of the home_api entries.
 */
public class Opinion_PollsQuizzSurveysFragment extends HomeDetailFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityOpinionPollsQuizzSurveysBinding opinionBinding = DataBindingUtil.inflate(inflater, R.layout.activity_opinion__polls_quizz_surveys, container, false);
        showHomeDetails(opinionBinding.recyclerView, opinionBinding.txtEmpty, R.string.no_opinions_str);
        return opinionBinding.getRoot();
    }

    @Override
    String[] getRow(HomeResponse.Output output) {
        HomeResponse.OpinonDetails details = output.getOpinonDetails();
        if (details == null) {
            // An entry without opinion details yields null instead of a row.
            return null;
        }
        // The two short messages (e.g. duration and points) share the last line.
        String messages = details.getOpinionMessage1();
        // An empty second message leaves the first as it is, which may be null or empty.
        if (!TextUtils.isNullOrEmpty(details.getOpinionMessage2())) {
            // Three spaces separate the parts, so "10 min" and "50 pts" give "10 min   50 pts". A
            // missing first message gives just "50 pts".
            messages = (TextUtils.isNullOrEmpty(messages) ? "" : messages + "   ") + details.getOpinionMessage2();
        }
        return new String[]{details.getOpinionIcon(), details.getOpinionType(), details.getOpinionName(), details.getOpinionDescription(), messages};
    }
}
