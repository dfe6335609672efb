/*
 * Base RxFragment that inflates its ViewBinding from the subclass's type argument, collects Rx
 * disposables for the lifetime of its view, and hands out ViewModels scoped to the host activity.
 * onAttach stores the host as an AppCompatActivity, which getActivityViewModel later needs.
 * onDestroyView releases the binding and clears the collected disposables.
 */
package com.lorroro.base.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType

abstract class BaseFragmentDialog<T : ViewBinding> : RxFragment() {
	private var _binding: T? = null
	val viewBinding: T
		get() = _binding!!

	private var mActivity: AppCompatActivity? = null
	private var mFactory: ViewModelProvider.Factory? = null
	private var mActivityProvider: ViewModelProvider? = null
	/**
	 * Created lazily by addDisposable; it is cleared, not disposed, so it keeps accepting
	 * disposables after the view is recreated.
	 */
	var mCompositeDisposable: CompositeDisposable? = null

	/**
	 * Throws when the fragment has no activity, meaning it is detached.
	 */
	private fun checkActivity(fragment: Fragment) {
		fragment.activity ?: throw IllegalStateException(
			"Can't create ViewModelProvider for detached fragment"
		)
	}

	private fun checkApplication(activity: Activity): Application {
		return activity.application ?: throw java.lang.IllegalStateException(
			"Your activity/fragment is not yet attached to "
					+ "Application. You can't request ViewModel before onCreate call."
		)
	}

	private fun clearDisposable() {
		this.mCompositeDisposable?.clear()
	}

	fun addDisposable(mDisposable: Disposable) {
		if (mCompositeDisposable == null) {
			mCompositeDisposable = CompositeDisposable()
		}

		mCompositeDisposable?.add(mDisposable)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val type = this.javaClass.genericSuperclass as ParameterizedType
		// Same reflective lookup as in BaseBottomDialogFragment: the subclass must name its
		// binding class directly as the type argument, or the cast to ParameterizedType fails.
		val method = (type.actualTypeArguments[0] as Class<*>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
				Boolean::class.java)
		_binding = method.invoke(null, layoutInflater, container, false) as T
		return viewBinding.root
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// Throws ClassCastException if the host is not an AppCompatActivity.
		this.mActivity = context as AppCompatActivity
	}

	override fun onDestroyView() {
		// Nulled first so that viewBinding throws instead of returning views from a destroyed
		// hierarchy.
		_binding = null
		super.onDestroyView()
		this.clearDisposable()
	}

	/**
	 * The provider is built once from the host activity, so ViewModels returned here are shared
	 * with that activity and with any other fragment asking for the same class; onAttach must have
	 * run first.
	 */
	protected open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
		if (mActivityProvider == null) {
			mActivityProvider = ViewModelProvider(mActivity!!)
		}

		return this.mActivityProvider!!.get(modelClass)
	}

	/**
	 * Checks attachment first, then caches the application-wide AndroidViewModelFactory; later
	 * calls return the cached factory whatever activity is passed.
	 */
	fun getAppFactory(activity: Activity): ViewModelProvider.Factory {
		checkActivity(this)
		val application = checkApplication(activity)
		if (mFactory == null) {
			mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
		}

		return mFactory!!
	}
}
