package com.syranex.oilv1.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images from the network into views.
 */
public class ImageUtil {

    /**
     * Shows the image at url in the view; placeholder is the drawable shown until it arrives, 0
     * for none. The image is set without a fade, which round image views can't draw.
     */
    public static void getImage(String url, int placeholder, ImageView view) {
        // The load is tied to the context's lifecycle, and a new load into the same view replaces
        // the earlier one.
        Glide.with(view.getContext()).load(url).placeholder(placeholder).dontAnimate().into(view);
    }
}
