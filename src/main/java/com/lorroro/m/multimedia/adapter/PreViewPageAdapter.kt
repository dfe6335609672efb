package com.lorroro.m.multimedia.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.entity.PicEntity
import com.lorroro.m.multimedia.fragment.PreViewPageFragment

/**
 * Pages of the photo preview: one PreViewPageFragment per photo of the list it is given.
 */
class PreViewPageAdapter(fm: FragmentManager, private val photoList: List<PicEntity>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = PreViewPageFragment.newInstance(photoList[position])

    override fun getCount(): Int = photoList.size
}
