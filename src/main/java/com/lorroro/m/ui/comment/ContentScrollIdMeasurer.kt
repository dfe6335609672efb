/*
 * Function object that returns the resource id of the rvComment view.
 */
package com.lorroro.m.ui.comment

/*package*/ object ContentScrollIdMeasurer : () -> Int {
  override fun invoke(): Int {
    return com.lorroro.m.R . id . rvComment
  }
}
