package com.syranex.oilv1.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the caller's list, a view for each item. After changing the list the caller calls
 * notifyDataSetChanged, and every page is made again.
 */
abstract class ListPagerAdapter<T> extends PagerAdapter {

    final Context context;
    private final List<T> list;

    ListPagerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Makes a new unattached view for the item. instantiateItem adds it, so getView must not add
     * it to the container.
     */
    abstract View getView(ViewGroup container, T item);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, list.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Without POSITION_NONE the pager would keep pages whose item had changed.
        return POSITION_NONE;
    }
}
