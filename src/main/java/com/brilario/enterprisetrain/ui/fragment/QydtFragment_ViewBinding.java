/*
 * Sets QydtFragment's view fields from the source layout and routes clicks on qydt_lingdang to
 * onViewClicked. unbind clears those fields and the click listener. Each lookup throws an
 * exception that names the field when its id is missing from the layout.
 */
package com.brilario.enterprisetrain.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.widget.CustomBanner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QydtFragment_ViewBinding implements Unbinder {
  public QydtFragment target;

  public View qydtLingdangView;

  public QydtFragment_ViewBinding(final QydtFragment target, View source) {
    this.target = target;

    View view;
    target.qydtLingdangCount = Utils.findRequiredViewAsType(source, R.id.qydt_lingdang_count, "field 'qydtLingdangCount'", TextView.class);
    // This view gets both a field and a debounced listener, so it is also kept in qydtLingdangView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.qydt_lingdang, "field 'qydtLingdang' and method 'onViewClicked'");
    target.qydtLingdang = Utils.castView(view, R.id.qydt_lingdang, "field 'qydtLingdang'", FrameLayout.class);
    qydtLingdangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.askCustom = Utils.findRequiredViewAsType(source, R.id.ask_custom, "field 'askCustom'", CustomBanner.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.include_rv, "field 'rv'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.include_smart, "field 'smart'", SmartRefreshLayout.class);
    target.qydtAppbarlayout = Utils.findRequiredViewAsType(source, R.id.qydt_appbarlayout, "field 'qydtAppbarlayout'", AppBarLayout.class);
    target.qydtCoordlayout = Utils.findRequiredViewAsType(source, R.id.qydt_coordlayout, "field 'qydtCoordlayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    QydtFragment target = this.target;
    // unbind can run only once, because target is nulled on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qydtLingdangCount = null;
    target.qydtLingdang = null;
    target.askCustom = null;
    target.rv = null;
    target.smart = null;
    target.qydtAppbarlayout = null;
    target.qydtCoordlayout = null;

    // Removing the listener drops the view's reference back to the fragment.
    qydtLingdangView.setOnClickListener(null);
    qydtLingdangView = null;
  }
}
