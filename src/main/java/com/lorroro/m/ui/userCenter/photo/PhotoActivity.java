/*
 * Screen behind the route /usercenter/photoList that hosts NewPhotoFragment for one user. Its
 * public fields are filled from the launching intent by the routing library's injector. It closes
 * right away without a user or uid. Otherwise it adds the fragment once, records a page view and
 * relays the result of a collection request back to the fragment.
 */
package com.lorroro.m.ui.userCenter.photo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.HZUserInfo;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/usercenter/photoList")
public class PhotoActivity extends BaseLifyCycleActivity {

    @Autowired
    public String count;
    @Autowired
    public HZUserInfo user_info;
    /**
     * Used when the intent carries no search type, so the fragment then starts with order "1".
     */
    @Autowired
    public int search_type = 1;
    @Autowired
    public String pre_page = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is the collection flow. A returned idea-book name is shown in a toast,
        // then the fragment's collection dialog is closed.
        if (requestCode == 200 && data != null) {
            if (data.hasExtra("ideaBook_name")) {
                ToastUtil.showToastText(this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            // Found by the simple class name used as the tag when the fragment was added in
            // onCreate.
            NewPhotoFragment photoFragment = (NewPhotoFragment) getSupportFragmentManager().findFragmentByTag(NewPhotoFragment.class.getSimpleName());
            photoFragment.closeCollectDilog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // Every request in the fragment needs a uid, so the screen ends before any fragment is
        // created.
        if (user_info == null || TextUtils.isEmpty(user_info.uid)) {
            finish();
            return;
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would create a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, NewPhotoFragment.newInstance(user_info, search_type), NewPhotoFragment.class.getSimpleName()).commit();
        }

        BaseHhzImageLoader.clearMemoryCache();
        Map<String,String> map = new HashMap<>();
        map.put("owner_type", user_info.type);
        map.put("owner_uid", user_info.uid);
        // Records the page with the owner's type and uid, and pre_page as the source page.
        EventTracker.INSTANCE.trackPage(this, "userPhotoList", map, pre_page);
    }
}
