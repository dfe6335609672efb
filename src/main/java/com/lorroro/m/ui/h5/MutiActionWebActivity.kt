package com.lorroro.m.ui.h5

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The web page of the older route /web/mutiaction (mUrl, pre_page): the same page as /webview/normalscreen, whose
 * NormalMutiActionWebActivity it is.
 */
@Route(path = "/web/mutiaction")
class MutiActionWebActivity : NormalMutiActionWebActivity()
