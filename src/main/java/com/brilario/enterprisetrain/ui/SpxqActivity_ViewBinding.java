/*
 * Attaches the detail layout's views to SpxqActivity's public fields and detaches them in unbind.
 * A required lookup fails at bind time when its id is missing or its view has another type; empty
 * and have are optional and may be left null. play is not bound here, because datalist creates it.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brilario.enterprisetrain.R;

import butterknife.internal.Utils;

public class SpxqActivity_ViewBinding implements Unbinder {
    public SpxqActivity target;

    public SpxqActivity_ViewBinding(SpxqActivity target) {
        // Looks up under the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SpxqActivity_ViewBinding(SpxqActivity target, View source) {
        this.target = target;

        target.linear = Utils.findRequiredViewAsType(source, R.id.spxq_player, "field 'linear'", FrameLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.gkl = Utils.findRequiredViewAsType(source, R.id.gkl, "field 'gkl'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.empty = Utils.findOptionalViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
        target.have = Utils.findOptionalViewAsType(source, R.id.have, "field 'have'", LinearLayout.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        SpxqActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linear = null;
        target.title = null;
        target.gkl = null;
        target.date = null;
        target.webview = null;
        target.empty = null;
        target.have = null;
        target.emptyView = null;
    }
}
