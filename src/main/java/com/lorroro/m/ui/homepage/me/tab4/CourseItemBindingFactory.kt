/*
 * Inflates an ItemDesignerCourseBinding from the parent's context for each row; viewType is
 * ignored, so every row gets this same layout.
 */
package com.lorroro.m.ui.homepage.me.tab4

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroro.m.databinding.ItemDesignerCourseBinding

internal object CourseItemBindingFactory : (ViewGroup, Int) -> ItemDesignerCourseBinding {
    override fun invoke(viewGroup: ViewGroup, viewType: Int): ItemDesignerCourseBinding {
        return ItemDesignerCourseBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    }
}
