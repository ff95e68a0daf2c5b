/*
 * Shows a horizontal row of category tabs above a vertical, paged article list, plus a bell badge
 * with a message count. lazyLoad fetches the tabs and the pinned articles; the tab response then
 * requests page 1 for the selected tab. Each content page adds the pinned rows and then that
 * page's rows to the shared data list that Adapter renders. Tab clicks and pull-to-refresh reset
 * page and clear data before reloading. Load-more advances page until maxPage. onResume refreshes
 * the bell count, and the bell click arrives through XxtdFragment_ViewBinding.
 */
package com.brilario.enterprisetrain.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.adapter.TabAdapter;
import com.brilario.enterprisetrain.base.BaseFragment;
import com.brilario.enterprisetrain.entity.WzflEntity;
import com.brilario.enterprisetrain.entity.WznrEntity;
import com.brilario.enterprisetrain.entity.ZdListEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.ui.SpxqActivity;
import com.brilario.enterprisetrain.ui.WzxqActivity;
import com.brilario.enterprisetrain.ui.XxlbActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class XxtdFragment extends BaseFragment {

    public TextView qydtLingdangCount;
    public FrameLayout qydtLingdang;
    public RecyclerView rva;
    public RecyclerView includeRv;
    public SmartRefreshLayout smart;
    public RecyclerView zdRv;
    public Unbinder unbinder;
    /**
     * Index into list of the selected tab; contentList passes it to list.get, so it only means
     * something once tabs have loaded.
     */
    public int selerct = 0;
    public Adapter adapter;
    public List<WzflEntity.DataBean.ListBean> list = new ArrayList<>();
    public TabAdapter tabAdapter;
    /**
     * The same list instance is handed to Adapter, so clearing or appending here changes what the
     * RecyclerView shows once notifyDataSetChanged runs.
     */
    public List<WznrEntity.DataBean.ListBean> data = new ArrayList<>();
    /**
     * Pinned articles from zdwz. They accumulate across zdData calls and are copied into data by
     * every content page.
     */
    public List<WznrEntity.DataBean.ListBean> zdlist = new ArrayList<>();
    /**
     * Total page count from the most recent content response of the selected tab; load-more
     * compares page against it.
     */
    public int maxPage;
    public int page = 1;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_xxtd, container, false);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void initView(View view) {
        // Fills the public view fields through XxtdFragment_ViewBinding; every line below touches
        // those fields, so this must run first.
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rva.setLayoutManager(manager);
        tabAdapter = new TabAdapter(list, getActivity());
        rva.setAdapter(tabAdapter);
        // value is the tapped tab's index. page and data are reset first so the new tab's pages
        // start at 1 and are not appended after the old tab's rows.
        tabAdapter.setOnItemListener(value -> {
            selerct = value;
            page=1;
            data.clear();
            adapter.notifyDataSetChanged();
            tabAdapter.notifyDataSetChanged();
            contentList(selerct, page);
        });

        // Paging is driven by the adapter's own load-more listener in setEvent, so the refresh
        // layout only handles pull-to-refresh.
        smart.setEnableLoadMore(false);

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        includeRv.setLayoutManager(manager1);
        adapter = new Adapter(R.layout.item_qydt, data);
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty, null));
        includeRv.setAdapter(adapter);
        // Must follow the creation of adapter, because setEvent registers listeners on it.
        setEvent();
    }

    @Override
    public void initListener() {

    }


    @Override
    public void lazyLoad() {
        ApiStore.CheckToken(getActivity());
        tabList();
        // Not ordered against tabList. contentList copies whatever zdlist holds at the moment its
        // response arrives; a page that came first gets the pinned rows from zdData.
        zdData();
    }

    private void zdData() {
        // On code 1 the pinned rows go into zdlist for later pages. They are also inserted at
        // index 0 of data if a page is already showing; otherwise they arrive with the next
        // content response.
        ApiStore.createApi(ApiService.class).zdwz(Config.Token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseBean -> {
            if (baseBean.getCode() == 1) {
                List<WznrEntity.DataBean.ListBean> list = baseBean.getData().getList();
                zdlist.addAll(list);
                if (!data.isEmpty()) {
                    data.addAll(0, list);
                    adapter.notifyDataSetChanged();
                }
            }
        }, throwable -> M.toast(getActivity(), "请检查您的网络"));
    }

    @SuppressLint("WrongConstant")
    private void tabList() {
        ApiStore.createApi(ApiService.class).wzfl_tab(Config.Token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseBean -> {
            if (baseBean.getCode() == 1) {
                List<WzflEntity.DataBean.ListBean> list = baseBean.getData().getList();
                // Tabs are appended, not replaced. Refresh only calls tabList again when this list
                // is empty, so tabs are not repeated.
                XxtdFragment.this.list.addAll(list);
                tabAdapter.notifyDataSetChanged();

                page=1;
                // Content can only be requested here, after at least one tab exists, because
                // contentList reads the tab id by index.
                contentList(selerct, page);
            }
        }, throwable -> M.toast(getActivity(), "请检查您的网络"));
    }

    private void setEvent() {
        // page is incremented before the check, so the test means page <= maxPage. With maxPage 3
        // and page 3, page becomes 4, 4 < 4 fails, and loadMoreEnd stops further requests; page
        // stays at 4 until a reset.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            if (page < maxPage + 1)
                contentList(selerct, page);
            else
                adapter.loadMoreEnd();
        }, includeRv);

        smart.setOnRefreshListener(refreshLayout -> {
            data.clear();
            adapter.notifyDataSetChanged();
            page=1;
            // With no tabs yet (their load failed), the tabs load again and request page 1 themselves.
            if (list.isEmpty())
                tabList();
            else
                contentList(selerct, page);
            // Ends the refresh spinner after a fixed one-second delay, whether or not the request
            // has answered.
            refreshLayout.finishRefresh(1000);
        });
    }

    /**
     * Binds one article row. Tapping the text area opens WzxqActivity and tapping the image opens
     * SpxqActivity, both with the article id and the study tag.
     */
    class Adapter extends BaseQuickAdapter<WznrEntity.DataBean.ListBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<WznrEntity.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, WznrEntity.DataBean.ListBean item) {
            // Concatenating with "" turns a null title or date into the text "null" rather than
            // failing.
            helper.setText(R.id.title, "" + item.getTitle());
            helper.setText(R.id.date, "" + item.getPublishtime());

            helper.getView(R.id.linear).setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), WzxqActivity.class);
                intent.putExtra("WzId", "" + item.getId());
                intent.putExtra("TypeTag", "study");
                startActivity(intent);
                // Only the dot view is hidden; the item's is_read stays 0, so a later rebind of
                // this row shows the dot again.
                if (helper.getView(R.id.bjaa) != null) {
                    if (helper.getView(R.id.bjaa).getVisibility() == View.VISIBLE) {
                        helper.getView(R.id.bjaa).setVisibility(View.GONE);
                    }
                }
            });

            helper.getView(R.id.image).setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), SpxqActivity.class);
                intent.putExtra("WzId", "" + item.getId());
                intent.putExtra("TypeTag", "study");
                startActivity(intent);
                if (helper.getView(R.id.bjaa) != null) {
                    if (helper.getView(R.id.bjaa).getVisibility() == View.VISIBLE) {
                        helper.getView(R.id.bjaa).setVisibility(View.GONE);
                    }
                }
            });

            // Values other than 0 and 1 leave the pin badge in whatever state the recycled view
            // had.
            switch (item.getIs_top()) {
                case 0:
                    helper.getView(R.id.zd).setVisibility(View.GONE);
                    break;
                case 1:
                    helper.getView(R.id.zd).setVisibility(View.VISIBLE);
                    break;
            }

            switch (item.getIs_read()) {
                case 0:
                    helper.getView(R.id.bjaa).setVisibility(View.VISIBLE);
                    break;
                case 1:
                    helper.getView(R.id.bjaa).setVisibility(View.GONE);
                    break;
            }

            // A null or empty thumb hides the image view, so the row collapses to text only.
            if (item.getThumb() != null && !item.getThumb().equals("")) {
                helper.getView(R.id.image).setVisibility(View.VISIBLE);
                M.Glide(item.getThumb(), helper.getView(R.id.image), getActivity());
            } else {
                helper.getView(R.id.image).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Like Adapter, but without the pin badge, and clicks on the row and image are only registered
     * as child clicks, to be handled by an item-child-click listener on the adapter rather than
     * inside convert.
     */
    class ZdAdapter extends BaseQuickAdapter<ZdListEntity.DataBean.ListBean, BaseViewHolder> {

        public ZdAdapter(int layoutResId, List<ZdListEntity.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ZdListEntity.DataBean.ListBean item) {
            helper.setText(R.id.title, "" + item.getTitle());
            helper.setText(R.id.date, "" + item.getPublishtime());
            helper.addOnClickListener(R.id.linear);
            helper.addOnClickListener(R.id.image);

            switch (item.getIs_read()) {
                case 0:
                    helper.getView(R.id.bjaa).setVisibility(View.VISIBLE);
                    break;
                case 1:
                    helper.getView(R.id.bjaa).setVisibility(View.GONE);
                    break;
            }

            String thumb = item.getThumb();
            ImageView image = helper.getView(R.id.image);
            if (thumb != null && !thumb.equals("")) {
                image.setVisibility(View.VISIBLE);
                M.Glide(item.getThumb(), image, getActivity());
            } else {
                image.setVisibility(View.GONE);
            }
        }
    }

    private void sjData(int value, int page) {
        contentList(value, page);
    }

    // pinned articles are put in front of every loaded page
    private void contentList(int value, int page) {
        // The request uses the id of the tab at index value together with the page number.
        ApiStore.createApi(ApiService.class).wznr_content(Config.Token, list.get(value).getId(), page).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            // A late page of a tab that is no longer selected is dropped.
            if (bean.getCode() == 1 && value == selerct) {
                // Overwritten on every response of the selected tab.
                maxPage = bean.getData().getTotal_page();
                List<WznrEntity.DataBean.ListBean> list = bean.getData().getList();
                // Pinned rows go in before this page's rows on every page, so page 2 adds them
                // again ahead of its own items.
                data.addAll(zdlist);
                data.addAll(list);
                adapter.notifyDataSetChanged();
                // Tells the adapter this page is done, so it can fire the load-more listener again
                // when the list end is reached.
                adapter.loadMoreComplete();
            }
        }, throwable -> M.toast(getActivity(), "请检查您的网络"));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the badge updates after the user returns from another screen.
        lingdang();
    }

    // shows the message count on the bell icon
    private void lingdang() {
        ApiStore.createApi(ApiService.class).xxwd(Config.Token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            if (bean.getCode() == 1) {
                int count = bean.getData().getCount();
                // Shows the count as text, including 0.
                qydtLingdangCount.setText("" + count);
            }
        }, throwable -> M.log("Throwable", throwable));
    }


    /**
     * Reached from the bell's click listener set up in XxtdFragment_ViewBinding.
     */
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), XxlbActivity.class));
    }


}
