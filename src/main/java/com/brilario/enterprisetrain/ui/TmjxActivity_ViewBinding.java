/*
 * Binds the question screen's views to TmjxActivity's public fields and routes clicks on back and
 * next_timu to onViewClicked. Every lookup is required, so a missing id or a wrong view type fails
 * at bind time, with the quoted field name in the message. The two clickable views are kept in
 * fields so unbind can remove their listeners. After unbind every target field is null, and a
 * second call throws.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brilario.enterprisetrain.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TmjxActivity_ViewBinding implements Unbinder {
    public TmjxActivity target;

    /**
     * Kept only so unbind can detach the listeners set on these views.
     */
    public View backView;
    public View nextTimuView;

    /**
     * Looks up under the window's decor view, so the activity's layout must already be set.
     */
    public TmjxActivity_ViewBinding(TmjxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public TmjxActivity_ViewBinding(final TmjxActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field and the method, and it appears in the error raised when
        // the view is absent.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before assigning it.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener drops rapid repeat clicks before passing the view on, and
        // onViewClicked then tells the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_timu, "field 'nextTimu' and method 'onViewClicked'");
        target.nextTimu = Utils.castView(view, R.id.next_timu, "field 'nextTimu'", TextView.class);
        nextTimuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The remaining views have no listeners and are assigned directly after a typed lookup.
        target.datiStartNum = Utils.findRequiredViewAsType(source, R.id.dati_start_num, "field 'datiStartNum'", TextView.class);
        target.datiStartCount = Utils.findRequiredViewAsType(source, R.id.dati_start_count, "field 'datiStartCount'", TextView.class);
        target.jxContent = Utils.findRequiredViewAsType(source, R.id.jx_content, "field 'jxContent'", TextView.class);
        target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
        target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
        target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
        target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
        target.d1 = Utils.findRequiredViewAsType(source, R.id.d1, "field 'd1'", ImageView.class);
        target.x1 = Utils.findRequiredViewAsType(source, R.id.x1, "field 'x1'", ImageView.class);
        target.d2 = Utils.findRequiredViewAsType(source, R.id.d2, "field 'd2'", ImageView.class);
        target.x2 = Utils.findRequiredViewAsType(source, R.id.x2, "field 'x2'", ImageView.class);
        target.d3 = Utils.findRequiredViewAsType(source, R.id.d3, "field 'd3'", ImageView.class);
        target.x3 = Utils.findRequiredViewAsType(source, R.id.x3, "field 'x3'", ImageView.class);
        target.d4 = Utils.findRequiredViewAsType(source, R.id.d4, "field 'd4'", ImageView.class);
        target.x4 = Utils.findRequiredViewAsType(source, R.id.x4, "field 'x4'", ImageView.class);
    }

    @Override
    public void unbind() {
        TmjxActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.nextTimu = null;
        target.datiStartNum = null;
        target.datiStartCount = null;
        target.jxContent = null;
        target.checkbox1 = null;
        target.checkbox2 = null;
        target.checkbox3 = null;
        target.checkbox4 = null;
        target.d1 = null;
        target.x1 = null;
        target.d2 = null;
        target.x2 = null;
        target.d3 = null;
        target.x3 = null;
        target.d4 = null;
        target.x4 = null;

        // Removing the listeners drops their captured references to target, so the views no longer
        // keep the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
        nextTimuView.setOnClickListener(null);
        nextTimuView = null;
    }
}
