/*
 * Robolectric tests start DynamicURLActivity with a link and a title and check which of its views
 * show for a web page, a PDF and an offline device. Every case but the offline one builds the
 * activity through open. Callbacks such as onProgressChanged and shouldOverrideUrlLoading are
 * called by hand on the clients reached through shadows. The PDF cases poll with waitFor for work
 * the activity finishes later: the viewer's load, a toast or a dialog closing.
 */
package com.alrezo.grundfos.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.R;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

/** A web link or PDF opened in the app (extras url and title, URL-encoded as in the app's links). */
public class DynamicURLActivityTest extends AppTest {

    @Test
    public void webPageOpensInTheWebView() throws Exception {
        String page = server.baseUrl() + "/web/client/event_2019/index.php/api_home/page/venue";
        // Both extras go in encoded, the url by URLEncoder and the title with %20, and the
        // assertions below show each arrives decoded: the page is loaded as plain text and the
        // title reads Venue and rooms.
        DynamicURLActivity activity = open(URLEncoder.encode(page, "UTF-8"), "Venue%20and%20rooms");
        WebView webView = activity.findViewById(R.id.webview_dynamic_url);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pdfView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvShare).getVisibility());
        assertEquals("Venue and rooms", ((TextView) activity.findViewById(R.id.tvTitleWebActivity)).getText().toString());

        // The chrome client's progress drives the bar, which hides at 100.
        ProgressBar progressBar = activity.findViewById(R.id.horizontal_progress_bar);
        // No page really loads, so only these direct calls to the registered chrome client move
        // the bar.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, progressBar.getProgress());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        // At 100 the bar turns INVISIBLE, while the PDF cases expect GONE, so each path hides it
        // its own way.
        assertEquals(View.INVISIBLE, progressBar.getVisibility());

        // A bare host gets www. and http://; spaces are re-encoded.
        DynamicURLActivity bare = open("example.com/a%20b", "x");
        // Unlike the first case, the string is not encoded as a whole; the %20 in it decodes to a
        // space and is encoded again.
        assertEquals("http://www.example.com/a%20b", shadowOf((WebView) bare.findViewById(R.id.webview_dynamic_url)).getLastLoadedUrl());
    }

    @Test
    public void webViewLinksGoToTheAppTheDialerMailOrStayInPlace() {
        DynamicURLActivity activity = open(server.baseUrl() + "/web/client/event_2019/index.php/api_home/page/contact", "Contact");
        WebView webView = activity.findViewById(R.id.webview_dynamic_url);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // An app-scheme link is handed on as ACTION_VIEW with the same Uri; returning true means
        // the WebView itself does not load it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "hpetss2019://8/S/Agenda"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("hpetss2019://8/S/Agenda"), view.getData());

        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:+4570105500"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+4570105500"), dial.getData());

        // The mailto link is split up for ACTION_SEND: the address becomes a one-element
        // EXTRA_EMAIL array and the subject query parameter becomes EXTRA_SUBJECT.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:summit-team@example.com?subject=Hello"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("summit-team@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        String other = server.baseUrl() + "/web/client/event_2019/index.php/api_home/page/faq";
        // Any other link also returns true, yet starts nothing: the client loads it into this same
        // WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, other));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(other, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void offlineShowsTheNoInternetViews() {
        signIn("maria.jensen@example.com");
        setOnline(false);
        DynamicURLActivity activity = Robolectric.buildActivity(DynamicURLActivity.class, new Intent(context(), DynamicURLActivity.class)
                .putExtra("url", server.baseUrl() + "/web/client/event_2019/index.php/api_home/page/venue").putExtra("title", "Venue")).setup().get();
        WebView webView = activity.findViewById(R.id.webview_dynamic_url);
        assertEquals(View.GONE, webView.getVisibility());
        // Offline, the WebView is never given a url, and the WiFi image and the connection text
        // show in its place.
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivWiFi).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvInternetConnectionReqired).getVisibility());
    }

    @Test
    public void pdfIsShownFromTheStreamAndShared() throws Exception {
        String pdf = server.baseUrl() + "/web/client/event_2019/files/event-guide.pdf";
        DynamicURLActivity activity = open(URLEncoder.encode(pdf, "UTF-8"), "Event%20guide");
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        // the bar shown while loading goes when the viewer reports the loaded PDF
        waitFor("the PDF", () -> activity.findViewById(R.id.horizontal_progress_bar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, pdfView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.webview_dynamic_url).getVisibility());

        // No app to share with: the file is downloaded, then the toast.
        File file = new File(activity.getExternalFilesDir("PDF"), "Event guide.pdf");
        activity.findViewById(R.id.tvShare).performClick();
        waitFor("the toast", () -> "Apps are not available to share pdf file".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));

        // With a share target the downloaded file goes out through the FileProvider.
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "android";
        target.activityInfo.name = "ChooserActivity";
        // Registering a resolver for ACTION_CHOOSER gives the activity a share target, so this
        // second click starts the chooser instead of showing the toast.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), target);
        activity.findViewById(R.id.tvShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        // The space in the file name comes back encoded in the content Uri: Event guide.pdf is
        // served as Event%20guide.pdf under the provider's PDF path.
        assertEquals(Uri.parse("content://com.alrezo.grundfos.provider/PDF/Event%20guide.pdf"), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void pdfThatFailsToLoadEndsTheBarAndSharesNothing() throws Exception {
        String pdf = server.baseUrl() + "/web/client/event_2019/files/missing.pdf";
        DynamicURLActivity activity = open(URLEncoder.encode(pdf, "UTF-8"), "Missing");
        // A missing file fails the load; the error toast is the signal, and the bar must be gone
        // as well.
        waitFor("the error", () -> "Sorry,Please try after sometime!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.horizontal_progress_bar).getVisibility());

        ShadowToast.reset();
        activity.findViewById(R.id.tvShare).performClick();
        // Sharing still starts a download behind a dialog; once the dialog closes, no file has
        // been saved, no toast has appeared and no chooser has started.
        waitFor("the download", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new File(activity.getExternalFilesDir("PDF"), "Missing.pdf").exists());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private DynamicURLActivity open(String url, String title) {
        // Signs in only when the is_login preference is not yet set, then passes both extras as
        // given and runs the activity through setup.
        if (!prefs().getBooleanPreference("is_login")) signIn("maria.jensen@example.com");
        return Robolectric.buildActivity(DynamicURLActivity.class, new Intent(context(), DynamicURLActivity.class)
                .putExtra("url", url).putExtra("title", title)).setup().get();
    }

}
