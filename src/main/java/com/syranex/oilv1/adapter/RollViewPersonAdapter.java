/*
 * Pages through the user's fuel cards, one text page per card, and ListPagerAdapter adds and
 * removes the views.
 */
package com.syranex.oilv1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syranex.oilv1.R;
import com.syranex.oilv1.bean.OilCardBean;

import java.util.List;

/**
 * The pages of the "me" tab's card banner: each fuel card's number and rebate.
 */
public class RollViewPersonAdapter extends ListPagerAdapter<OilCardBean> {

    public RollViewPersonAdapter(Context context, List<OilCardBean> list) {
        super(context, list);
    }

    @Override
    View getView(ViewGroup container, OilCardBean card) {
        // Inflated against the container only for its layout params, because instantiateItem adds
        // it.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text, container, false);
        // The card number goes on the first line and the rebate on the second, so "1234" and
        // "5.00" show as two lines; a missing value prints as "null".
        view.setText(card.getCardNum() + "\n" + card.getRebate());
        return view;
    }
}
