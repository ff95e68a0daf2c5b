/*
 * Shows the special-topic answering list (专项答题). Pages from the zxdt endpoint are turned into
 * LevelItem rows and appended to the shared list that ZxdtAdapter renders. initView builds the
 * adapter and setEvent hooks its callbacks, so setEvent needs initView to have run first. The page
 * and total_page fields carry paging state between the load-more listener, the pull-to-refresh
 * listener and datalist. Row buttons open the answering screen or the analysis screen for the
 * tapped item's id.
 */
package com.brilario.enterprisetrain.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.adapter.ZxdtAdapter;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.bean.LevelItem;
import com.brilario.enterprisetrain.entity.ZxdtEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 专项答题界面
 */
public class ZxdtActivity extends BaseActivity {

    // rv and smart are assigned by ZxdtActivity_ViewBinding
    public RecyclerView rv;
    public SmartRefreshLayout smart;
    public ImageView back;

    /**
     * ZxdtAdapter is built on this same instance, so appending to it or clearing it changes what
     * the list shows once notifyDataSetChanged is called.
     */
    public List<LevelItem> list = new ArrayList<>();
    public ZxdtAdapter adapter;
    public int page = 1;
    /**
     * Stays 0 until the first successful response, so a load-more triggered before then ends
     * paging at once.
     */
    public int total_page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rv_grey;
    }

    /**
     * Fetches one page on an IO thread and delivers the result on the main thread, where the
     * adapter is updated. A response whose code is not 1 is ignored, and only a failed request
     * shows the network toast.
     */
    private void datalist(int page) {
        ApiStore.CheckToken(activity);
        ApiStore.createApi(ApiService.class)
                .zxdt(Config.Token,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(zxdtEntity -> {
                    if (zxdtEntity.getCode()==1){
                        // This local list shadows the field, which is why the loop appends through
                        // this.list.
                        List<ZxdtEntity.DataBean.ListBean> list = zxdtEntity.getData().getList();
                        zxdtEntity.getData().getThis_page();
                        total_page = zxdtEntity.getData().getTotal_page();
                        for (int i = 0; i < list.size(); i++) {
                            ZxdtEntity.DataBean.ListBean listBean = list.get(i);
                            // The numeric id is passed to LevelItem as a String by appending an
                            // empty string.
                            LevelItem item = new LevelItem(
                                    listBean.getDati_status(),
                                    listBean.getTitle(),
                                    listBean.getStarttime(),
                                    listBean.getEndtime(),
                                    listBean.getCorrect(),
                                    listBean.getId()+"",
                                    listBean.getNumber()
                            );
                            this.list.add(item);
                        }
                        adapter.notifyDataSetChanged();
                        // Tells the adapter the pending load-more has finished, so the next one
                        // can be triggered.
                        adapter.loadMoreComplete();
                    }
                }, throwable -> M.toast(activity, "请检查您的网络"));
    }

    @Override
    public void initData() {
        page = 1;
        datalist(page);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        back = findViewById(R.id.back);
        // The refresh layout's own load-more is turned off; paging is driven by the adapter's
        // load-more listener in setEvent.
        smart.setEnableLoadMore(false);
        adapter = new ZxdtAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.item_empty, null));
        rv.setAdapter(adapter);
    }

    @Override
    public void setEvent() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.start_dt:
                   //开启答题
                    Intent it = new Intent(activity,Mzdt_xzActivity.class);
                    it.putExtra("TypeTag","1");
                    it.putExtra("WzId",list.get(position).getId()+"");
                   startActivity(it);
                    break;
                case R.id.tmjx_btn:
                //题目解析
                    Intent it1 = new Intent(activity,TmjxActivity.class);
                    it1.putExtra("TypeTag","2");
                    it1.putExtra("WzId",list.get(position).getId());
                    startActivity(it1);
                    break;
                case R.id.yjd_btn:
                    //已经答过
                    M.toast(activity,"3");
                    break;
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            // Equivalent to page <= total_page. With total_page 3, the triggers fetch pages 2 and
            // 3, and the increment to 4 ends loading. page keeps growing on each later trigger.
            if (page < total_page + 1) {
                datalist(page);
            } else {
                adapter.loadMoreEnd();
            }
        }, rv);

        smart.setOnRefreshListener(refreshLayout -> {
            // Clearing and notifying before the fetch keeps stale rows off screen, and resetting
            // page means load-more restarts from page 2.
            list.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            datalist(page);
            // Closes the refresh header after a fixed one-second delay, whether or not the request
            // has returned.
            refreshLayout.finishRefresh(1000);
        });
    }

    /**
     * Called by the debounced click listener that ZxdtActivity_ViewBinding attaches to the back
     * view.
     */
    public void onViewClicked() {
            finish();
    }
}
