/*
 * Each invoke call returns a newly constructed DecorationTaskToolModel, so this object can be
 * passed wherever a no-argument factory is expected.
 */
package com.lorroro.m.decorationTask.viewModel

import com.lorroro.m.decorationTask.model.DecorationTaskToolModel

/**
 * 创建 DecorationTaskToolModel
 */
internal object DecorationTaskToolRepositoryFactory : Function0<DecorationTaskToolModel> {
    override fun invoke(): DecorationTaskToolModel {
        return DecorationTaskToolModel()
    }
}
