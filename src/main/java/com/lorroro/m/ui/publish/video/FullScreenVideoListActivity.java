/*
 * Shows a full-screen video list screen. onCreate shows a loading view, reports a page-view event
 * built from the injected content, and requests photo details when the content is a photo. When
 * the details arrive, the observer adds a single FullScreenVideoListFragment under its class-name
 * tag and hides the loading view. Back presses and window-focus changes are forwarded to that
 * fragment, which is found by the same tag, so the tag string must match in all three places.
 */
package com.lorroro.m.ui.publish.video;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/video/quickview_list")
public class FullScreenVideoListActivity extends BaseLifyCycleActivity {
    /**
     * These keys match the extra names read by the injector, so renaming one stops that argument
     * from being delivered.
     */
    public static final String PARAMS_CONTENT_INFO = "contentInfo";
    public static final String PARAMS_CURRENT_TIME = "currentTime";
    public static final String PARAMS_FROM_ANA = "fromAnalysisInfo";
    public static final String PARAMS_PRE_PAGE = "pre_page";

    @Autowired
    FromAnalysisInfo fromAnalysisInfo;

    @Autowired
    ContentInfo contentInfo;

    /**
     * Stays -1 when the launcher passes no currentTime extra, and the value is handed unchanged to
     * the fragment.
     */
    @Autowired
    int currentTime = -1;

    @Autowired
    String pre_page;

    private ImageDetailViewModel imageDetailViewModel;

    @Override
    public void onBackPressed() {
        // The base back handling runs before the fragment is told of the back press.
        super.onBackPressed();
        FullScreenVideoListFragment fragment = (FullScreenVideoListFragment)getSupportFragmentManager().findFragmentByTag(FullScreenVideoListFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        View llLoading = findViewById(R.id.llLoading);
        // Only the success callback of the details observer below hides this view again.
        llLoading.setVisibility(View.VISIBLE);
        imageDetailViewModel = new ViewModelProvider(this).get(ImageDetailViewModel.class);
        BaseHhzImageLoader.clearMemoryCache();
        Map<String, String> exts = new HashMap<>();
        if (contentInfo != null) {
            if (contentInfo.photo != null) {
                // Any null along these field chains throws and is swallowed, so exts keeps only
                // the keys put before the failure. For example, a null user_info leaves just
                // page_id.
                try {
                    exts.put("page_id", contentInfo.photo.photo_info.id);
                    exts.put("owner_type", contentInfo.photo.user_info.type);
                    exts.put("owner_uid", contentInfo.photo.user_info.uid);
                    exts.put("is_goods", String.valueOf(contentInfo.photo.photo_info.has_goods));
                    exts.put("is_video", contentInfo.photo.photo_info.video_info != null ? "1" : "0");
                    exts.put("is_tag", contentInfo.photo.photo_info.remark_tags != null && contentInfo.photo.photo_info.remark_tags.size() > 0 ? "1" : "0");
                    exts.put("is_phototag", "0");
                    exts.put("is_ads", contentInfo.video_btn == null ? "0" : "1");
                } catch (Exception e) {
                    // no-op
                }
            } else if (contentInfo.mock != null) {
                // Unlike the photo branch, a missing user_info or counter only skips those keys
                // and does not abort the rest. A null mock_info throws at this first put and
                // leaves exts empty.
                try {
                    exts.put("page_id",contentInfo.mock.mock_info.id);
                    if (contentInfo.mock.user_info != null) {
                        exts.put("owner_type", contentInfo.mock.user_info.type);
                        exts.put("owner_uid", contentInfo.mock.user_info.uid);
                    }
                    if (contentInfo.mock.counter != null) {
                        exts.put("is_goods", contentInfo.mock.counter.wiki > 0 ? "1" : "0");
                    }
                    exts.put("is_video", contentInfo.mock.mock_info.video_info != null ? "1" : "0");
                    exts.put("is_tag", "0");
                    exts.put("is_phototag", "0");
                    exts.put("is_ads", contentInfo.video_btn == null ? "0" : "1");
                } catch (Exception e) {
                    // no-op
                }
            }
        }

        // Pages opened with act_from "collection_interactive" are tracked under another page name
        // and without the exts collected above.
        if ("collection_interactive".equals(fromAnalysisInfo.act_from)) {
            EventTracker.INSTANCE.trackPage(this, "collectiondetail_single_creator", null, pre_page);

        } else {
            EventTracker.INSTANCE.trackPage(this, "videoDetail", exts, pre_page);

        }
        // Details are requested only for photo content, so mock content gets no request here.
        if (contentInfo != null && contentInfo.photo != null) {
            imageDetailViewModel.getPhotoDetails(contentInfo.photo.photo_info.id, "", "");
        }
        // Each emission wraps the loaded data in a fresh ContentInfo instead of reusing the
        // injected one, so the fragment gets the fetched photo.
        HhzBizExtKt.observeSafely(imageDetailViewModel.photoListLiveData, this, model -> {
            ContentInfo contentInfo = new ContentInfo();
            contentInfo.photo = model.data;
            // The tag check stops a later emission, or a fragment already restored by the fragment
            // manager, from leading to a second copy being added.
            if (getSupportFragmentManager().findFragmentByTag(FullScreenVideoListFragment.class.getSimpleName()) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, FullScreenVideoListFragment.getInstance(contentInfo, currentTime, fromAnalysisInfo), FullScreenVideoListFragment.class.getSimpleName())
                .commit();
            }
            llLoading.setVisibility(View.GONE);
            return null;
        }).onError(e -> {
            // Errors go to the view model's handler, and the loading view is left as it is.
            imageDetailViewModel.handleError(e);
            return null;
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus changes reach the fragment only once it has been added.
        FullScreenVideoListFragment fragment = (FullScreenVideoListFragment)getSupportFragmentManager().findFragmentByTag(FullScreenVideoListFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.onWindowFocusChanged(hasFocus);
        }
    }
}
