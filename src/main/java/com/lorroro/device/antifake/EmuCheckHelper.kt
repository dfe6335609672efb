/*
 * Decides whether the app runs on an emulator by combining separate checks on Build fields, system
 * properties read through PropertiesGet, telephony state, dialer availability and /proc/cpuinfo.
 * checkEmulator runs these checks in a coroutine and passes one boolean to the callback. The ||
 * chain stops at the first check that returns true, so later checks, including the shell command,
 * may not run. fetchOaid turns the id helper's callback into a suspending call. The object holds
 * no state beyond its log tag.
 */
package com.lorroro.device.antifake

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import com.lorroro.device.antifake.jni.PropertiesGet
import com.lorroro.device.helper.AppIdsHelper
import com.lorroro.device.helper.AppIdsUpdater
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object EmuCheckHelper {
    private val TAG: String = "EmuCheckHelper"

    fun getTag(): String {
        return TAG
    }

    // 获取主要属性：ABI
    fun getCpuAbi(): String {
        return PropertiesGet.get("ro.product.cpu.abi")
    }

    fun checkEmulator(context: Context, back: CheckEmulatorCallBack?) {
        // GlobalScope without a dispatcher runs on Dispatchers.Default, so onCheckResult is called
        // on a background thread; with a null callback nothing is checked.
        GlobalScope.launch {
            if (back != null) {
                val isEmulator = (isQemu(context) || isEmulatorByBuildInfo(context)
                        || isEmulatorByProperties(context) || isX86Cpu() || isIntelOrAmdCpu())
                back.onCheckResult(isEmulator)
            }
        }
    }

    private fun isQemu(context: Context): Boolean {
        // Only the exact value "1" counts; any other value means not an emulator.
        val qemu = PropertiesGet.get("ro.kernel.qemu")
        return "1" == qemu
    }

    fun isEmulatorByBuildInfo(context: Context): Boolean {
        try {
            // Any single marker is enough, e.g. a FINGERPRINT that starts with "generic" or
            // contains "test-keys".
            val isBuildInfoEmulator = (Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("vbox")
                    || Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("test-keys")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk" == Build.PRODUCT)
            if (isBuildInfoEmulator) return true
            var operatorName: String? =
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                    .networkOperatorName
            //获取设备运营商名字
            operatorName = if (operatorName != null) {
                operatorName.lowercase(Locale.getDefault())
            } else {
                ""
            }
            // The operator name is lower-cased first, so any casing of "android" matches; a null
            // name becomes empty and does not match.
            if (operatorName == "android") {
                return true
            }
            // As a last step, the device counts as an emulator when no activity can resolve a dial
            // intent.
            val intent = Intent()
            intent.data = Uri.parse("tel:123456")
            intent.action = Intent.ACTION_DIAL
            //如果没有应用可以接受这个Intent
            return intent.resolveActivity(context.packageManager) == null
        } catch (e: Exception) {
            // Any exception in these steps yields false, so checkEmulator goes on to its other
            // checks.
            e.printStackTrace()
            return false
        }
    }

    private fun isX86Cpu(): Boolean {
        val abi = getCpuAbi()
        // An empty ABI property counts as not x86; otherwise any value containing "x86", such as
        // x86_64, matches.
        return if (!TextUtils.isEmpty(abi)) {
            abi.contains("x86")
        } else false
    }

    private fun isIntelOrAmdCpu(): Boolean {
        var result = false
        val cmd = "cat /proc/cpuinfo"
        // A null run result is treated as empty output, so the check returns false.
        val runResult = RootShell.runCommand(cmd, false)
        val content = runResult?.stdout ?: ""
        if (!TextUtils.isEmpty(content)) {
            val lowerCase = content.lowercase(Locale.getDefault()) //此处可以修改 ，比如增加品牌的选择，提升模拟器检测的精准性。
            result = lowerCase.contains("intel") || lowerCase.lowercase(Locale.getDefault())
                .contains("amd")
        }
        return result
    }

    private fun isEmulatorByProperties(context: Context): Boolean {
        var isEmulator = false
        // Each property is read twice, once to test for emptiness and once to use; any one of the
        // three matches sets the result, e.g. a model "sdk_x86" contains "sdk".
        if (!TextUtils.isEmpty(PropertiesGet.get("ro.product.model"))) {
            val model = PropertiesGet.get("ro.product.model").lowercase(Locale.getDefault())
            if (model.contains("sdk")) {
                isEmulator = true
            }
        }
        if (!TextUtils.isEmpty(PropertiesGet.get("ro.product.manufacturer"))) {
            val manufacturer =
                PropertiesGet.get("ro.product.manufacturer").lowercase(Locale.getDefault())
            if (manufacturer.contains("unknown")) {
                isEmulator = true
            }
        }
        if (!TextUtils.isEmpty(PropertiesGet.get("ro.product.device"))) {
            val device = PropertiesGet.get("ro.product.device").lowercase(Locale.getDefault())
            if (device.contains("generic")) {
                isEmulator = true
            }
        }
        return isEmulator
    }

    /**
     * Suspends until the helper calls update and then resumes with the oaid only, ignoring aaid
     * and vaid; if update never fires, the coroutine stays suspended until it is cancelled.
     */
    private suspend fun fetchOaid(context: Context): String =
        suspendCancellableCoroutine { continuation ->
            AppIdsHelper(object : AppIdsUpdater {
                override fun update(oaid: String, aaid: String, vaid: String) {
                    Log.e(getTag(), "onIdsValid: $oaid")
                    continuation.resume(oaid, null)
                }
            }).requestIdsWithOptions(context, true, false, false)
        }

}
