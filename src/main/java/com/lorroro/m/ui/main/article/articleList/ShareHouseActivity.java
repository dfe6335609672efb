package com.lorroro.m.ui.main.article.articleList;

import android.os.Bundle;

import com.entity.DesignerSearchEntity;
import com.entity.ShareHouseRequestInfo;
import com.lorroro.base.base.BaseActivity;
import com.lorroro.m.R;
import com.lorroro.m.ui.decoration.common.chooseaddress.refactor.ChooseAddressRefactorFragment;

import java.util.ArrayList;

/**
 * Host of the share-house list (route /special_house/detail). The address pickers hand the chosen
 * area back through setLocation; it goes into the request info that the list's requests read.
 */
public class ShareHouseActivity extends BaseActivity {

    /** Key of ShareHouseFragment's filter flag in its arguments. */
    public static final String OBJ_INFO = "obj_info";

    private final ShareHouseRequestInfo requestInfo = new ShareHouseRequestInfo();

    public ShareHouseRequestInfo getRequestInfo() {
        return requestInfo;
    }

    public void setLocation(DesignerSearchEntity entity) {
        if (entity == null) return;
        requestInfo.lid = entity.lid;
        requestInfo.area_code = entity.area_code;
        requestInfo.area_name = entity.area_name;
        requestInfo.city_name = entity.city_name;
        shareHouseFragment.refreshAddress();
    }

    private ShareHouseFragment shareHouseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        shareHouseFragment = ShareHouseFragment.newInstance(false);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, shareHouseFragment,
                ShareHouseFragment.class.getSimpleName()).commit();
    }

    /** The area picker over the list, starting at the current area; it loads the areas itself and calls setLocation. */
    public void showAddress() {
        DesignerSearchEntity selected = new DesignerSearchEntity();
        selected.lid = requestInfo.lid;
        selected.area_code = requestInfo.area_code;
        selected.area_name = requestInfo.area_name;
        selected.city_name = requestInfo.city_name;
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, ChooseAddressRefactorFragment.newInstance(false,
                selected, new ArrayList<>(), new ArrayList<>(), ChooseAddressRefactorFragment.TYPE_FROM_ARTICLE_LIST),
                ChooseAddressRefactorFragment.class.getSimpleName()).addToBackStack(null).commit();
    }
}
