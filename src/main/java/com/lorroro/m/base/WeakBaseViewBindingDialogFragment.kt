/*
 * Dialog fragment base that creates a WeakListenerDialog with the fragment's theme and uses the
 * root of the subclass's binding as the dialog content.
 */
package com.lorroro.m.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding
import com.trello.rxlifecycle2.components.support.RxDialogFragment

abstract class WeakBaseViewBindingDialogFragment : RxDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return WeakListenerDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // requestWindowFeature must happen before the window gets content, which DialogFragment
        // sets from the view returned below.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return getViewBinding(inflater).root
    }

    /**
     * Called on each onCreateView with the given inflater. Only the binding's root is used here,
     * so subclasses must keep the binding themselves if they need it.
     */
    protected abstract fun getViewBinding(inflater: LayoutInflater): ViewBinding
}
