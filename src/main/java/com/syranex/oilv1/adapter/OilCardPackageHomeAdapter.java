package com.syranex.oilv1.adapter;

import com.syranex.oilv1.bean.HomeHostProduct;

import java.util.List;

/**
 * Lists the fuel packages by title; a tap tells the listener the package's position.
 */
public class OilCardPackageHomeAdapter extends OilCardHomeHotAdapter {

    /**
     * Adds nothing, so it fits wherever the base listener is asked for.
     */
    public interface OnItemClickListener extends OilCardHomeHotAdapter.OnItemClickListener {
    }

    public OilCardPackageHomeAdapter(List<HomeHostProduct> list) {
        // Type 1 marks fuel packages; they show like any other product.
        super(list, 1);
    }
}
