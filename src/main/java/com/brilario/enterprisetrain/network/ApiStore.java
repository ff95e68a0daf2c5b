package com.brilario.enterprisetrain.network;

import android.content.Context;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.entity.TokenEntity;
import com.brilario.enterprisetrain.network.api.HttpLoggingInterceptor;
import com.brilario.enterprisetrain.util.SharedPreferenceUtil;

import e.g.b.DateTypeAdapter;
import e.g.b.FieldNamingPolicy;
import e.g.b.Gson;
import e.g.b.LongSerializationPolicy;
import e.g.b.TypeAdapterFactory;

import e.g.b.b.Excluder;
import e.g.b.b.a.TypeAdapterFactories;

import f.a.b.Disposable;
import f.a.Observer;

import f.a.a.a.AndroidSchedulers;
import f.a.h.Schedulers;

import g.Interceptor;
import g.OkHttpClient;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiStore {

    //网络请求的基础地址
    public static String baseUrl = "http://server.example";

    public static Retrofit retrofit;

    //检查token的有效性
    public static void CheckToken(Context context) {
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
                    Config.Token = tokenEntity.getData().getToken();
                    SharedPreferenceUtil.put(context, "Token", Config.Token);
                });
    }

    public static <T> T createApi(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    public static void createProxy() {
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap();
        List<TypeAdapterFactory> factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList();
        int factoriesSize = factories.size();
        int i = hierarchyFactories.size() + factoriesSize + 3;
        List list = new ArrayList(i);
        list.addAll(factories);
        Collections.reverse(list);
        List hierarchyFactoriesReversed = new ArrayList(hierarchyFactories);
        Collections.reverse(hierarchyFactoriesReversed);
        list.addAll(hierarchyFactoriesReversed);
        if (!"".equals("yyyy.MM.dd HH:mm:ss".trim())) {
            DateTypeAdapter dateAdapter = new DateTypeAdapter(Date.class, "yyyy.MM.dd HH:mm:ss");
            DateTypeAdapter timestampAdapter = new DateTypeAdapter(Timestamp.class, "yyyy.MM.dd HH:mm:ss");
            DateTypeAdapter sqlDateAdapter = new DateTypeAdapter(java.sql.Date.class, "yyyy.MM.dd HH:mm:ss");
            list.add(TypeAdapterFactories.newFactory(Date.class, dateAdapter));
            list.add(TypeAdapterFactories.newFactory(Timestamp.class, timestampAdapter));
            list.add(TypeAdapterFactories.newFactory(java.sql.Date.class, sqlDateAdapter));
        }

        Gson gson = new Gson(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false, false, longSerializationPolicy, "yyyy.MM.dd HH:mm:ss", 2, 2, factories, hierarchyFactories, list);


        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        //原样转发请求
        Interceptor headersInterceptor = chain -> chain.proceed(chain.request().newBuilder().build());

        builder.interceptors().add(headersInterceptor);
        //LOG拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        builder.interceptors().add(httpLoggingInterceptor);
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
    }

    static {
        createProxy();
    }
}
