/*
 * Gathers device, app and storage facts for callers by reading Build fields, system services, the
 * package manager and /proc files. The object holds no state, and its methods can be called in any
 * order. Several methods only forward to helpers for emulator checks, ids, MAC address and
 * operator lookup. Sizes come back as whole megabytes, and failures mostly fall back to a default
 * such as 0, -1, an empty string or the channel "hhz" instead of throwing. buildDeviceInfo
 * combines several getters into one multi-line text report.
 */
package com.lorroro.device

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import com.lorroro.device.antifake.CheckEmulatorCallBack
import com.lorroro.device.antifake.EmuCheckHelper
import com.lorroro.device.helper.AppIdsHelper
import com.lorroro.device.helper.AppIdsUpdater
import com.lorroro.device.helper.DeviceIdHelper
import com.lorroro.device.helper.MacAddressHelper
import com.lorroro.device.helper.NetworkOperator
import com.meituan.android.walle.WalleChannelReader
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.util.regex.Matcher
import java.util.regex.Pattern

object DeviceInfo2 {
    fun getOsName(): String {
        // Any device where the reflective check fails or returns something else reports "android".
        return if (isHarmonyOs()) {
            "harmony"
        } else {
            "android"
        }
    }

    /**
     * Only a process named exactly like the package can match, so a secondary process never
     * counts; a null process list means false.
     */
    fun isAppInForeground(context: Context): Boolean {
        var isInForeground = false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses ?: return false
        for (app in appProcesses) {
            if (app.processName == context.packageName
                && app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) {
                isInForeground = true
                break
            }
        }
        return isInForeground
    }

    fun getAppVersionName(context: Context): String {
        // 获取packagemanager的实例
        val packageManager: PackageManager = context.packageManager
        // A missing package is logged and becomes null, so the result is an empty string, as it is
        // for a null versionName.
        val packInfo: PackageInfo? = try {
            packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        return packInfo?.versionName.orEmpty()
    }

    fun checkEmulator(context: Context, callBack: CheckEmulatorCallBack) {
        EmuCheckHelper.checkEmulator(context, callBack)
    }

    fun isHarmonyOs(): Boolean {
        return try {
            // On devices without this vendor class, forName throws and the catch returns false;
            // the receiver passed to invoke is ignored because the method is static.
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            "harmony" == osBrand
        } catch (e: Exception) {
            false
        }
    }

    fun isSdCardMounted(): Boolean {
        // Only a read-write mount equals MEDIA_MOUNTED; read-only or removed storage gives false.
        return Environment.getExternalStorageState()
            .equals(Environment.MEDIA_MOUNTED)
    }

    fun getChannel(context: Context): String {
        // Reads the channel that Walle stored in the installed APK; an APK without one gets "hhz",
        // the same default that buildDeviceInfo uses.
        return WalleChannelReader.getChannel(context) ?: "hhz"
    }

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        val packages = packageManager.getInstalledPackages(0)
        for (i in packages.indices) {
            val pagName: String = packages[i].packageName
            if (packageName == pagName) {
                return true
            }
        }
        return false
    }

    fun getSupportedAbis(): String {
        return Build.SUPPORTED_ABIS.joinToString(",")
    }

    fun getDeviceId(context: Context): String {
        return DeviceIdHelper.getDeviceId(context) ?: ""
    }

    fun getPermissionHint(): String {
        val brand = Build.BRAND
        // Chooses the permission wording by a case-sensitive substring match on Build.BRAND: four
        // brands share one text, one brand gets a second text, and all others get the default.
        return if (brand.contains("vivo")) {
            "访问手机识别码"
        } else if (brand.contains("Meizu")) {
            // 魅族
            "访问手机识别码"
        } else if (brand.contains("HUAWEI")) {
            "访问手机识别码"
        } else if (brand.contains("HONOR")) {
            "访问手机识别码"
        } else if (brand.contains("Xiaomi")) {
            "读取手机信息"
        } else {
            "读取手机状态和身份"
        }
    }

    fun getModel(): String {
        return Build.MODEL
    }

    fun getBrand(): String? {
        return Build.BRAND
    }

    fun buildDeviceInfo(context: Context?, uid: String, nickName: String): String {
        // A null context gives versionCode 0 and channel "hhz", while the Build-based lines still
        // fill in.
        val versionCode: Int = context?.let { getVersionCode(it) } ?: 0
        val channel: String = context?.let { getChannel(it) } ?: "hhz"
        val deviceInfoTemplate = """
        Manufacturer : ${getManufacturer()}
        Model : ${getModel()}
        SdkInt : ${getSdkVersion()}
        ProcessorNumber : ${getCpuCount()}
        versionCode : $versionCode
        channel : $channel

        """.trimIndent()
        // The account lines come first; trimIndent strips the shared indent and the blank first
        // and last lines, so the report ends with one newline after the channel line.
        val accountInfo = "Name : $nickName" + "\n" + "Id : $uid" + "\n"
        return accountInfo + deviceInfoTemplate
    }

    fun getAvailableMemoryMb(context: Context): Long {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val memoryInfo = ActivityManager.MemoryInfo()
        // If the service is null, availMem keeps its default of 0; bytes become megabytes by two
        // integer divisions, e.g. 2147483648 gives 2048.
        activityManager?.getMemoryInfo(memoryInfo)
        val availableMemory = memoryInfo.availMem / 1024 / 1024
        return availableMemory
    }

    fun getFreeStorageMb(): Long {
        return Environment.getDataDirectory().freeSpace / 1024 / 1024
    }

    fun getUniqueId(context: Context): String {
        return MacAddressHelper.getMacAddress(context)
    }

    fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    fun getVersionCode(context: Context): Int {
        val packageManager = context.packageManager
        var packInfo: PackageInfo? = null
        try {
            packInfo = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // longVersionCode is cut to Int, keeping only its low 32 bits; a missing package gives
            // 0 on both branches.
            packInfo?.longVersionCode?.toInt() ?: 0
        } else {
            packInfo?.versionCode ?: 0
        }
    }

    fun fetchAppIds(context: Context, updater: AppIdsUpdater?) {
        // A new helper is created for each call, and the ids arrive later through updater.
        AppIdsHelper(updater).requestIds(context)
    }

    fun getBatteryCapacity(context: Context): Int {
        val mBatteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    fun getCpuCount(): Int {
        return Runtime.getRuntime().availableProcessors()
    }

    fun getSdkVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    fun getOperatorName(context: Context): String {
        val mcc: Int = context.resources.configuration.mcc
        val mnc: Int = context.resources.configuration.mnc
        // Packs both codes into one key for the lookup, e.g. mcc 234 and mnc 15 give 23415.
        val mccMnc = mcc * 100 + mnc
        return NetworkOperator.fromMccMnc(mccMnc).opName
    }


    fun getDeviceModel(): String? {
        return Build.MODEL
    }

    fun getOsVersion(): String? {
        return Build.VERSION.RELEASE
    }

    fun getTotalMemoryMb(): Long {
        // Stays -1 when the file cannot be read or no number is found in its first line.
        var mTotal: Long
        // /proc/meminfo读出的内核信息进行解析
        val path = "/proc/meminfo"
        val content: String
        try {
            val fileReader = FileReader(path)
            val br = BufferedReader(fileReader)
            content = br.readLine()
            br.close()
            val p: Pattern?
            var m: Matcher?

            // 第一行形如 "MemTotal: xxx kB"，取其中的数字
            p = Pattern.compile("[1-9]\\d+")
            // The pattern takes the first run of two or more digits that starts with 1-9, e.g.
            // "MemTotal: 3809120 kB" gives 3809120, which divides by 1024 to 3719.
            m = p.matcher(content)
            if (m.find()) {
                val memsize = m.group()
                mTotal = memsize.toLong()
                mTotal /= 1024
            } else {
                mTotal = -1
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            mTotal = -1
        } catch (e: IOException) {
            e.printStackTrace()
            mTotal = -1
        }
        return mTotal
    }

    fun getTotalStorageMb(): Long {
        return Environment.getDataDirectory().totalSpace / 1024 / 1024
    }

    fun getHeapUsedMb(): Long {
        val max = Runtime.getRuntime().maxMemory() / (1024 * 1024)
        val total = Runtime.getRuntime().totalMemory() / (1024 * 1024)
        val free = Runtime.getRuntime().freeMemory() / (1024 * 1024)
        // Each value is rounded down to megabytes before subtracting.
        return total - free
    }

    fun getUsedStorageText(): String {
        // The same figure as getUsedStorageMb, as text, but an exception is not caught here.
        return "${(Environment.getDataDirectory().totalSpace - Environment.getDataDirectory().freeSpace) / 1024 / 1024}"
    }

    fun getUsedStorageMb(): Long {
        try {
            // Any exception is logged and the method returns 0.
            return (Environment.getDataDirectory().totalSpace - Environment.getDataDirectory().freeSpace) / 1024 / 1024
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }
}
