/*
 * Checks the study-points screens and the points API against the stub server's score table.
 * score() writes rows straight into that table, and today() sums them back, so the API's own
 * summary can be compared with what was stored.
 */
package com.brilario.enterprisetrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brilario.enterprisetrain.entity.XxjfEntity;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.ui.HomeActivity;
import com.brilario.enterprisetrain.ui.JfmxActivity;
import com.brilario.enterprisetrain.ui.XxjfActivity;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class PointsTest extends AppTestBase {

    /**
     * Adds one row for user id 1, the account these tests log in to. The time has the form
     * "yyyy-MM-dd HH:mm", which the detail screen shows and today() matches by prefix.
     */
    void score(int type, int points, String time) {
        StubServer.Score s = new StubServer.Score();
        s.user_id = 1;
        s.type = type;
        s.score = points;
        s.createtime = time;
        server.db.scores.add(s);
    }

    @Test
    public void studyPointsByKindOpenDetail() {
        login("zhangsan");
        score(1, 1, "2025-11-21 08:00");
        score(2, 4, "2025-11-21 09:00");
        score(3, 3, "2025-11-21 10:00");
        score(4, 5, LocalDate.now() + " 11:00");
        XxjfActivity a = launch(XxjfActivity.class, new Intent());
        idleUntil(() -> a.zjf.getText().toString().equals("15"));
        // Each seeded type lands in its own field: type 1 gives 1分, type 2 gives 4分, type 3 gives
        // 3分 and type 4 gives 5分. The fourth field, 7分, comes from rows this test did not add.
        assertEquals(Arrays.asList("1分", "4分", "3分", "7分", "5分"), Arrays.asList(a.dljf.getText().toString(), a.ydjf.getText().toString(),
                a.scjf.getText().toString(), a.dtjf.getText().toString(), a.bzjf.getText().toString()));
        a.jfmx.performClick();
        // Runs the work the click posted, so the started intent is recorded before it is read.
        idleFor(1);
        assertEquals(JfmxActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pointsDetailOfTodayThenPickedDay() {
        login("zhangsan");
        String today = LocalDate.now().toString();
        score(1, 1, today + " 08:00");
        score(3, 3, today + " 09:30");
        JfmxActivity a = launch(JfmxActivity.class, new Intent());
        // The detail screen opens on the current date, so only the two rows dated today are
        // listed.
        idleUntil(() -> a.rv.getChildCount() == 2);
        assertEquals(today, a.data.getText().toString());
        assertEquals("我的积分：4", a.jfmxJf.getText().toString());
        assertEquals(Arrays.asList("登录", today + " 08:00", "+1"), texts(a.rv.getChildAt(0)));
        assertEquals(Arrays.asList("文章学习时长", today + " 09:30", "+3"), texts(a.rv.getChildAt(1)));
        a.linear.performClick();
        Calendar day = Calendar.getInstance();
        day.set(2025, Calendar.NOVEMBER, 20);
        a.pvTime.setDate(day);
        a.pvTime.btnSubmit.performClick();
        assertFalse(a.pvTime.isShowing());
        // The stub data holds one record on 2025-11-20, worth 2 points, so the list drops to a
        // single row.
        idleUntil(() -> a.rv.getChildCount() == 1);
        assertEquals("2025-11-20", a.data.getText().toString());
        assertEquals("我的积分：2", a.jfmxJf.getText().toString());
        assertEquals(Arrays.asList("企业文化专项答题", "2025-11-20 10:30", "+2"), texts(a.rv.getChildAt(0)));
        // a day with no records: its own total, 0
        a.linear.performClick();
        day.set(2025, Calendar.NOVEMBER, 19);
        a.pvTime.setDate(day);
        a.pvTime.btnSubmit.performClick();
        idleUntil(() -> a.jfmxJf.getText().toString().equals("我的积分：0"));
        assertEquals(0, a.list.size());
        offline();
        // Offline, submitting the picker again, still set to 19 November, must end in the network
        // toast.
        a.linear.performClick();
        a.pvTime.btnSubmit.performClick();
        idleUntil(() -> "请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Sums the points of one type for user 1 dated today, read straight from the server table.
     * LocalDate.toString gives "yyyy-MM-dd", which is the prefix of createtime.
     */
    int today(int type) {
        return server.db.scores.stream().filter(s -> s.user_id == 1 && s.type == type && s.createtime.startsWith(LocalDate.now().toString()))
                .mapToInt(s -> s.score).sum();
    }

    // daily login point once a day; reading (type 2) and study time (type 3) stop at the day's caps that studyScore reports
    @Test
    public void pointCapsAsTheAppMeetsThem() {
        String token = login("zhangsan");
        launch(HomeActivity.class, new Intent());
        // Opening the start screen claims the day's login point, so the wait ends once type 1 sums
        // to 1.
        idleUntil(() -> today(1) == 1);
        ApiService api = ApiStore.createApi(ApiService.class);
        // A second login claim on the same day still answers code 0; the final checks show it
        // added nothing.
        assertEquals(0, api.get_jf(token, 1, "", 0).blockingFirst().getCode());
        XxjfEntity.DataBean.OptionBean cap = api.xxjf_list(token).blockingFirst().getData().getOption();
        int code = 1;
        // Claims reading points for distinct article ids 1 to read_score+1, which is one past the
        // cap. code starts at 1, so the assertion fails if the loop never ran.
        for (int id = 1; id <= cap.getRead_score() + 1; id++) code = api.get_jf(token, 2, "news", id).blockingFirst().getCode();
        assertEquals(0, code);
        // i runs from 0 to read_count_score inclusive, so study time is claimed once more than the
        // cap, each time on article 1.
        for (int i = 0; i <= cap.getRead_count_score(); i++) code = api.get_jf(token, 3, "news", 1).blockingFirst().getCode();
        assertEquals(0, code);
        XxjfEntity.DataBean d = api.xxjf_list(token).blockingFirst().getData();
        assertEquals(Arrays.asList(1, 5, 6), Arrays.asList(d.getLogin_score(), d.getRead_score(), d.getStudy_score()));
        // The stored totals equal the summary's, so the claims past the caps added no points.
        assertEquals(Arrays.asList(1, 5, 6), Arrays.asList(today(1), today(2), today(3)));
    }
}
