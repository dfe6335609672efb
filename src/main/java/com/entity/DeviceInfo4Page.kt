/*
 * Carries one page's name, life, RAM, battery and CPU figures, with the metrics nullable.
 */
package com.entity

class DeviceInfo4Page(val pageName: String, val life: String,
                      val app_use_ram: Long?, val use_battery: Int?, val use_cpu: String?)
