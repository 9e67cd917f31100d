package com.syranex.oilv1.adapter;

import com.syranex.oilv1.bean.HomeHostProduct;

import java.util.List;

/**
 * Lists the home page's logos by title; a tap tells the listener the logo's position.
 */
public class TypeCategoryAdapter extends OilCardHomeHotAdapter {

    /**
     * Adds nothing, so it fits wherever the base listener is asked for.
     */
    public interface OnItemClickListener extends OilCardHomeHotAdapter.OnItemClickListener {
    }

    public TypeCategoryAdapter(List<HomeHostProduct> list) {
        // Type 0 marks logos; they show like any other product.
        super(list, 0);
    }
}
