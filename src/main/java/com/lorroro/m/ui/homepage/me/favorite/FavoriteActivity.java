/*
 * Hosts a single FavoriteFragment and routes activity results back into it. onCreate adds the
 * fragment under its class simple name unless one with that tag survived recreation, passing the
 * target tab and book type from the intent. onActivityResult splits by request code: 1 toasts the
 * ideabook name and forwards to the photo fragment, 200 toasts and closes the collect dialog, and
 * anything else goes to FavoriteFragment.refreshFragment. A child reports ideabook edits through
 * onCollectPhotoChanged, and onBackPressed turns that flag into RESULT_OK for the caller.
 */
package com.lorroro.m.ui.homepage.me.favorite;

import com.lorroro.m.utils.ToastUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.main.ideabook.allCollectPhoto.AllCollectPhotoFragment;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/me/favorite/FavoriteActivity")
public class FavoriteActivity extends BaseLifyCycleActivity implements
        AllCollectPhotoFragment.OnCollectPhotoChangedListener{
    // Join point handed to the click aspect when leaving the page
    private static JoinPoint.StaticPart onBackPressedStaticPart;
    public FavoriteFragment mFavoriteFragment;
    /**
     * Set through onCollectPhotoChanged; when true at back press the caller receives RESULT_OK,
     * otherwise no result is set before finishing.
     */
    private boolean editIdeaBookSuccess;
    private int bookType = 0;

    static {
        // Builds the join point description once, when the class loads, so onBackPressed can hand
        // it to the click aspect without rebuilding it.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FavoriteActivity.java", FavoriteActivity.class);
        onBackPressedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.ui.homepage.me.favorite.FavoriteActivity", "", "", "", "void"),
                76);
    }

    /**
     * Forwards to the hosted fragment and does nothing if onCreate has not yet found or created
     * it.
     */
    public void checkAndsetRefresh() {
        if (mFavoriteFragment != null) {
            mFavoriteFragment.checkAndsetRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both specific branches require non-null data, so a request code 1 result with null data
        // falls to the final else and reaches refreshFragment instead.
        if (requestCode == 1 && data != null) {
            if (data.hasExtra("ideaBook_name")) {
                String name = data.getStringExtra("ideaBook_name");
                ToastUtil.show((Context) this, "已添加到 「" + name + "」");
            }
            checkAndsetRefresh();
        } else if (requestCode == 200 && data != null) {
            if (data.hasExtra("ideaBook_name")) {
                String name = data.getStringExtra("ideaBook_name");
                ToastUtil.show((Context) this, "已添加到 「" + name + "」");
            }
            // Looked up in this activity's fragment manager by the class simple name; when no
            // fragment carries that tag the dialog is left as it is.
            AllCollectPhotoFragment fragmet = (AllCollectPhotoFragment) getSupportFragmentManager().findFragmentByTag(AllCollectPhotoFragment
                    .class.getSimpleName());
            if (fragmet != null) {
                fragmet.closeCollectDilog();
            }
        } else {
            FavoriteFragment fragment = (FavoriteFragment) getSupportFragmentManager().findFragmentByTag(FavoriteFragment.class.getSimpleName
                    ());
            if (fragment != null) {
                fragment.refreshFragment(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        JoinPoint point = Factory.makeJP(onBackPressedStaticPart, this, this);
        // The finally block reports the back press to the aspect even if setResult or finish
        // throws.
        try {
            if (editIdeaBookSuccess) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(point);
        }
    }

    @Override
    public void onCollectPhotoChanged(boolean editIdeaBookSuccess) {
        this.editIdeaBookSuccess = editIdeaBookSuccess;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        bookType = getIntent().getIntExtra("book_type", 0);
        // After a configuration change the fragment manager restores the fragment, so looking it
        // up by tag first keeps a second copy from being added on top of it.
        mFavoriteFragment = (FavoriteFragment) getSupportFragmentManager().findFragmentByTag(FavoriteFragment.class.getSimpleName());
        if (mFavoriteFragment == null) {
            mFavoriteFragment = FavoriteFragment.newInstance(getIntent().getIntExtra(FavoriteFragment.TARGET_TAB, 0), bookType);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction ft11 = transaction.add(R.id.fragment_container, mFavoriteFragment, FavoriteFragment.class.getSimpleName
                    ());
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fragment_container, mFavoriteFragment, FavoriteFragment.class.getSimpleName(), ft11);
            ft11.commit();
        }

        // The image loader's memory cache is cleared each time this activity is created, including
        // on recreation.
        BaseHhzImageLoader.clearMemoryCache();
    }
}
