package com.lorroro.m.ui.h5

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The web page of the older route /web/mutiaction (mUrl, pre_page): the same page as /webview/normalscreen, whose
 * NormalMutiActionWebActivity it is.
 */
@Route(path = "/web/mutiaction")
class MutiActionWebActivity : NormalMutiActionWebActivity() {
    companion object {
        /** Appended to a page's url to let its links open further pages. */
        const val ALLOW_JUMP = "&allow_jump=1"
    }
}
