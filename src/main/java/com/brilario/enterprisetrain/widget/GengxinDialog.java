/*
 * A full-screen dialog with a transparent background that shows a text value, a confirm view and
 * an optional close icon. Subclasses supply SelectSure, which the confirm click calls. In onCreate
 * the layout is set, views are bound into the public fields, the window is sized and the listeners
 * are attached, in that order.
 */
package com.brilario.enterprisetrain.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilario.enterprisetrain.R;

public abstract class GengxinDialog extends Dialog{

    public TextView content;
    public TextView ljgx;
    public ImageView cancle;
    public Unbinder unbinder;


    public Activity activity;
    /**
     * Static, so it is shared by every instance of this dialog, not just this one.
     */
    public static int tag;
    public String value="";
    /**
     * When this is 1, the close icon is hidden and no click listener is set on it.
     */
    public int type =1;
    public GengxinDialog(Activity activity, String value, int type) {
        super(activity,R.style.SmrzDialog);
        this.activity=activity;
        this.value=value;
        this.type=type;
    }

    /**
     * 设置窗口布局的参数
     */
    private void setViewLocation(){
        // Reads the screen height from the activity's default display and uses it as the window's
        // y offset.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int y = dm.heightPixels;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        //设置dialog背景透明
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        lp.x = 0; // 新位置X坐标
        lp.y =y; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        // Pushes the edited layout params back to the window.
        onWindowAttributesChanged(lp);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_gengxin);

        // Must follow setContentView and precede the listener setup, since content, ljgx and
        // cancle are still null before binding.
        unbinder = ButterKnife.bind(this);
        setViewLocation();
        setCanceledOnTouchOutside(true);


        ljgx.setOnClickListener(view -> {
            tag = 0;
            GengxinDialog.this.SelectSure(tag,GengxinDialog.this);
        });
        // With type 1, the dialog can still be closed by an outside touch, because of
        // setCanceledOnTouchOutside, or by code in SelectSure.
        if (type==1){
            cancle.setVisibility(View.GONE);
        }else{
            cancle.setOnClickListener(view -> dismiss());
        }

        // The string concatenation turns a null value into the text "null" rather than failing.
        content.setText(""+value);

    }

    /**
     * Confirm passes tag 0 and this dialog and does not dismiss it, so the handler must close it.
     */
    public abstract void SelectSure(int tag, Dialog dialog);
}
