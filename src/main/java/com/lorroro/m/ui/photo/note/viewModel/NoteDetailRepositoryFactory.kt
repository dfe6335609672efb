/*
 * A function object that builds a new NoteDetailRepository on every invocation and never reuses
 * one.
 */
package com.lorroro.m.ui.photo.note.viewModel

import com.lorroro.m.ui.photo.note.repository.NoteDetailRepository

internal object NoteDetailRepositoryFactory : () -> NoteDetailRepository {
    override fun invoke(): NoteDetailRepository = NoteDetailRepository()
}
