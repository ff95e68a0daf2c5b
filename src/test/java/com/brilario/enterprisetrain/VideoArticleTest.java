/*
 * Opens SpxqActivity for an article and checks its title, view count, date, web page and video
 * player. It also checks the reading timer, which is observed through ArticleTest's second, scores
 * and countClaims helpers and the stored "Second" preference. open() builds the screen with WzId
 * and TypeTag "news", keeps its controller in ctl, and waits until the title is filled. The @After
 * hook pauses whatever controller is still held. The second test covers a pause and return, a
 * single claim, and a relaunch with no network.
 */
package com.brilario.enterprisetrain;

import static com.brilario.enterprisetrain.ArticleTest.countClaims;
import static com.brilario.enterprisetrain.ArticleTest.scores;
import static com.brilario.enterprisetrain.ArticleTest.second;
import static com.brilario.enterprisetrain.ArticleTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brilario.enterprisetrain.ui.SpxqActivity;
import com.brilario.enterprisetrain.util.SharedPreferenceUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class VideoArticleTest extends AppTestBase {
    /**
     * Holds the screen the test has open; a test sets it to null once it has already paused that
     * screen.
     */
    ActivityController<SpxqActivity> ctl;

    @After
    public void leave() {
        if (ctl != null) ctl.pause();
    }

    SpxqActivity open(String id) {
        // Goes through setup(), so the activity is created, started and resumed before the wait on
        // its title.
        ctl = Robolectric.buildActivity(SpxqActivity.class, new Intent(RuntimeEnvironment.getApplication(), SpxqActivity.class)
                .putExtra("WzId", id).putExtra("TypeTag", "news")).setup();
        SpxqActivity a = ctl.get();
        idleUntil(() -> a.title.getText().length() > 0);
        return a;
    }

    @Test
    public void watchVideo() {
        login("zhangsan");
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "Second", "118");
        SpxqActivity a = open("2");
        assertEquals("新厂区建设进展视频", a.title.getText().toString());
        assertEquals("1", a.gkl.getText().toString());
        assertEquals("2026-11-30 10:00", a.date.getText().toString());
        assertEquals(server.baseUrl() + "/article/2", shadowOf(a.webview).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.linear.getVisibility());
        assertEquals(List.of("视频"), texts(a.play.box));
        assertEquals(server.baseUrl() + "/static/news2.mp4", a.play.currentUrl);
        // The video for article 2 plays as soon as the screen is set up.
        assertTrue(a.play.playing);
        // Waits up to 5 s until scores(server, 3, 2) reports 1.
        waitFor(5000, () -> scores(server, 3, 2) == 1);
        // Pausing and stopping the screen halts playback. ctl is cleared so that the hook does not
        // pause it again.
        ctl.pause().stop();
        ctl = null;
        assertFalse(a.play.playing);
        // an article without a video: no player
        SpxqActivity b = open("3");
        assertEquals(View.GONE, b.linear.getVisibility());
        assertNull(b.play);
    }

    // a first visit with no stored count; a pause and the return, on the same page; reading claimed once; offline
    @Test
    public void firstVisitPauseReturnClaimOnceAndOffline() {
        login("zhangsan");
        SharedPreferenceUtil.remove(RuntimeEnvironment.getApplication(), "Second");
        AtomicInteger claims = countClaims();
        SpxqActivity a = open("3");
        // The count starts only after the first-visit path with no stored value.
        waitFor(5000, () -> second() >= 1);
        ctl.pause();
        ctl.resume();
        waitFor(15000, () -> scores(server, 2, 3) == 1);
        // After the score, the timer keeps advancing by three more, yet only one claim may have
        // been made.
        int s = second();
        waitFor(5000, () -> second() >= s + 3);
        assertEquals(1, claims.get());
        // A pause and resume keep the same WebView alive.
        assertFalse(shadowOf(a.webview).wasDestroyCalled());
        ctl.pause();
        // Requests answer on the calling thread from here, before the network is cut and the
        // screen is relaunched with the same intent.
        RxJavaPlugins.setIoSchedulerHandler(x -> Schedulers.trampoline());
        offline();
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "Second", "118");
        ctl = Robolectric.buildActivity(SpxqActivity.class, a.getIntent()).setup();
        // With 118 stored, the relaunched screen's count must drop below that value. Idling the
        // main looper then lets the network-error toast show.
        waitFor(5000, () -> second() < 118);
        ShadowLooper.idleMainLooper();
        assertEquals("请检查您的网络", ShadowToast.getTextOfLatestToast());
    }
}
