package com.brilario.enterprisetrain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.util.SharedPreferenceUtil;
import com.facebook.drawee.backends.pipeline.Fresco;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Starts the stub server in-process and points the app at it; helpers to wait and to read screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    /** Errors that no subscriber handled: on a device, RxJava crashes the app with them. */
    protected final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, "stubs/server-data.json");
        online();
        Config.Token = "";
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle(); // runs ButterKnife's re-enabling of clicks, a static flag
        assertEquals("[]", crashes.toString());
        server.stop();
        RxJavaPlugins.reset(); // tests that swap Rx's schedulers
        if (Fresco.hasBeenInitialized()) Fresco.shutDown();
        // FileProvider keeps each authority's roots statically, and every test has its own data dir
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Logs in through the app's own API and stores the token as LoginActivity and HomeActivity do. */
    protected String login(String account) {
        String token = ApiStore.createApi(ApiService.class).login(account, "123456").blockingFirst()
                .getData().getUserinfo().getToken();
        Config.Token = token;
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "Token", token);
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "Second", "0");
        return token;
    }

    /** Points the app at the stub server. */
    protected void online() {
        ApiStore.baseUrl = server.baseUrl();
        ApiStore.createProxy();
    }

    /** Points the app at a port where nothing listens, as with no network. */
    protected static void offline() {
        ApiStore.baseUrl = "http://127.0.0.1:1/";
        ApiStore.createProxy();
    }

    protected int userId() {
        return server.tokens.get(Config.Token);
    }

    protected static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        if (!done.getAsBoolean()) throw new AssertionError("condition not reached");
    }

    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity that the given one started, launched as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!next.getComponent().getClassName().equals(cls.getName()))
            throw new AssertionError("started " + next.getComponent().getClassName());
        return launch(cls, next);
    }

    /** The visible texts under a view, in layout order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
