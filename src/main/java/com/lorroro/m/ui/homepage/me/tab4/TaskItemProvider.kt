/*
 * Supplies task rows to a multi-type list: each task entity is mapped to one of two view types,
 * that type picks which layout binding is inflated, and a plain view holder wraps the binding.
 */
package com.lorroro.m.ui.homepage.me.tab4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.UserCentreNewTaskEntity
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ItemExposureTaskNewLayoutBinding
import com.lorroro.m.databinding.ItemExposureTaskNewTopicLayoutBinding

class TaskItemProvider : IMultiTypeViewBindingProvider<UserCentreNewTaskEntity> {
    companion object {
        private const val TYPE_TASK = 0
        private const val TYPE_TOPIC = 1
    }

    /**
     * Accepts every view type, so any type routed here reaches createViewBinding.
     */
    override fun isViewTypeSupported(viewType: Int): Boolean {
        return true
    }

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            // Only TYPE_TASK gets the task layout; TYPE_TOPIC and any unknown value fall through
            // to the topic layout.
            TYPE_TASK -> ItemExposureTaskNewLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            else -> ItemExposureTaskNewTopicLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        }
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    // Tasks that carry topic names use TYPE_TASK, all others TYPE_TOPIC
    override fun getItemViewType(bean: UserCentreNewTaskEntity): Int {
        // A null task yields a null topic name, which counts as empty, so such an entity gets
        // TYPE_TOPIC.
        return if (!bean.task?.topicName.isNullOrEmpty()) TYPE_TASK else TYPE_TOPIC
    }
}
