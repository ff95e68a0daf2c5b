/*
 * Shows one article and awards reading points for time spent on the screen. wzDetail fetches the
 * article by the "WzId" and "TypeTag" extras, fills the header and passes the article content to
 * initWebView as the address to load. Meanwhile a one-second timer, run on the UI thread, drives
 * two counters. The per-visit counter claims points once through Second_10 after ten ticks, unless
 * the server says they were already given. The saved counter carries over between visits and calls
 * Second_120 every 120 ticks. onPause cancels the timer, and onResume starts a fresh one that runs
 * the same task body.
 */
package com.brilario.enterprisetrain.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WzxqActivity extends BaseActivity {
    /**
     * Set in initData and read by every request. Each request parses "WzId" with Integer.valueOf,
     * so it must be a decimal integer string or the call throws before anything is sent.
     */
    public Intent intent;
    public String id;
    public int second = 0;
    /**
     * Ticks counted toward the 120-second award. The 1 here is replaced in initView by the value
     * saved under the "Second" preference key.
     */
    public int jf_120 = 1;
    public Timer timer;
    public TimerTask task;
    /**
     * Whether the 10-second award may still be claimed: cleared after Second_10 fires, and set by
     * wzDetail from is_get_read_score.
     */
    public boolean jf = true;

    /**
     * 阅读10秒
     */
    private void Second_10() {
        // Sends 2 as the second argument, with the token, type tag and article id. Only a response
        // code of 1 shows a toast; failures are just logged.
        ApiStore.createApi(ApiService.class)
                .get_jf(Config.Token, 2, intent.getStringExtra("TypeTag"),
                        Integer.valueOf(intent.getStringExtra("WzId")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        M.toast(activity, "获得文章阅读积分");
                    }
                }, throwable -> M.log("Throwable", throwable));
    }

    /**
     * 文章阅读120秒
     */
    private void Second_120() {
        ApiStore.CheckToken(activity);
        // Same request as Second_10 but with 3 as the second argument.
        ApiStore.createApi(ApiService.class)
                .get_jf(Config.Token, 3, intent.getStringExtra("TypeTag"),
                        Integer.valueOf(intent.getStringExtra("WzId")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        M.toast(activity, "获取文章学习积分");
                    }
                }, throwable -> M.log("Throwable", throwable));
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView, String href) {
        webView.requestFocus();//支持获取手势焦点
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false);//垂直不显示
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应屏幕
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webView.loadUrl(href);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 所有链接跳转都在此web中进行
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel();// 证书校验失败时中止加载
            }
        });
    }

    public ImageView back;
    public TextView title;
    public TextView gkl;
    public TextView date;
    public WebView webview;
    public LinearLayout empty;
    public LinearLayout have;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wzxq;
    }

    @Override
    public void initData() {
        intent = getIntent();
        ApiStore.CheckToken(this);
        wzDetail();
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initView() {
        // The stored value must parse as an int; with none stored the count starts at 0. The reset at
        // the 120-second mark writes "0" back instead of leaving the key removed.
        jf_120 = Integer.valueOf(SharedPreferenceUtil.get(activity, "Second", "0").toString());
        M.log("jf_120",jf_120);
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Counts only the first 10 seconds of this visit. second is not persisted.
                        // Then the reading points are claimed once, unless the server already gave
                        // them (is_get_read_score clears jf).
                        if (second < 10) {
                            // Ticks 1 to 10 only raise second. The first tick runs with no delay,
                            // so the 11th tick, about 10 s after start, is the first to reach the
                            // else branch.
                            second += 1;
                            Log.e("second", "" + second);
                        } else if (jf) {
                            Second_10();
                            jf = false;
                        }

                        // Example: with "115" saved, five ticks bring jf_120 to 120, Second_120
                        // fires and the count restarts at 0, so the next award needs another 120
                        // ticks. Saving on every tick keeps the count when the screen is left.
                        jf_120 += 1;
                        SharedPreferenceUtil.put(activity, "Second", "" + jf_120);
                        M.log("jf_120",jf_120);
                        if(jf_120 > 119){
                            Second_120();
                            SharedPreferenceUtil.remove(activity,"Second");
                            SharedPreferenceUtil.put(activity,"Second","0");
                            jf_120 = 0;
                        }
                    }
                });
            }
        };
        // The first tick runs at once, then one every 1000 ms on the Timer's own thread.
        // runOnUiThread moves the body to the main thread, so the counters and preferences are
        // only touched there.
        timer.schedule(task, 0, 1000);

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

    @Override
    public void onPause() {
        super.onPause();
        // Stops ticking when the screen leaves the foreground. A cancelled Timer cannot accept new
        // tasks, so onResume starts a new one.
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
            // A live timer is left alone, so two timers never tick at once. The new one waits 1000
            // ms before its first tick.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // A cancelled TimerTask cannot be scheduled again, but calling run() directly
                    // still executes its body. The wrapper therefore reuses the same tick logic
                    // and counters.
                    task.run();
                }
            }, 1000, 1000);
        }
    }

    private void wzDetail() {
        ApiStore.createApi(ApiService.class)
                .wz_detail(Config.Token, Integer.valueOf(intent.getStringExtra("WzId")), intent.getStringExtra("TypeTag"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Any other code swaps the content area for the empty view. A network error
                    // only shows a toast.
                    if (entity.getCode() == 1) {
                        WzDetailEntity.DataBean.InfoBean info = entity.getData().getInfo();
                        title.setText("" + info.getTitle());
                        gkl.setText("" + info.getView());
                        date.setText("" + info.getPublishtime());
                        // Values other than 0 and 1 leave jf as it is.
                        switch (info.getIs_get_read_score()) {
                            case 0:
                                jf = true;
                                break;
                            case 1:
                                jf = false;
                                break;
                        }
                        // The content field goes to loadUrl, so it is loaded as an address, not
                        // rendered as HTML text.
                        initWebView(webview, "" + info.getContent());
                    } else {
                        have.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }
                }, throwable -> M.toast(activity, "请检查您的网络"));
    }

    public void onViewClicked() {
        finish();
    }

}
