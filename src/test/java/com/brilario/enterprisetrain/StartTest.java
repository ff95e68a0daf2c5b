/*
 * Covers the start screen and token handling against the stub server. Without a token it shows the
 * server's splash image and opens login after two seconds. With a token it claims the day's login
 * point and opens the main screen, and offline it opens login at once. The last two tests show
 * that failed or refused requests leave startup going, and that each refresh keeps Config.Token,
 * the saved preference and the server's token map in step.
 */
package com.brilario.enterprisetrain;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.ui.HomeActivity;
import com.brilario.enterprisetrain.ui.MainActivity;
import com.brilario.enterprisetrain.ui.login.LoginActivity;
import com.brilario.enterprisetrain.util.SharedPreferenceUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Consumes the next started intent and returns its class name, or null when nothing has
     * started.
     */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Returns true once the server holds a login point (type 1) for the user.
     */
    private boolean loginScored(int uid) {
        return server.db.scores.stream().anyMatch(s -> s.user_id == uid && s.type == 1);
    }

    @Test
    public void withoutTokenShowsSplashThenLoginAfterTwoSeconds() {
        long start = SystemClock.uptimeMillis();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // Glide keeps its request on the view: its model is the server's splash URL
        idleUntil(() -> String.valueOf(home.image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
                .contains("[model=" + server.baseUrl() + "/static/splash.png"));
        // Idles until 1990 ms after launch, however long the image wait took. Nothing has started
        // yet, and 20 ms more, past two seconds, brings up login.
        idleFor(start + 1990 - SystemClock.uptimeMillis());
        assertNull(next(home));
        idleFor(20);
        assertEquals(LoginActivity.class.getName(), next(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void withTokenClaimsLoginPointAndOpensMain() {
        login("lisi");
        int uid = userId();
        // Clears the in-memory token, so the start screen must take it from the saved preference.
        Config.Token = "";
        HomeActivity home = launch(HomeActivity.class, new Intent());
        idleUntil(() -> loginScored(uid));
        // At the end, Config.Token matches the token that is saved.
        assertEquals(SharedPreferenceUtil.get(app, "Token", ""), Config.Token);
        // Waits past the two-second splash delay.
        idleFor(2010);
        assertEquals(MainActivity.class.getName(), next(home));
    }

    @Test
    public void offlineOpensLoginAtOnce() {
        login("lisi");
        // With no active network, the start screen opens login during launch, with no idling
        // needed.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        assertEquals(LoginActivity.class.getName(), next(home));
    }

    // a dead server, then a stored token the server no longer knows (its refresh is refused): the start goes on
    @Test
    public void failedRequestsLeaveTheStartGoing() {
        // Io work runs on the calling thread, so each failed request ends inside the idle.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        offline();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        idleFor(2010);
        assertEquals(LoginActivity.class.getName(), next(home));
        online();
        // This token is unknown to the server, so its refresh is refused, yet the main screen
        // still opens.
        SharedPreferenceUtil.put(app, "Token", "gone");
        HomeActivity again = launch(HomeActivity.class, new Intent());
        idleFor(2010);
        assertEquals(MainActivity.class.getName(), next(again));
    }

    @Test
    public void tokenCheckAndRefresh() {
        // io work on the calling thread: each call has finished once the main looper is idle
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        String old = login("wangwu");
        int uid = userId();
        // A live token is kept as it is.
        ApiStore.CheckToken(app);
        idleFor(0);
        assertEquals(old, Config.Token);
        server.issued.put(old, 0L); // past its time: no longer live, still known
        ApiStore.CheckToken(app);
        idleFor(0);
        assertRefreshed(old, uid);
        old = Config.Token;
        // HomeActivity.GetToken refreshes the token and also claims the login point.
        HomeActivity.GetToken(app);
        idleFor(0);
        assertRefreshed(old, uid);
        assertTrue(loginScored(uid));
        String second = Config.Token;
        ApiStore.GetToken(app);
        idleFor(0);
        assertRefreshed(second, uid);
        String third = Config.Token;
        Config.Token = "gone"; // refused, with no data: the token stays, nothing crashes
        ApiStore.GetToken(app);
        idleFor(0);
        assertEquals("gone", Config.Token);
        Config.Token = third;
        // refreshed, then the connection drops before the login point's claim
        HomeActivity.GetToken(app);
        offline();
        idleFor(0);
        // The new token was applied before the connection dropped.
        assertNotEquals(third, Config.Token);
        ApiStore.GetToken(app); // and the refresh itself fails
        // There is no assertion here: the test only needs the failed refresh not to throw.
        idleFor(0);
    }

    /**
     * Checks that a refresh gave a new token and saved it, and that the server maps it to the same
     * user and no longer knows the old one.
     */
    private void assertRefreshed(String old, int uid) {
        assertNotEquals(old, Config.Token);
        assertEquals(Config.Token, SharedPreferenceUtil.get(app, "Token", ""));
        assertEquals(Integer.valueOf(uid), server.tokens.get(Config.Token));
        assertFalse(server.tokens.containsKey(old));
    }
}
