/*
 * Tests MainActivity's five-tab layout: the pager's fragments in order, the radio group and pager
 * following each other in both directions, the PageType extra choosing the opening tab, how a drag
 * over the news list is shared between pager and list, and that requests failing offline end in
 * toasts without unhandled errors.
 */
package com.brilario.enterprisetrain;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.brilario.enterprisetrain.ui.MainActivity;
import com.brilario.enterprisetrain.ui.fragment.DatiFragment;
import com.brilario.enterprisetrain.ui.fragment.GgtxFragment;
import com.brilario.enterprisetrain.ui.fragment.MineFragment;
import com.brilario.enterprisetrain.ui.fragment.QydtFragment;
import com.brilario.enterprisetrain.ui.fragment.XxtdFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainTabsTest extends AppTestBase {

    @Test
    public void radioGroupAndPagerStayInStep() {
        login("sunqi");
        MainActivity main = launch(MainActivity.class, new Intent());
        assertEquals(5, main.mainPager.getAdapter().getCount());
        Class<?>[] tabs = {QydtFragment.class, XxtdFragment.class, DatiFragment.class, GgtxFragment.class, MineFragment.class};
        // getItem(i) gives each tab's fragment class in pager order.
        for (int i = 0; i < 5; i++) assertSame(tabs[i], main.pagerAdapter.getItem(i).getClass());
        assertEquals(0, main.mainPager.getCurrentItem());
        assertEquals(R.id.main_rad1, main.mainGroup.getCheckedRadioButtonId());
        // The fourth button maps to zero-based page 3; setting page 1 below checks the second
        // button, so the link holds both ways.
        main.mainRad4.performClick();
        idleFor(1000);
        assertEquals(3, main.mainPager.getCurrentItem());
        assertEquals(R.id.main_rad4, main.mainGroup.getCheckedRadioButtonId());
        main.mainPager.setCurrentItem(1);
        idleFor(1000);
        assertEquals(R.id.main_rad2, main.mainGroup.getCheckedRadioButtonId());
    }

    @Test
    public void pageTypePicksTheTab() {
        login("sunqi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("PageType", "2");
        MainActivity main = launch(MainActivity.class, intent);
        idleFor(1000);
        assertEquals(2, main.mainPager.getCurrentItem());
        assertEquals(R.id.main_rad3, main.mainGroup.getCheckedRadioButtonId());
        // Only the fragment of the opening tab gets a true user-visible hint.
        assertTrue(main.ListFragments.get(2).getUserVisibleHint());
        assertFalse(main.ListFragments.get(0).getUserVisibleHint());
    }

    // over the news list: a drag more sideways than up or down, though too steep for ViewPager's own rule, moves the pager
    @Test
    public void pagerTakesMainlySidewaysMoves() {
        login("sunqi");
        MainActivity main = launch(MainActivity.class, new Intent());
        idleFor(1000);
        drag(main.mainPager, 190, 345);
        assertEquals(0, main.mainPager.getScrollX());
        drag(main.mainPager, 160, 330);
        assertTrue(main.mainPager.getScrollX() > 0);
    }

    // no network: the counts on a return, the news tab's loads and the update check go on without a crash
    @Test
    public void offlineTabsTellAndGoOn() {
        login("sunqi");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("PageType", "4")).setup();
        MainActivity main = c.get();
        // Waits for a dialog before cutting the network, so the requests made during setup run
        // online.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        offline();
        // Pause and resume run the screen's return path, whose count requests now fail.
        c.pause().resume();
        main.mainRad1.performClick();
        main.findViewById(R.id.frag_mine_jcgx).performClick();
        // the Me tab's profile, the banner, the news list and the update check
        idleUntil(() -> ShadowToast.shownToastCount() == 4);
        // Extra looper time lets late failures surface, so the crash check after the test sees any
        // error no subscriber handled.
        idleFor(500);
    }

    /**
     * Presses at (200, 300), moves to (x, y), then 20 further left and 5 lower. With (190, 345)
     * the first move is 10 sideways and 45 down, so the pager stays at scrollX 0; with (160, 330)
     * it is 40 sideways and 30 down, mainly sideways, so the pager scrolls.
     */
    static void drag(View v, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x - 20, y + 5, 0));
    }
}
