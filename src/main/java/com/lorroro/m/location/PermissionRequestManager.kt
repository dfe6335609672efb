/*
 * Requests the fine and coarse location permissions through RxPermissions bound to a fragment or
 * activity, and can also register a location listener whose non-null LocationInfo is given an area
 * code and passed back. Both constructors register the manager as a lifecycle observer and capture
 * the owner's coroutine scope. Callbacks are launched on the main dispatcher in that scope, and
 * release runs on ON_DESTROY. The manager keeps the latest permission subscription and a single
 * registered listener, replaces the listener on each new request and removes it on destroy.
 */
package com.lorroro.m.location

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.baidu.location.BDLocation
import com.entity.LocationInfo
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.m.app.JApplication
import com.lorroro.mobile.utils.CoordinateConverter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 权限请求管理器，自动释放资源
 */
class PermissionRequestManager : LifecycleObserver {
    /**
     * Set by whichever constructor runs, and every request goes through it; while it is null, both
     * request methods do nothing.
     */
    private var rxPermissions: RxPermissions? = null
    /**
     * Holds only the latest subscription, because each new request overwrites it, so release
     * disposes only the most recent one.
     */
    private var permissionSubscription: Disposable? = null
    /**
     * This manager keeps at most one listener registered, because toGetGpsLocationInfo removes the
     * previous one before adding a new one.
     */
    private var locationListener: LocationCenter.LocationUpdateListener? = null
    private var lifecycleScope: LifecycleCoroutineScope? = null

    constructor(fragment: Fragment) {
        rxPermissions = RxPermissions(fragment)
        fragment.lifecycle.addObserver(this)
        lifecycleScope = fragment.lifecycleScope
    }

    constructor(fragmentActivity: FragmentActivity) {
        rxPermissions = RxPermissions(fragmentActivity)
        fragmentActivity.lifecycle.addObserver(this)
        lifecycleScope = fragmentActivity.lifecycleScope
    }

    companion object {
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    private fun onPermissionResult(
        success: (() -> Unit)?,
        fail: (() -> Unit)?,
        isHavePermissions: Boolean
    ) {
        // Switches to the main dispatcher within the owner's scope, so the callbacks run on the
        // main thread and are skipped once that scope has been cancelled.
        lifecycleScope?.launch(Dispatchers.Main) {
            if (isHavePermissions) {
                success?.invoke()
            } else {
                fail?.invoke()
            }
        }
    }

    private fun toGetGpsLocationInfo(
        successFunction: (LocationInfo) -> Unit,
        fail: (() -> Unit)? = null
    ) {
        // Removing the old listener first stops repeated calls from stacking duplicate callbacks.
        locationListener?.let {
            LocationCenter.getInstance().removeUpdateListener(it)
        }
        locationListener =
            LocationCenter.LocationUpdateListener { info: LocationInfo?, location: BDLocation? ->
                onLocationUpdate(successFunction, info, location)
            }
        LocationCenter.getInstance().addUpdateListener(locationListener)
    }

    private fun onLocationUpdate(
        successFunction: (LocationInfo) -> Unit,
        info: LocationInfo?,
        location: BDLocation?
    ) {
        // Updates without a LocationInfo are ignored, so successFunction only ever receives
        // non-null info.
        if (info == null) return
        // 根据省市名称获取区域编码后回调
        HHZAreaKit.getCodeByName(
                info.province,
                info.city
        ) { areaCode ->
            info.newAreaCode = areaCode
            // The caller is reached only from the area lookup's callback, with newAreaCode already
            // filled in on the same info object.
            successFunction.invoke(info)
        }
    }

    @JvmOverloads
    fun requestLocationPermissions(
        success: (() -> Unit)? = null,
        fail: (() -> Unit)? = null
    ) {
        // RxPermissions emits true only when both permissions are granted, so one denied
        // permission routes the result to fail.
        rxPermissions?.let { rxP ->
            permissionSubscription =
                rxP.request(*LOCATION_PERMISSIONS).subscribe { isHavePermissions ->
                    onPermissionResult(success, fail, isHavePermissions)
                }
        }
    }

    @JvmOverloads
    fun requestLocationPermissionsAndGetLocationInfo(
        successFunction: (LocationInfo) -> Unit,
        fail: (() -> Unit)? = null
    ) {
        // The location-switch check and the permission request both run on the main dispatcher
        // inside the owner's scope.
        lifecycleScope?.launch(Dispatchers.Main) {
            // 如果判断到定位开关没有打开,不弹授权框
            if (!CoordinateConverter.isLocationEnabled(JApplication.getInstance().application)) {
                fail?.invoke()
                return@launch
            }
            rxPermissions?.let { rxP ->
                try {
                    permissionSubscription =
                        rxP.request(*LOCATION_PERMISSIONS)
                            .subscribe { isHavePermissions ->
                                if (isHavePermissions) {
                                    // On a grant, this only registers the listener, and
                                    // successFunction fires later when LocationCenter delivers a
                                    // non-null update.
                                    toGetGpsLocationInfo(successFunction)
                                } else {
                                    fail?.invoke()
                                }
                            }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException from the request is only logged, so neither
                    // callback is called in that case.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Called automatically when the owner is destroyed, through the observer registered in the
     * constructor.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        // Disposing stops a pending permission result from reaching the callbacks after the owner
        // is gone.
        if (permissionSubscription != null && permissionSubscription?.isDisposed != true) {
            permissionSubscription?.dispose()
        }
        locationListener?.let {
            LocationCenter.getInstance()
                .removeUpdateListener(it)
        }
        // Clearing the field keeps a later release from trying to remove the same listener again.
        locationListener = null
    }
}
