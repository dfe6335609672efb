/*
 * Holds a list of service flow items, which is null until assigned, plus a link string.
 */
package com.entity

class DecorationServiceContent {
    var service_flow: List<DecorationService>? = null
    var serviceInfo_link = ""
}
