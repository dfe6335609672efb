/*
 * Hosts the screen that lists a user's follows and fans. Fields marked @Autowired hold the viewed
 * user, the tab to open first, whether the screen was opened from the user centre or the manager
 * backend, and the previous page name. onCreate places one AttentionAndFansFragment built from
 * these values in fl_content. The companion keys name the Bundle entries that the fragment reads
 * back.
 */
package com.lorroro.m.ui.userCenter.fansfollow

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

@Route(path = "/usercenter/AttentionAndFans")
class AttentionAndFansActivity: BaseLifyCycleActivity() {
    @JvmField
    @Autowired
    var userInfo: HZUserInfo? = null//要查看的用户的userInfo
    /*提供 这三个值用于Fragment 关注数变化*/
    @JvmField
    @Autowired
    var isFollow: Boolean = false           //是否 跳至 关注列表
    @JvmField
    @Autowired
    var isFromUsercenter: Boolean = false   //是否 来至于 个人中心
    @JvmField
    @Autowired
    var isFromManager: Boolean = false      //是否 来至于 用户管理后台用户信息界面
    @JvmField
    @Autowired
    var pre_page: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one. Adding it again would stack a second copy in
        // fl_content.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, AttentionAndFansFragment.newInstance(isFollow,isFromUsercenter,isFromManager, userInfo,pre_page))
                .commit()
    }

    companion object {
        /*代表 从这个界面带过去的数据*/
        const val ARG_USER_INFO = "userInfo"
        const val FOLLOW_OR_FANS = "isFollow"
        const val FROM_USERCENTER = "isFromUsercenter"
        const val FROM_USER_MANAGER = "isFromManager"
        const val ARG_PRE_PAGE = "pre_page"
    }

}
