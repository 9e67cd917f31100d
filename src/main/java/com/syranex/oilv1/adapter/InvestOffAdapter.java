/*
 * Shows each activity of the list as one text row, in list order, with no click handling. The list
 * is kept as given, so a notify after the caller changes it shows the change.
 */
package com.syranex.oilv1.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syranex.oilv1.R;
import com.syranex.oilv1.bean.Activity;

import java.util.List;

/**
 * Lists the ongoing activities by title.
 */
public class InvestOffAdapter extends RecyclerView.Adapter<OilCardHomeHotAdapter.Holder> {

    private final List<Activity.PageBean.RowsBean> list;
    private final Context context;

    public InvestOffAdapter(List<Activity.PageBean.RowsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public OilCardHomeHotAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView adds it itself.
        return new OilCardHomeHotAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(OilCardHomeHotAdapter.Holder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
