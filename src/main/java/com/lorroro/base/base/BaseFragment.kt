/*
 * Base fragment that builds its view binding by reflection from the subclass's type argument and
 * keeps it only between onCreateView and onDestroyView. It also collects Rx disposables, which are
 * cleared when the view is destroyed. The host activity cached in onAttach is used to lazily
 * create an activity-scoped ViewModelProvider.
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

abstract class BaseFragment<T : ViewBinding> : RxFragment() {
    private var mActivity: AppCompatActivity? = null
    private var mFactory: ViewModelProvider.Factory? = null
    private var mActivityProvider: ViewModelProvider? = null
    var mCompositeDisposable: CompositeDisposable? = null

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var _binding : T? = null

    private fun checkActivity(fragment: Fragment) {
        fragment.activity ?: throw IllegalStateException("Can't create ViewModelProvider for detached fragment")
    }

    private fun checkApplication(activity: Activity): Application {
        return activity.application
                ?: throw IllegalStateException("Your activity/fragment is not yet attached to "
                        + "Application. You can't request ViewModel before onCreate call.")
    }

    private fun clearDisposable() {
        mCompositeDisposable?.clear()
    }

    fun addDisposable(mDisposable: Disposable) {
        // Created lazily; clear() rather than dispose() in onDestroyView leaves it usable, so
        // disposables added after a view is recreated are still tracked.
        if (mCompositeDisposable == null) mCompositeDisposable = CompositeDisposable()
        mCompositeDisposable?.add(mDisposable)
    }

    override fun onDestroyView() {
        // Dropped before super so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
        super.onDestroyView()
        clearDisposable()
    }

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val viewBinding: T
        get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        mActivity = context as AppCompatActivity
    }

    protected open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if(mActivityProvider == null)
            // Built once and reused, so every fragment of the same activity gets the same
            // ViewModel instances for a given class.
            mActivityProvider = ViewModelProvider(mActivity!!)
        return mActivityProvider!!.get(modelClass)
    }

    fun getAppFactory(activity: Activity): ViewModelProvider.Factory {
        checkActivity(this)
        val application = checkApplication(activity)
        if(mFactory == null)
            // Cached after the first call, so later calls skip getInstance.
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        return mFactory!!
    }

    // Inflates the binding class given as the subclass's type argument via its static inflate method
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val type = javaClass.genericSuperclass
        // Works only when the concrete fragment directly extends BaseFragment with a concrete
        // binding, e.g. class X : BaseFragment<FooBinding>(); an intermediate generic subclass
        // makes this cast fail.
        val method = (type as ParameterizedType).actualTypeArguments[0] as Class<T>
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with a null
        // receiver; false keeps the root unattached so the fragment manager can attach it.
        val binding = method.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType).invoke(null, layoutInflater, container, false)
        _binding = binding as T
        return _binding!!.root
    }

}
