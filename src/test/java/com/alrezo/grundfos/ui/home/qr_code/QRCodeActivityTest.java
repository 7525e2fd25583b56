/*
 * Robolectric tests for QRCodeActivity covering a successful scan, the My Code tab, the camera
 * permission request and refused scans. open grants the camera permission before building the
 * activity and turns the beep off. scan reaches the private callback field by reflection and hands
 * it a made-up QR_CODE result, as the camera view would. The tests then check the started intent,
 * the tvPlaceQRCode text, dialogs and the scan requests recorded by the fake server.
 */
package com.alrezo.grundfos.ui.home.qr_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.AppTest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

public class QRCodeActivityTest extends AppTest {

    private static QRCodeActivity open() {
        // The permission is granted before the activity is built, so it finds the camera already
        // allowed; the permission test relies on this to see no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // the beep's MediaPlayer needs java.io opened to Robolectric on this JVM; the host has no speaker anyway
        activity.beepManager.setBeepEnabled(false);
        return activity;
    }

    /** Hands a decoded frame to the activity's scan callback, as the camera view does. */
    private static void scan(QRCodeActivity activity, String text) throws Exception {
        // lastText is static, so it is cleared before every scan; otherwise a value left by an
        // earlier scan, in this test or another, would still be in it.
        QRCodeActivity.lastText = "";
        Field field = QRCodeActivity.class.getDeclaredField("callback");
        field.setAccessible(true);
        ((BarcodeCallback) field.get(activity)).barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    @Test
    public void scanningAnEventCodeOpensItsResult() throws Exception {
        signIn("maria.jensen@example.com");
        QRCodeActivity activity = open();
        scan(activity, "http://app.scanhost.example/8/booth/1");
        waitFor("the result screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeSacnResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Booth 1: Smart pumps", ((Data) result.getSerializableExtra("data")).getData1());
        assertEquals(1, server.scans().size());
        assertEquals("R1001", server.scans().get(0).get("Reg_No").getAsString());
        assertEquals("booth/1", server.scans().get(0).get("Key").getAsString());
    }

    @Test
    public void myCodeTabShowsTheProfileAndItsCode() {
        signIn("maria.jensen@example.com");
        QRCodeActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scanLayout).getVisibility());
        activity.findViewById(R.id.tvMyCoce).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.scanLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.myCodeLayout).getVisibility());
        // Opening My Code raises the window brightness to full, 1f, compared exactly.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        waitFor("the profile", () -> text(activity, R.id.tvName).length() > 0);
        assertEquals("Maria Jensen", text(activity, R.id.tvName));
        assertEquals("Sales Engineer", text(activity, R.id.tvDesignation));
        assertEquals("Aqua Partners A/S", text(activity, R.id.tvCompany));
        waitFor("the QR image", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // Picasso hands results on in 200 ms batches
            return activity.findViewById(R.id.ivQRCode).getVisibility() == View.VISIBLE;
        });
        activity.findViewById(R.id.btnClose).performClick();
        // Close finishes the activity with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void cameraPermissionIsAskedAndAPermanentDenialExplained() {
        signIn("maria.jensen@example.com");
        // Built without granting the permission, so the activity has to ask for CAMERA itself.
        QRCodeActivity asking = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is sent back with the same request code the activity used, so its own handler
        // runs.
        asking.onRequestPermissionsResult(shadowOf(asking).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(context().getString(R.string.deny_camera_permission_msg),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());

        QRCodeActivity granted = open();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void foreignUnknownAndOfflineScansAreRefused() throws Exception {
        signIn("maria.jensen@example.com");
        QRCodeActivity activity = open();
        String notRecognized = context().getString(R.string.qr_code_not_recognized);
        // A code from another host is refused on the device: the label shows "not recognized", and
        // after 3 seconds of main-looper time it goes back to the placement hint.
        scan(activity, "http://other.example/8/booth/1");
        assertEquals(notRecognized, text(activity, R.id.tvPlaceQRCode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(context().getString(R.string.place_qr_code_here), text(activity, R.id.tvPlaceQRCode));

        // A code with the right host but an unknown id goes to the server, and the refusal appears
        // only once its answer arrives, so the test waits for it.
        scan(activity, "http://app.scanhost.example/8/booth/99");
        waitFor("the server's refusal", () -> notRecognized.equals(text(activity, R.id.tvPlaceQRCode))
                && activity.findViewById(R.id.tvPlaceQRCode).getVisibility() == View.VISIBLE);

        setOnline(false);
        scan(activity, "http://app.scanhost.example/8/booth/1");
        assertEquals(context().getString(R.string.please_check_your_internet_connection),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No scan request is recorded for the offline attempt; the count is still 0 at the end of
        // the test.
        assertEquals(0, server.scans().size());
    }
}
