/*
 * Shows a news feed under a banner. qydt_list supplies pages of items into list, which a
 * BaseQuickAdapter renders, and banner supplies images for CustomBanner, whose taps open
 * WzxqActivity. ButterKnife binds the view fields in initView, so createView only inflates the
 * layout. lazyLoad fetches page 1 and the banner. After that, the adapter's load-more listener
 * advances page until it passes maxPage from the server, and pull-to-refresh clears list and
 * starts again at page 1. onResume reloads the count on qydtLingdangCount, and a tap on that view
 * opens XxlbActivity.
 */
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QydtFragment extends BaseFragment {

    /**
     * Binding returned by ButterKnife.bind. Holding it lets unbind clear the view fields.
     */
    public Unbinder unbinder;
    public TextView qydtLingdangCount;
    public FrameLayout qydtLingdang;
    public CustomBanner askCustom;
    public RecyclerView rv;
    public SmartRefreshLayout smart;
    /**
     * Backing list of the adapter. It is changed in place and never reassigned, so the adapter
     * always renders this same list.
     */
    public List<QydtEntity.DataBean.ListBean> list = new ArrayList<>();
    public Adapter adapter;
    public AppBarLayout qydtAppbarlayout;
    public CoordinatorLayout qydtCoordlayout;
    /**
     * Next page to request, starting at 1. Load-more moves it forward, and a failed request moves
     * it back by one.
     */
    public int page = 1;

    /**
     * Passed to the banner request. Nothing in this class changes it from 1.
     */
    public int bannerpage = 1;
    /**
     * total_page from the latest page response. Load-more stops once page goes past this value.
     */
    public int maxPage;
    /**
     * Banner items in response order. A banner tap looks up its article in this list by position.
     */
    public List<BannerEntity.DataBean.ListBean> bannerList = new ArrayList<>();
    /**
     * Rebuilt on each banner response, with one map per slide holding a single entry under the key
     * image.
     */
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
        // Binding must happen before any of the bound fields below are used.
        unbinder = ButterKnife.bind(this, rootView);
        // On Lollipop and up, the app bar gets no outline, so it casts no elevation shadow, while
        // the coordinator uses its bounds as its outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            qydtAppbarlayout.setOutlineProvider(null);
            qydtCoordlayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        // SmartRefreshLayout handles only pull-to-refresh. Further pages are loaded through the
        // adapter's load-more listener set in setEvent.
        smart.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);

        // The adapter shares list by reference, so appending to list and calling
        // notifyDataSetChanged updates the screen.
        adapter = new Adapter(R.layout.item_qydt, list);
        // The empty view shows whenever list has no items, including before the first page
        // arrives.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty, null);
        adapter.setEmptyView(inflate);
        rv.setAdapter(adapter);
        // setEvent needs both adapter and rv, so it runs last.
        setEvent();
    }


    @Override
    public void lazyLoad() {
        ApiStore.CheckToken(getActivity());
        // Resetting page to 1 restarts paging, but list itself is not cleared here.
        page = 1;
        getPageList(page);
        banner(bannerpage);

    }

    private void banner(int i) {
        ApiStore.createApi(ApiService.class).banner(Config.Token,i)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        // A new list of maps is built per response, and each banner URL is stored
                        // under the key image, which bind reads back.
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
                        // Fresco is initialized before setData so the SimpleDraweeViews bound for
                        // each slide have a pipeline. The second call passes a config with
                        // downsampling enabled.
                        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                                .build();

                        Fresco.initialize(context, config);
                        Fresco.initialize(getActivity(), ImagePipelineConfig.newBuilder(getActivity())
                                .setDownsampleEnabled(true)
                                .build());
                        // For each entry, setData inflates item_lunbo and calls bind with that
                        // entry and its position.
                        askCustom.setData(imageUrls, R.layout.item_lunbo, new CustomBanner.BindView<Map<String, String>>() {
                            @Override
                            public void bind(Map<String, String> data, View view, int position) {

                                SimpleDraweeView imageA = view.findViewById(R.id.item_ask_banner_image);
                                // The URL is trimmed before it is loaded.
                                imageA.setImageURI(data.get("image").trim());
                                imageA.setOnClickListener(view1 -> {
                                    Intent intent = new Intent(getActivity(), WzxqActivity.class);
                                    // The article id and type come from bannerList at the same
                                    // position, and both are passed as strings.
                                    intent.putExtra("WzId", "" + bannerList.get(position).getArticle_id());
                                    intent.putExtra("TypeTag", "" + bannerList.get(position).getType());
                                    startActivity(intent);
                                });
                            }
                        });


                    }
                }, throwable -> M.toast(getActivity(), "请检查您的网络"));
    }

    private void getPageList(int page) {
        // A full Observer is used instead of lambdas so that onError can roll page back.
        ApiStore.createApi(ApiService.class).qydt_list(Config.Token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QydtEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QydtEntity qydtEntity) {
                        if (qydtEntity.getCode() == 1) {
                            QydtEntity.DataBean data = qydtEntity.getData();
                            // maxPage is updated on every successful page, so a changed total_page
                            // takes effect on the next load-more.
                            maxPage = data.getTotal_page();
                            // Items are appended and never replaced. A fresh start needs list
                            // cleared first, as the refresh listener does.
                            list.addAll(qydtEntity.getData().getList());
                            adapter.notifyDataSetChanged();
                            // loadMoreComplete ends the adapter's loading state, so reaching the
                            // end of the list again can trigger load-more.
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        M.toast(getActivity(), "请检查您的网络");
                        // 失败的那一页由下次加载更多重新请求
                        QydtFragment.this.page = page - 1;
                        // Puts the adapter's load-more footer into its failed state.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setEvent() {
        // page is incremented before the check, so page < maxPage + 1 means page <= maxPage. For
        // example, with maxPage 3, the call after page 3 sets page to 4 and ends loading through
        // loadMoreEnd.
        adapter.setOnLoadMoreListener(() -> {
            page++;
           if(page <maxPage+1){
               getPageList(page);
           }else{
               adapter.loadMoreEnd();
           }

        }, rv);

        // Refresh empties list and the screen at once, then reloads page 1. finishRefresh(1000)
        // closes the indicator after one second, whatever the request's outcome.
        smart.setOnRefreshListener(refreshLayout -> {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            getPageList(page);
            refreshLayout.finishRefresh(1000);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is reloaded on each resume.
        lingdang();
    }

    private void lingdang() {
        ApiStore.createApi(ApiService.class).xxwd(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Errors only go to M.log, and the text keeps its last value.
                    if (entity.getCode() == 1) {
                        XxwdCountEntity.DataBean data = entity.getData();
                        int count1 = data.getCount();
                        qydtLingdangCount.setText(count1 + "");

                    }
                }, throwable -> M.log("Throwable", throwable));
    }

    /**
     * Receives clicks from the binding's listener on qydt_lingdang. Clicks with any other id are
     * ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.qydt_lingdang) {
            Intent intent = new Intent(getActivity(), XxlbActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Declared as an inner class so item clicks can start activities from this fragment.
     */
    class Adapter extends BaseQuickAdapter<QydtEntity.DataBean.ListBean, BaseViewHolder> {
        public Adapter(int layoutResId, List<QydtEntity.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, QydtEntity.DataBean.ListBean item) {
            // Concatenating with "" shows null fields as the text null.
            helper.setText(R.id.title, item.getTitle() + "");
            helper.setText(R.id.date, item.getPublishtime() + "");
            // A row tap opens WzxqActivity and a thumbnail tap opens SpxqActivity. Both pass the
            // item id and the TypeTag news.
            helper.getView(R.id.linear).setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), WzxqActivity.class);
                intent.putExtra("WzId", "" + item.getId());
                intent.putExtra("TypeTag", "news");
                startActivity(intent);
                // The bjaa view is hidden only on screen. The item's is_read value is not changed,
                // so a later bind sets bjaa from is_read again.
                if (helper.getView(R.id.bjaa) != null && helper.getView(R.id.bjaa).getVisibility() == View.VISIBLE) {
                    helper.getView(R.id.bjaa).setVisibility(View.GONE);
                }
            });
            helper.getView(R.id.image).setOnClickListener(view -> {

                Intent intent = new Intent(getActivity(), SpxqActivity.class);
                intent.putExtra("WzId", "" + item.getId());
                intent.putExtra("TypeTag", "news");
                startActivity(intent);
                if (helper.getView(R.id.bjaa) != null && helper.getView(R.id.bjaa).getVisibility() == View.VISIBLE) {
                    helper.getView(R.id.bjaa).setVisibility(View.GONE);
                }

            });

            // Values other than 0 and 1 leave zd as a recycled row left it. The same holds for
            // is_read below.
            int is_top = item.getIs_top();
            switch (is_top) {
                case 0:
                    helper.getView(R.id.zd).setVisibility(View.GONE);
                    break;
                case 1:
                    helper.getView(R.id.zd).setVisibility(View.VISIBLE);
                    break;
            }


            int is_read = item.getIs_read();
            switch (is_read) {
                case 0:
                    helper.getView(R.id.bjaa).setVisibility(View.VISIBLE);
                    break;
                case 1:
                    helper.getView(R.id.bjaa).setVisibility(View.GONE);
                    break;
            }

            String thumb = item.getThumb();
            ImageView imageView = helper.getView(R.id.image);
            // The thumbnail shows only for a non-null, non-empty thumb. Otherwise the image view
            // is gone, which also removes its click target.
            if (thumb != null && !(thumb.equals(""))) {
                imageView.setVisibility(View.VISIBLE);

                M.Glide(item.getThumb(), imageView, getActivity());

            } else {
                imageView.setVisibility(View.GONE);
            }


            String video = item.getVideo();
            ImageView imageView1 = helper.getView(R.id.item_qydt_ks);
            // item_qydt_ks is shown only when the item has a non-empty video value.
            if (video != null && !(video.equals(""))) {
                imageView1.setVisibility(View.VISIBLE);

            } else {
                imageView1.setVisibility(View.GONE);
            }

        }


    }

}
