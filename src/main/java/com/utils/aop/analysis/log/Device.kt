/*
 * Plain holder for a device's platform, OS version, app version and did.
 */
package com.utils.aop.analysis.log

class Device(val platform:String,val os_version:String,val app_version:String,val did:String)
