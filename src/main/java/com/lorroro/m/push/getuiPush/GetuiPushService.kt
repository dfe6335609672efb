package com.lorroro.m.push.getuiPush

import com.igexin.sdk.PushService

/**
 *  此Service直接继承PushService即可，不需要添加任何逻辑
 */
class GetuiPushService : PushService() {
}
