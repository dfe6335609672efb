package com.lorroro.m.ui.main.msg.index

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.im.ui.chat.DesignerConversationFragment
import com.lorroro.m.widget.xtablayout.XTabLayout

/**
 * Messages as a screen of its own: private chats and notifications in two tabs. The notification
 * tab reports its total through setTabNum; IM pushes reach the chat tab through
 * setIMReceivedMessage.
 */
class MessageTabActivity : BaseLifyCycleActivity() {

    private lateinit var tabLayout: XTabLayout
    private val titles = listOf(TAB_CHAT, TAB_NOTICE)
    private val conversationFragment = DesignerConversationFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_tab)
        tabLayout = findViewById(R.id.tabLayout)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size

            override fun createFragment(position: Int): Fragment =
                if (position == 0) conversationFragment else MsgSumFragment.newInstance()
        }
        tabLayout.setupWithViewPager(viewPager, titles)
    }

    /**
     * Shows the notification total after the tab title; 0 or less shows the bare title.
     */
    fun setTabNum(num: Int) {
        tabLayout.getTabAt(1)?.text = if (num > 0) "$TAB_NOTICE $num" else TAB_NOTICE
    }

    /**
     * A new IM message arrived: the chat list reloads when it is showing.
     */
    fun setIMReceivedMessage() {
        val fragment = supportFragmentManager.fragments
            .filterIsInstance<DesignerConversationFragment>().firstOrNull()
        if (fragment != null && fragment.isAdded) {
            fragment.refreshIMMessage()
        }
    }

    companion object {
        private const val TAB_CHAT = "私信"
        private const val TAB_NOTICE = "通知"
    }
}
