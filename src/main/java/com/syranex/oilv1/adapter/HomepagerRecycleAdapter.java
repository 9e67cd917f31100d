/*
 * Builds the home page as one scrolling list of four fixed rows followed by one text row per
 * activity. getItemViewType turns a position into a row kind, onCreateViewHolder makes the
 * matching view (a marquee, a text row, or a nested horizontal or four-column list), and
 * onBindViewHolder fills it from the caller's lists. The nested rows get a new inner adapter on
 * each bind, so a notifyDataSetChanged after the lists change rebuilds them from what the lists
 * hold now.
 */
package com.syranex.oilv1.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syranex.oilv1.R;
import com.syranex.oilv1.bean.Activity;
import com.syranex.oilv1.bean.Add_Bean;
import com.syranex.oilv1.bean.HomeHostProduct;
import com.syranex.oilv1.global.LocalApplication;
import com.syranex.oilv1.ui.view.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page as one list: a row of logos, a row of service logos, the notices, the fuel
 * packages, then a card for each activity. The lists are the caller's; after changing them the
 * caller calls notifyDataSetChanged.
 */
public class HomepagerRecycleAdapter extends RecyclerView.Adapter<OilCardHomeHotAdapter.Holder> {

    /**
     * Each fixed row's view type equals its position, so positions 0 to 3 need no lookup.
     */
    private static final int LOGOS = 0;
    private static final int SERVICE_LOGOS = 1;
    private static final int NOTICES = 2;
    private static final int PACKAGES = 3;
    /**
     * Also the number of fixed rows, so the first activity sits at position 4.
     */
    private static final int ACTIVITY = 4;

    final Context context;
    final SharedPreferences sharedPreferences = LocalApplication.sharedPreferences;
    /**
     * The lists are kept as given, not copied, so the caller's later changes show after a notify.
     */
    final List<HomeHostProduct> logoList;
    final List<HomeHostProduct> serviceLogoList;
    final List<Add_Bean> noticeList;
    final List<HomeHostProduct> packageList;
    final List<Activity.PageBean.RowsBean> activityList;
    /**
     * Null until setOnItemClickListener is called.
     */
    OilCardPackageHomeAdapter.OnItemClickListener onItemClickListener;

    public HomepagerRecycleAdapter(Context context, List<HomeHostProduct> logoList, List<HomeHostProduct> serviceLogoList,
                                   List<Add_Bean> noticeList, List<HomeHostProduct> packageList,
                                   List<Activity.PageBean.RowsBean> activityList) {
        this.context = context;
        this.logoList = logoList;
        this.serviceLogoList = serviceLogoList;
        this.noticeList = noticeList;
        this.packageList = packageList;
        this.activityList = activityList;
    }

    /** Told of a tap on a fuel package, and of the logo "油卡套餐" as position 999. */
    public void setOnItemClickListener(OilCardPackageHomeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 keep their own type and every later position is clamped to ACTIVITY;
        // position 6, for example, gives type 4 and shows activity 6 - 4 = 2.
        return Math.min(position, ACTIVITY);
    }

    @Override
    public int getItemCount() {
        // The four fixed rows are always counted, even when their lists are empty, so with no
        // activities the count is 4.
        return ACTIVITY + activityList.size();
    }

    @Override
    public OilCardHomeHotAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NOTICES) {
            return new OilCardHomeHotAdapter.Holder(new MarqueeView(context, null));
        }
        if (viewType == ACTIVITY) {
            return new OilCardHomeHotAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
        }
        // Both logo rows and the packages row are nested lists: packages scroll sideways, and
        // logos wrap in a grid of four columns.
        RecyclerView row = new RecyclerView(context);
        row.setLayoutManager(viewType == PACKAGES ? new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                : new GridLayoutManager(context, 4));
        return new OilCardHomeHotAdapter.Holder(row);
    }

    @Override
    public void onBindViewHolder(OilCardHomeHotAdapter.Holder holder, int position) {
        View view = holder.itemView;
        switch (getItemViewType(position)) {
            case LOGOS:
                // A new adapter and listener are made on every bind, and each listener is handed
                // this adapter.
                showRow(view, new TypeCategoryAdapter(logoList), new LogoTitleClickListener(this));
                break;
            case SERVICE_LOGOS:
                showRow(view, new TypeCategoryAdapter(serviceLogoList), new LogoIdClickListener(this));
                break;
            case NOTICES:
                // Titles are copied out of the notices on each bind, so the marquee shows the list
                // as it is at that moment.
                List<String> titles = new ArrayList<>();
                for (Add_Bean notice : noticeList) {
                    titles.add(notice.getTitle());
                }
                ((MarqueeView) view).startWithList(titles);
                ((MarqueeView) view).setOnItemClickListener(new MarqueeItemClickListener(this));
                break;
            case PACKAGES:
                showRow(view, new OilCardPackageHomeAdapter(packageList), new ItemClickForwarder(this));
                break;
            default:
                ((TextView) view).setText(activityList.get(position - ACTIVITY).getTitle());
                view.setOnClickListener(new ActivityItemClickListener(this, position - ACTIVITY));
                break;
        }
    }

    /**
     * Called only for view types 0, 1 and 3, whose views onCreateViewHolder made as RecyclerViews,
     * so the cast holds.
     */
    private static void showRow(View row, OilCardHomeHotAdapter adapter, OilCardHomeHotAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
        ((RecyclerView) row).setAdapter(adapter);
    }
}
