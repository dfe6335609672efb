/*
 * Holds an optional photo record and an optional video record for background publishing; isPhoto
 * and isVideo each test one for null.
 */
package com.entity

class BackPublishInfoDelegate(val backgroundPublishInfo: BackgroundPublishInfo?, val backgroundPublishVideoInfo: BackgroundPublishVideoInfo?) {
    var isPublishFail = false//默认是成功的

    val isPhoto: Boolean
        get() = backgroundPublishInfo != null

    val isVideo: Boolean
        get() = backgroundPublishVideoInfo != null
}
