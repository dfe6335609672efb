/*
 * A subclass of TXCloudVideoView that only forwards its two constructors.
 */
package com.lorroro.m.ui.live.view

import android.content.Context
import android.util.AttributeSet

import com.tencent.rtmp.ui.TXCloudVideoView

open class HHzLiveVideoView : TXCloudVideoView {
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)
}
