/*
 * Unit checks, run without the stub server, of four helpers: the app's activity stack,
 * LinkedMultiValueMap, the toggle task and AnimationEndListener.
 */
package com.brilario.enterprisetrain;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;

import com.brilario.enterprisetrain.ui.login.LoginActivity;
import com.brilario.enterprisetrain.widget.LinkedMultiValueMap;

import java.util.Arrays;

import app.animation.AnimationEndListener;
import app.toggle.task.EnableToggleTask;
import app.toggle.task.ToggleState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    @Test
    public void activityStack() {
        AppDavikActivityUtil util = AppDavikActivityUtil.getScreenManager();
        // The stack is static and outlives each test, so it is emptied first.
        AppDavikActivityUtil.activityStack.clear();
        assertNull(util.currentActivity());
        assertEquals("", util.getCurrentActivityName());
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).create();
        ActivityController<LoginActivity> second = Robolectric.buildActivity(LoginActivity.class).create();
        // Each created activity is pushed, so the current one is the last created.
        assertSame(second.get(), util.currentActivity());
        assertEquals("LoginActivity", util.getCurrentActivityName());
        // Removing an activity finishes it and drops it from the stack.
        util.removeActivity(second.get());
        assertTrue(second.get().isFinishing());
        assertSame(first.get(), util.currentActivity());
        // Destroying the only activity left empties the stack.
        first.destroy();
        assertNull(util.currentActivity());
    }

    @Test
    public void linkedMultiValueMap() {
        LinkedMultiValueMap<String, Integer> map = new LinkedMultiValueMap<>();
        map.add("b", 1);
        map.add("a", Arrays.asList(2, 3));
        map.add("b", 4);
        // A null key is ignored, so two keys remain.
        map.add(null, 5);
        assertEquals(2, map.size());
        // values() flattens the lists in key insertion order: b's 1 and 4, then a's 2 and 3.
        assertEquals(Arrays.asList(1, 4, 2, 3), map.values());
        assertEquals(Integer.valueOf(3), map.getValue("a", 1));
        assertNull(map.getValue("a", 2));
        assertNull(map.getValue("c", 0));
        // set replaces the whole list for a key, and the key keeps its place.
        map.set("b", 9);
        assertEquals(Arrays.asList(9), map.getValues("b"));
        map.set("a", Arrays.asList(7, 8));
        assertEquals(Arrays.asList(9, 7, 8), map.values());
        assertEquals(Arrays.asList(9), map.remove("b"));
        assertFalse(map.containsKey("b"));
        map.clear();
        assertTrue(map.isEmpty());
    }

    @Test
    public void toggleAndAnimationEnd() {
        // The flag is reset first, so the assertion shows that run() set it.
        ToggleState.enabled = false;
        EnableToggleTask.INSTANCE.run();
        assertTrue(ToggleState.enabled);
        int[] ends = {0};
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1).setDuration(100);
        anim.addListener(new AnimationEndListener(() -> ends[0]++));
        anim.start();
        AppTestBase.idleFor(500);
        // 500 ms covers the 100 ms animation, which has ended once.
        assertEquals(1, ends[0]);
        anim.start();
        AppTestBase.idleFor(500);
        // A second run of the same animator does not call back again: the listener fires only
        // once.
        assertEquals(1, ends[0]);
    }
}
