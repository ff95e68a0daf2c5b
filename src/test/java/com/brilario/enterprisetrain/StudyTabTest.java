/*
 * Drives the study tab of MainActivity through its tab strip (rva) and its article list
 * (includeRv). The tests check that pinned articles come ahead of the chosen tab's page, that a
 * tab click reloads the list and opens an article with the right extras, and how the tab behaves
 * with no network. One test holds back the pinned-articles request and rewrites empty thumbs to
 * null through an OkHttp interceptor. The other two switch the network off, either in the middle
 * of a tab change or at start, and then check the empty row or the reload after a pull.
 */
package com.brilario.enterprisetrain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.ui.MainActivity;
import com.brilario.enterprisetrain.ui.WzxqActivity;
import com.brilario.enterprisetrain.ui.fragment.XxtdFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

// a tall screen, so that every row is laid out
@Config(qualifiers = "h1200dp")
public class StudyTabTest extends AppTestBase {
    /**
     * Collects the title text of each laid-out row, in screen order; rows that are not laid out
     * are not included.
     */
    static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.title)).getText().toString());
        return out;
    }

    /**
     * Returns the CheckBox in the i-th laid-out child of the tab strip, which carries the tab name
     * and its checked state.
     */
    static CheckBox tabAt(XxtdFragment f, int i) {
        return f.rva.getChildAt(i).findViewById(R.id.checkbox);
    }

    @Test
    public void studyTab() {
        login("zhangsan");
        // articles with no picture come with a null thumb; the pinned ones answer after the first page
        OkHttpClient client = ((OkHttpClient) ApiStore.retrofit.callFactory()).newBuilder().addInterceptor(ch -> {
            if (ch.request().url().encodedPath().endsWith("getTopStudy")) LockSupport.parkNanos(800_000_000L);
            Response r = ch.proceed(ch.request());
            String body = r.body().string().replace("\"thumb\":\"\"", "\"thumb\":null");
            return r.newBuilder().body(ResponseBody.create(r.body().contentType(), body)).build();
        }).build();
        // The Retrofit is rebuilt with this client before the activity launches, so that every
        // request the screen makes passes through the interceptor.
        ApiStore.retrofit = ApiStore.retrofit.newBuilder().client(client).build();
        MainActivity main = launch(MainActivity.class, new Intent());
        main.mainRad2.performClick();
        // Pager item 1 is the fragment that the mainRad2 click brings up.
        XxtdFragment tab = (XxtdFragment) main.pagerAdapter.getItem(1);
        // Four rows: two pinned articles plus the first tab's two. The short idle afterwards lets
        // the rows be laid out before they are read.
        idleUntil(() -> tab.includeRv.getAdapter().getItemCount() == 4);
        idleFor(100);
        assertEquals("企业文化", tabAt(tab, 0).getText().toString());
        assertEquals("安全生产", tabAt(tab, 1).getText().toString());
        assertEquals(true, tabAt(tab, 0).isChecked());
        // pinned articles first, then the chosen tab's page
        assertEquals(List.of("安全生产十条禁令", "企业愿景与核心价值观", "员工行为规范", "公司发展历程"), titles(tab.includeRv));
        // Only pinned rows show the zd mark: row 1 is pinned and row 2 belongs to the tab's page.
        assertEquals(View.VISIBLE, tab.includeRv.getChildAt(1).findViewById(R.id.zd).getVisibility());
        assertEquals(View.GONE, tab.includeRv.getChildAt(2).findViewById(R.id.zd).getVisibility());
        // Row 0's thumb comes back null, so its image is hidden, while row 1 has a picture.
        assertEquals(View.GONE, tab.includeRv.getChildAt(0).findViewById(R.id.image).getVisibility());
        assertEquals(View.VISIBLE, tab.includeRv.getChildAt(1).findViewById(R.id.image).getVisibility());
        // another tab reloads the list
        tab.rva.getChildAt(1).performClick();
        // Clicking the strip's second child picks 安全生产. The pinned rows stay on top and the two
        // page rows change.
        idleUntil(() -> tab.includeRv.getAdapter().getItemCount() == 4);
        idleFor(100);
        assertEquals(List.of("安全生产十条禁令", "企业愿景与核心价值观", "消防器材使用方法", "应急疏散演练要点"), titles(tab.includeRv));
        assertEquals(false, tabAt(tab, 0).isChecked());
        assertEquals(true, tabAt(tab, 1).isChecked());
        // Row 2 is the first article of the new tab. Its click must start WzxqActivity with WzId
        // "25" and TypeTag "study".
        tab.includeRv.getChildAt(2).findViewById(R.id.linear).performClick();
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(WzxqActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("25", it.getStringExtra("WzId"));
        assertEquals("study", it.getStringExtra("TypeTag"));
    }

    // no network, rows past the screen: another tab, a scroll before its answer, then the empty list
    @Test
    @Config(qualifiers = "h470dp")
    public void offlineTabPickThenScroll() {
        // Eight more study articles with ids 90 to 97 make the list run past the short 470dp
        // screen.
        login("zhangsan");
        for (int i = 0; i < 8; i++) {
            StubServer.Article a = new StubServer.Article();
            a.id = 90 + i; a.kind = "study"; a.sort_id = 1; a.publishtime = "2026-11-01 09:00";
            server.db.articles.add(a);
        }
        MainActivity main = launch(MainActivity.class, new Intent());
        main.mainRad2.performClick();
        XxtdFragment tab = (XxtdFragment) main.pagerAdapter.getItem(1);
        // Waits for at least ten entries, so that a scroll has rows to pass.
        idleUntil(() -> tab.data.size() >= 10);
        idleFor(100);
        offline();
        // The network is already off when the second tab is picked. The scroll then comes before
        // that tab's failed answer.
        tab.rva.getChildAt(1).performClick();
        tab.includeRv.scrollBy(0, 1000);
        idleUntil(() -> "请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
        idleFor(100);
        // After the failure the list must shrink to a single row holding only 暂无数据.
        assertEquals(List.of("暂无数据"), texts(tab.includeRv));
    }

    // opened with no network; a pull once it is back loads the tabs and the list
    @Test
    public void offlineOpenThenPull() {
        login("zhangsan");
        MainActivity main = launch(MainActivity.class, new Intent());
        // The start-up work must have shown a dialog before the network is cut.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        offline();
        main.mainRad2.performClick();
        XxtdFragment tab = (XxtdFragment) main.pagerAdapter.getItem(1);
        // the tabs, the pinned articles and the Me tab's profile, which the move brings in
        idleUntil(() -> ShadowToast.shownToastCount() == 3);
        online();
        // Starts a pull refresh with no delay, now that the network is back.
        tab.smart.autoRefresh(0);
        idleFor(1000);
        // the first tab's two articles; the pinned ones came with no answer
        idleUntil(() -> tab.data.size() == 2);
        // Both data and list must end with the same two entries.
        assertEquals(2, tab.list.size());
    }
}
