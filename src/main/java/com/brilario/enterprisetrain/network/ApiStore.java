/*
 * Holds the single Retrofit instance, built once by the static initializer, and hands out API
 * proxies from it. CheckToken asks the server whether Config.Token is still valid; any answer
 * other than code 1 chains into GetToken, which replaces the token in memory and in shared
 * preferences.
 */
package com.brilario.enterprisetrain.network;

import android.content.Context;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.entity.TokenEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.util.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiStore {

    //网络请求的基础地址
    public static String baseUrl = "http://server.example";

    public static Retrofit retrofit;

    //检查token的有效性
    public static void CheckToken(Context context) {
        // Network work runs on the io scheduler and the result arrives on the Android main thread,
        // so context is only used there.
        createApi(ApiService.class)
                .check_token(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TokenEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TokenEntity tokenEntity) {
                        // Only code 1 counts as valid; any other code triggers a refresh.
                        if (tokenEntity.getCode() != 1) {
                            //token无效
                            GetToken(context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //刷新token
    public static void GetToken(Context context) {
        createApi(ApiService.class)
                .get_token(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tokenEntity -> {
                    // If the refresh code is not 1, the old token stays unchanged.
                    if (tokenEntity.getCode() == 1) {
                        Config.Token = tokenEntity.getData().getToken();
                        // Saving under the "Token" key keeps preferences in step with the
                        // in-memory value.
                        SharedPreferenceUtil.put(context, "Token", Config.Token);
                    }
                }, throwable -> M.log("Throwable", throwable));
    }

    /**
     * Each call builds a new proxy from the shared retrofit, which the static block has already
     * set up.
     */
    public static <T> T createApi(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    public static void createProxy() {
        // Gson uses this year.month.day 24-hour-time pattern for any Date field it reads or
        // writes.
        Gson gson = new GsonBuilder().setDateFormat("yyyy.MM.dd HH:mm:ss").create();


        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        //原样转发请求
        Interceptor headersInterceptor = chain -> chain.proceed(chain.request().newBuilder().build());

        // Rebuilds each request unchanged before passing it on.
        builder.interceptors().add(headersInterceptor);
        //LOG拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // With no level set, this interceptor uses its default level, NONE, and logs nothing.
        builder.interceptors().add(httpLoggingInterceptor);
        // baseUrl is read only here, so changing it later has no effect until createProxy runs
        // again.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
    }

    static {
        // Runs when the class loads, so retrofit is set before any static method can use it.
        createProxy();
    }
}
