/*
 * Binds GgtxFragment's bell badge text, bell container, list and refresh layout from the
 * fragment's root view. It also gives the bell a debounced click listener that calls
 * onViewClicked. ButterKnife.bind finds this class by its name and hands it back as the fragment's
 * Unbinder. unbind nulls the fields and removes the listener, and it throws if the bindings were
 * already cleared.
 */
package com.brilario.enterprisetrain.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilario.enterprisetrain.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GgtxFragment_ViewBinding implements Unbinder {
  public GgtxFragment target;

  public View lingdangView;

  public GgtxFragment_ViewBinding(final GgtxFragment target, View source) {
    this.target = target;

    View view;
    target.qydtLingdangCount = Utils.findRequiredViewAsType(source, R.id.qydt_lingdang_count, "field 'qydtLingdangCount'", TextView.class);
    // The bell view is fetched once and used in two ways: as the field, after castView checks it
    // is a FrameLayout, and as the click source kept in lingdangView for unbind.
    view = Utils.findRequiredView(source, R.id.qydt_lingdang, "field 'qydtLingdang' and method 'onViewClicked'");
    target.qydtLingdang = Utils.castView(view, R.id.qydt_lingdang, "field 'qydtLingdang'", FrameLayout.class);
    lingdangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.include_rv, "field 'rv'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.include_smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GgtxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the exception above instead of touching fields that
    // are already null.
    this.target = null;

    target.qydtLingdangCount = null;
    target.qydtLingdang = null;
    target.rv = null;
    target.smart = null;

    lingdangView.setOnClickListener(null);
    lingdangView = null;
  }
}
