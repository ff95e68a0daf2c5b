/*
 * Checks YjfkActivity's feedback screen: text that is empty or only spaces is refused with a toast
 * and the screen stays open, and real text is stored by the server under the logged-in user before
 * the screen finishes.
 */
package com.brilario.enterprisetrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.brilario.enterprisetrain.ui.YjfkActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends AppTestBase {

    // empty and blank text are refused on the screen without a request; then a text is sent
    @Test
    public void sendsFeedbackAndRefusesEmptyText() {
        login("zhangsan");
        YjfkActivity a = launch(YjfkActivity.class, new Intent());
        for (String s : new String[]{"", "   "}) {
            a.content.setText(s);
            a.sure.performClick();
            assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
            idleFor(1);
        }
        assertFalse(a.isFinishing());
        a.content.setText("希望增加视频课程");
        a.sure.performClick();
        idleUntil(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Two refusals plus the success toast; any other toast would change the count.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(1, server.db.feedback.size());
        assertEquals(1, server.db.feedback.get(0).user_id);
        assertEquals("希望增加视频课程", server.db.feedback.get(0).content);
    }
}
