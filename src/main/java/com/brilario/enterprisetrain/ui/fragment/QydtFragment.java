package com.brilario.enterprisetrain.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.i.a.j;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseFragment;
import com.brilario.enterprisetrain.entity.BannerEntity;
import com.brilario.enterprisetrain.entity.QydtEntity;
import com.brilario.enterprisetrain.entity.XxwdCountEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.ui.SpxqActivity;
import com.brilario.enterprisetrain.ui.WzxqActivity;
import com.brilario.enterprisetrain.ui.XxlbActivity;
import com.brilario.enterprisetrain.widget.CustomBanner;

import e.f.h.e.h_2;
import e.f.h.e.k;

import f.a.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QydtFragment extends BaseFragment {

    public Unbinder unbinder;
    public TextView qydtLingdangCount;
    public FrameLayout qydtLingdang;
    public CustomBanner askCustom;
    public RecyclerView rv;
    public SmartRefreshLayout smart;
    public List<QydtEntity.DataBean.ListBean> list = new ArrayList<>();
    public Adapter adapter;
    public AppBarLayout qydtAppbarlayout;
    public CoordinatorLayout qydtCoordlayout;
    public int page = 1;

    public int bannerpage = 1;
    public int maxPage;
    public List<BannerEntity.DataBean.ListBean> bannerList = new ArrayList<>();
    public List<Map<String, String>> imageUrls;
    public Map<String, String> imageMap;

    @Override
    public void initListener() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_qydt, container, false);
        return view;
    }


    @SuppressLint("WrongConstant")
    @Override
    public void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            qydtAppbarlayout.setOutlineProvider(null);
            qydtCoordlayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        smart.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);

        adapter = new Adapter(R.layout.item_qydt, list);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty, null);
        adapter.setEmptyView(inflate);
        rv.setAdapter(adapter);
        setEvent();
    }


    @Override
    public void lazyLoad() {
        ApiStore.CheckToken(getActivity());
        page = 1;
        getPageList(page);
        banner(bannerpage);

    }

    private void banner(int i) {
        ApiStore.createApi(ApiService.class).banner(Config.Token,i)
                .subscribeOn(f.a.h.b_2.nl())
                .observeOn(f.a.a.a.b_2.Zk())
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        imageUrls = new ArrayList<>();
                        List<BannerEntity.DataBean.ListBean> list = entity.getData().getList();
                        bannerList.addAll(list);
                        for (int i1 = 0; i1 < list.size(); i1++) {
                            imageMap = new HashMap<>();
                            imageMap.put("image", list.get(i1).getBanner());
                            imageUrls.add(imageMap);
                        }

                        // 初始化图片加载配置
                        Context context = getContext();
                        h_2 config = new h_2.a_2(context, null)
                                .build();

                        k.sInstance = new k(config);
                        e.f.c.d.f_2.Cq = new e.f.f.a.a.c_2(context);
                        SimpleDraweeView.Cq = e.f.c.d.f_2.Cq;
                        j activity = getActivity();
                        h_2.a_2 builder = new h_2.a_2(activity, null);
                        builder.tga = true;
                        h_2 config1 = builder.build();
                        j activity1 = getActivity();

                        k.sInstance = new k(config1);
                        e.f.c.d.f_2.Cq = new e.f.f.a.a.c_2(activity1);
                        SimpleDraweeView.Cq = e.f.c.d.f_2.Cq;
                        askCustom.setData(imageUrls, R.layout.item_lunbo, new CustomBanner.BindView<Map<String, String>>() {
                            @Override
                            public void bind(Map<String, String> data, View view, int position) {

                                com.facebook.drawee.view.SimpleDraweeView imageA = (com.facebook.drawee.view.SimpleDraweeView) view.findViewById(R.id.item_ask_banner_image);
                                imageA.setImageURI(data.get("image").toString().trim());
                                imageA.setOnClickListener(view1 -> {
                                    Intent intent = new Intent(getActivity(), WzxqActivity.class);
                                    intent.putExtra("WzId", "" + bannerList.get(position).getArticle_id());
                                    intent.putExtra("TypeTag", "" + bannerList.get(position).getType());
                                    startActivity(intent);
                                });
                            }
                        });


                    }
                });
    }

    private void getPageList(int page) {
        ApiStore.createApi(ApiService.class).qydt_list(Config.Token, page)
                .subscribeOn(f.a.h.b_2.nl())
                .observeOn(f.a.a.a.b_2.Zk())
                .subscribe(new s<QydtEntity>() {
                    @Override
                    public void onSubscribe(f.a.b.b_2 d) {

                    }

                    @Override
                    public void onNext(QydtEntity qydtEntity) {
                        if (qydtEntity.getCode() == 1) {
                            QydtEntity.DataBean data = qydtEntity.getData();
                            maxPage = data.getTotal_page();
                            list.addAll(qydtEntity.getData().getList());
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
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

    private void setEvent() {
        adapter.setOnLoadMoreListener(() -> {
            page++;
           if(page <maxPage+1){
               getPageList(page);
           }else{
               adapter.loadMoreEnd();
           }

        }, rv);

        smart.a(refreshLayout -> {
            list.clear();
            page = 1;
            getPageList(page);
            refreshLayout.d(1000);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        lingdang();
    }

    private void lingdang() {
        ApiStore.createApi(ApiService.class).xxwd(Config.Token)
                .subscribeOn(f.a.h.b_2.nl())
                .observeOn(f.a.a.a.b_2.Zk())
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        XxwdCountEntity.DataBean data = entity.getData();
                        int count1 = data.getCount();
                        qydtLingdangCount.setText(count1 + "");

                    }
                });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.qydt_lingdang) {
            Intent intent = new Intent(getActivity(), XxlbActivity.class);
            startActivity(intent);
        }
    }


    class Adapter extends e.d.a.a.a.i<QydtEntity.DataBean.ListBean, e.d.a.a.a.k> {
        public Adapter(int layoutResId, List<QydtEntity.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(e.d.a.a.a.k helper, QydtEntity.DataBean.ListBean item) {
            helper.a(R.id.title, item.getTitle() + "");
            helper.a(R.id.date, item.getPublishtime() + "");
            helper._a(R.id.linear).setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), WzxqActivity.class);
                intent.putExtra("WzId", "" + item.getId());
                intent.putExtra("TypeTag", "news");
                startActivity(intent);
                if (helper._a(R.id.bjaa) != null && helper._a(R.id.bjaa).getVisibility() == View.VISIBLE) {
                    helper._a(R.id.bjaa).setVisibility(View.GONE);
                }
            });
            helper._a(R.id.image).setOnClickListener(view -> {

                Intent intent = new Intent(getActivity(), SpxqActivity.class);
                intent.putExtra("WzId", "" + item.getId());
                intent.putExtra("TypeTag", "news");
                startActivity(intent);
                if (helper._a(R.id.bjaa) != null && helper._a(R.id.bjaa).getVisibility() == View.VISIBLE) {
                    helper._a(R.id.bjaa).setVisibility(View.GONE);
                }

            });

            int is_top = item.getIs_top();
            switch (is_top) {
                case 0:
                    helper._a(R.id.zd).setVisibility(View.GONE);
                    break;
                case 1:
                    helper._a(R.id.zd).setVisibility(View.VISIBLE);
                    break;
            }


            int is_read = item.getIs_read();
            switch (is_read) {
                case 0:
                    helper._a(R.id.bjaa).setVisibility(View.VISIBLE);
                    break;
                case 1:
                    helper._a(R.id.bjaa).setVisibility(View.GONE);
                    break;
            }

            String thumb = item.getThumb();
            ImageView imageView = helper._a(R.id.image);
            if (thumb != null && !(thumb.equals(""))) {
                imageView.setVisibility(View.VISIBLE);

                M.Glide(item.getThumb(), imageView, getActivity());

            } else {
                imageView.setVisibility(View.GONE);
            }


            String video = item.getVideo();
            ImageView imageView1 = helper._a(R.id.item_qydt_ks);
            if (video != null && !(video.equals(""))) {
                imageView1.setVisibility(View.VISIBLE);

            } else {
                imageView1.setVisibility(View.GONE);
            }

        }


    }

}
