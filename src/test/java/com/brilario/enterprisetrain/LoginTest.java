/*
 * Drives LoginActivity through its outcomes: a correct password stores the token, opens
 * MainActivity and leads the server to record a type-1 point; a failed follow-up request after a
 * good login still finishes the screen; a wrong password only toasts; and local checks on the
 * fields and the network refuse a click without sending a request.
 */
package com.brilario.enterprisetrain;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.brilario.enterprisetrain.ui.MainActivity;
import com.brilario.enterprisetrain.ui.login.LoginActivity;
import com.brilario.enterprisetrain.util.SharedPreferenceUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    private static void tap(View v) {
        v.performClick();
        idleFor(0);   // lets ButterKnife's debounce re-enable clicks
    }

    /**
     * Launches a fresh login screen and fills both fields without submitting.
     */
    private static LoginActivity type(String account, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.loginZh.setText(account);
        login.loginPas.setText(password);
        return login;
    }

    @Test
    public void goodLoginStoresTokenAndOpensMain() {
        LoginActivity login = type("zhaoliu", "123456");
        tap(login.loginSure);
        // Finishing marks a login the app accepted.
        idleUntil(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), StartTest.next(login));
        assertEquals(Config.Token, SharedPreferenceUtil.get(login, "Token", ""));
        // The server maps the new token to user id 4.
        assertEquals(Integer.valueOf(4), server.tokens.get(Config.Token));
        assertFalse(server.log.toString().contains("password")); // sent in the body, kept out of URLs and logs
        // The point is claimed after the screen finished, so the test waits for it separately.
        idleUntil(() -> server.db.scores.stream().anyMatch(s -> s.user_id == 4 && s.type == 1));
    }

    // logged in, then the connection drops before the daily point's claim
    @Test
    public void goodLoginWhoseClaimFails() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        LoginActivity login = type("zhaoliu", "123456");
        // A plain click with no idle, so offline() below comes before any queued result is
        // handled.
        login.loginSure.performClick();
        // With requests on the clicking thread the login request was already answered, so only
        // requests sent afterwards meet the closed port.
        offline();
        idleFor(0);
        assertTrue(login.isFinishing());
    }

    @Test
    public void badLoginToasts() {
        LoginActivity login = type("zhaoliu", "654321");
        tap(login.loginSure);
        idleUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(StartTest.next(login));
        assertEquals("", SharedPreferenceUtil.get(login, "Token", ""));
    }

    @Test
    public void inputChecks() {
        // requests run on the calling thread, so a request sent by mistake would have answered at each check
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        LoginActivity login = type("", "");
        assertEquals(View.GONE, login.loginZhDelete.getVisibility());
        assertEquals(View.GONE, login.loginPasDelete.getVisibility());
        login.loginZh.setText("zhaoliu");
        login.loginPas.setText("123456");
        assertEquals(View.VISIBLE, login.loginZhDelete.getVisibility());
        assertEquals(View.VISIBLE, login.loginPasDelete.getVisibility());
        // Clearing the password hides only its own delete button.
        tap(login.loginPasDelete);
        assertEquals("", login.loginPas.getText().toString());
        assertEquals(View.GONE, login.loginPasDelete.getVisibility());
        assertEquals(View.VISIBLE, login.loginZhDelete.getVisibility());
        tap(login.loginSure);
        // An empty password is refused before any request.
        assertEquals("请检查您的手机号和密码", ShadowToast.getTextOfLatestToast());
        login.loginPas.setText("123456");
        tap(login.loginZhDelete);
        assertEquals("", login.loginZh.getText().toString());
        assertEquals(View.GONE, login.loginZhDelete.getVisibility());
        login.loginZh.setText("  ");
        tap(login.loginSure);
        // A blank account is refused too; two toasts in all shows that nothing else, such as a
        // failed request, toasted in between.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请检查您的手机号和密码", ShadowToast.getTextOfLatestToast());
        login.loginZh.setText("zhaoliu");
        // Both fields are now filled, so only the missing active network causes the refusal.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(login.loginSure);
        assertEquals("请检查您的网络", ShadowToast.getTextOfLatestToast());
        // No token was issued, so no login request reached the server at any of the checks.
        assertTrue(server.tokens.isEmpty());
        assertNull(StartTest.next(login));
    }
}
