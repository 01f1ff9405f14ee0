/*
 * Calls LoginActivity.onViewClicked directly under Robolectric to measure the @SingleClick window.
 * The switch-login button's text records which calls went through. Time moves only when wait idles
 * the main looper, so the spacing between calls is exact. openLogin builds a fresh activity for
 * every test and reads the two expected labels from the app's language model.
 */
package com.cyvobex.sparkhub.utils.click;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.LoginActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The @SingleClick window (500 ms) on a real handler: LoginActivity.onViewClicked, whose
 * "switch login" button flips between e-mail and phone login on every call that goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleClickTest {

    private LoginActivity activity;
    private TextView switchLogin;
    private String toPhone;
    private String toEmail;

    @Before
    public void openLogin() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // their text is set.
        activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        switchLogin = activity.findViewById(R.id.tv_switch_login);
        // Both labels come from the loaded language model, so the assertions hold whichever
        // language is active.
        toPhone = BaseApplication.getInstance().getLanguageModel().getLogin_phone();
        toEmail = BaseApplication.getInstance().getLanguageModel().getLogin_email();
    }

    private static void wait(int millis) {
        // Advances the main looper's clock by the given milliseconds and runs the tasks that fall
        // due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aRepeatWithinTheWindowOfTheLastAcceptedCallIsDropped() {
        // The button first shows the phone-login label; each accepted call flips it.
        assertEquals(toPhone, switchLogin.getText().toString());
        activity.onViewClicked(switchLogin);
        activity.onViewClicked(switchLogin);
        assertEquals("second call at once dropped", toEmail, switchLogin.getText().toString());
        // 400 ms is still inside the 500 ms window opened by the first call.
        wait(400);
        activity.onViewClicked(switchLogin);
        assertEquals("dropped 400 ms after the first", toEmail, switchLogin.getText().toString());
        // The dropped call does not restart the window: 500 ms after the first, a call goes through.
        wait(100);
        // 500 ms after the first accepted call the window has closed, so this call flips the label
        // back.
        activity.onViewClicked(switchLogin);
        assertEquals(toPhone, switchLogin.getText().toString());
    }

    @Test
    public void anotherViewHasItsOwnWindow() {
        EditText email = activity.findViewById(R.id.et_login_email);
        email.setText("miner@example.com");
        // Accepted, so the switch now shows the e-mail label.
        activity.onViewClicked(switchLogin);
        // A click on a different view right after it is not dropped, showing the window is kept
        // per view; the clear button empties the e-mail field.
        activity.onViewClicked(activity.findViewById(R.id.iv_clear_email));
        assertEquals(toEmail, switchLogin.getText().toString());
        assertEquals("", email.getText().toString());
    }
}
