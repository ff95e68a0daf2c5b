/*
 * Opens MainActivity on the Me tab as a logged-in user and checks the profile values, the avatar
 * URL handed to Glide, and that each of the five entries starts its own activity.
 */
package com.brilario.enterprisetrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.brilario.enterprisetrain.ui.MainActivity;
import com.brilario.enterprisetrain.ui.XxbbActivity;
import com.brilario.enterprisetrain.ui.XxjfActivity;
import com.brilario.enterprisetrain.ui.XxlbActivity;
import com.brilario.enterprisetrain.ui.YjfkActivity;
import com.brilario.enterprisetrain.ui.ZhglActivity;
import com.brilario.enterprisetrain.ui.fragment.MineFragment;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.junit.Test;

public class MeTabTest extends AppTestBase {

    static String glideModel(ImageView v) {
        // Reads the request Glide keeps on the view; its string form includes the model, that is
        // the URL being loaded.
        return String.valueOf(new DrawableImageViewTarget(v).getRequest());
    }

    @Test
    public void meTabShowsUserAndOpensEntries() {
        login("lisi");
        MainActivity main = launch(MainActivity.class, new Intent());
        main.mainRad5.performClick();
        MineFragment mine = (MineFragment) main.ListFragments.get(4);
        // name stays null until the fragment's view exists, so it is checked first; the wait ends
        // when profile and count have both arrived.
        idleUntil(() -> mine.name != null && mine.name.getText().toString().equals("李四") && mine.count.getText().toString().equals("1"));
        assertEquals(4, main.mainPager.getCurrentItem());
        assertEquals("6", mine.fragMineDtjf.getText().toString());
        assertEquals("0", mine.fragMineDtcs.getText().toString());
        assertTrue(glideModel(mine.image).contains("[model=" + server.baseUrl() + "/static/avatar2.png"));
        Object[][] entries = {{mine.fragMineXxlb, XxlbActivity.class}, {mine.fragMineXxjf, XxjfActivity.class},
                {mine.fragMineXxbb, XxbbActivity.class}, {mine.fragMineZhgl, ZhglActivity.class}, {mine.fragMineYjfk, YjfkActivity.class}};
        for (Object[] e : entries) {
            ((View) e[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is matched
            // against the start it caused.
            assertEquals(((Class<?>) e[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
