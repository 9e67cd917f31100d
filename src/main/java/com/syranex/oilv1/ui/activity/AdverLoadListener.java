/*
 * Reacts to the outcome of the Glide image load on AdverActivity. A failed load opens MainActivity
 * and finishes the ad screen, while a loaded image posts message 10000 to the activity's handler.
 */
package com.syranex.oilv1.ui.activity;

import android.content.Intent;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syranex.oilv1.util.AppLog;

class AdverLoadListener implements RequestListener<String, GlideDrawable> {

    private final AdverActivity activity;

    AdverLoadListener(AdverActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        AppLog.e("onException");
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        // Returning false lets Glide go on with its default handling of the target.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

        AppLog.e("onResourceReady");
        activity.handler.sendEmptyMessage(10000);
        return false;
    }
}
