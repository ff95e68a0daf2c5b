/*
 * Shows a paged list of ggtx_list entries, each with a role badge, title, time span and
 * description, and opens a detail screen when a row is tapped. initView binds the views through
 * ButterKnife, builds the adapter over the shared list, then calls setEvent, which needs both the
 * adapter and rv. lazyLoad fetches the first page. Load-more and pull-to-refresh move the page
 * field and call getPageList again, which appends to list. The bell count reloads on every
 * onResume, and tapping the bell opens XxlbActivity through the binding class.
 */
package com.brilario.enterprisetrain.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseFragment;
import com.brilario.enterprisetrain.entity.GgtxEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.ui.SpxqActivity;
import com.brilario.enterprisetrain.ui.WzxqActivity;
import com.brilario.enterprisetrain.ui.XxlbActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GgtxFragment extends BaseFragment {
    // these four views are assigned by GgtxFragment_ViewBinding
    public TextView qydtLingdangCount;
    public FrameLayout qydtLingdang;
    public RecyclerView rv;
    public SmartRefreshLayout smart;
    /**
     * Returned by ButterKnife.bind. Calling its unbind clears the four bound view fields and the
     * bell listener.
     */
    public Unbinder unbinder;

    /**
     * The adapter is built on this instance, so getPageList appends here and refresh clears it
     * before the adapter is notified.
     */
    public List<GgtxEntity.DataBean.ListBean> list = new ArrayList<>();
    public int page = 1;
    /**
     * Zero until the first successful page arrives, so a load-more before that ends paging.
     */
    public int maxPage;
    public Adapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_ggtx, container, false);
    }

    /**
     * Runs a token check, then fetches the page on an IO thread and appends its entries on the
     * main thread. A code other than 1 leaves the list unchanged, and a failed request shows the
     * network toast.
     */
    private void getPageList(int page) {
        ApiStore.CheckToken(getActivity());
        ApiStore.createApi(ApiService.class)
                .ggtx_list(Config.Token,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ggtxEntity -> {
                    if (ggtxEntity.getCode()==1){
                        maxPage = ggtxEntity.getData().getTotal_page();
                        // This local shadows the field, so the append goes through this.list.
                        List<GgtxEntity.DataBean.ListBean> list = ggtxEntity.getData().getList();
                        this.list.addAll(list);
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                    }
                }, throwable -> M.toast(getActivity(), "请检查您的网络"));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView(View rootView) {
          // Must come first, because the lines below dereference smart and rv, which this call
          // assigns.
          unbinder =  ButterKnife.bind(GgtxFragment.this,rootView);
        // Paging uses the adapter's load-more listener instead of the refresh layout's own.
        smart.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        adapter = new Adapter(R.layout.item_ggtx,list);
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty, null));
        rv.setAdapter(adapter);
        setEvent();
    }

    /**
     * An inner class, so it can reach the fragment's getResources for the badge backgrounds.
     */
    class Adapter extends BaseQuickAdapter<GgtxEntity.DataBean.ListBean, BaseViewHolder> {
        public Adapter(int layoutResId, List<GgtxEntity.DataBean.ListBean> data) {
            super(layoutResId, data);
        }
        @SuppressLint("ResourceAsColor")
        @Override
        public void convert(BaseViewHolder helper, GgtxEntity.DataBean.ListBean item) {
            Drawable staff = getResources().getDrawable(R.drawable.shape_solid_40_437dff);
            Drawable leader = getResources().getDrawable(R.drawable.shape_solid_40_51ca81);
            Drawable middle = getResources().getDrawable(R.drawable.shape_solid_40_ff9c45);
            Drawable high = getResources().getDrawable(R.drawable.shape_solid_40_fe5835);
            TextView view = helper.getView(R.id.zy);
            String role = item.getUser_group();
            // Four user_group values each map to a label and a colored background. Any other value
            // leaves the badge's text and background as they were, and a null value makes the
            // switch throw NullPointerException.
            switch (role) {
                case "yuangong":
                    view.setText("员工");
                    view.setBackground(staff);
                    break;
                case "guanliyuan":
                    view.setText("管理员");
                    view.setBackground(leader);
                    break;
                case "zhongceng":
                    view.setText("中层");
                    view.setBackground(middle);
                    break;
                case "lingdao":
                    view.setText("领导");
                    view.setBackground(high);
                    break;
            }
            helper.setText(R.id.title,item.getTitle()+"");
            helper.setText(R.id.date,item.getStarttime() + " - " + item.getEndtime());
            helper.setText(R.id.content,item.getDescription() + "");
            // Registering linear is what makes taps on it reach the item-child listener in
            // setEvent.
            helper.addOnClickListener(R.id.linear);
        }
    }

    private void setEvent() {

        // Both cases pass the row's id as a String under WzId, with TypeTag "news"; the tapped
        // view decides between WzxqActivity and SpxqActivity.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.linear:
                    Intent it1 = new Intent(getActivity(), WzxqActivity.class);
                    it1.putExtra("WzId",""+list.get(position).getId());
                    it1.putExtra("TypeTag","news");
                    startActivity(it1);
                    break;

                case R.id.image:
                    Intent it2 = new Intent(getActivity(), SpxqActivity.class);
                    it2.putExtra("WzId",""+list.get(position).getId());
                    it2.putExtra("TypeTag","news");
                    startActivity(it2);
                    break;
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            // Same as page <= maxPage. With maxPage 2, the first trigger loads page 2, and the
            // next one, reaching 3, ends loading.
            if (page < maxPage + 1) {
                getPageList(page);
            } else {
                adapter.loadMoreEnd();
            }
        }, rv);

        // Clears and notifies before refetching page 1, so no stale rows remain and later
        // load-more resumes from page 2. The header closes after one second regardless of the
        // response.
        smart.setOnRefreshListener(refreshLayout -> {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            getPageList(page);
            refreshLayout.finishRefresh(1000);
        });
    }


    @Override
    public void initListener() {
    }

    @Override
    public void lazyLoad() {
        // Uses the current page field, which is 1 unless load-more or refresh has already changed
        // it.
        getPageList(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        lingdang();
    }

    private void lingdang(){
        ApiStore.createApi(ApiService.class)
                .xxwd(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(xxwdCountEntity -> {
                    if (xxwdCountEntity.getCode() == 1) {
                        int count = xxwdCountEntity.getData().getCount();
                        // Shows the xxwd count as text in the bell badge; errors are only logged.
                        qydtLingdangCount.setText(count + "");
                    }
                }, throwable -> M.log("Throwable", throwable));
    }

    /**
     * Called by the debounced listener that GgtxFragment_ViewBinding puts on the bell.
     */
    public void onViewClicked() {
        startActivity(new Intent(getActivity(),XxlbActivity.class));
    }
}
