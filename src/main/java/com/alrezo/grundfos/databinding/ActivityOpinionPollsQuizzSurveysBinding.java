/*
 * Holds the RecyclerView and TextView of the activity_opinion__polls_quizz_surveys layout as final
 * fields that the subclass constructor sets once. The static inflate and bind overloads that lack
 * a DataBindingComponent pass DataBindingUtil.getDefaultComponent() on to the overload that takes
 * one. That overload inflates or binds R.layout.activity_opinion__polls_quizz_surveys through
 * DataBindingUtil and casts the result to this type.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.grundfos.R;

/**
 * Binding for the activity_opinion__polls_quizz_surveys layout: a list and its empty-state text.
 */
public abstract class ActivityOpinionPollsQuizzSurveysBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtEmpty;

    protected ActivityOpinionPollsQuizzSurveysBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView txtEmpty
    ) {
        // _localFieldCount tells the base class how many observed fields to track. The concrete
        // class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.txtEmpty = txtEmpty;
    }

    @NonNull
    public static ActivityOpinionPollsQuizzSurveysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpinionPollsQuizzSurveysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOpinionPollsQuizzSurveysBinding)DataBindingUtil.<ActivityOpinionPollsQuizzSurveysBinding>inflate(inflater, R.layout.activity_opinion__polls_quizz_surveys, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityOpinionPollsQuizzSurveysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpinionPollsQuizzSurveysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the root view to a
        // container.
        return (ActivityOpinionPollsQuizzSurveysBinding)DataBindingUtil.<ActivityOpinionPollsQuizzSurveysBinding>inflate(inflater, R.layout.activity_opinion__polls_quizz_surveys, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityOpinionPollsQuizzSurveysBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpinionPollsQuizzSurveysBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root of an activity_opinion__polls_quizz_surveys layout
        // for the cast to this type to hold.
        return (ActivityOpinionPollsQuizzSurveysBinding)bind(bindingComponent, view, R.layout.activity_opinion__polls_quizz_surveys);
    }
}
