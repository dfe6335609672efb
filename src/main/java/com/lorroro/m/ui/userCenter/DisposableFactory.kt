package com.lorroro.m.ui.userCenter

import i.a.b0.a

/**
 * Every call returns a new instance; none is cached or shared.
 */
internal object DisposableFactory: ()-> a{
    override fun invoke(): a {
        return a()
    }
}
