/*
 * Base dialog fragment that inflates its ViewBinding reflectively from the subclass's type
 * argument and shows itself as a full-width sheet anchored to the bottom of the screen.
 * onCreateView builds the binding and drops the title bar, and onStart then reshapes the window.
 * viewBinding is usable only once onCreateView has run.
 */
package com.lorroro.base.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.lorroro.base.R
import java.lang.reflect.ParameterizedType

abstract class BaseBottomDialogFragment<T : ViewBinding> : DialogFragment() {
	private var _binding: T? = null
	/**
	 * Throws NullPointerException if read before onCreateView has assigned the binding.
	 */
	val viewBinding: T
		get() = _binding!!

	/**
	 * Hides, without dismissing, the dialog of whatever DialogFragment is registered under tag in
	 * the activity's fragment manager; does nothing when the tag is unknown or names another
	 * fragment type.
	 */
	protected fun hidePreviousDialogFragment(tag:String){
		val dialogFragment = requireActivity().supportFragmentManager.findFragmentByTag(tag)
		if (dialogFragment is DialogFragment) {
			dialogFragment.dialog?.hide()
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		// Inflate the binding class given as the subclass's type argument
		val type = this.javaClass.genericSuperclass as ParameterizedType
		val method = (type.actualTypeArguments[0] as Class<*>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
			Boolean::class.java)
		_binding = method.invoke(null, layoutInflater, container, false) as T
		// Requested here because a window feature has to be set before the dialog receives its
		// content view.
		dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
		return viewBinding.root
	}

	override fun onStart() {
		super.onStart()
		val dialog = dialog!!
		val window = dialog.window
		val params = window?.attributes?.apply {
			gravity = Gravity.BOTTOM
		}
		params?.width = ViewGroup.LayoutParams.MATCH_PARENT
		window?.setWindowAnimations(R.style.AnimBottom)

		window?.attributes = params
		// Zeroing the decor padding lets the MATCH_PARENT width reach the screen edges.
		window?.decorView?.setPadding(0, 0, 0, 0)
		window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
	}
}
