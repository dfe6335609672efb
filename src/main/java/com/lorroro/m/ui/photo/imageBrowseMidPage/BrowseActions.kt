/*
 * Holds two optional no-argument callbacks; the two setters just assign a non-null lambda to its
 * field.
 */
package com.lorroro.m.ui.photo.imageBrowseMidPage

open class BrowseActions {

    var firstAction: (() -> Unit)? = null

    var secondAction: (() -> Unit)? = null

    fun setFirstActionNotNull(onFirstAction: () -> Unit) {
        firstAction = onFirstAction
    }

    fun setSecondActionNotNull(onSecondAction: () -> Unit) {
        secondAction = onSecondAction
    }
}
