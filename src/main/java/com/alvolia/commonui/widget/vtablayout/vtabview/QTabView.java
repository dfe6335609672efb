/*
 * Builds a tab whose only content is a TextView filling its width, text centred and padded by 12
 * dp on every side; getTitleView hands that view to callers for text and styling.
 */
package com.alvolia.commonui.widget.vtablayout.vtabview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The plain text tab: a centred title, padded like a list row.
 */
public class QTabView extends TabView {

    private final TextView titleView;

    public QTabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // The cast drops the fraction of the pixel size.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }
}
