/*
 * Passes item clicks from the oil card package list to the adapter's listener, read at click time,
 * and drops them while that listener is null.
 */
package com.syranex.oilv1.adapter;

import android.view.View;

class ItemClickForwarder implements OilCardPackageHomeAdapter.OnItemClickListener {
    final HomepagerRecycleAdapter adapter;

    ItemClickForwarder(HomepagerRecycleAdapter homepagerRecycleAdapter) {
        this.adapter = homepagerRecycleAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (this.adapter.onItemClickListener != null) {
            this.adapter.onItemClickListener.onItemClick(view, position);
        }
    }
}
