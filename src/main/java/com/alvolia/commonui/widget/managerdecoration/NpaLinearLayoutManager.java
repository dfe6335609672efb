/*
 * Linear layout manager with a switch that can stop vertical scrolling, and with predictive item
 * animations turned off.
 */
package com.alvolia.commonui.widget.managerdecoration;

import android.content.Context;
import android.util.AttributeSet;

public class NpaLinearLayoutManager extends WrapContentLinearLayoutManager {
	
	private boolean scrollEnabled = true;
	public void setScrollEnabled(boolean flag) {
		this.scrollEnabled = flag;
	}
	
	@Override
	public boolean canScrollVertically() {
		// The flag can only narrow what the parent class allows; it never enables vertical
		// scrolling that the parent refuses.
		return scrollEnabled && super.canScrollVertically();
	}
	
	@Override
	public boolean supportsPredictiveItemAnimations() {
		return false;
	}
	
	public NpaLinearLayoutManager(Context context) {
		super(context);
	}
	
	public NpaLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}
	
	public NpaLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
}
