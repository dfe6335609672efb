/*
 * Converts coordinates between the BD-09 and GCJ-02 systems and checks whether any location
 * provider is on. Both conversions shift by fixed offsets and apply small sine and cosine
 * corrections to the radius and angle in polar form. Only the BD-09 to GCJ-02 direction rounds its
 * output.
 */
package com.lorroro.mobile.utils

import android.app.Application
import android.content.Context
import android.location.LocationManager
import com.lorroro.m.ui.trade.brand.bean.LngLat
import java.math.BigDecimal

object CoordinateConverter {
    private const val X_PI = 52.35987755982988


    /**
     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换
     * 即 百度 转 谷歌、高德
     */
    fun bd09ToGcj02(bd_lat: Double, bd_lon: Double): LngLat {
        // Arguments come latitude first, while the returned LngLat is built longitude first.
        val x: Double = bd_lon - 0.0065
        val y: Double = bd_lat - 0.006
        val z: Double = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI)
        val theta: Double = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI)
        // Both outputs are rounded to six decimal places.
        val gg_lng: Double = roundDecimal(6, z * Math.cos(theta))
        val gg_lat: Double = roundDecimal(6, z * Math.sin(theta))
        return LngLat(gg_lng, gg_lat)
    }

    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
     * 即谷歌、高德 转 百度
     */
    fun gcj02ToBd09(lat: Double, lng: Double): LngLat {
        // Parameters are latitude then longitude; unlike bd09ToGcj02, the results are not rounded.
        val z: Double = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI)
        val theta: Double = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI)
        val bd_lng: Double = z * Math.cos(theta) + 0.0065
        val bd_lat: Double = z * Math.sin(theta) + 0.006
        return LngLat(bd_lng, bd_lat)
    }

    fun roundDecimal(position: Int, number: Double): Double {
        val scale =
            BigDecimal(number)
        // Rounding is half up at six decimal places; BigDecimal(number) starts from the double's
        // exact binary value, so a number printed as ending in 5 may still round down.
        return scale.setScale(6, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    fun isLocationEnabled(context: Application): Boolean {
        // Returns true if either the GPS or the network provider is enabled, and false only when
        // both are off.
        val locationManager =  context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            //判断gps供应商是否可用
            val gpsProvider: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            //判断网络供应商是否可用
            val networkProvider: Boolean =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            //只要有一个可用，都返回true
            return gpsProvider || networkProvider

    }
}
