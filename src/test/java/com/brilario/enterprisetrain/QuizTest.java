/*
 * Drives the quiz screens against the stub server and checks three things: what each screen shows,
 * which screen it starts and with which extras, and the results and scores the server stored. Some
 * tests change server.db before launching, to page by one row, to empty the questions, or to seed
 * results and points. countRx counts every Rx task from the moment it is scheduled until it ends,
 * so a test can wait for replies that change nothing on screen. The small helpers tap views, read
 * started intents and list the visible marks.
 */
package com.brilario.enterprisetrain;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brilario.enterprisetrain.ui.DatiResultActivity;
import com.brilario.enterprisetrain.ui.HistDatiActivity;
import com.brilario.enterprisetrain.ui.MainActivity;
import com.brilario.enterprisetrain.ui.Mzdt_xzActivity;
import com.brilario.enterprisetrain.ui.TmjxActivity;
import com.brilario.enterprisetrain.ui.XxlbActivity;
import com.brilario.enterprisetrain.ui.ZxdtActivity;
import com.brilario.enterprisetrain.ui.fragment.DatiFragment;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 7, 12-16: the quiz tab, special quizzes, taking a quiz, its result, the explanations and the history. */
public class QuizTest extends AppTestBase {
    /**
     * This is the first question of the weekly quiz, and also the first one shown on the
     * explanation screen.
     */
    static final String Q1 = "公司的核心价值观不包括以下哪一项？";
    /**
     * Counts tasks that are scheduled but not yet finished. Each test gets a fresh counter,
     * because JUnit makes a new instance for each test.
     */
    private final AtomicInteger pending = new AtomicInteger();

    // counts Rx tasks not yet run (io and main thread), so a test can wait for replies that change nothing
    @Before
    public void countRx() {
        // The hook wraps every task handed to an Rx scheduler. The count rises when the task is
        // scheduled and falls in finally, so a task that throws is still counted out.
        RxJavaPlugins.setScheduleHandler(r -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    r.run();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
    }

    private static void tap(View v) {
        // performClick returns true only when a click listener ran, so tapping a view with no
        // listener fails here. Idling the main looper then runs the work the click posted.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity from, Class<?> cls) {
        // Takes the next started intent off the shadow's queue. With none, getComponent throws, so
        // a missing start also fails the test.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    // ids of the visible tick (d) and cross (x) marks
    private static String marks(View... vs) {
        StringBuilder s = new StringBuilder();
        // Entry names come in argument order: a cross on A and a tick on C give "x1 d3", and no
        // visible mark gives "".
        for (View v : vs) if (v.getVisibility() == View.VISIBLE) s.append(v.getResources().getResourceEntryName(v.getId())).append(' ');
        return s.toString().trim();
    }

    private static String marks(Mzdt_xzActivity q) {
        return marks(q.d1, q.x1, q.d2, q.x2, q.d3, q.x3, q.d4, q.x4);
    }

    private static Intent result(String fl, String id, String answers) {
        // fl "1" is a special quiz, which also needs WzId; fl "2" is the weekly quiz. QuestData
        // takes the form the quiz screen sends, e.g. "{'1':'=C'}".
        Intent i = new Intent().putExtra("fl", fl).putExtra("QuestData", answers).putExtra("TimuId", id);
        return fl.equals("1") ? i.putExtra("WzId", id) : i;
    }

    private StubServer.Result lastResult() {
        // The result a screen has just sent is read from the end of the list; with no results,
        // get(-1) throws.
        return server.db.results.get(server.db.results.size() - 1);
    }

    @Test
    public void quizTabShowsPointsAndOpensEntries() {
        login("zhangsan");
        // PageType "2" opens the quiz tab, which is the third fragment.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("PageType", "2"));
        DatiFragment f = (DatiFragment) main.ListFragments.get(2);
        // count is null until the fragment's view exists. The Glide check waits for the avatar
        // load to start, since Glide keeps its request on the view.
        idleUntil(() -> f.count != null && text(f.count).equals("1") && new DrawableImageViewTarget(f.dat_image).getRequest() != null);
        assertEquals("2", text(f.jf));
        assertTrue(new DrawableImageViewTarget(f.dat_image).getRequest().toString().contains("[model=" + server.baseUrl() + "/static/avatar1.png"));
        tap(f.fragDatiZxdt);
        assertEquals("1", started(main, ZxdtActivity.class).getStringExtra("TypeTag"));
        tap(f.fragDatiLsdt);
        started(main, HistDatiActivity.class);
        tap(f.fragDatiMzdt);
        assertEquals("2", started(main, Mzdt_xzActivity.class).getStringExtra("TypeTag"));
        tap(f.qydtLingdang);
        started(main, XxlbActivity.class);
    }

    @Test
    public void specialQuizListByStateOpensQuizAndExplanation() {
        login("zhangsan");
        server.db.page_size = 1; // three pages
        ZxdtActivity z = launch(ZxdtActivity.class, new Intent().putExtra("TypeTag", "1"));
        // The third row has the explanation button only once its data is bound, so this wait
        // covers the last page.
        idleUntil(() -> z.rv.getChildCount() == 3 && z.rv.getChildAt(2).findViewById(R.id.tmjx_btn) != null);
        // Rows keep the server's order. The expired quiz shows an expired label, and the answered
        // one, at 2/3, offers the explanations.
        assertEquals(asList("企业文化专项答题", "2026-12-01 00:00 - 2099-12-31 23:59", "0/3题", "开始答题",
                "安全生产专项答题", "2024-01-01 00:00 - 2024-01-31 23:59", "0/3题", "已过期",
                "规章制度专项答题", "2025-11-01 00:00 - 2099-12-31 23:59", "2/3题", "题目解析", "已答题"), texts(z.rv));
        tap(z.rv.getChildAt(0).findViewById(R.id.start_dt));
        Mzdt_xzActivity q = follow(z, Mzdt_xzActivity.class);
        idleUntil(() -> text(q.jxContent).equals("员工行为规范不涉及以下哪一项？"));
        assertEquals("3", text(q.datiStartCount));
        // The answered third row opens the explanation screen rather than the quiz.
        tap(z.rv.getChildAt(2).findViewById(R.id.tmjx_btn));
        TmjxActivity t = follow(z, TmjxActivity.class);
        idleUntil(() -> text(t.jxContent).equals(Q1));
        offline(); // pulled down with no network: the old rows go
        z.smart.autoRefresh(0);
        idleUntil(() -> texts(z.rv).equals(asList("暂无数据")));
        idleFor(1500);
        online();
        z.smart.autoRefresh(0); // and paging, ended before, runs again to the third page
        idleUntil(() -> z.rv.getChildCount() == 3 && z.rv.getChildAt(2).findViewById(R.id.tmjx_btn) != null);
    }

    @Test
    public void quizScreensWithoutNetworkSaySo() {
        login("zhangsan");
        offline();
        launch(ZxdtActivity.class, new Intent().putExtra("TypeTag", "1"));
        launch(HistDatiActivity.class, new Intent());
        launch(Mzdt_xzActivity.class, new Intent().putExtra("TypeTag", "1").putExtra("WzId", "1"));
        launch(Mzdt_xzActivity.class, new Intent().putExtra("TypeTag", "2"));
        launch(DatiResultActivity.class, result("1", "1", "{}"));
        launch(DatiResultActivity.class, result("2", "1", "{}"));
        launch(TmjxActivity.class, new Intent().putExtra("TypeTag", "2").putExtra("WzId", "3"));
        // Seven screens give seven toasts: each screen reports the lost network once.
        idleUntil(() -> ShadowToast.shownToastCount() == 7);
        assertEquals("请检查您的网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quizWithoutQuestionsShowsNone() {
        login("zhangsan");
        // Empties the weekly quiz and every special quiz, so each screen gets a reply with no
        // questions.
        server.db.weekly.questions = new ArrayList<>();
        for (StubServer.Quiz x : server.db.items) x.questions = new ArrayList<>();
        Mzdt_xzActivity weekly = launch(Mzdt_xzActivity.class, new Intent().putExtra("TypeTag", "2"));
        Mzdt_xzActivity special = launch(Mzdt_xzActivity.class, new Intent().putExtra("TypeTag", "1").putExtra("WzId", "1"));
        TmjxActivity t = launch(TmjxActivity.class, new Intent().putExtra("TypeTag", "2").putExtra("WzId", "3"));
        // An empty reply changes nothing on screen, so only the Rx count shows that it has been
        // handled.
        idleUntil(() -> pending.get() == 0);
        assertEquals(asList("0", "0", "0"), asList(text(weekly.datiStartCount), text(special.datiStartCount), text(t.datiStartCount)));
        // An empty quiz is not a network failure, so no toast is shown.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void answeredOrExpiredSpecialQuizIsRefused() {
        login("zhangsan"); // quiz 2 ended in 2024, quiz 3 answered
        int scores = server.db.scores.size();
        for (String id : new String[]{"2", "3"}) {
            // Each refused quiz opens with no question text, and its result screen reports zero
            // right answers.
            Mzdt_xzActivity q = launch(Mzdt_xzActivity.class, new Intent().putExtra("TypeTag", "1").putExtra("WzId", id));
            DatiResultActivity r = launch(DatiResultActivity.class, result("1", id, "{'1':'=C', '9':'=C', '10':'=B', '11':'=C'}"));
            idleUntil(() -> pending.get() == 0);
            assertEquals("", text(q.jxContent));
            assertEquals("0", text(r.ddtm));
        }
        // Refused answers store nothing: there is one result row in all, and the score count is
        // unchanged.
        assertEquals(1, server.db.results.size());
        assertEquals(scores, server.db.scores.size());
    }

    @Test
    public void takeWeeklyQuizOneByOne() {
        login("lisi");
        Mzdt_xzActivity q = launch(Mzdt_xzActivity.class, new Intent().putExtra("TypeTag", "2"));
        idleUntil(() -> text(q.jxContent).equals(Q1));
        assertEquals(asList("A.诚信", "B.创新", "C.垄断", "D.共赢"), asList(text(q.checkbox1), text(q.checkbox2), text(q.checkbox3), text(q.checkbox4)));
        // Confirming with no option chosen only shows a toast, and the next button stays hidden.
        tap(q.sure);
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, q.nextTimu.getVisibility());
        tap(q.checkbox1); // wrong: C is right
        tap(q.sure);
        // The cross marks the chosen wrong option, and the tick marks the right one.
        assertEquals("x1 d3", marks(q));
        tap(q.nextTimu);
        // The quiz is now on question 2 of 5.
        assertEquals(asList("2", "5"), asList(text(q.datiStartNum), text(q.datiStartCount)));
        assertEquals("发现火灾后首先应拨打的电话是？", text(q.jxContent));
        assertEquals("", marks(q));
        tap(q.checkbox2); // right
        tap(q.sure);
        assertEquals("d2", marks(q));
        View[] picks = {q.checkbox1, q.checkbox4, q.checkbox3}; // A right, D wrong, C right
        for (View v : picks) {
            tap(q.nextTimu);
            tap(v);
            tap(q.sure);
        }
        // After the fifth answer, the quiz has started the result screen with fl "2" and the
        // weekly quiz id.
        Intent i = started(q, DatiResultActivity.class);
        assertEquals("2", i.getStringExtra("fl"));
        assertEquals("1", i.getStringExtra("TimuId"));
        String sent = i.getStringExtra("QuestData");
        // QuestData is one brace-wrapped string of "'id':'=X'" entries joined by ", ". It is split
        // and sorted so that the check does not depend on entry order.
        List<String> entries = new ArrayList<>(asList(sent.substring(1, sent.length() - 1).split(", ")));
        Collections.sort(entries);
        assertEquals(asList("'1':'=A'", "'2':'=B'", "'3':'=A'", "'4':'=D'", "'5':'=C'"), entries);
        DatiResultActivity r = launch(DatiResultActivity.class, i);
        // Three of the five answers are right: questions 2, 3 and 5.
        idleUntil(() -> text(r.ddtm).equals("3"));
        StubServer.Result res = lastResult();
        // The server keeps each answer without the '=' prefix.
        assertEquals(Map.of("1", "A", "2", "B", "3", "A", "4", "D", "5", "C"), res.answers);
        // Type 4 marks a weekly result; here the points equal the right answers, 3.
        assertEquals(asList(4, 1, 3, 2, 3), asList(res.type, res.quiz_id, res.correct, res.error, res.score));
    }

    @Test
    public void specialQuizResultShowsGradingAndButtons() {
        login("lisi");
        // Answers questions 6 to 8 of special quiz 1: two are right and one is wrong.
        DatiResultActivity r = launch(DatiResultActivity.class, result("1", "1", "{'6':'=D', '7':'=A', '8':'=C'}"));
        idleUntil(() -> text(r.ddtm).equals("2"));
        assertEquals(asList("获得积分: +2", "错题数: 1"), asList(text(r.hdjf), text(r.cts)));
        // linear holds the cap notice, which stays hidden while the points are below the cap.
        assertEquals(View.GONE, r.linear.getVisibility());
        StubServer.Result res = lastResult();
        // Type 5 marks a special result, and is_shangxian is 0 because the cap was not met.
        assertEquals(asList(5, 1, 2, 1, 2, 0), asList(res.type, res.quiz_id, res.correct, res.error, res.score, res.is_shangxian));
        tap(r.mzdtResultZlyz);
        // The first button opens the special quiz list again; the second returns to the quiz tab
        // of the main screen.
        assertEquals("1", started(r, ZxdtActivity.class).getStringExtra("TypeTag"));
        tap(r.mzdtResultFh);
        assertEquals("2", started(r, MainActivity.class).getStringExtra("PageType"));
    }

    @Test
    public void quizPointsStopAtTheDailyCap() {
        login("lisi");
        StubServer.Score s = new StubServer.Score();
        s.user_id = userId();
        s.type = 5;
        s.score = 9; // the day's cap for quiz points (weekly and special together) is 10
        s.createtime = LocalDate.now() + " 00:00";
        server.db.scores.add(s);
        // Five right answers would earn 5, but 9 + 5 = 14 passes the cap of 10. So only 10 - 9 = 1
        // point is given, and the cap flag is stored.
        DatiResultActivity r = launch(DatiResultActivity.class, result("2", "1", "{'1':'=C', '2':'=B', '3':'=A', '4':'=B', '5':'=C'}"));
        idleUntil(() -> text(r.ddtm).equals("5"));
        assertEquals("获得积分: +1", text(r.hdjf));
        assertEquals(View.VISIBLE, r.linear.getVisibility());
        assertEquals(asList(1, 1), asList(lastResult().score, lastResult().is_shangxian));
        tap(r.mzdtResultZlyz);
        // For a weekly result, the same button restarts the weekly quiz with TypeTag "2".
        assertEquals("2", started(r, Mzdt_xzActivity.class).getStringExtra("TypeTag"));
        // nothing right: no points to stop, so no cap notice
        DatiResultActivity r2 = launch(DatiResultActivity.class, result("2", "1", "{'1':'=A', '2':'=A', '3':'=B', '4':'=A', '5':'=A'}"));
        idleUntil(() -> text(r2.cts).equals("错题数: 5"));
        assertEquals(View.GONE, r2.linear.getVisibility());
    }

    @Test
    public void explanationsMarkRightOptionThenBackToList() {
        login("zhangsan");
        TmjxActivity t = launch(TmjxActivity.class, new Intent().putExtra("TypeTag", "2").putExtra("WzId", "3"));
        idleUntil(() -> text(t.jxContent).equals(Q1));
        assertEquals("3", text(t.datiStartCount));
        assertEquals("C:垄断", text(t.checkbox3));
        // Only the tick on the right option shows; the explanations mark no cross.
        assertEquals("d3", marks(t.d1, t.x1, t.d2, t.x2, t.d3, t.x3, t.d4, t.x4));
        tap(t.nextTimu);
        assertEquals(asList("2", "节能改造项目每年约节电多少？"), asList(text(t.datiStartNum), text(t.jxContent)));
        tap(t.nextTimu);
        assertEquals("新员工入职培训为期多久？", text(t.jxContent));
        assertEquals("d2", marks(t.d1, t.x1, t.d2, t.x2, t.d3, t.x3, t.d4, t.x4));
        tap(t.nextTimu);
        // Past the last of the three questions, next leaves for the special quiz list.
        assertEquals("1", started(t, ZxdtActivity.class).getStringExtra("TypeTag"));
    }

    @Test
    public void historyGroupsResultsUnderDates() {
        login("zhangsan");
        // Seeds three results on two days; the stub data adds a fourth, on 2025-11-20, which falls
        // between them.
        String[][] rows = {{"2025-11-21 09:15", "本期答题", "5", "0"}, {"2025-11-21 16:40", "企业文化专项答题", "1", "2"},
                {"2025-11-19 08:05", "本期答题", "4", "1"}};
        for (String[] row : rows) {
            StubServer.Result x = new StubServer.Result();
            x.user_id = userId();
            x.createtime = row[0];
            x.name = row[1];
            x.correct = x.score = Integer.parseInt(row[2]);
            x.error = Integer.parseInt(row[3]);
            server.db.results.add(x);
        }
        HistDatiActivity h = launch(HistDatiActivity.class, new Intent());
        idleUntil(() -> texts(h.rv).size() == 14); // the third day is below the fold
        // Each day is a date row followed by its results, latest first, each giving the name,
        // count, time and points.
        assertEquals(asList("2025-11-21", "企业文化专项答题", "1/3题", "16:40", "1", "本期答题", "5/5题", "09:15", "5",
                "2025-11-20", "规章制度专项答题", "2/3题", "10:30", "2"), texts(h.rv));
        server.db.page_size = 1; // a day a page: load-more goes on to the third
        HistDatiActivity paged = launch(HistDatiActivity.class, new Intent());
        // The list holds one entry per day, so a size of three means every page has loaded.
        idleUntil(() -> paged.list.size() == 3);
        // Each page rebinds the whole list, and scrolling binds rows again: every day keeps its date.
        assertEquals(asList("2025-11-21", "2025-11-20"), dates(paged));
        paged.rv.scrollToPosition(2);
        idleUntil(() -> dates(paged).contains("2025-11-19"));
        paged.rv.scrollToPosition(0);
        idleUntil(() -> dates(paged).contains("2025-11-21"));
        offline(); // pulled down with no network: the old rows go
        paged.smart.autoRefresh(0);
        idleUntil(() -> texts(paged.rv).equals(asList("暂无数据")));
    }

    /**
     * Keeps only the yyyy-MM-dd texts, which are the day headers shown on screen.
     */
    private static List<String> dates(HistDatiActivity h) {
        List<String> out = new ArrayList<>(texts(h.rv));
        out.removeIf(t -> !t.matches("\\d{4}-\\d\\d-\\d\\d"));
        return out;
    }
}
