/*
 * Tests the news tab, QydtFragment inside MainActivity: the banner, the badges on each row, the
 * screens that rows and banner open, the bell's unread count, paging and pull-to-refresh, and an
 * offline pull. open() adds a recording interceptor before launching, so pages lists the page
 * field of each getNews request in order.
 */
package com.brilario.enterprisetrain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.ui.MainActivity;
import com.brilario.enterprisetrain.ui.SpxqActivity;
import com.brilario.enterprisetrain.ui.WzxqActivity;
import com.brilario.enterprisetrain.ui.XxlbActivity;
import com.brilario.enterprisetrain.ui.fragment.QydtFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewsTabTest extends AppTestBase {
    MainActivity main;
    QydtFragment tab;
    /**
     * Written from request threads and read by the test, hence a CopyOnWriteArrayList.
     */
    final List<String> pages = new CopyOnWriteArrayList<>();

    // opens the app's main screen on the news tab, noting the page of every getNews request
    void open() {
        // Built from the app's existing client, so its settings stay and only the interceptor is
        // added.
        OkHttpClient client = ((OkHttpClient) ApiStore.retrofit.callFactory()).newBuilder().addInterceptor(ch -> {
            if (ch.request().url().encodedPath().endsWith("getNews")) {
                FormBody b = (FormBody) ch.request().body();
                for (int i = 0; i < b.size(); i++) if (b.name(i).equals("page")) pages.add(b.value(i));
            }
            return ch.proceed(ch.request());
        }).build();
        ApiStore.retrofit = ApiStore.retrofit.newBuilder().client(client).build();
        main = launch(MainActivity.class, new Intent());
        tab = (QydtFragment) main.pagerAdapter.getItem(0);
        // Ten rows are page 1; banner children mean its images are laid out.
        idleUntil(() -> tab.rv.getAdapter().getItemCount() == 10 && tab.askCustom.pager.getChildCount() > 0);
        idleFor(100);
    }

    View row(int i) {
        // Null for rows not laid out, so only rows on screen can be read.
        return tab.rv.getLayoutManager().findViewByPosition(i);
    }

    /**
     * Consumes the next started intent, so each call checks the screen started by the click just
     * before it.
     */
    void assertStarted(Class<?> cls, String id, String type) {
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), it.getComponent().getClassName());
        assertEquals(id, it.getStringExtra("WzId"));
        assertEquals(type, it.getStringExtra("TypeTag"));
    }

    @Test
    public void newsTab() {
        login("zhangsan");
        // Reading article 3's detail before the tab opens is what the hidden dot on row 2 checks
        // below.
        ApiStore.createApi(ApiService.class).wz_detail(Config.Token, 3, "news").blockingFirst();
        open();
        // banner: one page per image; a tap opens the banner's article
        assertEquals(3, tab.askCustom.pager.getAdapter().getCount());
        SimpleDraweeView second = null;
        for (int i = 0; i < tab.askCustom.pager.getChildCount(); i++) {
            SimpleDraweeView img = tab.askCustom.pager.getChildAt(i).findViewById(R.id.item_ask_banner_image);
            // Pager children need not be in page order, so the banner is found by its image URL.
            if (img.getController().toString().contains(server.baseUrl() + "/static/banner2.png")) second = img;
        }
        second.performClick();
        assertStarted(WzxqActivity.class, "21", "study");
        // rows: top badge, unread dot (article 3 was read), picture and video mark
        assertEquals(List.of("置顶", "公司年度工作会议召开", "2026-12-01 09:00"), texts(row(0)));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.bjaa).getVisibility());
        assertEquals(View.GONE, row(2).findViewById(R.id.bjaa).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.item_qydt_ks).getVisibility());
        assertEquals(View.GONE, row(2).findViewById(R.id.item_qydt_ks).getVisibility());
        assertEquals(View.GONE, row(3).findViewById(R.id.image).getVisibility());
        row(0).findViewById(R.id.linear).performClick();
        assertStarted(WzxqActivity.class, "1", "news");
        // Opening a row clears its dot at once.
        assertEquals(View.GONE, row(0).findViewById(R.id.bjaa).getVisibility());
        row(1).findViewById(R.id.image).performClick();
        // The image of a row with a video mark opens SpxqActivity instead of the article screen.
        assertStarted(SpxqActivity.class, "2", "news");
        // bell: unread messages, a tap opens the message list
        idleUntil(() -> tab.qydtLingdangCount.getText().toString().equals("2"));
        tab.qydtLingdang.performClick();
        assertEquals(XxlbActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadMoreEndsAtLastPageAndRefreshStartsOver() {
        login("zhangsan");
        open();
        tab.rv.scrollToPosition(9);
        // Page 2 holds two items, so 10 become 12.
        idleUntil(() -> tab.rv.getAdapter().getItemCount() == 12);
        // the end of the last page asks for no page 3
        tab.rv.scrollToPosition(11);
        idleFor(100);
        // pulled down at the top: page 1 again, and paging starts over
        tab.rv.scrollToPosition(0);
        idleFor(100);
        tab.smart.autoRefresh(0);
        idleFor(1000);
        // After the pull, page 1 has been asked a second time and replaced the list with its ten
        // rows.
        idleUntil(() -> pages.size() == 3 && tab.rv.getAdapter().getItemCount() == 10);
        idleFor(1500);
        tab.rv.scrollToPosition(9);
        idleUntil(() -> tab.rv.getAdapter().getItemCount() == 12);
        // A second page 2 request, not page 3, shows that the refresh reset the paging.
        assertEquals(List.of("1", "2", "1", "2"), pages);
    }

    @Test
    public void offlinePullEmptiesTheList() {
        login("zhangsan");
        open();
        offline();
        tab.smart.autoRefresh(0);
        // a scroll while the pull's answer is awaited
        for (int i = 0; i < 100 && !tab.list.isEmpty(); i++) idleFor(10);
        tab.rv.scrollBy(0, 1000);
        idleUntil(() -> "请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
        idleFor(1500);
        // After the failure only the empty-list text is visible.
        assertEquals(List.of("暂无数据"), texts(tab.rv));
    }
}
