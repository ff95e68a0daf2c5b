/*
 * Shows one article's detail page, with an optional video, and awards points for time spent on it.
 * initView starts a one-second tick on the UI thread, and initData checks the token and calls
 * datalist. The reply fills the views, sets jf from the server's read-score flag, and builds a
 * PlayerView only when a video address is present. The tick requests a read score once, after ten
 * ticks, and a study score every 120 ticks; the 120 count is kept in SharedPreferences under
 * "Second" so it carries across visits. onPause cancels the Timer, onResume starts a new one, and
 * onStop stops playback.
 */
package com.brilario.enterprisetrain.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.entity.WzDetailEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.util.SharedPreferenceUtil;

import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.PlayerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SpxqActivity extends BaseActivity {

    /**
     * Null until datalist receives a non-empty video address, hence the null checks before each
     * use.
     */
    public PlayerView play;
    public FrameLayout linear;
    public TextView title;
    public TextView gkl;
    public TextView date;
    public WebView webview;
    public LinearLayout empty;
    public LinearLayout have;
    public View emptyView;
    public Timer timer;
    public TimerTask task;
    /**
     * Ticks counted toward the ten-tick read score; it stops growing at 10.
     */
    public int second = 0;
    /**
     * Ticks toward the 120 mark; initView overwrites this starting 1 with the stored value.
     */
    public int jf_120 = 1;
    /**
     * While true, the first tick after second reaches 10 requests the read score. It is cleared
     * once that request is sent, or when the server reports the score as already given.
     */
    public boolean jf = true;
    /**
     * Holds the extras "WzId" and "TypeTag" used by every request; "WzId" must be a number in
     * string form, since Integer.valueOf parses it and throws NumberFormatException otherwise.
     */
    public Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_spxq;
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initView() {
        intent = getIntent();
        // The count resumes from the value stored under "Second", so time spent on earlier visits
        // still counts toward the 120-second mark. The stored text must parse as an integer; with
        // none stored the count starts at 0.
        Object cyclesecond = SharedPreferenceUtil.get(activity, "Second", "0");
        jf_120 = Integer.valueOf(cyclesecond.toString());
        M.log("jf_120", jf_120);
        timer = new Timer();
        // Kept in a field because the replacement Timer built in onResume runs this same task
        // body.
        task = new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {      // UI thread
                    @Override
                    public void run() {
                        // Ticks 1 to 10 only count. The next tick requests the read score once and
                        // clears jf; a jf already cleared by is_get_read_score sends no request.
                        if (second < 10) {
                            second = second + 1;
                            Log.e("second", second + "");
                        } else if (jf) {
                            Second_10();
                            jf = false;
                        }
                        // Counts every tick, including the first ten, and saves the new value at
                        // once, so the stored count is at most one tick behind after a pause or
                        // exit.
                        jf_120++;
                        SharedPreferenceUtil.put(activity, "Second", jf_120 + "");
                        M.log("jf_120", jf_120);
                        // Example: a stored "117" gives 118, 119, 120 on three ticks; at 120 the
                        // study score is requested and both the count and the stored value go back
                        // to 0.
                        if (jf_120 > 119) {
                            Second_120();//2分钟倒计时
                            SharedPreferenceUtil.remove(activity, "Second");
                            SharedPreferenceUtil.put(activity, "Second", "0");
                            // Reset to 0, not 1, so the next study-score request needs a full 120
                            // further ticks.
                            jf_120 = 0;
                        }
                    }
                });
            }
        };
        // First tick runs at once, then every 1000 ms; the body hops to the UI thread because
        // Timer runs its tasks on its own background thread.
        timer.schedule(task, 0, 1000);
    }

    @Override
    public void initData() {
        ApiStore.CheckToken(this);
        datalist();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded to the player only when one was built for a video.
        if (play != null) {
            play.onConfigurationChanged(newConfig);
        }
        // Flips emptyView on every call, whatever part of the configuration changed, so its
        // visibility alternates between successive changes.
        if (emptyView.getVisibility() == View.GONE) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        // Released here, not at pause: a destroyed WebView cannot show the page again.
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
        }
        super.onDestroy();
    }

    /**
     * Requests the read score with 2 and the page's tag and id. Only a reply code of 1 shows a
     * toast, and a failure is only logged; jf is already cleared by then, so nothing retries.
     */
    private void Second_10() {
        ApiStore.createApi(ApiService.class)
                .get_jf(Config.Token, 2, intent.getStringExtra("TypeTag"), Integer.valueOf(intent.getStringExtra("WzId")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    if (baseBean.getCode() == 1) {
                        M.toast(activity, "获得文章阅读积分");
                    }
                }, throwable -> M.log("Throwable", throwable));
    }

    /**
     * Same request with 3, after CheckToken, for the study score. It runs each time the 120-tick
     * count is reached, so a long stay requests it repeatedly.
     */
    private void Second_120() {
        ApiStore.CheckToken(activity);
        ApiStore.createApi(ApiService.class)
                .get_jf(Config.Token, 3, intent.getStringExtra("TypeTag"), Integer.valueOf(intent.getStringExtra("WzId")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    if (baseBean.getCode() == 1) {
                        M.toast(activity, "获取文章学习积分");
                    }
                }, throwable -> M.log("Throwable", throwable));
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled java.util.Timer accepts no new tasks, so ticking resumes only if a new Timer
        // is built: onResume builds it.
        if (timer != null) {
            timer.cancel();
            task.cancel();
            timer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a pause: the same tick runs again on a new Timer.
        if (timer == null) {
            timer = new Timer();
            // The new task calls the original task body directly, so the earlier cancel of that
            // task does not stop it. The first tick here comes after a 1000 ms delay rather than
            // at once.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    task.run();
                }
            }, 1000, 1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // play is only set after a video address has loaded.
        if (play != null) {
            play.stopPlay();
        }
    }

    /**
     * Loads the detail for WzId and TypeTag; this is the only place the content, the jf flag and
     * the player are set. A network failure only shows a toast.
     */
    private void datalist() {
        ApiStore.createApi(ApiService.class)
                .wz_detail(Config.Token, Integer.valueOf(intent.getStringExtra("WzId")), intent.getStringExtra("TypeTag"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        WzDetailEntity.DataBean.InfoBean info = entity.getData().getInfo();
                        title.setText(info.getTitle() + "");
                        gkl.setText(info.getView() + "");
                        date.setText(info.getPublishtime() + "");
                        M.initWebView(webview, info.getContent() + "");

                        String video = entity.getData().getInfo().getVideo();
                        // 0 re-enables the read-score request and 1 disables it; any other value
                        // leaves jf as it was.
                        int is_get_read_score = info.getIs_get_read_score();
                        switch (is_get_read_score) {
                            case 0:
                                jf = true;
                                break;
                            case 1:
                                jf = false;
                                break;
                        }
                        // An empty address hides the player frame and builds no PlayerView, so
                        // play stays null.
                        if (video.equals("")) {
                            linear.setVisibility(View.GONE);
                        } else {
                            linear.setVisibility(View.VISIBLE);
                            VideoijkBean videoSource = new VideoijkBean();
                            videoSource.setStream("标清");
                            videoSource.setUrl(video);
                            List<VideoijkBean> sources = new ArrayList<>();
                            sources.add(videoSource);
                            // Only one source entry is given, so the player has a single stream to
                            // offer.
                            play = new PlayerView(this)
                                    .setTitle("视频")
                                    .setScaleType(0)
                                    .hideMenu(true)
                                    .forbidTouch(false)
                                    .showThumbnail(new OnShowThumbnailListener() {
                                        @Override
                                        public void onShowThumbnail(ImageView ivThumbnail) throws IOException {
                                            // The frame is fetched over the network, so off the UI thread.
                                            Observable.fromCallable(() -> M.getNetVideoBitmap(video))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(ivThumbnail::setImageBitmap, throwable -> M.log("Throwable", throwable));
                                        }
                                    })
                                    .setPlaySource(sources)
                                    .startPlay();
                        }
                    } else {
                        // A reply code other than 1 swaps the content block for the empty block.
                        have.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }

                }, throwable -> M.toast(activity, "请检查您的网络"));
    }


}
