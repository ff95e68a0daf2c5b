/*
 * Base for the app's FragmentActivity screens. onCreate registers the activity with
 * AppDavikActivityUtil's screen manager, inflates the subclass layout, binds views with
 * ButterKnife and then runs the subclass hooks in a fixed order. onDestroy releases the binding
 * and takes the activity off the stack.
 */
package com.brilario.enterprisetrain.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.brilario.enterprisetrain.AppDavikActivityUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends FragmentActivity {

    public Activity activity;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void setEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores this activity so subclasses can use it as a Context.
        activity = this;
        AppDavikActivityUtil.getScreenManager().addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // just set; the hooks below rely on the bound fields.
        unbinder = ButterKnife.bind(this);
        // initView 先于 initData（SpxqActivity 在 initData 中用到 initView 取得的 intent）
        initView();
        initData();
        setEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is assigned in onCreate, so this depends on onCreate having reached the bind
        // step.
        unbinder.unbind();
        // 只出栈，不再 finish（removeActivity 会 finish）
        AppDavikActivityUtil.activityStack.remove(this);
    }

    /**
     * Starts cls from activity with a plain Intent; with isFinish true the caller is finished
     * right after, so pressing back does not return to it.
     */
    public static void skipAnotherActivity(Activity activity, Class<? extends Activity> cls, boolean isFinish) {
        activity.startActivity(new Intent(activity, cls));
        if (isFinish) {
            activity.finish();
        }
    }
}
