/*
 * Builds each screen's view from the ViewBinding class given as the generic type argument, found
 * by reflection. It also keeps RxJava subscriptions until the view is destroyed, hands out
 * ViewModels scoped to the host activity, and reports page enter and leave events when the
 * user-visible hint changes. onAttach stores the host activity, which getActivityViewModel needs
 * later. viewBinding is usable only between onCreateView and onDestroyView. onDestroyView drops
 * the binding and clears the stored subscriptions.
 */
package com.lorroro.m.base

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
import com.lorroro.mobile.utils.TimeUtils2
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import analysis.AnalysisReporter
import analysis.PageVisitTracker
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * The concrete subclass's direct superclass must carry a concrete binding class as its first type
 * argument; otherwise the casts in onCreateView throw.
 */
abstract class BaseFragment<T : ViewBinding> : RxFragment() {
    private var _binding: T? = null

    /**
     * 统计埋点使用的ID，每次用户处于这个fragment页面的时候，并且页面处于可见的情况下会被修改。
     */
    var showId: String? = ""


    /**
     * Set in onAttach; getActivityViewModel force-unwraps it, so calling that method before attach
     * throws.
     */
    private var mActivity: AppCompatActivity? = null
    /**
     * Created on the first addDisposable call. It is cleared rather than disposed in
     * onDestroyView, so the same container accepts new subscriptions after the view is recreated.
     */
    var mCompositeDisposable: CompositeDisposable? = null

    /**
     * 添加订阅者，也就是后台请求的任务
     */
    fun addDisposable(mDisposable: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable?.add(mDisposable)
    }

    /**
     * 清除所有订阅者
     */
    private fun clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable?.clear()
        }
    }

    /**
     * Cached by getAppFactory, so each fragment instance creates at most one factory.
     */
    private var mFactory: ViewModelProvider.Factory? = null

    private fun checkActivity(fragment: Fragment) {
        if (fragment.activity == null) {
            throw IllegalStateException("Can't create ViewModelProvider for detached fragment")
        }
    }

    private fun checkApplication(activity: Activity): Application {
        return activity.application
            ?: throw IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.")
    }
    /**
     * 获取与宿主activity绑定的viewModel
     */
    protected open fun <VM : ViewModel> getActivityViewModel(modelClass: Class<VM>): VM {
        // The provider is created once and cached, and it is scoped to the host activity, so every
        // fragment of that activity gets the same ViewModel instance for a given class.
        if (mActivityProvider == null) {
            mActivityProvider = ViewModelProvider(mActivity!!)
        }
        return mActivityProvider!!.get(modelClass)
    }

    private var mActivityProvider: ViewModelProvider? = null

    /**
     * Throws IllegalStateException when this fragment has no activity or the given activity has no
     * application. After the first successful call it returns the cached factory, even when a
     * different activity is passed.
     */
    fun getAppFactory(activity: Activity): ViewModelProvider.Factory {
        val fragment = this
        checkActivity(fragment)
        val application = checkApplication(activity)
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        return mFactory!!
    }

    /**
     * 获取view binding
     */
    val viewBinding: T
        get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 获取泛型参数
        val superClass = this.javaClass.genericSuperclass as ParameterizedType
        // For example, with HomeFragment : BaseFragment<FragmentHomeBinding>, clazz is
        // FragmentHomeBinding, and its static inflate(LayoutInflater, ViewGroup, boolean) is
        // looked up.
        val clazz = superClass.actualTypeArguments[0]
        // 使用反射调用inflate
        val method: Method = (clazz as Class<*>).getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // The receiver is null because inflate is static. Passing false leaves the root
        // unattached, since the fragment manager adds the returned view to the container. The
        // fragment's own layoutInflater is used, not the inflater parameter.
        _binding = method.invoke(
            null,
            layoutInflater,
            container,
            false
        ) as T

        return _binding!!.getRoot()
    }

    override fun onDestroyView() {
        // After this, viewBinding throws until onCreateView runs again. Subscriptions are cleared
        // only after super returns.
        _binding = null
        super.onDestroyView()
        clearDisposable()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) { //对用户可见，也就是用户处于该fragment界面
            // Each time the fragment becomes visible it gets a new showId: the value
            // TimeUtils2.encrypt returns for the simple class name, hashCode and current time.
            showId = TimeUtils2.encrypt(javaClass.simpleName + this.hashCode() + System.currentTimeMillis())
            // The enter event puts the timestamp in the fourth argument and leaves the fifth null.
            AnalysisReporter.reportPageEnter(
                javaClass.simpleName, javaClass.canonicalName, showId,
                PageVisitTracker.getCurrentTimeStamp(), null, null, showId, showId, javaClass.simpleName,""
            )
        } else { //对用户不可见，也就是用户不处于当前fragment
            // A hidden hint that arrives before any visible one finds showId empty and reports
            // nothing.
            if (!showId.isNullOrEmpty()) {
                // The leave event reuses the same showId so it pairs with its enter event, with
                // the timestamp moved to the fifth argument.
                AnalysisReporter.reportPageEnter(
                    javaClass.simpleName, javaClass.canonicalName, showId,
                    null, PageVisitTracker.getCurrentTimeStamp(), null, showId, showId, javaClass.simpleName,""
                )
            }
            // Resetting here means a second hidden hint in a row does not report a leave twice.
            showId = ""
        }
    }
}
