/*
 * Hosts one of two decoration-info fragments in a single container and relays events to it. In
 * onCreate, isTest decides which fragment is added. After that, the date and number pickers, the
 * back key and a photo-picker result are all forwarded to that fragment, which is looked up again
 * by its tag.
 */
package com.lorroro.m.im.ui.decorationInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.DecorationInfo;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.account.ui.ChooseDateFragment;

import java.util.ArrayList;

@Route(path = "/decoration/info")
public class DecorationInfoActivity extends BaseLifyCycleActivity implements
        ChooseDateFragment.OnChoosedDateListener, ChooseNumFragment.NumChoosedListener {

    /**
     * These keys match the extra names the injector reads, so callers building the route should
     * use them.
     */
    public static final String PARAM_INFO               = "decorationInfo";
    public static final String PARAM_INFO_WITHOUT_REFRESH               = "decorationInfo_without_refresh";
    public static final String PARAM_CHECK_INFO         = "checkInfo";
    public static final String PARAM_USER_INFO          = "userInfo";
    public static final String PARAM_TEST               = "isTest";
    public static final String PARAM_STATUS             = "paramStatus";


    public static final String FROM_WHERE = "where";
    /** 文章详情 */
    public static final String FROM_ARTICLE_DETAIL = "ArticleDetail";
    /** 图片详情 */
    public static final String FROM_PHOTO_DETAIL = "PhotoDetail";
    /** 用户中心 */
    public static final String FROM_USER_CENTER = "UserDetail";
    /** 消息列表*/
    public static final String FROM_CHAT_FRAGMENT = "chat_fragment";
    /** 装修进度页面*/
    public static final String FROM_BLANK_DETAIL = "BlankDetail";
    /** 个人中心入口*/
    public static final String FROM_USER_MANAGER = "user_manager";
    /** 设计师列表页推荐设计师*/
    public static final String FROM_DESIGNER_LIST_RECOMMEND = "from_designer_list_recommend";
    /** 首页tab3 */
    public static final String FROM_HOME_TAB_3 = "home_tab_3";

    /** 免电话号码设计师过来的*/
    public static final String FROM_IS_DEMAND_NO_PHONE = "from_is_demand_no_phone";
    @Autowired
    public DecorationInfo decorationInfo;

    @Autowired
    public String where;

    @Autowired
    public HZUserInfo userInfo;

    @Autowired
    public IMUserCheckInfo checkInfo;

    /**
     * Any non-zero value selects DecorationInfoSendByConsultFragment everywhere in this class; 0
     * selects DecorationInfoFragment.
     */
    @Autowired
    public int isTest;

    @Autowired
    public int paramStatus;

    /**
     * These are filled lazily by the lookup helpers below, not in onCreate. That way they also
     * work after the fragment manager has restored the fragment itself.
     */
    public DecorationInfoFragment fragment ;
    public DecorationInfoSendByConsultFragment simplifyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // After recreation the fragment manager has already restored the fragment it held, so
        // adding it again would stack a second copy in fl_content.
        if (savedInstanceState != null) {
            return;
        }
        if (isTest != 0) {
            // The tag is the class's simple name, the same key findSimplifyFragment later searches
            // for.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    DecorationInfoSendByConsultFragment.Companion.create4(userInfo, checkInfo, where, paramStatus),
                    DecorationInfoSendByConsultFragment.class.getSimpleName()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    DecorationInfoFragment.newInstance(decorationInfo,where, userInfo, checkInfo),
                    DecorationInfoFragment.class.getSimpleName()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Callback from ChooseDateFragment. The chosen time goes to whichever fragment isTest selected
     * in onCreate.
     */
    @Override
    public void chooseDate(String time) {
        if (isTest != 0) {
            findSimplifyFragment().chooseDate(time);
        } else {
            findFragment().chooseDate(time);
        }
    }

    /**
     * Same routing as chooseDate, with the picker's tag passed through unchanged.
     */
    @Override
    public void chooseNum(String tag, String num) {
        if (isTest != 0) {
            findSimplifyFragment().chooseNum(tag, num);
        } else {
            findFragment().chooseNum(tag, num);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK carries a photo list under result_data_photolist. A
        // missing or empty list is ignored; otherwise the list is handed to
        // DecorationInfoFragment.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> photoListResult = data.getStringArrayListExtra("result_data_photolist");
            if(photoListResult != null && photoListResult.size() > 0) {
                findFragment().addPhoto(photoListResult);
            }
        }
    }

    /**
     * Looks the fragment up by its tag only while the cached field is null, then returns the
     * cached instance. It returns null if no fragment with that tag is attached.
     */
    private DecorationInfoFragment findFragment() {
        if (fragment == null) {
            fragment = ((DecorationInfoFragment) getSupportFragmentManager().findFragmentByTag(DecorationInfoFragment.class.getSimpleName()));
        }
        return fragment;
    }

    private DecorationInfoSendByConsultFragment findSimplifyFragment() {
        if (simplifyFragment == null) {
            simplifyFragment = ((DecorationInfoSendByConsultFragment) getSupportFragmentManager().findFragmentByTag(DecorationInfoSendByConsultFragment.class.getSimpleName()));
        }
        return simplifyFragment;
    }


    /**
     * The back key is handed to the fragment rather than closing the activity here, so the
     * fragment decides whether and how to finish.
     */
    @Override
    public void onBackPressed() {
        if (isTest != 0) {
            findSimplifyFragment().onBackPressed();
        } else {
            findFragment().onBackPressed();
        }
    }
}
