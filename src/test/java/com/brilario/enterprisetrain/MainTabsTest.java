package com.brilario.enterprisetrain;

import static org.junit.Assert.*;

import android.content.Intent;

import com.brilario.enterprisetrain.ui.MainActivity;
import com.brilario.enterprisetrain.ui.fragment.DatiFragment;
import com.brilario.enterprisetrain.ui.fragment.GgtxFragment;
import com.brilario.enterprisetrain.ui.fragment.MineFragment;
import com.brilario.enterprisetrain.ui.fragment.QydtFragment;
import com.brilario.enterprisetrain.ui.fragment.XxtdFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainTabsTest extends AppTestBase {

    @Test
    public void radioGroupAndPagerStayInStep() {
        login("sunqi");
        MainActivity main = launch(MainActivity.class, new Intent());
        assertEquals(5, main.mainPager.getAdapter().getCount());
        Class<?>[] tabs = {QydtFragment.class, XxtdFragment.class, DatiFragment.class, GgtxFragment.class, MineFragment.class};
        for (int i = 0; i < 5; i++) assertSame(tabs[i], main.pagerAdapter.getItem(i).getClass());
        assertEquals(0, main.mainPager.getCurrentItem());
        assertEquals(R.id.main_rad1, main.mainGroup.getCheckedRadioButtonId());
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
        assertTrue(main.ListFragments.get(2).getUserVisibleHint());
        assertFalse(main.ListFragments.get(0).getUserVisibleHint());
    }
}
