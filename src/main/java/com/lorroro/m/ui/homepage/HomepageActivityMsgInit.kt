package com.lorroro.m.ui.homepage

import com.lorroro.m.ui.main.msg.index.MessageTabFragment

object HomepageActivityMsgInit : () -> MessageTabFragment {
    /**
     * Each call returns a new MessageTabFragment from its createFragment factory.
     */
    override fun invoke(): MessageTabFragment {
        return MessageTabFragment.createFragment()
    }
}
