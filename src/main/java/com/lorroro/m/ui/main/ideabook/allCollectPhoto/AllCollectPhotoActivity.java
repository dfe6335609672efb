/*
 * Hosts AllCollectPhotoFragment, built from the photo_count, uid and book_type extras that
 * LaunchAllCollectPhotoActivityResult puts in, and passes it the results of screens it opens. The
 * fragment reports edits through onCollectPhotoChanged, and the flag that sets decides in
 * onBackPressed whether the caller gets RESULT_OK. Request code 1 toasts the chosen book's name
 * and asks the fragment to refresh; 200 also toasts, closes the fragment's collect dialog and
 * counts as an edit.
 */
package com.lorroro.m.ui.main.ideabook.allCollectPhoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class AllCollectPhotoActivity extends BaseLifyCycleActivity implements AllCollectPhotoFragment.OnCollectPhotoChangedListener {

    private int photoCount;

    private String uid;

    private int bookType = 0;

    private boolean editIdeaBookSuccess = false;

    /**
     * The result goes to the fragment's host activity, not to the fragment, so the fragment must
     * be attached when this is called; pre_page carries that activity's simple class name.
     */
    public static void LaunchAllCollectPhotoActivityResult(Fragment mContext, String uid, int photo_count, int request_code, int bookType) {
        Intent intent = new Intent(mContext.getActivity(), AllCollectPhotoActivity.class);
        intent.putExtra("pre_page", mContext.getActivity().getClass().getSimpleName());

        intent.putExtra("photo_count", photo_count);
        intent.putExtra("uid", uid);
        intent.putExtra("book_type", bookType);
        mContext.getActivity().startActivityForResult(intent, request_code);
    }

    /**
     * Finds the fragment by the tag onCreate added it under and does nothing when it is absent.
     */
    public void checkAndsetRefresh() {
        AllCollectPhotoFragment allCollectPhotoFragment = (AllCollectPhotoFragment) getSupportFragmentManager().findFragmentByTag(AllCollectPhotoFragment.class.getSimpleName());
        if (allCollectPhotoFragment != null) {
            allCollectPhotoFragment.setForResult();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 refreshes the fragment but leaves editIdeaBookSuccess as it was, unlike code 200.
        if (requestCode == 1) {
            if (data != null && data.hasExtra("ideaBook_name")) {
                ToastUtil.showToastText((Context) this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            checkAndsetRefresh();
        } else if (requestCode == 200) {
            if (data != null && data.hasExtra("ideaBook_name")) {
                ToastUtil.showToastText((Context) this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }

            AllCollectPhotoFragment allCollectPhotoFragment = (AllCollectPhotoFragment) getSupportFragmentManager().findFragmentByTag(AllCollectPhotoFragment.class.getSimpleName());
            if (allCollectPhotoFragment != null) {
                allCollectPhotoFragment.closeCollectDilog();
            }
            onCollectPhotoChanged(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Without an edit the result stays RESULT_CANCELED, the platform default; super is skipped
        // and the screen simply finishes.
        if (editIdeaBookSuccess) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tab);

        Intent intent = getIntent();
        photoCount = intent.getIntExtra("photo_count", 0);
        uid = intent.getStringExtra("uid");
        bookType = intent.getIntExtra("book_type", 0);

        // After recreation the fragment manager restores the fragment under the same tag, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            AllCollectPhotoFragment fragment = AllCollectPhotoFragment.newInstance(photoCount, uid, bookType);

            String simpleName = AllCollectPhotoFragment.class.getSimpleName();
            FragmentTransaction addedTransaction = fragmentTransaction.add(R.id.container, fragment, simpleName);
            // VdsAgent gets the same add arguments and the transaction that add returned, before
            // the commit.
            VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.container, fragment, simpleName, addedTransaction);
            addedTransaction.commit();
        }

        // The image loader's memory cache is emptied on each creation, recreation included.
        BaseHhzImageLoader.clearMemoryCache();

        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    @Override
    public void onCollectPhotoChanged(boolean editSuccess) {
        // The last report wins, so a later false undoes an earlier true.
        editIdeaBookSuccess = editSuccess;
    }
}
