package app.device.info

/**
 * The device fields of the statistics requests, read as properties (the functions in DeviceInfoKt).
 */
object DeviceInfo {
    val platformName: String? get() = getPlatformName()
    val osName: String? get() = getOsName()
    val osVersion: String? get() = getOsVersion()
    val networkType: String get() = getNetworkType()
    val timestampSeconds: Long get() = getTimestampSeconds()
    val deviceModel: String get() = getDeviceModel()
}
