/*
 * Follows a message from the list to its detail and back: the detail request marks it read on the
 * server, and when the list resumes its unread dot is gone while the other unread one stays; the
 * detail screen offline ends in the network toast.
 */
package com.brilario.enterprisetrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brilario.enterprisetrain.ui.XxDetailActivity;
import com.brilario.enterprisetrain.ui.XxlbActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MessagesTest extends AppTestBase {

    static int dot(XxlbActivity a, int row) {
        // Visibility of the unread dot in a shown row; row indexes count laid-out children.
        return a.rv.getChildAt(row).findViewById(R.id.item_xxlb_dot).getVisibility();
    }

    @Test
    public void listDetailAndUnreadDrops() {
        login("zhangsan");
        ActivityController<XxlbActivity> c = Robolectric.buildActivity(XxlbActivity.class, new Intent()).setup();
        XxlbActivity a = c.get();
        idleUntil(() -> a.rv.getChildCount() == 3);
        assertEquals(Arrays.asList("●", "本期答题已开始", "2026-12-14 08:00"), texts(a.rv.getChildAt(0)));
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.INVISIBLE), Arrays.asList(dot(a, 0), dot(a, 1), dot(a, 2)));
        a.rv.getChildAt(0).performClick();
        // Pausing the list lets the later resume run its return path, after which the dots change.
        c.pause();
        XxDetailActivity d = follow(a, XxDetailActivity.class);
        assertEquals("2", d.getIntent().getStringExtra("ObjectId"));
        idleUntil(() -> d.content.getText().toString().equals("本期答题已开始，快来参加吧。"));
        assertEquals("本期答题已开始", d.title.getText().toString());
        // Stored message index 1 is the one opened, with id 2.
        assertEquals(1, server.db.messages.get(1).is_read);
        d.back.performClick();
        assertTrue(d.isFinishing());
        c.resume();
        idleUntil(() -> dot(a, 0) == View.INVISIBLE);
        assertEquals(View.VISIBLE, dot(a, 1));
        offline();
        launch(XxDetailActivity.class, new Intent().putExtra("ObjectId", "2"));
        idleUntil(() -> "请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
    }
}
