package com.alrezo.grundfos.ui.home.menu;

import android.databinding.DataBindingUtil;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.databinding.ActivityLeaderboardBinding;
import com.alrezo.grundfos.ui.BaseFragment;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.utils.GrundfosLog;

/**
 * The event's leaderboard for this attendee: a web page loaded like the home page of HomeFragment.
 * HomeActivity's toolbar carries the title, so the layout's own title bar is hidden. Offline
 * nothing is loaded.
 */
public class LeaderboardFragment extends BaseFragment {

    private ActivityLeaderboardBinding leaderboardBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        leaderboardBinding = DataBindingUtil.inflate(inflater, R.layout.activity_leaderboard, container, false);
        leaderboardBinding.tileLay.setVisibility(View.GONE);
        if (DeviceUtils.isInternetConnectivityGood(getActivity())) {
            leaderboardBinding.webviewDynamicUrl.getSettings().setJavaScriptEnabled(true);
            leaderboardBinding.webviewDynamicUrl.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL error cancels the load, as on the home page.
                    handler.cancel();
                }
            });
            String url = "https://portal.example/index.php/api_home/leaderboard/" + getBaseActivity().getEventId() + "/" + getBaseActivity().getRegNo();
            GrundfosLog.e("leaderboard-webview-" + "url-" + url);
            leaderboardBinding.webviewDynamicUrl.loadUrl(url);
        }
        return leaderboardBinding.getRoot();
    }
}
