/*
 * Launch screen that picks the first destination. initView seeds the "Second" preference on first
 * run, then branches on connectivity. Offline, it opens LoginActivity at once. Online, it loads
 * the splash image; with no stored "Token" it opens LoginActivity after 2000 ms. With a stored
 * token it sets Config.Token, requests the daily point, and opens MainActivity after 2000 ms. A
 * daily-point reply with a code other than 1 triggers CheckToken, and a failed check calls
 * GetToken to fetch, store and use a new token.
 */
package com.brilario.enterprisetrain.ui;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.bean.BaseBean;
import com.brilario.enterprisetrain.entity.TokenEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.ui.login.LoginActivity;
import com.brilario.enterprisetrain.util.SharedPreferenceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

/**
 * 程序进入页面
 */
public class HomeActivity extends BaseActivity {
    /**
     * Splash image view, bound by HomeActivity_ViewBinding and filled by homeImage.
     */
    public ImageView image;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initData() {
    }

    @Override
    public void setEvent() {

    }

    /**
     * 每日积分
     */
    private void DayJf() {
        // The stored token is read as an object and turned into text; an empty string means no
        // user is logged in, and the request is skipped.
        String usertoken = SharedPreferenceUtil.get(activity, "Token", "").toString();
        if (usertoken.equals("")) {
            return;
        }
        // The try only covers building and subscribing; failures in the request itself reach
        // onError, which just logs them.
        try {
            ApiStore.createApi(ApiService.class)
                    .get_jf(usertoken, 1, "", 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onError(Throwable e) {
                            M.log("Throwable", e.getMessage());
                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean entity) {
                            if (entity.getCode() == 1) {
                                //获取积分成功
                                M.log("a", "成功获取一积分");
                            } else {
                                // Any code other than 1 is treated as a possible token problem and
                                // sent to CheckToken.
                                CheckToken(activity);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            M.log("Exception", e.getMessage());
        }
    }

    /**
     * 重获取Token
     */
    public static void GetToken(Context context) {
        // Sends the current Config.Token. On success it overwrites both Config.Token and the
        // stored "Token" before the nested point request, so that request uses the new token.
        // Failures at either step are only logged.
        ApiStore.createApi(ApiService.class)
                .get_token(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    Config.Token = entity.getData().getToken();
                    //保存用户token
                    SharedPreferenceUtil.put(context, "Token", Config.Token);
                    //获取一积分
                    ApiStore.createApi(ApiService.class)
                            .get_jf(Config.Token, 1, "", 0)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(entity1 -> {
                                if (entity1.getCode() == 1) {
                                    //获取积分成功
                                    M.log("a", "成功获取一积分");
                                }
                            }, throwable -> M.log("Throwable", throwable));
                }, throwable -> M.log("Throwable", throwable));
    }

    //自动获取闪屏页
    private void homeImage() {
        ApiStore.createApi(ApiService.class)
                .homeimage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // A null or empty URL leaves the image from the layout in place.
                    String image_url = entity.getData().getApp_start();
                    if (image_url != null && !image_url.equals("")) {
                        M.Glide(image_url, image, activity);
                    }
                }, throwable -> M.log("Throwable", throwable));
    }

    /**
     * Only a reply whose code is not 1 starts GetToken; transport errors are ignored silently.
     */
    public void CheckToken(Context context) {
        ApiStore.createApi(ApiService.class)
                .check_token(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TokenEntity>() {

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TokenEntity entity) {
                        if (entity.getCode() != 1) {
                            GetToken(context);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initView() {
        //第一次运行程序时创建对于值
        if (!SharedPreferenceUtil.contains(activity, "Second")) {
            // Written only when the key is absent, so a value stored on a later run is never
            // reset.
            SharedPreferenceUtil.put(activity, "Second", "0");
        }
        if (M.isNetworkConnected(activity)) {
            //获取进入闪屏页
            homeImage();
            String usertoken = SharedPreferenceUtil.get(activity, "Token", "").toString();
            if (usertoken == null || usertoken.equals("")) {
                // Handler() binds to the current thread's looper, here the main thread, and the
                // 2000 ms delay keeps the splash visible before leaving.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseActivity.skipAnotherActivity(activity, LoginActivity.class, true);
                    }
                }, 2000);
            } else {
                try {
                    //获取每日积分
                    DayJf();
                    // DayJf sends usertoken directly. Its reply is delivered later on the main
                    // thread, after this assignment, so CheckToken in onNext already sees this
                    // token.
                    Config.Token = usertoken;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BaseActivity.skipAnotherActivity(activity, MainActivity.class, true);
                        }
                    }, 2000);
                } catch (Exception ex) {
                }
            }
        } else {
            // Without a network there is no splash delay, and the login screen opens at once.
            BaseActivity.skipAnotherActivity(activity, LoginActivity.class, true);
        }
    }
}
