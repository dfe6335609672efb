/*
 * Hosts an AttentionAndFansFragment in R.id.container and hands it the five routed fields:
 * follow-or-fans mode, two source flags, the user and the previous page name. The fragment is
 * added only on a fresh start, and after recreation the fragment manager restores it. The image
 * loader is then prepared, and the launching intent and activity go to
 * NetRequestUtil.addPageStatic.
 */
package com.lorroro.m.ui.userCenter.fans;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/usercenter/AttentionAndFans")
public class AttentionAndFansActivity extends BaseLifyCycleActivity {
    public static final String FOLLOW_OR_FANS = "isFollow";
    public static final String FROM_USERCENTER = "isFromUsercenter";
    public static final String FROM_USER_MANAGER = "isFromManager";
    public static final String ARG_USER_INFO = "userInfo";
    public static final String ARG_PRE_PAGE = "pre_page";

    @Autowired(name = FOLLOW_OR_FANS)
    public boolean isFollow;
    @Autowired(name = FROM_USERCENTER)
    public boolean isFromUsercenter;
    @Autowired(name = FROM_USER_MANAGER)
    public boolean isFromManager;
    @Autowired(name = ARG_USER_INFO)
    public HZUserInfo userInfo;
    @Autowired(name = ARG_PRE_PAGE)
    public String pre_page;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the layout with the user-info setup screen, whose R.id.container receives the
        // fragment.
        setContentView(R.layout.activity_user_info_setting);
        // The fragment gets the field values as they are at this point.
        // NetRequestUtil.addPageStatic runs later in this method, so it cannot change what the
        // fragment received.
        if (savedInstanceState == null) {
        getSupportFragmentManager().beginTransaction().add(
                R.id.container,
                AttentionAndFansFragment.newInstance(
                        isFollow,
                        isFromUsercenter,
                        isFromManager,
                        userInfo,
                        pre_page)).commit();
        }
        // Runs after commit, which is asynchronous, so the fragment's views are created later.
        BaseHhzImageLoader.prepare();

        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
