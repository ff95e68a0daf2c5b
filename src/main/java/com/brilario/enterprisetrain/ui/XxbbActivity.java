/*
 * Shows a study report: the user's avatar, name, username, score and two ranks at the top, with a
 * ranked list of users below. initView creates the adapter over the activity's list. datalist
 * appends the server's rows to that same list object and calls notifyDataSetChanged, so the
 * adapter must exist before the response arrives. The adapter marks the first three rows with one
 * of three images and later rows with their rank number.
 */
package com.brilario.enterprisetrain.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.entity.XxbbEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class XxbbActivity extends BaseActivity {

    public ImageView backReturn;
    public TextView title;
    public RecyclerView rv;
    public CircleImageView imageTx;
    public TextView name;
    public TextView textFs;
    public TextView textXh;
    public TextView xtpm;
    public TextView bzpm;
    public TextView rs;

    public Adapter adapter;
    /**
     * Shared by reference with the adapter. It is never replaced, only appended to, so the adapter
     * always sees the current rows.
     */
    public List<XxbbEntity.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_xxbb;
    }

    @Override
    public void initData() {
        datalist();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        title.setText("学习报表");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);

        adapter = new Adapter(list);
        rv.setAdapter(adapter);
    }

    @SuppressLint("WrongConstant")
    private void datalist() {
        ApiStore.CheckToken(activity);
        ApiStore.createApi(ApiService.class)
                .xxbb_list(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Any other code shows nothing and no message. A failed request shows a
                    // network toast.
                    if (entity.getCode() == 1) {
                        XxbbEntity.DataBean.UserBean user = entity.getData().getUser();
                        M.Glide(user.getAvatar(), imageTx, activity);
                        name.setText("" + user.getNickname());
                        textXh.setText("" + user.getUsername());
                        textFs.setText("" + user.getScore());

                        // all_rank and group_rank fill the two rank views; group_count goes into
                        // the sentence below them.
                        xtpm.setText("" + user.getAll_rank());
                        bzpm.setText("" + user.getGroup_rank());
                        rs.setText("本组" + user.getGroup_count() + "人参与排名");

                        List<XxbbEntity.DataBean.ListBean> list1 = entity.getData().getList();

                        // addAll appends, so a second call of datalist would list every user
                        // twice. A null list from the server throws here.
                        list.addAll(list1);

                        // A full refresh, because the adapter is not told which rows were added.
                        adapter.notifyDataSetChanged();
                    }
                }, throwable -> M.toast(activity, "请检查您的网络"));

    }

    @Override
    public void setEvent() {

    }

    public void onViewClicked() {
        finish();
    }


    /**
     * An inner class, not static, so it can use the activity to inflate rows and load avatars.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        public List<XxbbEntity.DataBean.ListBean> list;

        public Adapter(List<XxbbEntity.DataBean.ListBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_xxbb, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Every branch sets all four views because holders are recycled. Without this, a
            // holder first bound at position 0 and reused at position 5 would keep image a
            // visible.
            switch (position) {
                case 0:
                    holder.a.setVisibility(View.VISIBLE);
                    holder.b.setVisibility(View.GONE);
                    holder.c.setVisibility(View.GONE);
                    holder.itemXxbbPm.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.a.setVisibility(View.GONE);
                    holder.b.setVisibility(View.VISIBLE);
                    holder.c.setVisibility(View.GONE);
                    holder.itemXxbbPm.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.a.setVisibility(View.GONE);
                    holder.b.setVisibility(View.GONE);
                    holder.c.setVisibility(View.VISIBLE);
                    holder.itemXxbbPm.setVisibility(View.GONE);
                    break;
                default:
                    holder.a.setVisibility(View.GONE);
                    holder.b.setVisibility(View.GONE);
                    holder.c.setVisibility(View.GONE);
                    holder.itemXxbbPm.setVisibility(View.VISIBLE);
                    break;
            }

            // Set for every row but visible only from position 3 on; for example, position 3 shows
            // "4".
            holder.itemXxbbPm.setText(""+(position+1));
            // String concatenation turns a null avatar into the text "null" before it reaches
            // M.Glide.
            M.Glide(""+list.get(position).getAvatar(),holder.itemXxbbTx,activity);
            holder.itemXxbbXm.setText(""+list.get(position).getNickname());
            // Shows the score with " 分" appended; for example, 85 becomes "85 分".
            holder.itemXxbbFs.setText(list.get(position).getScore()+" 分");

        }


        /**
         * Looks up the seven row views once per holder, so binding does not search the row again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView a;
            public ImageView b;
            public ImageView c;
            public TextView itemXxbbPm;
            public CircleImageView itemXxbbTx;
            public TextView itemXxbbXm;
            public TextView itemXxbbFs;

            public ViewHolder(View itemView) {
                super(itemView);
                a = itemView.findViewById(R.id.a);
                b = itemView.findViewById(R.id.b);
                c = itemView.findViewById(R.id.c);
                itemXxbbPm = itemView.findViewById(R.id.item_xxbb_pm);
                itemXxbbTx = itemView.findViewById(R.id.item_xxbb_tx);
                itemXxbbXm = itemView.findViewById(R.id.item_xxbb_xm);
                itemXxbbFs = itemView.findViewById(R.id.item_xxbb_fs);
            }
        }

    }

}
