/*
 * Sets up a content scroll measurer builder: ContentScrollHeightMeasurer gives the distance, which
 * is always 0, and ContentScrollIdMeasurer names rvComment as the view.
 */
package com.lorroro.m.ui.comment

import com.effective.android.panel.interfaces.ContentScrollMeasurerBuilder

/*package*/ object InitPanelSwitchHelperLambda4 : (ContentScrollMeasurerBuilder) -> Unit {
  override fun invoke(addContentScrollMeasurer: ContentScrollMeasurerBuilder) {
    addContentScrollMeasurer.getScrollDistance(ContentScrollHeightMeasurer)
    addContentScrollMeasurer.getScrollViewId(ContentScrollIdMeasurer)
  }
}
