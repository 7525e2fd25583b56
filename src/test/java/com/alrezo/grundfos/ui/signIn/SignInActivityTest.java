package com.alrezo.grundfos.ui.signIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SignInActivityTest extends AppTest {

    @Test
    public void emailSignInFillsTheAppAndOpensHome() {
        setOnline(true);
        ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class).setup();
        SignInActivity activity = controller.get();
        EditText email = activity.findViewById(R.id.etEmailId);
        email.setText("maria.jensen@example.com");
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("Home to open", () -> shadowOf(activity).getNextStartedActivity() != null || prefs().getBooleanPreference("is_login"));
        assertTrue(prefs().getBooleanPreference("is_login"));
        assertEquals("R1001", prefs().getStrPreference("CONTENT_ID"));
    }
}
