/*
 * Screen that hosts DesignerFeedbackFragment under a tag equal to its simple class name, and
 * forwards activity events to it by finding it through that tag. Photo results for request code
 * 555 go to the fragment's addPhotoResult. Back presses reach the fragment's onBackPressed after
 * the activity's own handling. Each back press also reports a join point to
 * ViewOnClickListenerAspectj; that join point is built from the static part set up when the class
 * loads.
 */
package com.lorroro.m.ui.homepage.me.designerfeedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/m/designerfeedbackActivity")
public class DesignerFeedbackActivity extends BaseLifyCycleActivity {
    /**
     * Request code for adding a photo. onActivityResult compares against the literal 555, so the
     * two must stay equal.
     */
    public static final int REQUEST_CODE_ADD_PHOTO = 555;
    private static JoinPoint.StaticPart ajc$tjp_0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a null Intent is ignored.
        if (requestCode == 555 && resultCode == Activity.RESULT_OK && data != null) {
            // The lookup by simple class name works only because onCreate added the fragment under
            // that exact tag. It returns null when the fragment is not attached.
            DesignerFeedbackFragment feedbackFragment = (DesignerFeedbackFragment) getSupportFragmentManager().findFragmentByTag(DesignerFeedbackFragment.class.getSimpleName());
            if (feedbackFragment != null) {
                feedbackFragment.addPhotoResult(data);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        if (savedInstanceState == null) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = DesignerFeedbackFragment.getInstance();
            String simpleName = DesignerFeedbackFragment.class.getSimpleName();
            FragmentTransaction add = beginTransaction.add(R.id.fl_content, fragment, simpleName);
            VdsAgent.onFragmentTransactionAdd(beginTransaction, R.id.fl_content, fragment, simpleName, add);
            add.commit();
        }
        // Runs on every creation, including recreation, and clears the image loader's in-memory
        // cache.
        BaseHhzImageLoader.clearMemoryCache();
    }

    @Override
    public void onBackPressed() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            // The default back handling runs first, then the fragment's hook.
            super.onBackPressed();
            DesignerFeedbackFragment feedbackFragment = (DesignerFeedbackFragment) getSupportFragmentManager().findFragmentByTag(DesignerFeedbackFragment.class.getSimpleName());
            if (feedbackFragment != null) {
                feedbackFragment.onBackPressed();
            }
        } finally {
            // Sits in finally so the aspect sees every back press, even when the handling above
            // throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(joinPoint);
        }
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DesignerFeedbackActivity.java", DesignerFeedbackActivity.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.ui.homepage.me.designerfeedback.DesignerFeedbackActivity", "", "", "", "void"), 44);
    }
}
