/*
 * Hosts the idea book detail screen. onCreate lets ARouter fill the launch fields, adds one
 * IdeaBookDetailFragment built from them, and records a page view whose id comes from the idea
 * book. The fragment reports edits back through the listener methods, and onBackPressed returns
 * the latest IdeaBookInfo to the caller once an edit has succeeded. Results from other screens
 * reach the fragment, which is found by its class simple name tag.
 */
package com.lorroro.m.ui.main.ideabook.ideaBookDetail;

import analysis.PageVisitTracker;
import com.lorroro.m.utils.ToastUtil;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.IdeaBookInfo;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.R;
import com.lorroro.m.stat.PageInfoProvider;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.widget.transition.TransitionHelper;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/ideabook/detail")
public class IdeaBookDetailActivity extends BaseLifyCycleActivity implements IdeaBookDetailFragment.OnIdeaBookInfoChangedListener {

    public static final String PARAM_IDEABOOK_NAME = "ideaBook_name";
    public static final int REQUEST_ADD_TO_OTHER_IDEABOOK = 101;
    public static final int REQUEST_COLLECT_ATTENT_IDEABOOK = 102;
    public static final int REQUEST_EDIT_IDEABOOK = 100;
    /**
     * Set by the fragment through onIdeaBookInfoChanged; when true, onBackPressed sends
     * ideaBookInfo back with RESULT_OK.
     */
    private boolean editIdeaBookSuccess;
    /**
     * Page id for tracking, derived once in onCreate and reused by onResume and onPause.
     */
    private String ideaId;

    @Autowired
    public IdeaBookInfo ideaBookInfo;
    @Autowired
    public String userName;
    @Autowired
    public String userAvatar;
    @Autowired
    public String from;
    @Autowired
    public String userUid;

    /**
     * Does nothing if no fragment is attached under the class simple name tag.
     */
    public void checkAndsetRefresh() {
        //添加照片到其他ideaBook后，设置result标志
        IdeaBookDetailFragment findFragmentByTag = (IdeaBookDetailFragment) getSupportFragmentManager().findFragmentByTag(IdeaBookDetailFragment.class.getSimpleName());
        if (findFragmentByTag != null) {
            findFragmentByTag.setResultOk();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_TO_OTHER_IDEABOOK) {
            if (data != null && data.hasExtra(PARAM_IDEABOOK_NAME)) {
                //添加到其他ideabook成功
                ToastUtil.show(this, "已添加到 「" + data.getStringExtra(PARAM_IDEABOOK_NAME) + "」");
            }
            checkAndsetRefresh();
        } else if (requestCode == 200) {
            if (data != null && data.hasExtra(PARAM_IDEABOOK_NAME)) {
                ToastUtil.show(this, "已添加到 「" + data.getStringExtra(PARAM_IDEABOOK_NAME) + "」");
            }
            checkAndsetRefresh();
        } else if (requestCode == REQUEST_EDIT_IDEABOOK) {
            IdeaBookDetailFragment ideaBookDetailFragment = (IdeaBookDetailFragment) getSupportFragmentManager().findFragmentByTag(IdeaBookDetailFragment.class.getSimpleName());
            if (ideaBookDetailFragment != null) {
                ideaBookDetailFragment.editIdeabookResult(resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Without a successful edit no result is set, so the caller receives RESULT_CANCELED.
        if (editIdeaBookSuccess) {
            Intent intent = new Intent();
            intent.putExtra("ideaBookInfo",ideaBookInfo);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        TransitionHelper.apply(this);
        // Injection must run before the fields are read below, because it is what fills
        // ideaBookInfo and the user fields from the Intent extras.
        ARouter.getInstance().inject(this);

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();;
            IdeaBookDetailFragment fragment = IdeaBookDetailFragment.newInstance(ideaBookInfo, userName, userAvatar,userUid, from);
            // The tag is the key that checkAndsetRefresh and onActivityResult use to find this
            // fragment.
            transaction.add(R.id.container, fragment, IdeaBookDetailFragment.class.getSimpleName());
            transaction.commit();
        }
        BaseHhzImageLoader.init();
        Map<String, String> mapParams = new HashMap<String, String>();
        // Prefers the string id and falls back to the numeric ideabook_id when that id is empty.
        // For example, id "" and ideabook_id 42 give "42".
        if (TextUtils.isEmpty(ideaBookInfo.id)) {
            ideaId = String.valueOf(ideaBookInfo.ideabook_id);
        } else {
            ideaId = ideaBookInfo.id;
        }
        mapParams.put("page_id", ideaId);
        // Book type 1 is tracked under a different page name than other books; the adapter also
        // picks its empty text by the same type.
        if (ideaBookInfo.book_type == 1){
            EventTracker.INSTANCE.trackPage(this,"collection_details",mapParams,pre_page);
        }else {
            EventTracker.INSTANCE.trackPage(this,"collectionDetail",mapParams,pre_page);
        }
    }

    @Override
    public void onIdeaBookInfoChanged(boolean editSuccess) {
        this.editIdeaBookSuccess = editSuccess;
    }


    @Override
    public void onPause() {
        // Passes PageInfoProvider.current() as the fifth argument and null as the fourth, the
        // reverse of onResume, and runs before super.onPause.
        PageTracker.track(ideaId, "ideabook", pageRecordId, null, PageInfoProvider.current(), pre_page, pageRecordId, showId);

        super.onPause();
    }

    @Override
    public void setIdeaBookInfo(IdeaBookInfo ideaBookInfo){
        this.ideaBookInfo = ideaBookInfo;
    }

    @Override
    public void onResume() {
        super.onResume();

        PageTracker.track(ideaId, "ideabook", pageRecordId, PageInfoProvider.current(), null, pre_page, pageRecordId, showId);
    }
}
