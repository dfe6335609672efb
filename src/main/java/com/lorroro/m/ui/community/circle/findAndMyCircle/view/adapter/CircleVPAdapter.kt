/*
 * Builds the pager's pages once, at construction, into a position-keyed SparseArray and serves
 * them through getItem and getCount. When type equals
 * FindAndMyCircleActivity.getChooseMyCircleType() there is one ChooseCircleFragment page built
 * from isSingle. Otherwise there are two FindAndMyCircleFragment pages, position 0 "findCircle"
 * and position 1 "myCircle", and both get the same keyword and isFromSearch.
 */
package com.lorroro.m.ui.community.circle.findAndMyCircle.view.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lorroro.m.ui.community.circle.findAndMyCircle.view.ChooseCircleFragment
import com.lorroro.m.ui.community.circle.findAndMyCircle.view.FindAndMyCircleActivity
import com.lorroro.m.ui.community.circle.findAndMyCircle.view.FindAndMyCircleFragment

class CircleVPAdapter(fm: FragmentManager, val type: String, isSingle: Boolean, keyword: String?, isFromSearch: Boolean) : FragmentStatePagerAdapter(fm) {
    private val fragments = SparseArray<Fragment>()

    init {
        if (type == FindAndMyCircleActivity.getChooseMyCircleType()) {
            fragments.put(0, ChooseCircleFragment.newInstance(isSingle))
        } else {
            fragments.put(0, FindAndMyCircleFragment.newInstance("findCircle", keyword, isFromSearch))
            fragments.put(1, FindAndMyCircleFragment.newInstance("myCircle", keyword, isFromSearch))
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size()
    }
}
