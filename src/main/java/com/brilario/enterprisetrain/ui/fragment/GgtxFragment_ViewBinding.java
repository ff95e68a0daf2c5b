package com.brilario.enterprisetrain.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilario.enterprisetrain.R;

import app.toggle.task.b_2;
import app.toggle.task.c_2;

/**
 * Assigns the fragment's four view fields and the bell click; unbind clears each of them.
 */
public class GgtxFragment_ViewBinding implements Unbinder {
  public GgtxFragment target;

  public View lingdangView;

  public GgtxFragment_ViewBinding(final GgtxFragment target, View source) {
    this.target = target;

    View view;
    target.qydtLingdangCount = c_2.c(source, R.id.qydt_lingdang_count, "field 'qydtLingdangCount'", TextView.class);
    // One view serves both as the qydtLingdang field and as the click target, so lingdangView and
    // qydtLingdang refer to the same view.
    view = c_2.a(source, R.id.qydt_lingdang, "field 'qydtLingdang' and method 'onViewClicked'");
    target.qydtLingdang = c_2.a(view, R.id.qydt_lingdang, "field 'qydtLingdang'", FrameLayout.class);
    lingdangView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rv = c_2.c(source, R.id.include_rv, "field 'rv'", RecyclerView.class);
    target.smart = c_2.c(source, R.id.include_smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GgtxFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qydtLingdangCount = null;
    target.qydtLingdang = null;
    target.rv = null;
    target.smart = null;

    // Clearing the listener drops the anonymous class that holds the fragment.
    lingdangView.setOnClickListener(null);
    lingdangView = null;
  }
}
