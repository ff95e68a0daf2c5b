/*
 * Looks up each of XxtdFragment's public view fields by id in the inflated layout and sends clicks
 * on the bell frame to onViewClicked. unbind reverses this.
 */
package com.brilario.enterprisetrain.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilario.enterprisetrain.R;

public class XxtdFragment_ViewBinding implements Unbinder {
  public XxtdFragment target;

  public View qydtLingdangView;

  public XxtdFragment_ViewBinding(final XxtdFragment target, View source) {
    this.target = target;

    View view;
    target.qydtLingdangCount = Utils.findRequiredViewAsType(source, R.id.qydt_lingdang_count, "field 'qydtLingdangCount'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, so the layout must contain
    // every id listed here.
    view = Utils.findRequiredView(source, R.id.qydt_lingdang, "field 'qydtLingdang' and method 'onViewClicked'");
    target.qydtLingdang = Utils.castView(view, R.id.qydt_lingdang, "field 'qydtLingdang'", FrameLayout.class);
    qydtLingdangView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so the message list is not opened twice
    // by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rva = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rva'", RecyclerView.class);
    target.includeRv = Utils.findRequiredViewAsType(source, R.id.include_rv, "field 'includeRv'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.include_smart, "field 'smart'", SmartRefreshLayout.class);
    target.zdRv = Utils.findRequiredViewAsType(source, R.id.zd_rv, "field 'zdRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XxtdFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qydtLingdangCount = null;
    target.qydtLingdang = null;
    target.rva = null;
    target.includeRv = null;
    target.smart = null;
    target.zdRv = null;

    // The listener is removed because it holds the fragment; otherwise the view would keep it
    // reachable.
    qydtLingdangView.setOnClickListener(null);
    qydtLingdangView = null;
  }
}
