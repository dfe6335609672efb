/*
 * Implements every DrawerLayout.DrawerListener callback with an empty body, so attaching it makes
 * no response to sliding, opening, closing or state changes.
 */
package com.lorroro.m.ui.userCenter.personal

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class InitLayoutDrawerListener : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    override fun onDrawerOpened(drawerView: View) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }
}
