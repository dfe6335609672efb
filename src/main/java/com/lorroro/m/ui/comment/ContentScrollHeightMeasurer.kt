/*
 * Function object that maps any height to 0, so the scroll distance it reports is always zero.
 */
package com.lorroro.m.ui.comment

/*package*/ object ContentScrollHeightMeasurer : (Int) -> Int {
  override fun invoke(height: Int): Int {
    return 0
  }
}
