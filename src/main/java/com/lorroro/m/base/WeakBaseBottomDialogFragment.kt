package com.lorroro.m.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.trello.rxlifecycle2.components.support.RxDialogFragment

/**
 * A dialog fragment whose content is inflated from [getFragmentLayout]; the sheets that extend it
 * place their window in onStart.
 */
abstract class WeakBaseBottomDialogFragment : RxDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return WeakListenerDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(getFragmentLayout(), container, false)
    }

    protected abstract fun getFragmentLayout(): Int
}
