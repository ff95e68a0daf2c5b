/*
 * Logs in, opens the fourth tab of the main screen and waits for its notice list to hold four
 * items from the stub server. It then checks each laid-out row's texts in order, and that tapping
 * the second row starts the article screen with that notice's id and a news type tag.
 */
package com.brilario.enterprisetrain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brilario.enterprisetrain.ui.MainActivity;
import com.brilario.enterprisetrain.ui.WzxqActivity;
import com.brilario.enterprisetrain.ui.fragment.GgtxFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

// a tall screen, so that every row is laid out
@Config(qualifiers = "h1200dp")
public class NoticesTabTest extends AppTestBase {
    @Test
    public void noticesTab() {
        login("zhangsan");
        MainActivity main = launch(MainActivity.class, new Intent());
        main.mainRad4.performClick();
        GgtxFragment tab = (GgtxFragment) main.pagerAdapter.getItem(3);
        idleUntil(() -> tab.rv.getAdapter().getItemCount() == 4);
        // The short idle lets the rows be laid out, so that getChildAt finds every one of them.
        idleFor(100);
        assertEquals(List.of("员工", "元旦放假安排", "2026-12-10 - 2027-01-03", "元旦放假三天，请做好安全检查。"), texts(tab.rv.getChildAt(0)));
        assertEquals("管理员", texts(tab.rv.getChildAt(1)).get(0));
        assertEquals("中层", texts(tab.rv.getChildAt(2)).get(0));
        assertEquals("领导", texts(tab.rv.getChildAt(3)).get(0));
        tab.rv.getChildAt(1).performClick();
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(WzxqActivity.class.getName(), it.getComponent().getClassName());
        // This is the id the second row carries, passed on so that the article screen can load
        // that notice.
        assertEquals("32", it.getStringExtra("WzId"));
        assertEquals("news", it.getStringExtra("TypeTag"));
    }
}
