/*
 * Shows one idea book by hosting an IdeaBookDetailFragment built from the Intent extras that
 * ARouter injects into the @Autowired fields, and it records page views and stay time. Results
 * from screens started for adding or editing are passed on to that fragment, which is found by its
 * class-name tag. The fragment reports edits back through onIdeaBookInfoChanged and
 * setIdeaBookInfo. On back, the updated IdeaBookInfo goes to the caller only when an edit
 * succeeded. The fields must be injected before the fragment is created and before ideaId is
 * derived, and onPause and onResume then use that ideaId.
 */
package com.lorroro.m.ui.ideabook.ideaBookDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.IdeaBookInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.tracking.ClientInfo;
import com.lorroro.m.tracking.StatHelper;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/ideabook/detail")
public class IdeaBookDetailActivity extends BaseLifyCycleActivity implements IdeaBookDetailFragment.OnIdeaBookInfoChangedListener {

    /**
     * onActivityResult compares requestCode with REQUEST_ADD_TO_OTHER_IDEABOOK and
     * REQUEST_EDIT_IDEABOOK, and PARAM_IDEABOOK_NAME is the result extra it reads for the toast
     * text.
     */
    public static final int REQUEST_EDIT_IDEABOOK = 100;
    public static final int REQUEST_ADD_TO_OTHER_IDEABOOK = 101;
    public static final int REQUEST_COLLECT_ATTENT_IDEABOOK = 102;
    public static final String PARAM_IDEABOOK_NAME = "ideaBook_name";

    @Autowired public IdeaBookInfo ideaBookInfo;
    @Autowired public String userName;
    @Autowired public String userAvatar;
    @Autowired public String from;
    @Autowired public String userUid;

    /**
     * Set by the fragment through onIdeaBookInfoChanged; onBackPressed uses it to decide whether
     * the edited book is sent back.
     */
    private boolean editIdeaBookSuccess;
    /**
     * Page id for tracking, set once in onCreate and reused by onPause and onResume.
     */
    private String ideaId;

    /**
     * Uses the same tag that onCreate gave the fragment, so a fragment re-added after a restore is
     * still found; a null lookup is skipped.
     */
    public void checkAndsetRefresh() {
        IdeaBookDetailFragment fragment = ((IdeaBookDetailFragment) getSupportFragmentManager().findFragmentByTag(IdeaBookDetailFragment.class.getSimpleName()));

        if (fragment != null) {
            fragment.setResultOk();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IdeaBookDetailActivity.REQUEST_ADD_TO_OTHER_IDEABOOK) {
            // The toast needs the target name, but the refresh below runs whether or not data
            // carries it, and whatever the resultCode.
            if (data != null && data.hasExtra(IdeaBookDetailActivity.PARAM_IDEABOOK_NAME)) {
                String str = data.getStringExtra(IdeaBookDetailActivity.PARAM_IDEABOOK_NAME);
                ToastUtil.showToastText((Context) this, "已添加到 「" + str + "」");
            }
            checkAndsetRefresh();
        } else if (requestCode == 200) {
            if (data != null && data.hasExtra(IdeaBookDetailActivity.PARAM_IDEABOOK_NAME)) {
                String str = data.getStringExtra(IdeaBookDetailActivity.PARAM_IDEABOOK_NAME);
                ToastUtil.showToastText((Context) this, "已添加到 「" + str + "」");
            }
            checkAndsetRefresh();
        } else if (requestCode == IdeaBookDetailActivity.REQUEST_EDIT_IDEABOOK) {
            // Edit results go to the fragment with resultCode and data untouched; any other
            // request code is ignored.
            IdeaBookDetailFragment fragment = ((IdeaBookDetailFragment) getSupportFragmentManager().findFragmentByTag(IdeaBookDetailFragment.class.getSimpleName()));
            if (fragment != null) fragment.editIdeabookResult(resultCode, data);
        }
    }

    /**
     * finish is called directly, so without a successful edit no result is set and the caller
     * receives the default cancelled result.
     */
    @Override
    public void onBackPressed() {
        if (editIdeaBookSuccess) {
            Intent data = new Intent();
            data.putExtra("ideaBookInfo", ideaBookInfo);
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_layout);
        TransUtils.setCheckNotchFullScreen(this);
        // Injection must come before newInstance and the ideaId lookup below, because both read
        // the injected fields.
        ARouter.getInstance().inject(this);
        // On a restore the fragment manager re-adds the fragment itself, so adding it here again
        // would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            IdeaBookDetailFragment fragment = IdeaBookDetailFragment.newInstance(ideaBookInfo, userName, userAvatar, userUid, from);
            String tag = IdeaBookDetailFragment.class.getSimpleName();
            FragmentTransaction addTransaction = transaction.add(R.id.inner_frame, fragment, tag);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.inner_frame, fragment, tag, addTransaction);
            addTransaction.commit();
        }
        BaseHhzImageLoader.clearMemoryCache();

        Map<String, String> map = new HashMap<>();
        // Falls back to the numeric ideabook_id when id is null or empty. For example, id "" with
        // ideabook_id 42 gives "42". This relies on ideaBookInfo having been supplied in the
        // extras.
        ideaId = TextUtils.isEmpty(ideaBookInfo.id) ? String.valueOf(ideaBookInfo.ideabook_id) : ideaBookInfo.id;
        map.put("page_id", ideaId);
        // book_type 1 is tracked under a different page name from every other type.
        if (ideaBookInfo.book_type == 1) {
            EventTracker.INSTANCE.trackPage(this, "collection_details", map, pre_page);
        } else {
            EventTracker.INSTANCE.trackPage(this, "collectionDetail", map, pre_page);
        }
    }

    @Override public void onIdeaBookInfoChanged(boolean editIdeaBookSuccess) {
        this.editIdeaBookSuccess = editIdeaBookSuccess;
    }

    /**
     * onResume records the start timestamp and onPause the end timestamp, both for the same ideaId
     * and pageRecordId.
     */
    @Override public void onPause() {
        StatHelper.recordPageStay(ideaId, "ideabook", pageRecordId, null, ClientInfo.getTimestamp(), pre_page,
                pageRecordId, showId);
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        StatHelper.recordPageStay(ideaId, "ideabook", pageRecordId, ClientInfo.getTimestamp(), null, pre_page,
                pageRecordId, showId);
    }

    /**
     * Called by the fragment so that onBackPressed returns the latest IdeaBookInfo.
     */
    @Override
    public void setIdeaBookInfo(IdeaBookInfo ideaBookInfo) {
        this.ideaBookInfo = ideaBookInfo;
    }
}
