/*
 * Runs a single-choice quiz screen. initView picks one of two question sources from the "TypeTag"
 * intent extra and fetches the list asynchronously, after which mzdt_next renders the question at
 * index page. onViewClicked drives the rest: tapping an option stores its letter, confirm grades
 * it against the item's answer and shows marks, and next records the answer in map and advances
 * page. On the last question, confirm records the final answer and starts DatiResultActivity with
 * the collected answers and the quiz id. The fields page, answerDa, type, list and map are the
 * state these steps share.
 */
package com.brilario.enterprisetrain.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.entity.StartMzdtEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Mzdt_xzActivity extends BaseActivity {

    public ImageView back;
    public TextView nextTimu;
    public CheckBox checkbox1;
    public CheckBox checkbox2;
    public CheckBox checkbox3;
    public CheckBox checkbox4;
    public TextView jxContent;
    public TextView sure;
    /**
     * d1..d4 are made visible beside the correct option and x1..x4 beside a wrongly chosen one,
     * for options A to D in order.
     */
    public ImageView d1;
    public ImageView x1;
    public ImageView d2;
    public ImageView x2;
    public ImageView d3;
    public ImageView x3;
    public ImageView d4;
    public ImageView x4;
    public TextView datiStartNum;
    public TextView datiStartCount;
    /**
     * Frames wrapping options A to D; mzdt_next hides any whose text is null or empty.
     */
    public FrameLayout datiStartA;
    public FrameLayout datiStartB;
    public FrameLayout datiStartC;
    public FrameLayout datiStartD;

    public Intent intent;
    /**
     * Either "1" or "2"; decides which request loads the questions and whether WzId is forwarded
     * to the result screen.
     */
    public String fl;
    /**
     * dui marks both the current selection and a correct answer, cuo marks a wrong choice, and ok
     * marks the correct option after a wrong choice; all are loaded in initData.
     */
    public Drawable dui, ok, cuo;
    /**
     * Set only when fl is "1".
     */
    public int wzid;
    /**
     * Filled by the load response; page indexes into it.
     */
    public List<StartMzdtEntity.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Zero-based index of the shown question; the counter view shows page + 1.
     */
    public int page = 0;
    public String tmId = "";//傳去答題結果的id值
    /**
     * Becomes true once any option has been tapped; confirm refuses to continue while it is false.
     */
    public boolean type = false;
    /**
     * Letter "A" to "D" of the last tapped option.
     */
    public String answerDa = "";
    /**
     * Answers keyed by question id: id 12 answered "B" is stored under key "'12':'" with value
     * "B'", so map.toString() yields "{'12':'=B'}". With several entries, HashMap joins them with
     * ", " in no fixed order. A repeated id keeps only its latest answer.
     */
    public Map<String, String> map = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_dati_start;
    }

    @Override
    public void setEvent() {
    }

    @Override
    public void initView() {
        // Both buttons start hidden: sure appears after an option is tapped, and nextTimu after a
        // non-final answer is confirmed.
        nextTimu.setVisibility(View.INVISIBLE);
        sure.setVisibility(View.INVISIBLE);
        intent = getIntent();
        fl = intent.getStringExtra("TypeTag");
        // A missing "TypeTag" extra makes this string switch throw NullPointerException; any value
        // other than "1" or "2" loads nothing.
        switch (fl){
            case "1":
                // Integer.valueOf throws NumberFormatException if the WzId extra is absent or not
                // numeric.
                wzid = Integer.valueOf(intent.getStringExtra("WzId"));
                //進來先把题目展示出来
                zxdt_list();
                break;
            case "2":
                mzdt_list();
                break;
        }

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // These must be loaded before any click is handled, since onViewClicked sets them as
        // backgrounds directly.
        dui = getResources().getDrawable(R.drawable.shape_solid_16_489cff);//答案对了
        ok = getResources().getDrawable(R.drawable.shape_solid_16_40d077);//答案错了，选对了的答案地方绿色
        cuo = getResources().getDrawable(R.drawable.shape_solid_16_fff2f2);//答案错了

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回

                finish();
                break;
            case R.id.next_timu://下一道
                //恢复答案未选状态
                resetAnswerViews();
                checkbox1.setClickable(true);
                checkbox2.setClickable(true);
                checkbox3.setClickable(true);
                checkbox4.setClickable(true);
                nextTimu.setVisibility(View.INVISIBLE);
                // nextTimu only appears on non-final questions, and this guard also keeps page
                // within list bounds; with 5 questions, page moves at most from 3 to 4.
                if (page < list.size() - 1) {//一页一页
                    map.put("'" + list.get(page).getId() + "':'", answerDa + "'");
                    page++;
                    datiStartNum.setText(page + 1 + "");
                    mzdt_next(page);
                    Log.e("listData",list.toString());
                }
                break;
            case R.id.checkbox1://点了选项A
                // Only one option is highlighted at a time; a later tap replaces both answerDa and
                // the highlight.
                clearOptionBackgrounds();

                checkbox1.setBackground(dui);
                answerDa = "A";
                type = true;
                sure.setVisibility(View.VISIBLE);
                break;
            case R.id.checkbox2:
                clearOptionBackgrounds();

                checkbox2.setBackground(dui);
                answerDa = "B";
                type = true;
                sure.setVisibility(View.VISIBLE);
                break;
            case R.id.checkbox3:
                clearOptionBackgrounds();
                checkbox3.setBackground(dui);
                answerDa = "C";
                type = true;
                sure.setVisibility(View.VISIBLE);
                break;
            case R.id.checkbox4:
                clearOptionBackgrounds();
                checkbox4.setBackground(dui);
                answerDa = "D";
                type = true;
                sure.setVisibility(View.VISIBLE);
                break;
            case R.id.sure://点击确认
                if (!type) {
                    M.toast(activity,"请选择答案");
                    return;
                }
                // On the last question no grading is displayed. The answer goes into map, and the
                // result screen receives map.toString() as QuestData and tmId as TimuId.
                if (page >= list.size() - 1) {//最后一道题

                    map.put("'" + list.get(page).getId() + "':'", answerDa + "'");
                    Log.e("map", map.toString());
                    Intent intent = new Intent(activity, DatiResultActivity.class);
                    // WzId is forwarded only for the "1" source, since wzid is unset otherwise.
                    if (fl.equals("1")) {
                        intent.putExtra("WzId", wzid + "");
                    }
                    intent.putExtra("fl",fl);
                    intent.putExtra("QuestData", map.toString());
                    intent.putExtra("TimuId", tmId);
                    startActivity(intent);
                } else {
                    //隐藏确定按钮，显示下一题
                    sure.setVisibility(View.INVISIBLE);
                    nextTimu.setVisibility(View.VISIBLE);
                    // The options are locked so the shown marks cannot change before next is
                    // tapped. resetAnswerViews then clears the selection highlight before the
                    // marks are drawn.
                    checkbox1.setClickable(false);
                    checkbox2.setClickable(false);
                    checkbox3.setClickable(false);
                    checkbox4.setClickable(false);
                    resetAnswerViews();

                    //先判断自己答的正不正确
                    Log.e("answerDa", "A:" + answerDa + "B:" + list.get(page).getAnswer() + ",page" + page);
                    // This is an exact string comparison with the item's answer, so the answer
                    // must be a single letter "A" to "D" to match and to be marked by the switches
                    // below.
                    if (answerDa.equals(list.get(page).getAnswer())) {//对的
                        switch (answerDa) {
                            case "A":
                                checkbox1.setBackground(dui);
                                d1.setVisibility(View.VISIBLE);
                                break;
                            case "B":
                                checkbox2.setBackground(dui);
                                d2.setVisibility(View.VISIBLE);
                                break;
                            case "C":
                                checkbox3.setBackground(dui);
                                d3.setVisibility(View.VISIBLE);
                                break;
                            case "D":
                                checkbox4.setBackground(dui);
                                d4.setVisibility(View.VISIBLE);
                                break;
                        }

                    } else {//错的
                        // A wrong answer marks two options: the chosen one with cuo and its x
                        // icon, then the correct one with ok and its d icon. For example, choosing
                        // "A" when the answer is "C" marks checkbox1 and checkbox3.
                        switch (answerDa) {
                            case "A":
                                checkbox1.setBackground(cuo);
                                x1.setVisibility(View.VISIBLE);
                                break;
                            case "B":
                                checkbox2.setBackground(cuo);
                                x2.setVisibility(View.VISIBLE);
                                break;
                            case "C":
                                checkbox3.setBackground(cuo);
                                x3.setVisibility(View.VISIBLE);
                                break;
                            case "D":
                                checkbox4.setBackground(cuo);
                                x4.setVisibility(View.VISIBLE);
                                break;
                        }
                        switch (list.get(page).getAnswer()) {//正确答案
                            case "A":
                                checkbox1.setBackground(ok);
                                d1.setVisibility(View.VISIBLE);
                                break;
                            case "B":
                                checkbox2.setBackground(ok);
                                d2.setVisibility(View.VISIBLE);
                                break;
                            case "C":
                                checkbox3.setBackground(ok);
                                d3.setVisibility(View.VISIBLE);
                                break;
                            case "D":
                                checkbox4.setBackground(ok);
                                d4.setVisibility(View.VISIBLE);
                                break;
                        }

                    }
                }
                break;
        }
    }


    //专项答题
    private void zxdt_list() {
        // The token is checked before the request. The call runs on the io scheduler and the
        // subscriber on the main thread, so views are updated directly. An error only shows a
        // toast and leaves list empty.
        ApiStore.CheckToken(activity);
        ApiStore.createApi(ApiService.class)
                .zxdt_list(Config.Token,wzid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(zxdtEntity -> {
                    if (zxdtEntity.getCode() == 1) {
                        if (zxdtEntity.getCode() == 1) {
                            // tmId identifies the whole quiz returned by the server and is passed
                            // on as TimuId.
                            tmId = zxdtEntity.getData().getId() + "";
                            List<StartMzdtEntity.DataBean.ListBean> zxdtList = zxdtEntity.getData().getList();
                            datiStartCount.setText(zxdtList.size() + "");
                            // The count label uses the response size. The first question renders
                            // only when something arrived, since mzdt_next reads list.get(page).
                            list.addAll(zxdtList);
                            //展示第一道题
                            if (!list.isEmpty()) mzdt_next(page);
                        }
                    }
                }, throwable -> M.toast(activity, "请检查您的网络"));
    }
    //每周答题
    private void mzdt_list() {
        // Same flow as zxdt_list but for the "2" source, with no WzId parameter.
        ApiStore.CheckToken(activity);
        ApiStore.createApi(ApiService.class)
                .start_mzdt(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mzdtEntity -> {
                    if (mzdtEntity.getCode() == 1) {
                        tmId = mzdtEntity.getData().getId() + "";
                        List<StartMzdtEntity.DataBean.ListBean> mzdtList = mzdtEntity.getData().getList();
                        datiStartCount.setText(mzdtList.size() + "");
                        list.addAll(mzdtList);
                        if (!list.isEmpty()) mzdt_next(page);
                        Log.e("mzdt_list", list.toString().trim() + "");
                    }
                }, throwable -> M.toast(activity, "请检查您的网络"));
    }



    /**
     * Renders list.get(page); page must be in range, or list.get throws IndexOutOfBoundsException.
     */
    private void mzdt_next(int page) {
        // All option frames are hidden first, so options left empty by this question don't keep
        // showing a previous question's text.
        datiStartA.setVisibility(View.INVISIBLE);
        datiStartB.setVisibility(View.INVISIBLE);
        datiStartC.setVisibility(View.INVISIBLE);
        datiStartD.setVisibility(View.INVISIBLE);

        StartMzdtEntity.DataBean.ListBean listBean = list.get(page);
        Log.e("listBean111", listBean.toString());
        //题目
        jxContent.setText("" + listBean.getDescription());
        //选项
        if (listBean.getSelectA() != null)
            if (!listBean.getSelectA().equals("")) {
                // Reached only when the option text is non-null and non-empty; an item with only A
                // and B filled shows two frames.
                datiStartA.setVisibility(View.VISIBLE);
                checkbox1.setText("A." + listBean.getSelectA() + "");
            }
        if (listBean.getSelectB() != null)
            if (!listBean.getSelectB().equals("")) {
                datiStartB.setVisibility(View.VISIBLE);
                checkbox2.setText("B." + listBean.getSelectB() + "");
            }
        if (listBean.getSelectC() != null)
            if (!listBean.getSelectC().equals("")) {
                datiStartC.setVisibility(View.VISIBLE);
                checkbox3.setText("C." + listBean.getSelectC() + "");
            }
        if (listBean.getSelectD() != null)
            if (!listBean.getSelectD().equals("")) {
                datiStartD.setVisibility(View.VISIBLE);
                checkbox4.setText("D." + listBean.getSelectD() + "");
            }
    }


    // 清除所有选项背景
    private void clearOptionBackgrounds() {
        // Runs when the selection changes; unlike resetAnswerViews it leaves the d and x icons as
        // they are.
        Drawable defaultDrawable = getResources().getDrawable(R.drawable.shape_solid_16_f9f9f9);//未选状态
        checkbox1.setBackground(defaultDrawable);
        checkbox2.setBackground(defaultDrawable);
        checkbox3.setBackground(defaultDrawable);
        checkbox4.setBackground(defaultDrawable);
    }

    // 重置/隐藏所有对/错视图
    private void resetAnswerViews() {
        // 重置背景为未选状态
        Drawable defaultDrawable = getResources().getDrawable(R.drawable.shape_solid_16_f9f9f9);//未选状态
        // Clears the backgrounds and all eight icons; called before new marks are drawn and when
        // moving to the next question.
        checkbox1.setBackground(defaultDrawable);
        checkbox2.setBackground(defaultDrawable);
        checkbox3.setBackground(defaultDrawable);
        checkbox4.setBackground(defaultDrawable);

        // 隐藏所有对/错图标
        d1.setVisibility(View.INVISIBLE);
        d2.setVisibility(View.INVISIBLE);
        d3.setVisibility(View.INVISIBLE);
        d4.setVisibility(View.INVISIBLE);
        x1.setVisibility(View.INVISIBLE);
        x2.setVisibility(View.INVISIBLE);
        x3.setVisibility(View.INVISIBLE);
        x4.setVisibility(View.INVISIBLE);
    }
}
