package com.syranex.oilv1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syranex.oilv1.R;
import com.syranex.oilv1.bean.HomeHostProduct;

import java.util.List;

/**
 * Lists products by title; a tap tells the listener the product's position. The list is the
 * caller's; after changing it the caller calls notifyDataSetChanged.
 */
public class OilCardHomeHotAdapter extends RecyclerView.Adapter<OilCardHomeHotAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<HomeHostProduct> list;
    private OnItemClickListener onItemClickListener;

    /**
     * @param type the kind of product listed (1: fuel packages); all kinds show alike
     */
    public OilCardHomeHotAdapter(List<HomeHostProduct> list, int type) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_text must be a TextView, since binding casts it.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getTitle());
        // A new listener is set on every bind. It replaces the one for the item this holder showed
        // before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up at tap time, so one set after binding still takes
                // effect.
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it stays right after items move. It is
                    // NO_POSITION, -1, while an update is pending.
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder is shared by the adapters of this package and wraps any view.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
