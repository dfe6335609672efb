/*
 * Function object that creates a new HomeTabFragment each time it is invoked.
 */
package com.lorroro.m.ui.homepage

import com.lorroro.m.ui.homepage.home.research.HomeTabFragment

object HomepageActivityHomeTabInit : () -> HomeTabFragment {
    override fun invoke(): HomeTabFragment {
        return HomeTabFragment()
    }
}
