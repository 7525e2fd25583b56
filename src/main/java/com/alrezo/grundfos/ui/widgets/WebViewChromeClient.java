/*
 * Forwards each loading progress value from a WebView to the listener given at construction, after
 * the default handling. The listener is called without a null check, so it must not be null.
 */
package com.alrezo.grundfos.ui.widgets;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Reports a WebView's loading progress (0-100) to its listener.
 */
public class WebViewChromeClient extends WebChromeClient {

    public interface ProgressListener {
        void onUpdateProgress(int progressValue);
    }

    private ProgressListener progressListener;

    public WebViewChromeClient(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        progressListener.onUpdateProgress(newProgress);
    }
}
