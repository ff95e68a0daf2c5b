/*
 * Lists the user's messages page by page in a RecyclerView. onResume always reloads page 1, so
 * read flags refresh after returning from a detail, and pull-to-refresh does the same. The
 * adapter's load-more callback asks for the next page until maxPage is passed. Each response
 * replaces list on page 1 or appends to it on later pages, and the adapter, which shares that same
 * list, is told to redraw. Tapping a row opens the detail screen with the message id.
 */
package com.brilario.enterprisetrain.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.entity.XxlistEntity;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class XxlbActivity extends BaseActivity {

    public ImageView backReturn;
    public TextView title;
    public RecyclerView rv;
    public SmartRefreshLayout smart;

    /**
     * The adapter is built on this same list object, so rows change by mutating it and calling
     * notifyDataSetChanged. Reassigning the field would detach it from the adapter.
     */
    public List<XxlistEntity.DataBean.ListBean> list = new ArrayList<>();
    public Adapter adapter;
    /**
     * The next page to request, counted from 1. Resume and refresh both reset it to 1.
     */
    public int page = 1;
    /**
     * The total page count from the last successful response, and 0 until one arrives.
     */
    public int maxPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xxlb;
    }

    @Override
    public void initView() {
        title.setText("消息列表");
        // Only the refresh header of SmartRefreshLayout is used. Paging comes from the adapter's
        // own load-more.
        smart.setEnableLoadMore(false);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new Adapter(R.layout.item_xxlb, list);
        // The adapter shows this view whenever list is empty, including before the first response.
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.item_empty, null));
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    //每次回到本页重新加载，已读状态随之更新
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        listData(page);
    }

    /**
     * The parameter shadows the field, so the lambda tests the page that was requested, not
     * whatever the field holds when the response lands.
     */
    private void listData(int page) {
        ApiStore.CheckToken(activity);
        ApiStore.createApi(ApiService.class)
                .xx_list(Config.Token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        maxPage = entity.getData().getTotal_page();
                        // Because only page 1 clears the list, refresh and resume replace the rows
                        // while later pages append to them.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                        // Ends the adapter's loading state, so the next scroll to the bottom can
                        // trigger another page.
                        adapter.loadMoreComplete();
                    }
                });
    }

    @Override
    public void setEvent() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(activity, XxDetailActivity.class);
            // The id goes to the detail screen as a String extra under "ObjectId".
            intent.putExtra("ObjectId", "" + list.get(position).getId());
            startActivity(intent);
        });

        adapter.setOnLoadMoreListener(() -> {
            // page is advanced before the check. For example, with maxPage 3 and page 3, page
            // becomes 4, the test 4 < 4 fails, and loadMoreEnd is called.
            page++;
            if (page < maxPage + 1) {
                listData(page);
            } else {
                adapter.loadMoreEnd();
            }
        }, rv);

        smart.setOnRefreshListener(refreshLayout -> {
            page = 1;
            listData(page);
            // finishRefresh(1000) closes the header after a fixed delay, whether or not the
            // request has finished.
            refreshLayout.finishRefresh(1000);
        });
    }

    /**
     * Bound to the back button, with no view argument.
     */
    public void onViewClicked() {
        finish();
    }

    class Adapter extends BaseQuickAdapter<XxlistEntity.DataBean.ListBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<XxlistEntity.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, XxlistEntity.DataBean.ListBean item) {
            helper.setText(R.id.item_xxlb_title, item.getTitle() + "");
            helper.setText(R.id.item_xxlb_time, item.getCreatetime() + "");
            //未读显示红点
            helper.getView(R.id.item_xxlb_dot).setVisibility(item.getIs_read() == 0 ? View.VISIBLE : View.INVISIBLE);
            // Registers the row container as a child-click target, which is what fires the
            // listener set in setEvent.
            helper.addOnClickListener(R.id.item_xxlb_linear);
        }
    }
}
