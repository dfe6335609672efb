/*
 * Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper, published on jcenter only; no
 * registry that this build reaches serves it): switches the bottom of a comment or publish screen between
 * the keyboard, a panel (emoji, tips) of the PanelContainer, and neither. It watches the window for the
 * keyboard and tells the listeners of each change. The layouts bind no trigger views, so panels open only
 * when the code asks (m). The one-letter names are those that code taken from a release build calls:
 * d() = is a panel shown, e() = is the keyboard shown, m(triggerId) = show the panel, h() = hide both,
 * b() = hide both if either is shown (back press), a(input) = show the keyboard for input,
 * k(async)/l()/j() = show the keyboard for the focused input.
 * Kotlin, as the library is, for the DSL forms of its Builder (f, b).
 */
package com.effective.android.panel

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.fragment.app.Fragment
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.effective.android.panel.interfaces.PanelHeightMeasurer
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListenerBuilder
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListenerBuilder
import com.effective.android.panel.interfaces.listener.OnViewClickListener
import com.effective.android.panel.utils.b_2
import com.effective.android.panel.view.panel.PanelContainer

open class PanelSwitchHelper internal constructor(private val builder: Builder, showKeyboard: Boolean) {
    private var state = NONE
    private var keyboardShown = false

    init {
        val decor = builder.window().decorView
        decor.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            decor.getWindowVisibleDisplayFrame(frame)
            val rootHeight = decor.rootView.height
            val height = maxOf(rootHeight - frame.bottom, 0)
            val shown = rootHeight > 0 && height > rootHeight / 5
            if (shown != keyboardShown) {
                keyboardShown = shown
                onKeyboardChanged(shown, height)
            }
        })
        if (showKeyboard) {
            builder.window().currentFocus?.let { a(it) }
        }
    }

    fun d(): Boolean = state == PANEL

    fun e(): Boolean = state == KEYBOARD

    fun f(): Boolean = state == NONE

    fun m(triggerId: Int) {
        val root = builder.root()
        val container = find(root, PanelContainer::class.java) ?: return
        b_2.d(root.context, root)
        for (measurer in builder.heightMeasurers) {
            if (measurer.c() == triggerId) {
                container.layoutParams = container.layoutParams.also { it.height = measurer.a() }
            }
        }
        val panel = container.showPanel(triggerId) ?: return
        state = PANEL
        builder.panelListeners.forEach { it.b(panel) }
    }

    fun h() {
        val root = builder.root()
        b_2.d(root.context, root)
        find(root, PanelContainer::class.java)?.hidePanels()
        if (state != NONE) {
            state = NONE
            builder.panelListeners.forEach { it.d() }
        }
    }

    fun b(): Boolean {
        if (state == NONE) return false
        h()
        return true
    }

    fun a(input: View) {
        b_2.g(input.context, input)
    }

    fun k(async: Boolean) {
        builder.window().currentFocus?.let { a(it) }
    }

    fun l() = k(false)

    fun j() = k(false)

    private fun onKeyboardChanged(shown: Boolean, height: Int) {
        builder.keyboardListeners.forEach { it.a(shown, height) }
        if (shown) {
            find(builder.root(), PanelContainer::class.java)?.hidePanels()
            state = KEYBOARD
            builder.panelListeners.forEach { it.f() }
        } else if (state == KEYBOARD) {
            state = NONE
            builder.panelListeners.forEach { it.d() }
        }
    }

    /**
     * Builder of the helper for an activity or a fragment. One-letter names as above: e/f = keyboard listener
     * (f: the DSL), g/b = panel listener (b: the DSL), k = click listener, c = input focus listener,
     * i = panel height measurer, a = content scroll measurer, E/p = switches that this stand-in keeps
     * without effect (logging, scrolling content outside), m()/o() = build, n(showKeyboard) = build.
     */
    open class Builder {
        private val activity: Activity?
        private val fragment: Fragment?
        internal val keyboardListeners = ArrayList<OnKeyboardStateListener>()
        internal val panelListeners = ArrayList<OnPanelChangeListener>()
        internal val clickListeners = ArrayList<OnViewClickListener>()
        internal val focusListeners = ArrayList<OnEditFocusChangeListener>()
        internal val heightMeasurers = ArrayList<PanelHeightMeasurer>()
        internal val scrollMeasurers = ArrayList<ContentScrollMeasurer>()

        constructor(activity: Activity) {
            this.activity = activity
            this.fragment = null
        }

        constructor(fragment: Fragment) {
            this.activity = null
            this.fragment = fragment
        }

        internal fun window(): Window = activity?.window ?: fragment!!.requireActivity().window

        internal fun root(): View = fragment?.view ?: window().decorView

        fun e(listener: OnKeyboardStateListener): Builder = apply { keyboardListeners.add(listener) }

        fun f(block: OnKeyboardStateListenerBuilder.() -> Unit): Builder = e(OnKeyboardStateListenerBuilder().apply(block))

        fun g(listener: OnPanelChangeListener): Builder = apply { panelListeners.add(listener) }

        fun b(block: OnPanelChangeListenerBuilder.() -> Unit): Builder = g(OnPanelChangeListenerBuilder().apply(block))

        fun k(listener: OnViewClickListener): Builder = apply { clickListeners.add(listener) }

        fun c(listener: OnEditFocusChangeListener): Builder = apply { focusListeners.add(listener) }

        fun i(measurer: PanelHeightMeasurer): Builder = apply { heightMeasurers.add(measurer) }

        fun a(measurer: ContentScrollMeasurer): Builder = apply { scrollMeasurers.add(measurer) }

        fun E(enable: Boolean): Builder = this

        fun p(enable: Boolean): Builder = this

        fun m(): c_2 = n(false)

        fun o(): c_2 = n(false)

        fun n(showKeyboard: Boolean): c_2 = c_2(this, showKeyboard)
    }

    private companion object {
        const val NONE = 0
        const val KEYBOARD = 1
        const val PANEL = 2

        fun <T : View> find(view: View, type: Class<T>): T? {
            if (type.isInstance(view)) return type.cast(view)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    find(view.getChildAt(i), type)?.let { return it }
                }
            }
            return null
        }
    }
}
