/*
 * A carousel built on a ViewPager inside a FrameLayout. setData inflates one page per item up
 * front, hands each page to the caller's BindView, and then installs an adapter that serves those
 * fixed views. Calling setData again builds a new set and swaps it in.
 */
package com.brilario.enterprisetrain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每条数据一页，页面由 itemLayout 生成，并交给 BindView 填充
 */
public class CustomBanner<T> extends FrameLayout {

    public ViewPager pager;

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pager is created in code and fills the frame, so a layout only needs to declare
        // CustomBanner.
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<T> list, int itemLayout, BindView<T> bindView) {
        final List<View> views = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Inflating with pager as the parent but without attaching gives the page its layout
            // params. instantiateItem adds it to the pager later.
            View view = LayoutInflater.from(getContext()).inflate(itemLayout, pager, false);
            bindView.bind(list.get(i), view, i);
            views.add(view);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is its own key, so an identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view from the container but keeps it in views, so it can be added
                // back when the page returns. An empty list gives a count of 0 and no pages.
                container.removeView((View) object);
            }
        });
    }

    public interface BindView<T> {
        void bind(T data, View view, int position);
    }
}
