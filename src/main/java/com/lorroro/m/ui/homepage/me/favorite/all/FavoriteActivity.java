/*
 * Hosts a single FavoriteFragment in the fl_content container of a shared fragment layout, opened
 * by route with optional target_tab and book_type extras that both default to 0. onCreate reuses
 * the fragment restored under its class-name tag, or else creates and adds a new one, and it
 * closes the activity when no fragment can be obtained. Results from started activities are routed
 * by request code: a toast plus a refresh, closing the collect dialog of an
 * AllCollectPhotoFragment, or a hand-off to the hosted fragment. A flag set through the
 * collect-photo callback decides whether back navigation returns RESULT_OK.
 */
package com.lorroro.m.ui.homepage.me.favorite.all;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.main.ideabook.allCollectPhoto.AllCollectPhotoFragment;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import kotlin.Unit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.Nullable;

@Route(path = "/me/favorite/FavoriteActivity")
public final class FavoriteActivity extends BaseLifyCycleActivity implements AllCollectPhotoFragment.OnCollectPhotoChangedListener {
    // Join point for the woven onBackPressed advice
    private static JoinPoint.StaticPart onBackPressedJoinPoint;
    /**
     * Read from the book_type extra and passed to FavoriteFragment.create; it is 0 when the extra
     * is absent.
     */
    private int bookType;
    @Nullable
    private FavoriteFragment mFavoriteFragment;
    /**
     * Set only through onCollectPhotoChanged; when it is true at back press, the activity finishes
     * with RESULT_OK.
     */
    private boolean editIdeaBookSuccess = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        int targetTab = getIntent().getIntExtra("target_tab", 0);
        bookType = getIntent().getIntExtra("book_type", 0);

        // A recreated activity already holds its restored fragment, which is kept and not added again.
        final FavoriteFragment restored = (FavoriteFragment) getSupportFragmentManager().findFragmentByTag(FavoriteFragment.class.getSimpleName());
        final FavoriteFragment fragment = restored != null ? restored : FavoriteFragment.Companion.create(targetTab, bookType);
        this.mFavoriteFragment = fragment;

        // Unit when a fragment was obtained and null otherwise; the null case makes onCreate
        // finish the activity.
        Unit result;
        if (fragment != null) {
            if (restored == null) {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                String tag = FavoriteFragment.class.getSimpleName();
                FragmentTransaction addTransaction = transaction.add(R.id.fl_content, fragment, tag);
                // Passes the add transaction to VdsAgent with the same container, fragment and tag
                // before it is committed.
                VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, tag, addTransaction);
                addTransaction.commit();
            }
            // The image loader's memory cache is cleared whenever a fragment is in place, both on
            // first creation and after recreation.
            BaseHhzImageLoader.clearMemoryCache();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result == null) {
            this.finish();
        }

    }

    /**
     * Forwards to the hosted fragment; it does nothing while no fragment has been set.
     */
    public final void checkAndsetRefresh() {
        if (null != mFavoriteFragment) {
            mFavoriteFragment.checkAndsetRefresh();
        }
    }

    @Nullable
    public final FavoriteFragment getMFavoriteFragment() {
        return this.mFavoriteFragment;
    }

    public final void setMFavoriteFragment(@Nullable FavoriteFragment mFavoriteFragment) {
        this.mFavoriteFragment = mFavoriteFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with data shows a toast naming the ideaBook_name extra when present, then
        // asks the hosted fragment to refresh.
        if (requestCode == 1 && data != null) {
            if (data.hasExtra("ideaBook_name")) {
                ToastUtil.showToastText(this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            this.checkAndsetRefresh();
        } else if (requestCode == 200 && data != null) {
            if (data.hasExtra("ideaBook_name")) {
                ToastUtil.showToastText(this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            AllCollectPhotoFragment f = (AllCollectPhotoFragment) getSupportFragmentManager().findFragmentByTag(AllCollectPhotoFragment.class.getSimpleName());
            if (f != null) {
                f.closeCollectDilog();
            }
        } else {
            FavoriteFragment fragment = (FavoriteFragment) getSupportFragmentManager().findFragmentByTag(FavoriteFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.refreshFragment(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public void onCollectPhotoChanged(boolean editIdeaBookSuccess) {
        this.editIdeaBookSuccess = editIdeaBookSuccess;
    }

    /**
     * Builds the static join point describing onBackPressed; the static initializer runs it once,
     * so the join point exists before any back press.
     */
    private static void initAspectJoinPoints() {
        Factory factory = new Factory("FavoriteActivity.kt", FavoriteActivity.class);
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.ui.homepage.me.favorite.all.FavoriteActivity", "", "", "", "void"), 65);
    }

    static {
        initAspectJoinPoints();
    }

    @Override
    public void onBackPressed() {
        // The join point is created before the body, so the finally block can hand it to
        // ViewOnClickListenerAspectj even if setResult or finish throws.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);

        try {
            // setResult must come before finish for the result to reach the caller; without a
            // successful edit no result is set, which leaves RESULT_CANCELED.
            if (editIdeaBookSuccess) {
                setResult(RESULT_OK);
            }
            this.finish();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(joinPoint);
        }

    }
}
