package com.syranex.oilv1.adapter.viewholder;

import android.support.v7.widget.RecyclerView;

/**
 * The shop's goods on the home page. The home tab doesn't ask for the shop's goods, so nothing
 * makes one of these yet.
 */
public abstract class AdapterHomeShop extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
