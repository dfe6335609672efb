/*
 * Factory object implementing Function0, so callers can put off building a BehaviorRepository
 * until they invoke it.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.m.ui.model.BehaviorRepository
import kotlin.jvm.functions.Function0

/**
 * Lambda 类
 * - 工厂 lambda 类，用于延迟创建 mRepository
 */
internal object BehaviorRepositoryFactory : Function0<BehaviorRepository> {
    override fun invoke(): BehaviorRepository {
        // Nothing is cached here, so each call returns a new repository.
        return BehaviorRepository()
    }
}
