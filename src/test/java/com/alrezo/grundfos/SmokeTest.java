package com.alrezo.grundfos;

import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.alrezo.grundfos.ui.signIn.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void launcherStarts() {
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        EditText e = a.findViewById(R.id.etEmailId);
        assertNotNull(e);
    }
}
