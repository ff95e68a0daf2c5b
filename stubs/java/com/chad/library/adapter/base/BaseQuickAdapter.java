// Stands in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad), which is not served: a RecyclerView adapter
// over a list with one item layout, an empty view, load-more at the list's end and item child clicks.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int EMPTY_VIEW = 0x00000555;

    protected List<T> mData;
    private final int layoutResId;
    private FrameLayout emptyLayout;
    private RecyclerView recyclerView;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean nextLoadEnable;
    OnItemChildClickListener onItemChildClickListener;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    public void setEmptyView(View emptyView) {
        emptyLayout = new FrameLayout(emptyView.getContext());
        emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        nextLoadEnable = true;
        loading = false;
    }

    // 本页加载完成，滑到底部时可以再次加载
    public void loadMoreComplete() {
        loading = false;
        nextLoadEnable = true;
    }

    // 本页加载失败，再滑到底部时重新请求
    public void loadMoreFail() {
        loading = false;
    }

    // 没有更多数据，不再加载
    public void loadMoreEnd() {
        loading = false;
        nextLoadEnable = false;
    }

    private boolean showEmpty() {
        return emptyLayout != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // No load-more footer row is counted here, whereas the library adds a loading, failed or
        // end footer below the items.
        return showEmpty() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showEmpty() ? EMPTY_VIEW : getDefItemViewType(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == EMPTY_VIEW) {
            view = emptyLayout;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        }
        // Always builds a plain BaseViewHolder cast to K, whereas the library creates the K
        // subclass by reflection.
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) return;
        autoLoadMore(position);
        convert(holder, mData.get(position));
    }

    // 绑定到最后一项时请求下一页（每次只请求一次，直到 loadMoreComplete / loadMoreEnd）
    private void autoLoadMore(int position) {
        if (loadMoreListener == null || !nextLoadEnable || loading || position < mData.size() - 1) return;
        loading = true;
        recyclerView.post(loadMoreListener::onLoadMoreRequested);
    }
}
