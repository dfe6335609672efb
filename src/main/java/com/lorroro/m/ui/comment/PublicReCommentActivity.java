/*
 * Hosts the reply-to-comment screen reached through the "/comment/reply/publish" route, holding a
 * single PublicReCommentFragment in the fl_content container. onCreate first lets ARouter fill the
 * id and analysis fields from the intent, then passes them to the fragment it creates, or reuses
 * the fragment the FragmentManager restored. Results from pickers opened for an @ mention or a
 * goods tag arrive in onActivityResult and are forwarded to the fragment. Back presses go to the
 * fragment before the normal back handling, and an aspect is notified of every back press through
 * a static join point built once in the static initializer.
 */
package com.lorroro.m.ui.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.AtEvent;
import com.entity.CommentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoTag;
import com.google.gson.annotations.SerializedName;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/comment/reply/publish")
public class PublicReCommentActivity extends BaseLifyCycleActivity {

    public static final String PARAM_MAINID = "mainId";
    public static final String PARAM_CMTID = "cmtId";
    public static final String PARAM_TARGET_CMTID = "targetCmtId";
    public static final String PARAM_COMMENTINFO = "commentInfo";
    /**
     * These fields stay null until ARouter.getInstance().inject(this) runs in onCreate.
     */
    @Autowired
    public String mainId;
    @Autowired
    public String cmtId;
    @Autowired
    public String targetCmtId;
    @Autowired
    public FromAnalysisInfo fromAna;
    @Autowired
    public String prePage;

    /**
     * Set in onCreate either from the restored FragmentManager state or from a new instance; the
     * result and back handlers read it.
     */
    private PublicReCommentFragment publicReCommentFragment;


    @Override
    public void finish() {
        // Hides the soft keyboard before the activity closes so it does not stay open over the
        // previous screen.
        KeyboardUtils.hideKeyboard(PublicReCommentActivity.this);
        super.finish();
    }

    /**
     * Dispatches picker results by request code; only RESULT_OK results are forwarded to the
     * fragment, and other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // user picked for an @ mention
            case 8888:
                if (resultCode == Activity.RESULT_OK) {
                    // If data is null, null is passed to insertAt, so the fragment receives a null
                    // mention.
                    AtEvent atUserInfo = null;
                    if (data != null) {
                        atUserInfo = data.getParcelableExtra("select_at_user_info");
                    }
                    if (publicReCommentFragment != null) {
                        publicReCommentFragment.insertAt(atUserInfo);
                    }
                }
                break;
            // goods tag picked
            case 203:
                if (resultCode == Activity.RESULT_OK && publicReCommentFragment != null) {
                    PhotoTag photoTag = data.getParcelableExtra("tap_pid_tag");
                    publicReCommentFragment.insertGoods(photoTag);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Static join point describing onBackPressed, built once when the class loads and reused for
     * every back press.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the method signature that the aspect receives, naming onBackPressed on this class
     * with no parameters and a void return.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PublicReCommentActivity.java", PublicReCommentActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.ui.comment.PublicReCommentActivity", "", "", "", "void"), 105);
    }

    @Override
    public void onBackPressed() {
        // Builds the per-call join point that binds the static part to this instance.
        JoinPoint ajc$tjp_0 = Factory.makeJP(PublicReCommentActivity.ajc$tjp_0, PublicReCommentActivity.this,
                PublicReCommentActivity.this);
        // The finally block makes the aspect run even if the fragment or super.onBackPressed
        // throws.
        try {
            // The fragment handles the back press first, then the activity finishes through the
            // normal back path.
            publicReCommentFragment.onBackPressed();
            super.onBackPressed();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(ajc$tjp_0);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // Injection must run before newInstance below so the fragment gets the intent values
        // rather than nulls.
        ARouter.getInstance().inject(this);

        // The same tag string serves for both the lookup and the add, so a restored fragment is
        // found under the tag it was added with.
        String fragmentTag = PublicCommentFragment.class.getSimpleName();
        // After recreation the FragmentManager restores the fragment itself; reusing it avoids
        // adding a second copy into fl_content.
        if (savedInstanceState != null) {
            publicReCommentFragment = (PublicReCommentFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
            if (publicReCommentFragment != null) {
                return;
            }
        }
        publicReCommentFragment = PublicReCommentFragment.newInstance(mainId, cmtId, targetCmtId, fromAna);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction addedTransaction = transaction.add(R.id.fl_content, publicReCommentFragment, fragmentTag);
        // Reports the fragment add to the analytics agent with the same container, fragment and
        // tag used in the transaction.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, publicReCommentFragment, fragmentTag,
                addedTransaction);
        addedTransaction.commit();
    }

    /**
     * Data holder for a reply request; Gson writes cmtId as "cmt_id" and objId as "obj_id", and
     * the other fields under their own names.
     */
    public static class ReCommentParams {
        public String content;
        @SerializedName("cmt_id")
        public String cmtId;
        @SerializedName("obj_id")
        public String objId;
        public CommentInfo commentInfo;
        public FromAnalysisInfo fromAnalysis;
    }
}
