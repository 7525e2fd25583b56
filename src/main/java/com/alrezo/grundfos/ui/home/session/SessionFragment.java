/*
 * Renders one session card from a HomeModel's session detail into a data-bound layout and passes
 * card taps and bookmark toggles to a SessionListener. newInstance fills the fields directly, and
 * onCreateView falls back to the arguments bundle only when the listener field is null. After
 * inflation, setUpDefaults sets colours, names and bookmark tint, and setUpEvents wires the
 * clicks. A bookmark toggle goes through the base activity's agenda helper: sessions without
 * groups call the bookmark API and report success to the listener, while grouped sessions are
 * handed to the listener.
 */
package com.alrezo.grundfos.ui.home.session;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.databinding.FragmentSessionViewBinding;
import com.alrezo.grundfos.ui.BaseFragment;
import com.alrezo.grundfos.ui.agenda.AgendaBookMarkListener;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkResponse;
import com.alrezo.grundfos.ui.agenda.model.GroupDetail;
import com.alrezo.grundfos.ui.agenda.model.RoomDetail;
import com.alrezo.grundfos.ui.agenda.model.TagDetail;
import com.alrezo.grundfos.ui.home.HomeModel;
import com.alrezo.grundfos.ui.utils.GrundfosLog;
import com.alrezo.grundfos.ui.utils.TextUtils;

import java.util.ArrayList;

/**
 * Shows one session card in the home pager; newInstance sets its model, listener and page index,
 * and the model and index are also kept in the arguments for a recreated fragment.
 */
public class SessionFragment extends BaseFragment {

    /**
     * Assigned only in onCreateView, so setUpDefaults, setUpEvents and the click handlers all rely
     * on inflation having happened first.
     */
    private FragmentSessionViewBinding fragmentSessionBinding;
    private HomeModel homeModel;
    /**
     * Page index echoed back in every listener callback so the host can tell which card acted.
     */
    private int position;
    /**
     * Set only by newInstance and not kept in the bundle, so it is null after the system recreates
     * the fragment; onCreateView uses that null as its signal to restore state.
     */
    private SessionListener sessionListener;


    /**
     * After the system recreates this fragment, onCreateView reads the model and index back from
     * the bundle and takes the parent HomeFragment, which built the pager, as the listener.
     */
    public static SessionFragment newInstance(HomeModel homeModel, SessionListener sessionListener, int position) {
        Bundle args = new Bundle();
        args.putSerializable("HOME_MODEL", homeModel);
        args.putInt("POSITION", position);
        SessionFragment fragment = new SessionFragment();
        fragment.setArguments(args);
        // Setting the fields directly lets the first onCreateView skip the bundle.
        fragment.setHomeModel(homeModel);
        fragment.position = position;
        fragment.sessionListener = sessionListener;

        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing beyond the super call and a log line happens with the result.
        GrundfosLog.e("SessionFragment....onActivityResult");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the pager adds the returned root view itself.
        fragmentSessionBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_view, container, false);
        // getArguments is non-null here because newInstance always sets it; the cast throws
        // ClassCastException if the parent fragment does not implement SessionListener.
        if (sessionListener == null) {
            homeModel = (HomeModel) getArguments().getSerializable("HOME_MODEL");
            position = getArguments().getInt("POSITION");
            sessionListener = (SessionListener) getParentFragment();
        }

        // Defaults run before events, and both need the binding created above.
        setUpDefaults();
        setUpEvents();
        return fragmentSessionBinding.getRoot();
    }


    private void setUpDefaults() {
        // With no model or session detail the card stays blank, but setUpEvents still wires the
        // card click, which then passes a null model.
        if (homeModel != null && homeModel.getSessionDetail() != null) {
            /*Set a tag color*/
            if (homeModel.getSessionDetail().getTagDetails().size() > 0) {
                // Only the first tag counts; Color.parseColor throws IllegalArgumentException on a
                // string it cannot read, while a value such as "#FF0000" yields opaque red.
                fragmentSessionBinding.setTagColor(Color.parseColor(homeModel.getSessionDetail().getTagDetails().get(0).getTagColor()));
            } else {
                fragmentSessionBinding.setTagColor(ContextCompat.getColor(getActivity(), R.color.cameraColor));
            }
            // This outline colour is overwritten by changeBookmarkIconSelection below when the
            // session is bookmarked.
            fragmentSessionBinding.bookMarkLayout.tvBookMark.setTextColor(Color.parseColor(getBaseActivity().getPrimaryColor()));
            fragmentSessionBinding.setHighlightColor(Color.parseColor(getBaseActivity().getPrimaryColor()));
            fragmentSessionBinding.setSessionName(homeModel.getSessionDetail().getSessionName());


            /*set room name*/
            if (homeModel.getSessionDetail().getRoomDetails().size() > 0) {
                // Only the first room is shown, and the secondary colour is bound only when a room
                // exists.
                fragmentSessionBinding.setRoomName(homeModel.getSessionDetail().getRoomDetails().get(0).getRoomName());
                fragmentSessionBinding.setSecondaryColor(Color.parseColor(getBaseActivity().getSecondayColor()));
            }

            /*set Group name*/
            if (homeModel.getSessionDetail().getGroupDetails().size() > 0) {
                // Grouped sessions show the group background image, so the card is flattened and
                // made transparent to let the image show through.
                fragmentSessionBinding.imgGroupBg.setVisibility(View.VISIBLE);
                fragmentSessionBinding.cardView.setCardElevation(0);
                fragmentSessionBinding.cardView.setCardBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                fragmentSessionBinding.setGroupName(homeModel.getSessionDetail().getGroupDetails().get(0).getGroupName());
            } else {
                // Without a group, the card gets a solid colour and both the group image and its
                // label are removed from layout.
                fragmentSessionBinding.cardView.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.cardColor));
                fragmentSessionBinding.imgGroupBg.setVisibility(View.GONE);
                fragmentSessionBinding.txtGroupName.setVisibility(View.GONE);
            }

            // The indicator and time are joined with a space, so indicator "Live" and time "10:00"
            // give "Live 10:00"; an empty indicator leaves the binding value unset.
            if (!TextUtils.isNullOrEmpty(homeModel.getSessionDetail().getTimeIndicator()))
                fragmentSessionBinding.setTimeIndicator(homeModel.getSessionDetail().getTimeIndicator() + " " + homeModel.getSessionDetail().getTime());

            /*change bookmark icon color*/
            changeBookmarkIconSelection(homeModel.getSessionDetail().getBookMarked());

            // The row is hidden after its icon colours have been set.
            fragmentSessionBinding.rlBookmark.setVisibility(View.GONE);
        }
    }

    private void setUpEvents() {
        fragmentSessionBinding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The root layout view is handed over with the model and index so the host can act
                // on that view.
                sessionListener.onCardClick(homeModel, position, fragmentSessionBinding.rlRootLayout);
            }
        });
        /*bookmark click*/
        fragmentSessionBinding.rlBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAndUnSelectBookmark();
            }
        });

    }

    private void selectAndUnSelectBookmark() {
        // The helper is asked about the toggled state, the negation of the current flag, and
        // nothing proceeds unless it returns true.
        if (getBaseActivity().getAgendaHelper().checkBookmarkSession(getBaseActivity(), homeModel.getSessionDetail(), !homeModel.getSessionDetail().getBookMarked(), new ArrayList<>(), true)) {
            if (homeModel.getSessionDetail().getGroupDetails().size() == 0) {

                // The model's bookMarked flag and the icon are not changed here; the listener
                // hears of the change only when a response arrives, and a failure is ignored.
                getBaseActivity().getAgendaHelper().callBookmarkApi(getBaseActivity(), homeModel.getSessionDetail().getSessionId(), !homeModel.getSessionDetail().getBookMarked(), new AgendaBookMarkListener() {
                    @Override
                    public void onBookMarkApi(BookmarkResponse bookMarkResponse, boolean isCheckBookMark) {
                        if (bookMarkResponse != null)
                            sessionListener.onBookMarkClick(position, isCheckBookMark);

                    }

                    @Override
                    public void onBookMarkFailed(BookmarkResponse bookmarkResponse) {

                    }
                });
            } else {
                // Grouped sessions skip the API here and leave the decision to the host.
                sessionListener.onGroupBookMarkClick(homeModel.getSessionDetail(), position);
            }
        }
    }


    private void changeBookmarkIconSelection(boolean bookMarked) {
        // A bookmarked session tints both the solid and outline glyphs with the highlight colour;
        // otherwise the solid glyph is white and the outline uses the primary colour.
        if (bookMarked) {
            fragmentSessionBinding.bookMarkLayout.tvBookMarkSolid.setTextColor(Color.parseColor(getBaseActivity().getHighlightColor()));
            fragmentSessionBinding.bookMarkLayout.tvBookMark.setTextColor(Color.parseColor(getBaseActivity().getHighlightColor()));
        } else {
            fragmentSessionBinding.bookMarkLayout.tvBookMarkSolid.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            fragmentSessionBinding.bookMarkLayout.tvBookMark.setTextColor(Color.parseColor(getBaseActivity().getPrimaryColor()));
        }
    }

    /**
     * The views are not refreshed, so this only takes effect before onCreateView runs.
     */
    public void setHomeModel(HomeModel homeModel) {
        this.homeModel = homeModel;
    }
}
