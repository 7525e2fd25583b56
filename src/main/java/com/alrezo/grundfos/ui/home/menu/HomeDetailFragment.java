/*
 * Subclasses supply getRow, which turns one output entry into up to five display strings, and call
 * showHomeDetails with their views. showHomeDetails observes the home row from the view model.
 * While that row is null, it starts a network fetch each time the observer fires and stores the
 * reply through the view model. The rows are built only when an emission brings a row. Each
 * emission installs a fresh RowAdapter and shows the empty text when no row was kept.
 */
package com.alrezo.grundfos.ui.home.menu;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.BaseFragment;
import com.alrezo.grundfos.ui.home.HomeResponse;
import com.alrezo.grundfos.ui.home.HomeViewModel;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared part of NotificationsFragment and Opinion_PollsQuizzSurveysFragment: lists one row per
 * home_api output entry, loaded as HomeFragment.callHomeApi loads it (the cached row, fetched and
 * stored through the view model when none is cached and the device is online).
 */
abstract class HomeDetailFragment extends BaseFragment {

    /**
     * The row texts for one output entry: icon hex, type, message, description, time; null skips
     * the entry.
     */
    abstract String[] getRow(HomeResponse.Output output);

    /**
     * Call it once the views exist; emptyText is a string resource id passed to setText.
     */
    void showHomeDetails(final RecyclerView recyclerView, final TextView txtEmpty, int emptyText) {
        txtEmpty.setText(emptyText);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final HomeViewModel homeViewModel = getBaseActivity().getHomeViewModel();
        homeViewModel.getHomeData().observe(this, new Observer<HomeResponse>() {
            @Override
            public void onChanged(@Nullable HomeResponse homeResponse) {
                List<String[]> rows = new ArrayList<>();
                // No row yet: the list stays empty. When the device is online, one fetch is
                // started; offline, nothing more happens until the data changes.
                if (homeResponse == null) {
                    if (DeviceUtils.isInternetConnectivity(getActivity())) {
                        getBaseActivity().getApiInterface().getHomeResponse(getBaseActivity().getRegNo()).enqueue(new Callback<HomeResponse>() {
                            @Override
                            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                                // A null body, as on an error status, is ignored. onFailure
                                // ignores errors too, so the empty text stays.
                                if (response.body() != null) {
                                    homeViewModel.insertHomeResponse(response.body());
                                }
                            }

                            @Override
                            public void onFailure(Call<HomeResponse> call, Throwable t) {
                            }
                        });
                    }
                } else {
                    // An entry is kept only when Success is exactly 1 and getRow returns a row.
                    // Integer.valueOf(1).equals is null-safe, so a missing Success drops the
                    // entry.
                    for (HomeResponse.Output output : homeResponse.getOutput()) {
                        String[] row = getRow(output);
                        if (Integer.valueOf(1).equals(output.getSuccess()) && row != null) {
                            rows.add(row);
                        }
                    }
                }
                // A new adapter on each emission keeps the list in step with the latest row.
                recyclerView.setAdapter(new RowAdapter(rows));
                txtEmpty.setVisibility(rows.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowHolder> {
        private List<String[]> rows;
        /**
         * Loaded once per adapter and shared by all of its holders.
         */
        private Typeface iconFont = ResourcesCompat.getFont(getActivity(), R.font.fa_solid);

        RowAdapter(List<String[]> rows) {
            this.rows = rows;
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(getActivity()).inflate(R.layout.home_detail_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            String[] row = rows.get(position);
            // Index 0 is the icon hex, turned into its FontAwesome glyph; the icon is never
            // hidden.
            holder.txtDetailIcon.setText(TextUtils.convertTextToFontAwesome(row[0]));
            // Starts at 1 because the icon was handled above. Each remaining view is hidden when
            // its string is null or empty.
            for (int i = 1; i < row.length; i++) {
                holder.texts[i].setText(row[i]);
                holder.texts[i].setVisibility(TextUtils.isNullOrEmpty(row[i]) ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class RowHolder extends RecyclerView.ViewHolder {
            TextView txtDetailIcon;
            TextView[] texts;

            RowHolder(@NonNull View itemView) {
                super(itemView);
                txtDetailIcon = itemView.findViewById(R.id.txtDetailIcon);
                txtDetailIcon.setTypeface(iconFont);
                // The highlight color must be a string Color.parseColor accepts, such as
                // "#RRGGBB"; otherwise it throws IllegalArgumentException.
                txtDetailIcon.setTextColor(Color.parseColor(getBaseActivity().getHighlightColor()));
                // Position i of this array receives row[i], so reordering views here changes where
                // each getRow string is shown.
                texts = new TextView[]{txtDetailIcon, itemView.findViewById(R.id.txtDetailType), itemView.findViewById(R.id.txtDetailMessage),
                        itemView.findViewById(R.id.txtDetailDesc), itemView.findViewById(R.id.txtDetailTime)};
            }
        }
    }
}
