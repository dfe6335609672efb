package com.lorroro.m.ui.comment

/*package*/ object InitPanelSwitchHelperLambda4 : (j.a_2) -> Unit {
  /**
   * Passes the zero-height measurer and the rvComment id measurer to addContentScrollMeasurer.
   */
  override fun invoke(addContentScrollMeasurer: j.a_2) {
    addContentScrollMeasurer.c(ContentScrollHeightMeasurer)
    addContentScrollMeasurer.d(ContentScrollIdMeasurer)
  }
}
