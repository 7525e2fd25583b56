/*
 * Shows a URL handed over in the launching intent's "url" and "title" extras. It shows the URL
 * either in a WebView or, when the URL contains ".pdf" or ".PDF", in a PDFView fed by a stream
 * opened on a background task. onCreate reads and decodes the extras, binds the views and
 * listeners, and then picks one of three screens: an offline notice, a web page, or a PDF with a
 * share button. Sharing downloads the PDF once into app-specific external storage under a
 * title-based name and hands a FileProvider URI to a chooser. One progress bar is driven by the
 * WebView callbacks, the PDF task's steps and the PDFView load callbacks.
 */
package com.alrezo.grundfos.ui.widgets;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.alrezo.grundfos.R;
import com.alrezo.grundfos.databinding.ActivityDynamicUrlBinding;
import com.alrezo.grundfos.ui.BaseActivity;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.utils.GrundfosLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;

/*
 * Common Activity to handle the dynamic url
 * if user wants to see the url in our app.
 */

public class DynamicURLActivity extends BaseActivity implements WebViewChromeClient.ProgressListener,OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    ActivityDynamicUrlBinding dynamicUrlBinding;
    private ProgressBar progressBar;
    private WebView webview;
    TextView ivWiFi, tvInternetConnectionReqired;
    private PDFView pdfView;
    /**
     * Both start empty so the decode steps below get a string when the intent has no extras at
     * all.
     */
    String title = "";
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dynamicUrlBinding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_url);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
        }
        try {
            // Decoding turns percent escapes back into characters and '+' into spaces, and the
            // spaces are then escaped again. For example, "a+b%20c.pdf" becomes "a b c.pdf" and
            // then "a%20b%20c.pdf", which URL and WebView accept.
            url = "" + URLDecoder.decode(url, "UTF-8");
            url = "" + url.replaceAll(" ", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.d("ddd", "url: " + url + " \ntitle: " + title);
        // initViews must run before the branch below, which reads the progressBar, webview,
        // pdfView and offline views that it assigns.
        initViews();
        setUpDefaults();
        setUpEvents();
        DeviceUtils.makeActivityFullScreen(this);
        if (DeviceUtils.isInternetConnectivityGood(this)) {
            progressBar.setVisibility(View.VISIBLE);
            webview.setVisibility(View.VISIBLE);
            ivWiFi.setVisibility(View.INVISIBLE);
            tvInternetConnectionReqired.setVisibility(View.INVISIBLE);
            // The PDF test is a plain substring match anywhere in the URL, so "x.pdf?v=1" counts
            // while ".Pdf" does not.
            if (!(url.contains(".pdf") || url.contains(".PDF"))) {
                pdfView.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                 // Sharing is offered only for PDFs, since the share handler saves the URL as a
                 // .pdf file.
                 dynamicUrlBinding.tvShare.setVisibility(View.GONE);
                loadWebView();
            } else {
                webview.setVisibility(View.GONE);
                pdfView.setVisibility(View.VISIBLE);
                dynamicUrlBinding.tvShare.setVisibility(View.VISIBLE);
                new LoadPdfViewer(this).execute();
            }
        } else {
            progressBar.setVisibility(View.GONE);
            webview.setVisibility(View.GONE);
            ivWiFi.setVisibility(View.VISIBLE);
            tvInternetConnectionReqired.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Close ends the screen. Share reuses a file already downloaded under the title's name, and
     * otherwise downloads first and shares from the task's onPostExecute.
     */
    private void setUpEvents() {
        dynamicUrlBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                makeActivitySlideDown();
            }
        });

        dynamicUrlBinding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!checkFileExist()) {
                    new DownloadPDFFile(DynamicURLActivity.this).execute(url);
                } else{
                    shareFile();
                }
            }
        });
    }

    /**
     * The title is decoded here rather than in onCreate. A "%20" still present after one decode
     * means the title was encoded twice: "A%2520B" decodes to "A%20B" and is shown as "A B".
     */
    private void setUpDefaults() {
        try {
            title = URLDecoder.decode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (title.contains("%20"))
            dynamicUrlBinding.tvTitleWebActivity.setText("" + title.replace("%20", " "));
        else
            dynamicUrlBinding.tvTitleWebActivity.setText(title + "");
    }

    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.horizontal_progress_bar);
        webview = (WebView) findViewById(R.id.webview_dynamic_url);
        ivWiFi = (TextView) findViewById(R.id.ivWiFi);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        tvInternetConnectionReqired = (TextView) findViewById(R.id.tvInternetConnectionReqired);
        // If the custom progress drawable can't be loaded, the failure is ignored and the bar
        // keeps the layout's drawable.
        try {
            Resources res = getResources();
            Drawable drawable = res.getDrawable(R.drawable.progress_style);
            progressBar.setProgressDrawable(drawable);
        } catch (Exception e) {
        }
        dynamicUrlBinding.tileLay.setBackgroundColor(Color.parseColor(getPrimaryColor()));
        setCloseBtnColor(dynamicUrlBinding.btnClose);
    }

    private void loadWebView() {

        // WebView calls are made from the UI thread, and this runnable rewrites the url field
        // itself, not a local copy.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!(url.startsWith("www.") || url.startsWith("http://") || url.startsWith("https://"))) {
                    url = "www." + url;
                }
                if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                    url = "http://" + url;
                }
                webview.getSettings().setLoadsImagesAutomatically(true);
                webview.getSettings().setJavaScriptEnabled(true);
                webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                webview.getSettings().setDisplayZoomControls(false);
                webview.getSettings().setBuiltInZoomControls(true);
                webview.getSettings().setSupportZoom(true);
                if (url.contains(".pdf") || url.contains(".PDF")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        webview.getContext().startActivity(intent);
                        finish();

                    } catch (android.content.ActivityNotFoundException anfe) {

                    }
                } else {
                    webview.loadUrl(url + "");
                }
                webview.setWebChromeClient(new WebViewChromeClient(DynamicURLActivity.this));

                // Every branch returns true, so WebView never navigates on its own, and ordinary
                // links are loaded explicitly through view.loadUrl into this same WebView. The url
                // parameter shadows the field, which later navigation does not update.
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, String url) {

                        // Links containing the deeplink string are checked first and handed to the
                        // system as ACTION_VIEW instead of loading here.
                        if (url.contains(getString(R.string.deeplink_url))) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                        if (url.startsWith("tel:")) {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            try {
                                Log.d("ddd", "loading in dialer");
                                intent.setData(Uri.parse(url));

                                startActivity(intent);

                            } catch (android.content.ActivityNotFoundException anfe) {
                                Log.d("ddd", "Error dialing " + url + ": " + anfe.toString());
                            }
                        } else if(url.startsWith("mailto:")) {
                            try {
                                // MailTo.parse splits the mailto address into recipient, subject,
                                // cc and body, which go into a plain-text send intent.
                                MailTo mt = MailTo.parse(url);
                                Intent i = new Intent(Intent.ACTION_SEND);
                                i.setType("text/plain");
                                i.putExtra(Intent.EXTRA_EMAIL, new String[]{mt.getTo()});
                                i.putExtra(Intent.EXTRA_SUBJECT, mt.getSubject());
                                i.putExtra(Intent.EXTRA_CC, mt.getCc());
                                i.putExtra(Intent.EXTRA_TEXT, mt.getBody());
                                startActivity(i);
                                view.reload();
                            } catch (android.content.ActivityNotFoundException anfe) {
                                Log.d("ddd", "Error dialing " + url + ": " + anfe.toString());
                            }
                        }else {
                            view.loadUrl(url);
                        }
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // Shown again on every page start, including links followed inside the
                        // page, and hidden when that page finishes.
                        progressBar.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // A certificate error of any kind cancels that load rather than
                        // proceeding.
                        handler.cancel();

                    }
                });
            }
        });


    }

    /**
     * The value is compared against 100, so it is taken as a percentage. At 100 the bar becomes
     * INVISIBLE, keeping its layout space, unlike the GONE used elsewhere.
     */
    @Override
    public void onUpdateProgress(int progressValue) {
        progressBar.setProgress(progressValue);
        if (progressValue == 100)
            progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void loadComplete(int nbPages) {
        // PDFView calls this once the document has loaded; it fills the bar and removes it from
        // the layout.
        progressBar.setProgress(100);
        progressBar.setVisibility(View.GONE);
    }


    /**
     * Opens the PDF stream off the main thread and hands it to PDFView on the main thread; if
     * opening fails, input stays null and PDFView reports the error to onPageError.
     */
    private class LoadPdfViewer extends AsyncTask<Void, Integer, Void> {
        private Context mContext;
        private InputStream input;
        public LoadPdfViewer(Context context){
            this.mContext = context;
            progressBar.setVisibility(View.VISIBLE);
            // Marks the start at 20 from the constructor on the UI thread. The task then sets 50
            // before opening the stream and 60 before PDFView starts, and loadComplete takes the
            // bar to 100.
            publishProgress(20);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progressBar.setProgress(values[0]);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            publishProgress(50);
            try {
                // Only the connection is opened here; PDFView reads the bytes after onPostExecute
                // passes the stream on. It uses the url field as decoded and space-escaped in
                // onCreate.
                input = new URL(url).openStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            publishProgress(60);
            // Starts on page 0 with 10 dp between pages, and sends page, load and error events
            // back to this activity.
            pdfView.fromStream(input)
                    .defaultPage(0)
                    .onPageChange(DynamicURLActivity.this)
                    .enableAnnotationRendering(true)
                    .onLoad(DynamicURLActivity.this)
                    .scrollHandle(new DefaultScrollHandle(mContext))
                    .spacing(10) // in dp
                    .onPageError(DynamicURLActivity.this)
                    .load();
        }
    }

    @Override
    public void onPageError(int page, Throwable t) {
        progressBar.setVisibility(View.GONE);
        DeviceUtils.showToastMessage(this, "Sorry,Please try after sometime!");
    }

    private boolean checkFileExist(){
        // getFile always returns a new File, so this reduces to an existence check on the
        // title-named PDF. An existing file is taken as a finished download.
        if(getFile() !=null && getFile().exists()){
            return true;
        }
        return false;
    }

    private File getFile(){
        // The cached file is named after the title (a slash in it kept out of the path), so two
        // documents with the same title share one file and the first download is reused for both.
        File file = new File(getExternalFilesDir("PDF"), title.replace('/', '_')+".pdf");
        return file;
    }

    /**
     * Downloads the URL into getFile() in 1 KB chunks, then shares it if the file exists; a failed
     * download deletes its partial file, so nothing is shared or later treated as cached.
     */
    private class DownloadPDFFile extends AsyncTask<String, Void, Void> {
        
        private Context mContext;
        private ProgressDialog progressDialog;
        public DownloadPDFFile(Context context) {
            this.mContext = context;
            // The dialog can't be closed by back or outside touches, so it stays up until
            // onPostExecute dismisses it.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Loading..");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            File file = getFile();
            try {
                String fileUrl = strings[0];
                URL u = new URL(fileUrl);
                // Try-with-resources closes both streams before the catch below runs, even when
                // the copy fails.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                     InputStream is = u.openConnection().getInputStream()) {

                    byte[] buffer = new byte[1024];
                    int bufferLength = 0;

                    // read returns -1 at end of stream, which ends the loop, and each write copies
                    // only the bytes read. A 2500-byte PDF, for example, is written as 1024, 1024
                    // and 452 bytes.
                    while ((bufferLength = is.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, bufferLength);
                    }
                }
            } catch (Exception e) {
               e.printStackTrace();
               file.delete();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();

            GrundfosLog.e("onPreExecute: fileExist->"+checkFileExist());
            if(checkFileExist()){
                shareFile();
            }
        }
    }
    
    private void shareFile(){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        // The authority is the package name plus ".provider", so a FileProvider must be registered
        // under that authority with a path covering the external "PDF" files directory, or
        // getUriForFile throws.
        shareIntent.putExtra(Intent.EXTRA_STREAM, android.support.v4.content.FileProvider.getUriForFile(
                DynamicURLActivity.this,
                getApplicationContext().getPackageName() + ".provider", getFile()));
        android.content.Intent chooser = android.content.Intent.createChooser(shareIntent,"Share the pdf with");
        // resolveActivity confirms some app can take the chooser before starting it, so the no-app
        // case shows a toast instead of throwing ActivityNotFoundException.
        if (chooser.resolveActivity(getPackageManager()) != null) {
            startActivity(chooser);

        } else {
            DeviceUtils.showToastMessage(DynamicURLActivity.this,
                    "Apps are not available to share pdf file");
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reports the screen to analytics on every resume, with the decoded title as the screen
        // name.
        getmFirebaseAnalytics().setCurrentScreen(this, title, null /* class override */);
    }

}
