/*
 * A dialog with three text options, where the first two report a choice to the subclass's
 * SelectSure and the third cancels the dialog. onCreate sets the layout, binds the views, then
 * sizes the window to full width and content height, and sets the y offset to the screen height.
 * Finally it wires the clicks.
 */
package com.brilario.enterprisetrain.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilario.enterprisetrain.R;

public abstract class PzDialog extends Dialog{
    public TextView pz;
    public TextView hq;
    public TextView qx;

    public Unbinder unbinder;
    public Activity activity;
    /**
     * Static and shared across all instances, and set just before each SelectSure call.
     */
    public static int tag;
    public PzDialog(Activity activity) {
        super(activity,R.style.SmrzDialog);
        this.activity=activity;
    }

    /**
     * 设置窗口布局的参数
     */
    private void setViewLocation(){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int y = dm.heightPixels;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y =y; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        // Wraps its content rather than filling the screen the way GengxinDialog does.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        onWindowAttributesChanged(lp);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dialog);
        // Binding has to come before the listeners, because pz, hq and qx are null until then.
        unbinder = ButterKnife.bind(this);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        // pz reports 0 and hq reports 1. Neither one closes the dialog, so SelectSure has to do
        // that itself.
        pz.setOnClickListener(view -> {
            tag = 0;
            PzDialog.this.SelectSure(tag);
        });
        hq.setOnClickListener(view -> {
            tag = 1;
            PzDialog.this.SelectSure(tag);
        });
        qx.setOnClickListener(view -> {
            // cancel notifies any cancel listener and then dismisses the dialog.
            this.cancel();
        });

    }

    public abstract void SelectSure(int tag);
}
