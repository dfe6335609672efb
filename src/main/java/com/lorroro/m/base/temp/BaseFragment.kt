/*
 * Gives view-binding fragments a reflectively inflated binding, activity-scoped ViewModels, Rx
 * subscription cleanup and analytics reporting. onCreateView reads the subclass's binding type
 * argument and inflates it. The binding is usable only until onDestroyView, which also clears
 * collected disposables. The ViewModel provider and factory are created on first request and then
 * cached. Visibility changes generate a showId and report page enter or leave; other lifecycle
 * callbacks are forwarded to VdsAgent after the superclass runs.
 */
package com.lorroro.m.base.temp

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

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.mobile.utils.TimeUtils2

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.reflect.ParameterizedType

import analysis.AnalysisReporter
import analysis.PageVisitTracker

@Instrumented
abstract class BaseFragment<T : ViewBinding> : Fragment() {

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, because
     * the backing field is null then.
     */
    val viewBinding: T
        get() = _binding!!
    
    private var _binding: T? = null
    /**
     * Holds a fresh value while the fragment is reported visible, and blank after it is hidden.
     */
    var showId: String? = ""
    private var mActivityProvider: ViewModelProvider? = null
    private var mFactory: ViewModelProvider.Factory? = null
    private var mActivity: AppCompatActivity? = null
    var mCompositeDisposable: CompositeDisposable? = null


    /**
     * The fragment must be attached and the activity must have an Application. The first factory
     * created is cached, so later calls return it whatever activity is passed.
     */
    fun getAppFactory(activity: Activity): ViewModelProvider.Factory {
        checkActivity(this)
        val application = checkApplication(activity)
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        return mFactory!!
    }

    private fun checkActivity(fragment: Fragment) {
        fragment.activity
            ?: throw java.lang.IllegalStateException("Can't create ViewModelProvider for detached fragment")
    }

    private fun checkApplication(activity: Activity): Application {
        return activity.application
            ?: throw java.lang.IllegalStateException(
                "Your activity/fragment is not yet attached to "
                        + "Application. You can't request ViewModel before onCreate call."
            )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding class is the first type argument; inflate it through its static inflate method
        val classType = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Assumes the first type argument of the immediate superclass is the binding class. For
        // example, a HomeFragment extending BaseFragment<HomeBinding> calls
        // HomeBinding.inflate(layoutInflater, container, false). Passing false leaves attaching
        // the root to the fragment framework.
        val inflate = classType.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType).invoke(
            null, layoutInflater, container, false
        )
        _binding = inflate as T

        return _binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding here lets the old view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
        super.onDestroyView()
        // clear() disposes the held subscriptions but keeps the composite usable, so addDisposable
        // still works after the view is recreated.
        clearDisposable()
    }

    /**
     * The provider is scoped to the host activity, so fragments of the same activity share
     * instances. It needs onAttach to have run, because it force-unwraps mActivity.
     */
    protected open fun <VM : ViewModel> getActivityViewModel(modelClass: Class<VM>): VM {
        if (mActivityProvider == null) {
            mActivityProvider = ViewModelProvider(mActivity!!)
        }
        return mActivityProvider!![modelClass]
    }

    /**
     * 用这个方法让fragment做一些资源的清理
     */
    private fun clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable?.clear()
        }
    }

    fun addDisposable(mDisposable: Disposable) {
        // The composite is created only on the first add.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable?.add(mDisposable)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)

        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // The input mixes class name, instance hash and current time, so each visible period
            // gets a distinct id.
            showId = TimeUtils2.encrypt(this.javaClass.simpleName + this.hashCode() + System.currentTimeMillis())
            // The visible case puts the timestamp in the fourth argument, and the hidden case
            // below puts it in the fifth.
            AnalysisReporter.reportPageEnter(this.javaClass.simpleName, this.javaClass.canonicalName, showId, PageVisitTracker.getCurrentTimeStamp(), null, null, showId, showId, this.javaClass.simpleName,"")
        } else {
            showId = ""
            AnalysisReporter.reportPageEnter(this.javaClass.simpleName, this.javaClass.canonicalName, showId, null, PageVisitTracker.getCurrentTimeStamp(), null, showId, showId, this.javaClass.simpleName, "")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        VdsAgent.onFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        VdsAgent.onFragmentResume(this)
    }

}
