/*
 * Implements all four drawer callbacks with empty bodies, so registering it on a DrawerLayout
 * reacts to no slide, open, close or state change.
 */
package com.lorroro.m.ui.homepage.me.tab4

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

class OrdinaryUserManagerDrawerListener: DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    override fun onDrawerOpened(drawerView: View) {}

    override fun onDrawerClosed(drawerView: View) {}

    override fun onDrawerStateChanged(newState: Int) {}
}
