/*
 * Builds a ContentInfo adapter on demand: rows are inflated by CourseItemBindingFactory and bound
 * by bindBrandCourseUIFun, which gets the entity's list size and the fragment's fromAnalysisInfo.
 */
package com.lorroro.m.ui.homepage.me.tab4

import com.entity.BrandCollegeEntity
import com.entity.ContentInfo
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.m.databinding.ItemDesignerCourseBinding

internal class CourseAdapterProvider(private val data: BrandCollegeEntity, private val fragment: UserManagerFragment) : () -> MultiViewBindingAdapter<ContentInfo> {
    override fun invoke(): MultiViewBindingAdapter<ContentInfo> {
        val itemProvider = CourseItemBindingFactory
        val viewBindingProvider = MultiViewBindingProviderFactory.create<ContentInfo, ItemDesignerCourseBinding>(itemProvider)
        // The size is read as an Int on each invoke, so later list changes need a new adapter.
        val bindFun = bindBrandCourseUIFun(data.list.size, fragment.fromAnalysisInfo)
        return MultiViewBindingAdapter(viewBindingProvider, bindFun)
    }
}
