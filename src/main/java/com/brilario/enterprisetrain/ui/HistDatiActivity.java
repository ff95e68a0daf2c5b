/*
 * Lists the user's past quiz rounds page by page, grouped under date headings. initView builds an
 * outer Adapter over list, initData loads page 1, and setEvent adds load-more, which advances page
 * up to maxPage, and pull-to-refresh, which clears list and reloads page 1. Each outer row shows
 * its date only when it differs from the row above. Each outer row also hosts a nested
 * RecyclerView whose TwoAdapter renders that entry's dati_list.
 */
package com.brilario.enterprisetrain.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.entity.HisDatiEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史答题
 */
public class HistDatiActivity extends BaseActivity {
    public ImageView backReturn;
    public TextView title;
    public RecyclerView rv;
    public SmartRefreshLayout smart;

    /**
     * Last page requested, counted from 1.
     */
    public int page = 1;
    /**
     * total_page from the latest successful response; it stays 0 until the first one arrives.
     */
    public int maxPage;
    public Adapter adapter;
    /**
     * Handed to Adapter and also read by Adapter.convert through HistDatiActivity.this.list to
     * compare neighbouring dates.
     */
    public List<HisDatiEntity.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Results are appended and never replace earlier ones, so callers that reload must clear list
     * first.
     */
    private void listData(int page) {
        ApiStore.CheckToken(activity);
        ApiStore.createApi(ApiService.class)
                .his_list(Config.Token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        // maxPage is refreshed on every successful page.
                        maxPage = entity.getData().getTotal_page();
                        List<HisDatiEntity.DataBean.ListBean> l = entity.getData().getList();
                        list.addAll(l);
                        adapter.notifyDataSetChanged();
                        // Ends the loading state so that scrolling to the bottom again can trigger
                        // the next load.
                        adapter.loadMoreComplete();
                    }
                }, throwable -> M.toast(activity, "请检查您的网络"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_rv_grey;
    }

    @Override
    public void initData() {
        // Resets the page so the first load always asks for page 1.
        page = 1;
        listData(page);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        title.setText("历史答题");
        // Lets SmartRefreshLayout accept load-more in addition to pull-to-refresh.
        smart.setEnableLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // adapter is created here and setEvent uses it, so initView must run before setEvent.
        adapter = new Adapter(R.layout.item_hist_dati_title, list);
        // The empty view is shown while list has no rows, for example before page 1 arrives.
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.item_empty, null));
        rv.setAdapter(adapter);
    }

    @Override
    public void setEvent() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
        });

        adapter.setOnLoadMoreListener(() -> {
            // page is advanced before the check. With maxPage 3 and page 3, page becomes 4, 4 < 4
            // fails, and loadMoreEnd marks the end while page stays at 4.
            page++;
            if (page < maxPage + 1) {
                listData(page);
            } else {
                adapter.loadMoreEnd();
            }
        }, rv);

        // Clears the rows first so the page-1 reload does not append to old data.
        // finishRefresh(1000) stops the animation after 1000 ms, whether or not the request has
        // returned.
        smart.setOnRefreshListener(refreshlayout -> {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            listData(page);
            refreshlayout.finishRefresh(1000);
        });
    }

    /**
     * Bound to back_return by HistDatiActivity_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Outer rows: one per history entry, each with a date header and its own nested list.
     */
    class Adapter extends BaseQuickAdapter<HisDatiEntity.DataBean.ListBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<HisDatiEntity.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void convert(BaseViewHolder helper, HisDatiEntity.DataBean.ListBean item) {
            //设置上级标题
            helper.getView(R.id.title).setVisibility(View.VISIBLE);
            //判断上一行是否同一天
            int i = HistDatiActivity.this.list.indexOf(item);
            // Dates A, A, B give a header on row 0, none on row 1, and a header on row 2. The i >
            // 0 test keeps the first row, or an item not found, from reading index -1.
            if (i > 0 && HistDatiActivity.this.list.get(i - 1).getDate().equals(item.getDate())) {
                //重复
                helper.getView(R.id.title).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.title).setVisibility(View.VISIBLE);
                helper.setText(R.id.title, item.getDate());
            }
            // This local list shadows the activity's list field within the rest of convert.
            List<HisDatiEntity.DataBean.ListBean.DatiListBean> list = item.getDati_list();
            // A new TwoAdapter and layout manager are built on every bind, replacing whatever the
            // recycled row held.
            TwoAdapter adapterTwo = new TwoAdapter(R.layout.item_his_dati_content, list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(HistDatiActivity.this.activity);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            ((RecyclerView) helper.getView(R.id.item_rv)).setLayoutManager(layoutManager);
            adapterTwo.setEmptyView(LayoutInflater.from(HistDatiActivity.this.activity).inflate(R.layout.item_empty, null));
            ((RecyclerView) helper.getView(R.id.item_rv)).setAdapter(adapterTwo);
        }
    }

    class TwoAdapter extends BaseQuickAdapter<HisDatiEntity.DataBean.ListBean.DatiListBean, BaseViewHolder> {
        /**
         * Overwritten on each convert, so the fields refer to the most recently bound row's views.
         */
        public TextView nr, score, timu, date, sx;

        public TwoAdapter(int layoutResId, List<HisDatiEntity.DataBean.ListBean.DatiListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, HisDatiEntity.DataBean.ListBean.DatiListBean s) {
            nr = helper.getView(R.id.content);
            score = helper.getView(R.id.score);
            timu = helper.getView(R.id.timu);
            date = helper.getView(R.id.date);
            sx = helper.getView(R.id.sx);
            // Appending "" turns each value into text, and a null object becomes the text "null".
            nr.setText(s.getName() + "");
            score.setText(s.getScore() + "");
            timu.setText(s.getTi() + "");
            date.setText(s.getUpdatetime() + "");

            int week_top = s.getWeek_top();
            // A value of 0 hides sx and 1 shows it; any other value keeps whatever visibility the
            // recycled view last had.
            switch (week_top) {
                case 0:
                    sx.setVisibility(View.GONE);
                    break;
                case 1:
                    sx.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }
}
