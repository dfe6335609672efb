/*
 * Pages a fixed, caller-built list of fragments: two pages when needOld is set, otherwise only the
 * first, so the list must hold that many. destroyItem has an empty body and skips the superclass,
 * so pages scrolled away are not removed by this adapter.
 */
package com.lorroro.m.multimedia.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ChoosePhotoFragmentAdapter(fm: FragmentManager,
                                 private val needOld: Boolean,
                                  private val fragments: ArrayList<Fragment>) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return if (needOld) 2 else 1
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position) as Fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
}
