/*
 * Shows the home screen: a swipeable pager of session cards under a date header, notification and
 * opinion panels filled from the cached home response, and a web view whose height follows its
 * page content. All setup runs in onCreateView. There the session list handed in beforehand is
 * bound to the pager, and the home response is observed through the activity's view model, with a
 * network fetch when nothing is cached. Bookmark changes from the cards or from the host update
 * the shared HomeModel list and push it back into the adapter.
 */
package com.alrezo.grundfos.ui.home;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.databinding.FragmentHomeBinding;
import com.alrezo.grundfos.ui.BaseFragment;
import com.alrezo.grundfos.ui.agenda.AgendaGroupBookMarkListener;
import com.alrezo.grundfos.ui.agenda.AgendaGroupModel;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkResponse;
import com.alrezo.grundfos.ui.agenda.model.GroupDetail;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.home.session.SessionListener;
import com.alrezo.grundfos.ui.home.session.SessionPageAdapter;
import com.alrezo.grundfos.ui.home.session.card_detail.SessionDetailActivity;
import com.alrezo.grundfos.ui.utils.DateUtils;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.utils.GrundfosLog;
import com.alrezo.grundfos.ui.utils.TextUtils;
import com.alrezo.grundfos.ui.widgets.GrunfosCustomAlertDialog;
import com.alrezo.grundfos.webservice.AppVersion;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements SessionListener {

    /**
     * These are the session cards shown by the pager. setmHomeModelList or
     * updateHomeModelAfterBookMark must supply them before the view is created, or the pager gets
     * no pages.
     */
    private List<HomeModel> mHomeModelList = new ArrayList<>();
    private SessionPageAdapter sessionPageAdapter;
    private FragmentHomeBinding fragmentHomeBinding;
    /**
     * This is the index of the card treated as current. The back button and hideSwipeToRefresh
     * return the pager to it, and pages to its right show the back arrow.
     */
    private int currentPos = 0;
    /**
     * Set through setHomeListener. Pull to refresh calls it, so it must be set before the user
     * pulls.
     */
    private HomeListener homeListener;
    private HomeViewModel homeViewModel;

    public void setmHomeModelList(List<HomeModel> mHomeModelList) {
        this.mHomeModelList = mHomeModelList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GrundfosLog.e("HomeFragment:onCreateView");
        // Defaults come before events, so the first setCurrentItem happens before the page
        // listener exists; the first label is therefore set directly.
        fragmentHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        setUpDefaults();
        setUpEvents();
        return fragmentHomeBinding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GrundfosLog.e("HomeFragment....onActivityResult");
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().getmFirebaseAnalytics().setCurrentScreen(getActivity(), getString(R.string.homeScreenName), null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setUpDefaults() {
        // The view model must be taken from the activity before callHomeApi, which observes it.
        homeViewModel = getBaseActivity().getHomeViewModel();
        callHomeApi();
        setHomeWebView();
        sessionPageAdapter = new SessionPageAdapter(getChildFragmentManager(), mHomeModelList, HomeFragment.this);
        fragmentHomeBinding.viewPager.setClipToPadding(false);
        // Side padding with clipToPadding off lets the neighbouring cards show at both edges.
        // Every size is converted from dp to pixels for the device density.
        fragmentHomeBinding.viewPager.setPadding(DeviceUtils.getPixelsFromDp(getActivity(), 37), 0, DeviceUtils.getPixelsFromDp(getActivity(), 40), 0);
        fragmentHomeBinding.viewPager.setPageMargin(DeviceUtils.getPixelsFromDp(getActivity(), 12));
        fragmentHomeBinding.viewPager.setAdapter(sessionPageAdapter);
        if (mHomeModelList.size() > 0) {
            // The helper's position picks the starting card. A negative value falls back to the
            // last card, so with 5 cards the pager opens at index 4.
            currentPos = getBaseActivity().getAgendaHelper().getCurrentPosition();
            if (currentPos < 0) {
                currentPos = mHomeModelList.size() - 1;
            }
            setDateLabelValues(mHomeModelList.get(currentPos), false);
            fragmentHomeBinding.viewPager.setCurrentItem(currentPos);
        }
        // Color.parseColor throws IllegalArgumentException if the activity's primary color string
        // is not a valid color.
        fragmentHomeBinding.swipeRefresh.setColorSchemeColors(Color.parseColor(getBaseActivity().getPrimaryColor()));
        fragmentHomeBinding.rlHeader.setBackgroundColor(Color.parseColor(getBaseActivity().getPrimaryColor()));
        checkAppVersionShowPopUp();
    }

    private void setUpEvents() {
        fragmentHomeBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The back arrow shows only when the selected page lies after currentPos. With
                // currentPos 2, selecting 3 shows it and selecting 1 hides it.
                setDateLabelValues(mHomeModelList.get(i), i > currentPos);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        fragmentHomeBinding.txtBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentHomeBinding.viewPager.setCurrentItem(currentPos, true);
            }
        });

        fragmentHomeBinding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While a finger is on the pager, the NestedScrollView is told not to intercept,
                // so horizontal swipes reach the pager. Lifting the finger gives scrolling back to
                // the NestedScrollView.
                fragmentHomeBinding.nestedScrollView.requestDisallowInterceptTouchEvent(true);

                int action = motionEvent.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        fragmentHomeBinding.nestedScrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Returning false leaves the event to the pager's own handling.
                return false;
            }
        });

        fragmentHomeBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                homeListener.refreshAllData();
            }
        });
    }

    private void setDateLabelValues(HomeModel homeModel, boolean isNext) {
        // executePendingBindings applies the date and the arrow at once instead of on the next
        // frame.
        fragmentHomeBinding.setFullDate(homeModel.getDate());
        fragmentHomeBinding.setBackArrowVisibility(isNext);
        fragmentHomeBinding.executePendingBindings();
    }

    private void callHomeApi() {
        // With the fragment as owner, the observer is removed when the fragment is destroyed. A
        // null value, meaning nothing is cached, starts a network fetch when online and leaves the
        // panels untouched; a stored response fills them.
        homeViewModel.getHomeData().observe(HomeFragment.this, new Observer<HomeResponse>() {
            @Override
            public void onChanged(@Nullable HomeResponse homeResponse) {
                if (homeResponse == null) {
                    if (DeviceUtils.isInternetConnectivity(getActivity())) {
                        // The request is keyed by the CONTENT_ID string preference. A successful
                        // body is saved through the view model, and failures are ignored.
                        getBaseActivity().getApiInterface().getHomeResponse(getBaseActivity().getGrundfosPreferences().getStrPreference("CONTENT_ID")).enqueue(new Callback<HomeResponse>() {
                            @Override
                            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                                HomeResponse homeResponse = response.body();
                                // body() is null on an HTTP error; then nothing is stored.
                                if (homeResponse != null) {
                                    homeViewModel.insertHomeResponse(homeResponse);
                                }
                            }

                            @Override
                            public void onFailure(Call<HomeResponse> call, Throwable t) {

                            }
                        });
                    }
                } else {
                    setHomeDataValues(homeResponse);
                }
            }
        });
    }

    private void setHomeDataValues(HomeResponse homeResponse) {
        if (homeResponse != null) {
            fragmentHomeBinding.llBottomLayout.setVisibility(View.VISIBLE);
            // Only the first output entry is read, so the response must hold at least one. The
            // panels are filled only when its success value equals 1; otherwise they are left as
            // they were, even though the bottom layout is already visible.
            if (homeResponse.getOutput().get(0).getSuccess().equals(1)) {
                fragmentHomeBinding.txtNotificationIcon.setText(TextUtils.convertTextToFontAwesome(homeResponse.getOutput().get(0).getNotificationDetails().getNotificationIcon()));
                fragmentHomeBinding.txtNotificationType.setText(homeResponse.getOutput().get(0).getNotificationDetails().getType());
                fragmentHomeBinding.txtNotificationMessage.setText(homeResponse.getOutput().get(0).getNotificationDetails().getNotificationMessage());
                fragmentHomeBinding.txtNotificationDesc.setText(homeResponse.getOutput().get(0).getNotificationDetails().getNotificationDescription());
                // The date arrives as yyyy-MM-dd and is shown as dd/MM/yyyy, followed by " @ " and
                // the time. Without a date, the time line is hidden.
                if (!TextUtils.isNullOrEmpty(homeResponse.getOutput().get(0).getNotificationDetails().getNotificationDate())) {
                    fragmentHomeBinding.txtNotificationTime.setText((DateUtils.convertDateString(homeResponse.getOutput().get(0).getNotificationDetails().getNotificationDate(), "yyyy-MM-dd", "dd/MM/yyyy") + " @ " +
                            homeResponse.getOutput().get(0).getNotificationDetails().getNotificationTime()));
                } else {
                    fragmentHomeBinding.txtNotificationTime.setVisibility(View.GONE);
                }

                fragmentHomeBinding.txtOpinionIcon.setText(TextUtils.convertTextToFontAwesome(homeResponse.getOutput().get(0).getOpinonDetails().getOpinionIcon()));
                fragmentHomeBinding.txtOpinionType.setText(homeResponse.getOutput().get(0).getOpinonDetails().getOpinionType());
                fragmentHomeBinding.txtOpinionName.setText(homeResponse.getOutput().get(0).getOpinonDetails().getOpinionName());
                fragmentHomeBinding.txtOpinionDesc.setText(homeResponse.getOutput().get(0).getOpinonDetails().getOpinionDescription());
                fragmentHomeBinding.txtOpinionMessage1.setText(homeResponse.getOutput().get(0).getOpinonDetails().getOpinionMessage1());
                fragmentHomeBinding.txtOpinionMessage2.setText(homeResponse.getOutput().get(0).getOpinonDetails().getOpinionMessage2());
            }
        }
    }

    @Override
    public void onBookMarkClick(int pos, boolean isBookMarked) {
        // The adapter receives the whole list again so that the changed flag reaches the cards.
        mHomeModelList.get(pos).getSessionDetail().setBookMarked(isBookMarked);
        sessionPageAdapter.setHomeModelList(mHomeModelList);
    }

    @Override
    public void onGroupBookMarkClick(SessionDetail sessionDetail, int pos) {
        // Only the session's first group is used to find the earlier pick in that group.
        int groupId = sessionDetail.getGroupDetails().get(0).getGroupId();
        AgendaGroupModel previousSelectionModel = getBaseActivity().getAgendaHelper().getPreviousGroupSelection(groupId, mHomeModelList);
        // A negative previous bookmark id means no earlier selection exists; the call then books
        // the session alone.
        getBaseActivity().getAgendaHelper().callGroupBookmarkApi(getBaseActivity(), previousSelectionModel.getPreviousBookMarkId(), sessionDetail.getSessionId(), previousSelectionModel.getPreviousBookMarkPositon(), pos, new AgendaGroupBookMarkListener() {
            @Override
            public void onBookMarkApi(BookmarkResponse bookmarkResponse) {
                if (bookmarkResponse != null) {
                    // The local flags change only after a non-null bookmark response; a failure
                    // leaves the cards as they were.
                    updateGroupBookmark(previousSelectionModel.getPreviousBookMarkPositon(), pos);
                }
            }

            @Override
            public void onBookMarkFailed(BookmarkResponse bookmarkResponse) {

            }
        });
    }

    @Override
    public void onCardClick(HomeModel homeModel, int pos, View view) {
        Intent intent = new Intent(getActivity(), SessionDetailActivity.class);
        intent.putExtra("HOME_MODEL", homeModel);
        intent.putExtra("POSITION", pos);

        // Sessions without any group carry no GROUP_BOOKMARK_MODEL extra.
        if (homeModel.getSessionDetail().getGroupDetails().size() > 0) {
            int groupId = homeModel.getSessionDetail().getGroupDetails().get(0).getGroupId();
            AgendaGroupModel previousSelectionModel = getBaseActivity().getAgendaHelper().getPreviousGroupSelection(groupId, mHomeModelList);
            intent.putExtra("GROUP_BOOKMARK_MODEL", previousSelectionModel);
        }
        // The tapped card view becomes the shared element named CARD_VIEW for the transition into
        // the detail screen, started with request code 102.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, "CARD_VIEW");
        ActivityCompat.startActivityForResult(getActivity(), intent, 102, options.toBundle());
    }

    private void updateGroupBookmark(int prevPos, int newPos) {
        // A negative previous position means nothing was selected before. With prevPos 2 and
        // newPos 5, card 2 loses its bookmark and card 5 gains one; with prevPos -1, only card 5
        // changes.
        if (prevPos >= 0)
            mHomeModelList.get(prevPos).getSessionDetail().setBookMarked(false);
        mHomeModelList.get(newPos).getSessionDetail().setBookMarked(true);
        sessionPageAdapter.setHomeModelList(mHomeModelList);
    }

    /**
     * This may run before the view exists. The list is then kept and used when the pager adapter
     * is built.
     */
    public void updateHomeModelAfterBookMark(List<HomeModel> mHomeModelList) {
        this.mHomeModelList = mHomeModelList;
        if (sessionPageAdapter != null) {
            GrundfosLog.e("Home--updateDataAfterBookmark");
            sessionPageAdapter.setHomeModelList(this.mHomeModelList);
        }
    }

    private void setHomeWebView() {
        // The web view loads only on a good connection. Otherwise it is hidden and the no-internet
        // view is shown instead.
        if (DeviceUtils.isInternetConnectivityGood(getActivity())) {
            fragmentHomeBinding.homeWebView.getSettings().setJavaScriptEnabled(true);
            fragmentHomeBinding.homeWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    GrundfosLog.e("home-webview-onPageFinished");
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    GrundfosLog.e("home-webview-onPageStarted");
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    GrundfosLog.e("home-webview-onReceivedError");
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }
            });
            // The address ends with the activity's registration number.
            String url = "https://portal.example/index.php/api_home/home/" + getBaseActivity().getRegNo();
            GrundfosLog.e("home-webview-" + "url-" + url);
            fragmentHomeBinding.homeWebView.loadUrl(url);
            // Once a page finishes, the script measures the document body and passes its height to
            // resize through the MyApp bridge registered below.
            fragmentHomeBinding.homeWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {

                    fragmentHomeBinding.homeWebView.loadUrl("javascript:MyApp.resize(document.body.getBoundingClientRect().height)");
                    super.onPageFinished(view, url);
                }
            });
            // Registers this fragment under the name MyApp, which the page script uses to call
            // resize.
            fragmentHomeBinding.homeWebView.addJavascriptInterface(this, "MyApp");
        } else {
            fragmentHomeBinding.homeWebView.setVisibility(View.GONE);
            fragmentHomeBinding.noInternetView.setVisibility(View.VISIBLE);
        }
    }

    public void setHomeListener(HomeListener homeListener) {
        this.homeListener = homeListener;
    }

    public void hideSwipeToRefresh() {
        // Stops the refresh spinner and scrolls back to the current card.
        fragmentHomeBinding.swipeRefresh.setRefreshing(false);
        fragmentHomeBinding.viewPager.setCurrentItem(currentPos, true);
    }

    @JavascriptInterface
    public void resize(final float height) {
        try {
            if (isAdded() && getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        if (isAdded() && getActivity() != null) {
                            // The reported height is scaled by display density, so 300 with
                            // density 2.0 gives 600 pixels. The width is set to the full screen
                            // width.
                            fragmentHomeBinding.homeWebView.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkAppVersionShowPopUp() {
        // The version check runs only on a good connection. The update prompt shows when the
        // reported version code exceeds the fixed value 7 and the fragment is still attached when
        // the response arrives.
        if (DeviceUtils.isInternetConnectivityGood(getActivity())) {
            getBaseActivity().getApiInterface().getAppVersion().enqueue(new Callback<AppVersion>() {
                @Override
                public void onResponse(Call<AppVersion> call, Response<AppVersion> response) {
                    AppVersion appVersion = response.body();
                    if (appVersion != null && appVersion.getVersionCode() > 7) {
                        if (getActivity() != null && isAdded()) {
                            GrunfosCustomAlertDialog.newInstance("", getString(R.string.new_updates_message), new GrunfosCustomAlertDialog.GrundfosAlertListener() {
                                @Override
                                public void onOkClick() {
                                    // OK opens the app's store listing.
                                    DeviceUtils.openAppInPlaystore(getActivity());
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            }, true, "", "", getString(R.string.ok)).show(
                                    getChildFragmentManager(), "Home");
                        }
                    }
                }

                @Override
                public void onFailure(Call<AppVersion> call, Throwable t) {
                    GrundfosLog.e("onResponse");
                }
            });
        }
    }
}
