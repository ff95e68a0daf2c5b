/*
 * Shows the outcome of a finished quiz round. initData reads the "fl" mode flag and the
 * "QuestData" answer payload from the launching intent, then submits the answers. When fl is "1"
 * it uses zxdt_tj with the "WzId" extra; otherwise it uses mzdt_tj with the "TimuId" extra. Both
 * success paths fill the same views: correct count, points gained, error count, and the visibility
 * of linear. The view fields are filled by DatiResultActivity_ViewBinding, which also sends clicks
 * on three views to onViewClicked, where fl decides which screen starts "another round".
 */
package com.brilario.enterprisetrain.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.entity.MzdaTjEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 答题结果
 */
public class DatiResultActivity extends BaseActivity {
    /**
     * View fields are assigned by DatiResultActivity_ViewBinding and set back to null by its
     * unbind, so they are usable only between those two calls.
     */
    public ImageView back;
    public TextView ddtm;
    public TextView hdjf;
    public TextView cts;
    public TextView mzdtResultFh;
    public TextView mzdtResultZlyz;
    public LinearLayout linear;
    /**
     * Raw answer payload from the "QuestData" extra, passed unchanged as the last argument of both
     * submit requests.
     */
    public String map;
    /**
     * Mode flag from the "fl" extra. "1" selects zxdt_tj and ZxdtActivity, and "2" selects
     * Mzdt_xzActivity. Any other value still submits through mzdt_tj, but the another-round button
     * then does nothing.
     */
    public String fl;

    private void listdata() {
        // Integer.valueOf parses the "TimuId" extra before any request is built, so a missing or
        // non-numeric extra throws NumberFormatException here rather than reaching the error
        // consumer.
        ApiStore.createApi(ApiService.class)
                .mzdt_tj(Config.Token, Integer.valueOf(getIntent().getStringExtra("TimuId")), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Only code 1 changes the screen; any other code leaves the layout's defaults
                    // with no message, while a transport failure shows the network toast.
                    if (entity.getCode() == 1) {
                        MzdaTjEntity.DataBean data = entity.getData();
                        int correct = data.getCorrect();
                        int score = data.getScore();
                        int error = data.getError();
                        int is_shangxian = data.getIs_shangxian();
                        // Appending "" turns the int into text, because TextView.setText(int)
                        // would treat the number as a string resource id.
                        ddtm.setText(correct + "");
                        hdjf.setText("获得积分: +" + score);
                        cts.setText("错题数: " + error);
                        // A value of 0 hides linear and 1 shows it; any other value leaves its
                        // current visibility untouched.
                        switch (is_shangxian) {
                            case 0:
                                linear.setVisibility(View.GONE);
                                break;
                            case 1:
                                linear.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }, throwable -> M.toast(activity, "请检查您的网络"));
    }

    //在线答题
    private void zxdtList() {
        M.log("map", map);
        ApiStore.CheckToken(activity);
        // Same flow as listdata, except the id comes from the "WzId" extra and the endpoint is
        // zxdt_tj.
        ApiStore.createApi(ApiService.class)
                .zxdt_tj(Config.Token, Integer.valueOf(getIntent().getStringExtra("WzId")), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        MzdaTjEntity.DataBean data = entity.getData();
                        int correct = data.getCorrect();
                        int score = data.getScore();
                        int error = data.getError();
                        int is_shangxian = data.getIs_shangxian();
                        ddtm.setText(correct + "");
                        hdjf.setText("获得积分: +" + score);
                        cts.setText("错题数: " + error);
                        switch (is_shangxian) {
                            case 0:
                                linear.setVisibility(View.GONE);
                                break;
                            case 1:
                                linear.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }, throwable -> M.toast(activity, "请检查您的网络"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mzdt_result;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        fl = getIntent().getStringExtra("fl");
        map = getIntent().getStringExtra("QuestData");
        ApiStore.CheckToken(activity);
        // Only the exact string "1" picks the online path; every other value falls through to
        // listdata.
        if (fl.equals("1")) { //在线答题
            zxdtList();
        } else {
            listdata();
        }

    }

    @Override
    public void setEvent() {

    }

    /**
     * Receives clicks from the three views wired in DatiResultActivity_ViewBinding and dispatches
     * on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Goes to MainActivity through the BaseActivity helper, without the PageType extra
                // that the home button sets.
                BaseActivity.skipAnotherActivity(activity, MainActivity.class, true);
                break;
            case R.id.mzdt_result_fh:  //返回首页
                Intent intent = new Intent(activity, MainActivity.class);
                // MainActivity receives PageType "2"; this activity is not finished here, so it
                // stays on the back stack.
                intent.putExtra("PageType", "2");
                startActivity(intent);
                break;
            case R.id.mzdt_result_zlyz: //再来一组
                // The string switch compares fl with equals, and TypeTag hands the same flag on to
                // the next quiz screen.
                switch (fl) {
                    case "1":
                        Intent intent1 = new Intent(activity, ZxdtActivity.class);
                        intent1.putExtra("TypeTag", fl);
                        startActivity(intent1);
                        break;
                    case "2":
                        Intent intent2 = new Intent(activity, Mzdt_xzActivity.class);
                        intent2.putExtra("TypeTag", fl);
                        startActivity(intent2);
                        break;
                }
                break;
        }
    }
}
