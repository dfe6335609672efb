/*
 * Device usage for one page: name, life label, and nullable RAM, battery and CPU figures.
 */
package com.lorroro.analysis.entity

class DeviceInfo4Page(val pageName:String, val life:String, val app_use_ram:Long?, val use_battery:Int?, val use_cpu:String?)
