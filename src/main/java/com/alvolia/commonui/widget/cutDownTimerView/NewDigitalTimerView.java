package com.alvolia.commonui.widget.cutDownTimerView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The countdown of the newer goods pages; a DigitalTimerView.
 */
public class NewDigitalTimerView extends DigitalTimerView {

    public NewDigitalTimerView(Context context) {
        super(context);
    }

    public NewDigitalTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
