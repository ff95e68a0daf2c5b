/*
 * Walks the app's screens against the stub server: it launches HomeActivity, then repeatedly takes
 * the intent the current screen started, launches that activity with it and prints each screen's
 * visible texts. The loop stops at the first screen that starts nothing. A LoginActivity is filled
 * in and submitted only when the account property is set, and the loop then waits up to five real
 * seconds for the login to start a screen.
 */
package com.brilario.enterprisetrain;

import android.app.Activity;
import android.content.Intent;

import com.brilario.enterprisetrain.ui.HomeActivity;
import com.brilario.enterprisetrain.ui.MainActivity;
import com.brilario.enterprisetrain.ui.login.LoginActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): the stub server, then HomeActivity under Robolectric;
 * follows the screens it opens and prints each one's visible texts. -Daccount=.. -Dpassword=.. logs in on LoginActivity.
 */
public class AppStart extends AppTestBase {
    @Test
    public void start() {
        System.out.println("stub server: " + server.baseUrl());
        Activity screen = launch(HomeActivity.class, new Intent());
        show(screen);
        // Advances the looper's clock 2.1 s, so main-thread work posted with a delay up to that
        // long has run before the first check for a started screen.
        idleFor(2100);
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity below removes
        // it.
        while (shadowOf(screen).peekNextStartedActivity() != null) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = launch(classOf(next), next);
            idleFor(1500);
            show(screen);
            if (screen instanceof LoginActivity && System.getProperty("account") != null) {
                LoginActivity login = (LoginActivity) screen;
                login.loginZh.setText(System.getProperty("account"));
                login.loginPas.setText(System.getProperty("password", ""));
                login.loginSure.performClick();
                long end = System.currentTimeMillis() + 5000;
                while (shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < end) idleFor(50);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity screen) {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) idleFor(50);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
    }
}
