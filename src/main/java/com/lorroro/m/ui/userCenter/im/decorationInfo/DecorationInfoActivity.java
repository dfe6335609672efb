/*
 * Hosts one of two decoration-info fragments in fl_main and routes picker results to it. isTest
 * decides which one: a nonzero value adds DecorationInfoSendByConsultFragment, and zero adds
 * DecorationInfoFragment. Each forwarding method repeats that test, so isTest has to stay as it
 * was when the fragment was added. The activity implements the date, number and location chooser
 * listeners, so those dialogs can deliver their results here. Each result goes to the fragment
 * found by its tag. Photo results under request code 100 go only to DecorationInfoFragment.
 */
package com.lorroro.m.ui.userCenter.im.decorationInfo;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.DecorationInfo;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.entity.LocationInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.account.ui.ChooseDateFragment;
import com.lorroro.m.ui.account.ui.ChooseLocationFragment;

import java.util.ArrayList;

/**
 * ARouter opens this activity by the path given here.
 */
@Route(path = "/decoration/info")
public class DecorationInfoActivity extends BaseLifyCycleActivity
        implements ChooseDateFragment.DateChosenListener,ChooseNumFragment.NumChoosedListener, ChooseLocationFragment.LocationChooseListener {

    public static final String PARAM_INFO = "decorationInfo";
    public static final String PARAM_USER_INFO = "userInfo";
    public static final String PARAM_CHECK_INFO = "checkInfo";
    public static final String FROM_WHERE = "where";
    public static final String PARAM_INFO_WITHOUT_REFRESH = "decorationInfo_without_refresh";
    public static final String PARAM_TEST = "isTest";


    public static final String FROM_CHAT_FRAGMENT = "chat_fragment";
    public static final String FROM_ARTICLE_DETAIL = "ArticleDetail";
    public static final String FROM_USER_CENTER = "UserDetail";
    public static final String FROM_PHOTO_DETAIL = "PhotoDetail";
    public static final String FROM_BLANK_DETAIL = "BlankDetail";
    public static final String FROM_USER_MANAGER = "user_manager";

    public DecorationInfoFragment fragment;
    public DecorationInfoSendByConsultFragment simplifyFragment;

    @Autowired
    public DecorationInfo decorationInfo;

    @Autowired
    public HZUserInfo userInfo;

    @Autowired
    public IMUserCheckInfo checkInfo;

    @Autowired
    public int isTest;

    @Autowired
    public String where;

    /**
     * Looks the fragment up by its simple class name, which is the tag used when it was added in
     * onCreate. The result is cached in the field, so later calls skip the lookup. After
     * recreation the field starts null, and the lookup finds the fragment the manager restored. It
     * returns null while the other fragment kind is shown.
     */
    private DecorationInfoFragment findFragment() {
        if (fragment == null) {
            fragment = (DecorationInfoFragment) getSupportFragmentManager().
                    findFragmentByTag(DecorationInfoFragment.class.getSimpleName());
        }
        return fragment;
    }

    private DecorationInfoSendByConsultFragment findSimplifyFragment() {
        if (simplifyFragment == null) {
            simplifyFragment = (DecorationInfoSendByConsultFragment) getSupportFragmentManager().
                    findFragmentByTag(DecorationInfoSendByConsultFragment.class.getSimpleName());
        }
        return simplifyFragment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decoration_info);
        // On recreation the fragment manager restores the fragment that was already added. Adding
        // another here would put a second copy into fl_main, so it is left to the tag lookups.
        if (savedInstanceState != null) {
            return;
        }

        // isTest comes from the launching intent through the autowired injection.
        if(isTest!=0){
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main, DecorationInfoSendByConsultFragment.Companion.newInstance(userInfo,checkInfo,where),
                    DecorationInfoSendByConsultFragment.class.getSimpleName()).commit();
        }else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main, DecorationInfoFragment.newInstance(decorationInfo,where,userInfo,checkInfo),
                    DecorationInfoFragment.class.getSimpleName()).commit();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back handling goes entirely to the fragment; super.onBackPressed is not called, so
        // leaving the activity depends on that fragment.
        if(isTest!=0){
            findSimplifyFragment().onBackPressed();
        }else {
            findFragment().onBackPressed();
        }
    }

    @Override
    public void chooseDate(String date) {
        if (isTest!=0) {
            findSimplifyFragment().chooseDate(date);
        } else {
            findFragment().chooseDate(date);
        }
    }

    /**
     * Called from ChooseNumFragment's done click with that dialog's tag and its comma-joined
     * values.
     */
    @Override
    public void chooseNum(String tag,String result) {
        if (isTest!=0) {
            findSimplifyFragment().chooseNum(tag,result);
        } else {
            findFragment().chooseNum(tag,result);
        }
    }

    @Override
    public void chooseLocation(LocationInfo result) {
        if (isTest!=0) {
            findSimplifyFragment().chooseLocation(result);
        } else {
            findFragment().chooseLocation(result);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a non-empty photo list returned under request code 100 with RESULT_OK is passed
            // to DecorationInfoFragment.addPhoto.
            case 100:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> resultList = data.getStringArrayListExtra("result_data_photolist");
                    if (resultList != null && resultList.size() > 0) {
                        findFragment().addPhoto(resultList);
                    }
                }

        }
    }
}
