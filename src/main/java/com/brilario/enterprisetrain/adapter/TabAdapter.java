/*
 * Shows category names as checkboxes in a RecyclerView and allows one selection at a time.
 * ischecked holds the selected position, starting at 0. onBindViewHolder checks a box when its
 * position is in that list. A click on an unselected item replaces the selection and reports the
 * new position through OnItemListener.
 */
package com.brilario.enterprisetrain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.entity.WzflEntity;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.ViewHolder> {
    public List<WzflEntity.DataBean.ListBean> lista;
    public Context context;
    public OnItemListener onItemListener;

    /**
     * Holds at most one position, because it is cleared before each add.
     */
    public ArrayList<Integer> ischecked = new ArrayList<>();

    public TabAdapter(List<WzflEntity.DataBean.ListBean> lista, Context context) {
        this.lista = lista;
        this.context = context;
        ischecked.add(0, 0);
    }

    @Override
    public int getItemCount() {
        // lista must be non-null, since its size is read directly.
        return lista.size();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Callback that receives the newly selected adapter position.
     */
    public interface OnItemListener {
        void setChecked(int p);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.checkBox.setText("" + lista.get(position).getName());
        if (ischecked.contains(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // position is captured at bind time. Clicking the already-selected item only makes its
        // checkbox unclickable. Clicking any other item makes it the sole selection: with 0
        // selected, a tap on item 2 leaves ischecked as [2] and calls setChecked(2).
        // onItemListener must be set before such a click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //position   点击的条目位置
                if (ischecked.contains(position)) {
                    holder.checkBox.setClickable(false);
                } else {
                    ischecked.clear();
                    ischecked.add(position);
                    holder.checkBox.setChecked(true);
                    onItemListener.setChecked(position);
                }
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xxtd_tab, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

}
