/*
 * Exercises WzxqActivity, the article screen: the fields it fills from the stub server, the
 * study-second count it keeps under "Second" in shared preferences, and the points the server
 * records for the logged-in user. Screens are built through a kept ActivityController so tests can
 * pause and resume them. In the assertions, type 3 records follow the count reaching its mark, and
 * type 2 records are reading claims.
 */
package com.brilario.enterprisetrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.ui.WzxqActivity;
import com.brilario.enterprisetrain.util.SharedPreferenceUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class ArticleTest extends AppTestBase {
    /**
     * The controller of the screen opened last; leave() pauses it after each test, and open() or a
     * test overwrites it.
     */
    ActivityController<WzxqActivity> ctl;

    @After
    public void leave() {
        if (ctl != null) ctl.pause();
    }

    WzxqActivity open(String id) {
        ctl = Robolectric.buildActivity(WzxqActivity.class, new Intent(RuntimeEnvironment.getApplication(), WzxqActivity.class)
                .putExtra("WzId", id).putExtra("TypeTag", "news")).setup();
        WzxqActivity a = ctl.get();
        // A non-empty title means the detail request has answered and the screen is filled.
        idleUntil(() -> a.title.getText().length() > 0);
        return a;
    }

    // points of a type the server recorded for an article
    static int scores(StubServer server, int type, int article) {
        List<StubServer.Score> l = server.db.scores;
        int n = 0;
        // Counts only records of user id 1, the account these tests log in with.
        for (int i = 0; i < l.size(); i++) if (l.get(i).type == type && l.get(i).object_id == article && l.get(i).user_id == 1) n++;
        return n;
    }

    // the count of study seconds the app keeps
    static int second() {
        return Integer.parseInt((String) SharedPreferenceUtil.get(RuntimeEnvironment.getApplication(), "Second", ""));
    }

    // the reading timer runs in real time
    static void waitFor(long ms, BooleanSupplier done) {
        long end = System.currentTimeMillis() + ms;
        // Each pass runs the main-looper tasks that are due without moving the looper's clock,
        // then sleeps 20 ms of real time; once ms real milliseconds pass without the condition,
        // the assertion fails.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("condition not reached", done.getAsBoolean());
    }

    // reading claims (get_jf type 2) the app sends from now on
    static AtomicInteger countClaims() {
        AtomicInteger n = new AtomicInteger();
        // Replaces the app's Retrofit with one whose client has this counting interceptor; the
        // interceptor runs on the threads that send requests, hence the AtomicInteger.
        ApiStore.retrofit = ApiStore.retrofit.newBuilder().client(new OkHttpClient.Builder().addInterceptor(c -> {
            // The claim type is read by position, as form field index 1, so this depends on the
            // order in which the app adds its fields.
            if (c.request().body() instanceof FormBody && "2".equals(((FormBody) c.request().body()).value(1))
                    && c.request().url().encodedPath().endsWith("setUserScore")) n.incrementAndGet();
            return c.proceed(c.request());
        }).build()).build();
        return n;
    }

    @Test
    public void readArticle() {
        login("zhangsan");
        AtomicInteger claims = countClaims();
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "Second", "118");
        WzxqActivity a = open("3");
        assertEquals("公司荣获行业创新奖", a.title.getText().toString());
        assertEquals("1", a.gkl.getText().toString());
        assertEquals("2026-11-28 15:30", a.date.getText().toString());
        assertEquals(server.baseUrl() + "/article/3", shadowOf(a.webview).getLastLoadedUrl());
        // 120 counted seconds: the stored 118 reaches the mark after two ticks, then the count starts again
        waitFor(5000, () -> scores(server, 3, 3) == 1);
        assertTrue(second() < 118);
        // 10 s of reading: one claim, and the app asks no more
        waitFor(15000, () -> scores(server, 2, 3) == 1);
        int s = second();
        // Three more counted seconds after the claim give a second claim time to be sent; the
        // checks below then prove none was.
        waitFor(5000, () -> second() >= s + 3);
        assertEquals(1, scores(server, 2, 3));
        assertEquals(1, claims.get());
        assertEquals(1, scores(server, 3, 3));
        assertEquals("获得文章阅读积分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studySecondsCarryOverToTheNextVisit() {
        login("zhangsan");
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "Second", "100");
        open("3");
        waitFor(5000, () -> second() >= 102);
        ctl.pause();
        idleFor(100);
        int n = second();
        open("4");
        waitFor(5000, () -> second() > n);
        // Exactly one more than at the pause: the next article's screen went on from the stored
        // count, and 100 plus a few seconds stays short of 120, so no type-3 record exists.
        assertEquals(n + 1, second());
        assertEquals(0, scores(server, 3, 3) + scores(server, 3, 4));
    }

    // a first visit with no stored count; a pause and the return, on the same page; offline
    @Test
    public void firstVisitPauseReturnAndOffline() {
        login("zhangsan");
        SharedPreferenceUtil.remove(RuntimeEnvironment.getApplication(), "Second");
        WzxqActivity a = open("3");
        waitFor(5000, () -> second() >= 1);
        ctl.pause();
        idleFor(100);
        int n = second();
        ctl.resume();
        waitFor(5000, () -> second() > n);
        assertFalse(shadowOf(a.webview).wasDestroyCalled());
        ctl.pause();
        // From here requests run on the thread that subscribes, so each offline failure arrives
        // while the new screen is being set up.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        offline();
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "Second", "118");
        // A new screen for the same article, built from the first screen's intent; storing it in
        // ctl lets leave() pause it.
        ctl = Robolectric.buildActivity(WzxqActivity.class, a.getIntent()).setup();
        waitFor(5000, () -> second() < 118);
        ShadowLooper.idleMainLooper();
        assertEquals("请检查您的网络", ShadowToast.getTextOfLatestToast());
    }
}
