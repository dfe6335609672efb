/*
 * Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper, published on jcenter only; no
 * registry that this build reaches serves it): switches the bottom of a comment or publish screen between
 * the keyboard, a panel (emoji, tips) of the PanelContainer, and neither. It watches the window for the
 * keyboard and tells the listeners of each change. The layouts bind no trigger views, so panels open only
 * when the code asks (toPanelState). The one-letter names are those that code taken from a release build calls:
 * d() = is a panel shown, e() = is the keyboard shown, a(input) = show the keyboard for input.
 * Kotlin, as the library is, for the DSL forms of its Builder (addKeyboardStateListener, addPanelChangeListener).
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
import com.effective.android.panel.utils.PanelUtil
import com.effective.android.panel.view.panel.PanelContainer

class PanelSwitchHelper internal constructor(private val builder: Builder, showKeyboard: Boolean) {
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

    fun isResetState(): Boolean = state == NONE

    fun toPanelState(triggerId: Int) {
        val root = builder.root()
        val container = find(root, PanelContainer::class.java) ?: return
        PanelUtil.hideKeyboard(root.context, root)
        // When several measurers share the trigger id, the last match sets the container height.
        // The library also consults these measurers, but it does so alongside the keyboard height
        // it has recorded.
        for (measurer in builder.heightMeasurers) {
            if (measurer.getPanelTriggerId() == triggerId) {
                container.layoutParams = container.layoutParams.also { it.height = measurer.getTargetPanelDefaultHeight() }
            }
        }
        val panel = container.showPanel(triggerId) ?: return
        state = PANEL
        builder.panelListeners.forEach { it.onPanel(panel) }
    }

    fun resetState() {
        val root = builder.root()
        PanelUtil.hideKeyboard(root.context, root)
        find(root, PanelContainer::class.java)?.hidePanels()
        if (state != NONE) {
            state = NONE
            builder.panelListeners.forEach { it.onNone() }
        }
    }

    fun hookSystemBackByPanelSwitcher(): Boolean {
        if (state == NONE) return false
        resetState()
        return true
    }

    fun a(input: View) {
        PanelUtil.showKeyboard(input.context, input)
    }

    /**
     * The async flag is ignored in this stub. The keyboard is always requested at once for the
     * focused view, and nothing happens if no view has focus.
     */
    @JvmOverloads
    fun toKeyboardState(async: Boolean = false) {
        builder.window().currentFocus?.let { a(it) }
    }

    private fun onKeyboardChanged(shown: Boolean, height: Int) {
        builder.keyboardListeners.forEach { it.onKeyboardChange(shown, height) }
        if (shown) {
            find(builder.root(), PanelContainer::class.java)?.hidePanels()
            state = KEYBOARD
            builder.panelListeners.forEach { it.onKeyboard() }
        } else if (state == KEYBOARD) {
            state = NONE
            builder.panelListeners.forEach { it.onNone() }
        }
    }

    /**
     * Builder of the helper for an activity or a fragment. logTrack and contentScrollOutsideEnable are switches
     * that this stand-in keeps without effect.
     */
    class Builder {
        private val activity: Activity?
        private val fragment: Fragment?
        internal val keyboardListeners = ArrayList<OnKeyboardStateListener>()
        internal val panelListeners = ArrayList<OnPanelChangeListener>()
        /**
         * The click listeners, focus listeners and scroll measurers are only stored in this stub,
         * and nothing ever calls them. The library calls them when a trigger view is clicked, when
         * an edit text gains or loses focus, and while the content scrolls.
         */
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

        fun addKeyboardStateListener(listener: OnKeyboardStateListener): Builder = apply { keyboardListeners.add(listener) }

        fun addKeyboardStateListener(block: OnKeyboardStateListenerBuilder.() -> Unit): Builder =
            addKeyboardStateListener(OnKeyboardStateListenerBuilder().apply(block))

        fun addPanelChangeListener(listener: OnPanelChangeListener): Builder = apply { panelListeners.add(listener) }

        fun addPanelChangeListener(block: OnPanelChangeListenerBuilder.() -> Unit): Builder =
            addPanelChangeListener(OnPanelChangeListenerBuilder().apply(block))

        fun addViewClickListener(listener: OnViewClickListener): Builder = apply { clickListeners.add(listener) }

        fun addEditTextFocusChangeListener(listener: OnEditFocusChangeListener): Builder = apply { focusListeners.add(listener) }

        fun addPanelHeightMeasurer(measurer: PanelHeightMeasurer): Builder = apply { heightMeasurers.add(measurer) }

        fun addContentScrollMeasurer(measurer: ContentScrollMeasurer): Builder = apply { scrollMeasurers.add(measurer) }

        fun logTrack(enable: Boolean): Builder = this

        fun contentScrollOutsideEnable(enable: Boolean): Builder = this

        @JvmOverloads
        fun build(showKeyboard: Boolean = false): PanelSwitchHelper = PanelSwitchHelper(this, showKeyboard)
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
