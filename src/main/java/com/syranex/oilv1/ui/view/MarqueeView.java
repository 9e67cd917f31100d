package com.syranex.oilv1.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows a list of lines one at a time, flipping to the next every few seconds; a tap on a line
 * tells the listener its position.
 */
public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Shows these lines in place of the ones before. */
    public void startWithList(List<String> lines) {
        // Flipping stops and the old lines are removed first, so they never flip among the new
        // ones.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < lines.size(); i++) {
            // Each line keeps its own index, so its listener reports that line's position.
            final int position = i;
            final TextView line = new TextView(getContext());
            line.setText(lines.get(i));
            line.setSingleLine();
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after startWithList still gets
                    // taps. While it is null, taps do nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, line);
                    }
                }
            });
            addView(line);
        }
        // A single line stays still, and an empty list leaves the view empty.
        if (lines.size() > 1) {
            startFlipping();
        }
    }
}
