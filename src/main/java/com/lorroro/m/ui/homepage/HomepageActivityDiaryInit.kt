/*
 * Function object that returns a DiaryFragment from DiaryFragment.newInstance each time it runs.
 */
package com.lorroro.m.ui.homepage

import com.lorroro.m.ui.homepage.guide.DiaryFragment

object HomepageActivityDiaryInit : () -> DiaryFragment {
    override fun invoke(): DiaryFragment {
        return DiaryFragment.newInstance()
    }
}
