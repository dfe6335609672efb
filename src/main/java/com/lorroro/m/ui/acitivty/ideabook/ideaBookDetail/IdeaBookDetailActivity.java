/*
 * Shows one idea book's details by hosting a detail fragment, built from an IdeaBookInfo and the
 * owner's name and avatar passed as extras. It can be started plainly from any Context or for a
 * result from a fragment through OpenActivityForResultHelper. The fragment reports edits through
 * onIdeaBookInfoChanged, and on back the activity returns RESULT_OK only if the last report was
 * true, then finishes.
 */
package com.lorroro.m.ui.acitivty.ideabook.ideaBookDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.bean.IdeaBookInfo;
import com.lorroro.m.utils.NetRequestUtil;

public class IdeaBookDetailActivity extends BaseLifyCycleActivity implements IdeaBookDetailFragment.OnIdeaBookInfoChangedListener {

    private IdeaBookInfo ideaBookInfo;
    private String userName;
    private String userAvatar;
    private boolean editIdeaBookSuccess;

    public static void LaunchIdeaBookDetailActivity(Context context, IdeaBookInfo ideaBookInfo, String userName, String userAvatar) {
        Intent intent = new Intent(context, IdeaBookDetailActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("ideabook_info", ideaBookInfo);
        intent.putExtra("user_name", userName);
        intent.putExtra("user_avatar", userAvatar);
        context.startActivity(intent);
    }

    /**
     * Same extras as the plain launcher, but the listener receives the result for requestCode,
     * which is RESULT_OK after a reported edit.
     */
    public static void LaunchIdeaBookDetailActivityResult(Fragment fragment, IdeaBookInfo ideaBookInfo, String userName, String userAvatar,
                                                          int requestCode, OpenActivityForResultHelper.ResultListener resultListener) {
        Intent intent = new Intent(fragment.getActivity(), IdeaBookDetailActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra("ideabook_info", ideaBookInfo);
        intent.putExtra("user_name", userName);
        intent.putExtra("user_avatar", userAvatar);
        OpenActivityForResultHelper.from(fragment.getActivity()).startActivityForResult(fragment, requestCode, intent, resultListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        Intent intent = getIntent();
        // IdeaBookInfo travels as a Parcelable; the name and avatar strings are null when the
        // plain extras were not supplied.
        ideaBookInfo = (IdeaBookInfo) intent.getParcelableExtra("ideabook_info");
        userName = intent.getStringExtra("user_name");
        userAvatar = intent.getStringExtra("user_avatar");
        // Added only on first creation, since a recreated activity gets its fragment restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    IdeaBookDetailFragment.newInstance(ideaBookInfo, userName, userAvatar)).commit();
        }
        // Drops Fresco's in-memory image caches each time the activity is created, recreation
        // included.
        Fresco.getImagePipeline().clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    public void onIdeaBookInfoChanged(boolean isChanged) {
        // Keeps only the latest report, so a later false undoes an earlier true.
        this.editIdeaBookSuccess = isChanged;
    }

    @Override
    public void onBackPressed() {
        // With no reported edit the result is left untouched, which Android treats as
        // RESULT_CANCELED unless set elsewhere.
        if (editIdeaBookSuccess) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
