/*
 * Singleton function object that builds a new CircleRepository on each invoke, so every call
 * returns a fresh instance.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import com.lorroro.m.ui.community.model.repository.CircleRepository

internal object CircleRepositoryProvider : () -> CircleRepository {
    override fun invoke(): CircleRepository {
        return CircleRepository()
    }
}
