/*
 * ARouter fills the public @Autowired fields from the route's extras, keyed by field name, and the
 * fragment is built from them. The fragment reports back through OnIdeaBookInfoChangedListener:
 * onIdeaBookInfoChanged sets the edited flag and setIdeaBookInfo swaps the held book, and
 * onBackPressed returns both to the caller. Results with request code 100 are forwarded to the
 * fragment.
 */
package com.lorroro.m.ui.main.ideabook.ideaBookDetail;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.IdeaBookInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * The collection (idea book) detail screen on the /ideabook/detail route: it hosts one
 * CollectionDetailFragment, built from the route's extras, and hands it the results of the screens
 * it opens.
 */
@Route(path = "/ideabook/detail")
public class CollectionDetailActivity extends BaseLifyCycleActivity implements CollectionDetailFragment.OnIdeaBookInfoChangedListener {
    private boolean editIdeaBookSuccess;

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
     * Called after a collect dialog changed the book's contents.
     */
    public void checkAndsetRefresh() {
        // Looks the fragment up by the tag onCreate used and skips the call if it is not found.
        CollectionDetailFragment fragment = (CollectionDetailFragment) getSupportFragmentManager().findFragmentByTag(CollectionDetailFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.setResultOk();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // Must run before newInstance; otherwise every value handed to the fragment is still null.
        ARouter.getInstance().inject(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        CollectionDetailFragment fragment = CollectionDetailFragment.Companion.newInstance(ideaBookInfo, userName, userAvatar, userUid, from);
        transaction.add(R.id.fl_content, fragment, CollectionDetailFragment.class.getSimpleName());
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the edit screen's request code.
        CollectionDetailFragment fragment = (CollectionDetailFragment) getSupportFragmentManager().findFragmentByTag(CollectionDetailFragment.class.getSimpleName());
        // Results with any other code stop after super.
        if (requestCode == 100 && fragment != null) {
            fragment.editIdeabookResult(resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // An edited book goes back to the caller.
        if (editIdeaBookSuccess) {
            // The book sent back is the one last passed to setIdeaBookInfo, or the injected one if
            // none was; without an edit no intent goes back and the result stays RESULT_CANCELED.
            Intent intent = new Intent();
            intent.putExtra("ideaBookInfo", ideaBookInfo);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onIdeaBookInfoChanged(boolean op) {
        // The last call wins, so false clears an earlier edit.
        this.editIdeaBookSuccess = op;
    }

    @Override
    public void setIdeaBookInfo(IdeaBookInfo info) {
        // Replaces the injected book, so the back result carries the latest one.
        this.ideaBookInfo = info;
    }
}
