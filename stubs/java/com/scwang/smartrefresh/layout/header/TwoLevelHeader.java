/*
 * Stand-in for SmartRefreshLayout 1.x's TwoLevelHeader (com.scwang.smartrefresh:SmartRefreshLayout; only 2.x
 * is on a registry here, under other packages and names): the "second floor" header. It keeps the rates and
 * the switch and the listener that the code sets; this stand-in is never dragged open, so the floor
 * never opens and finishing it has nothing to close.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;

public class TwoLevelHeader extends FrameLayout {
    protected boolean mEnableTwoLevel = true;
    protected float mMaxRate = 2.5f;
    protected float mFloorRate = 1.9f;
    protected float mRefreshRate = 1f;
    protected OnTwoLevelListener mTwoLevelListener;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoLevelHeader setEnableTwoLevel(boolean enabled) {
        mEnableTwoLevel = enabled;
        return this;
    }

    public TwoLevelHeader setMaxRate(float rate) {
        mMaxRate = rate;
        return this;
    }

    public TwoLevelHeader setFloorRate(float rate) {
        mFloorRate = rate;
        return this;
    }

    public TwoLevelHeader setRefreshRate(float rate) {
        mRefreshRate = rate;
        return this;
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        mTwoLevelListener = listener;
        return this;
    }

    public TwoLevelHeader finishTwoLevel() {
        return this;
    }
}
