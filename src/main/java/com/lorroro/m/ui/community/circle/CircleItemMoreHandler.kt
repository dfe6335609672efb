/*
 * Opens the fragment's dialog for a position, handing it a fresh binder that wires the card's
 * listeners.
 */
package com.lorroro.m.ui.community.circle

class CircleItemMoreHandler(
    private val fragment: CircleFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        fragment.showDialog(position, CircleListenersBinder(fragment))
    }
}
