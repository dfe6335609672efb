/*
 * Hosts an article detail screen. ARouter first copies the extras into the annotated fields, then
 * this screen's tag is appended to the source-tracking info. A single ArticleDetailsFragment is
 * added under its class simple name, which ScrollToIndex, onActivityResult and onCollectSuccess
 * use to find it again. Page views are recorded with a start time in onResume and an end time in
 * onPause. On back press the screen may post a suggestion event built from the WaterAction insert
 * info, and may ask the chat view model for a popup based on the seconds spent on screen.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.SpUtil;
import com.lorroro.m.R;
import com.lorroro.m.tracking.StatHelper;
import com.lorroro.m.tracking.ClientInfo;
import com.lorroro.m.event.ArticleSuggestEvent;
import com.lorroro.m.ui.waterfall.WaterAction;
import com.lorroro.m.ui.snapshot.SimpleScreenShotActivity;
import com.lorroro.m.ui.viewModel.ChatViewModel;
import com.lorroro.m.utils.CommonUtils;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/article/article_detail")
public class ArticleDetailsActivity extends SimpleScreenShotActivity {

    /**
     * Appended to fromAna.act_from in onCreate, so an incoming "Home" becomes "Home-ArticleDetail"
     * before it reaches the base class and the fragment.
     */
    private static final String FROM_NAME = "-ArticleDetail";

    @Autowired
    public String articleId;
    @Autowired
    public boolean isPreview = false;
    public static final String EXTRA_ANIMAL_IMAGE_TRANSITION_NAME = "animal_image_transition_name";
    public static final String ARTICLE_ID = "articleId";
    public static final String IS_PREVIEW = "isPreview";
    public static final String IS_EXAMPLE = "is_example";
    public static final String SUGG_TAG = "sugg_tag";
    public static final String PRE_PAGE = "pre_page";
    /**
     * Static, so every instance shares these values; onSaveInstanceState writes them to
     * preferences beside the article link.
     */
    public static int lastPosition;
    public static int lastOffset;
    @Autowired
    public FromAnalysisInfo fromAna;

    @Autowired
    public String pre_page;
    @Autowired
    public String sugg_tag;

    public WaterAction waterAction;

    public ContentInfo insertInfo;
    /**
     * While this is empty, onBackPressed skips the chat popup check.
     */
    public String designerId;
    @Autowired
    int position;

    private ChatViewModel chatViewModel;
    /**
     * Both times are whole seconds since the epoch: start is taken at the end of onCreate and end
     * on back press, so their difference is the time on screen.
     */
    private long end;

    private long start;
    /**
     * Once true, this stays true for any later back press.
     */
    boolean needPopup = false;

    private void initViewModel() {
        chatViewModel = new ChatViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), this));
    }

    /**
     * Finds the fragment by the tag it was added with in onCreate and forwards the index to it.
     */
    public void ScrollToIndex(int index){
        ArticleDetailsFragment fragment = (ArticleDetailsFragment) getSupportFragmentManager().findFragmentByTag(ArticleDetailsFragment.class.getSimpleName());
        fragment.scrollToIndex(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK reloads the article; the fragment lookup may return
        // null, so it is checked first.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            ArticleDetailsFragment fragment = (ArticleDetailsFragment) getSupportFragmentManager().findFragmentByTag(ArticleDetailsFragment.class.getSimpleName());
            if (fragment != null) fragment.refreshArticleDetail();
        }
    }

    @Override
    public void onBackPressed() {
        // A suggestion is posted only when the insert info has relative tags and the screen was
        // opened from "recommend"; the article id is carried in suggest_reason.
        insertInfo = waterAction.getInsertInfo();
        if(null!= insertInfo && insertInfo.relative_tags_new.size()>0 && TextUtils.equals(pre_page, "recommend")){
            insertInfo.suggest_reason = articleId;
            EventBus.getDefault().post(new ArticleSuggestEvent(pre_page,insertInfo));
        }

        end = System.currentTimeMillis()/1000;
        // Same as needPopup = elapsed >= 20 || needPopup. With start 100 and end 115, 15 seconds
        // gives false unless a popup was already due; end 125 gives 25 and sets it.
        needPopup =  (end-start)<20&&!needPopup?false:true;
        if(needPopup && !TextUtils.isEmpty(designerId))
            chatViewModel.checkChatPopup(designerId,(end-start),articleId);
        super.onBackPressed();
    }

    @Override
    public void onCollectSuccess() {
        super.onCollectSuccess();
        ArticleDetailsFragment fragment = (ArticleDetailsFragment) getSupportFragmentManager().findFragmentByTag(ArticleDetailsFragment.class.getSimpleName());
        if (fragment != null)
            fragment.collectSuccess();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
        TransUtils.setCheckNotchFullScreen(this);
        initViewModel();
        // Injection must come before every use of articleId, fromAna, pre_page, sugg_tag,
        // isPreview and position below.
        ARouter.getInstance().inject(this);
        // A missing fromAna extra is replaced by an empty one, so the append below and the base
        // class always receive an object.
        if (fromAna == null) fromAna = new FromAnalysisInfo();
        fromAna.act_from = fromAna.act_from + ArticleDetailsActivity.FROM_NAME;

        super.setObjectId(articleId);
        super.setSnapshotType("2", "activity");
        super.setFromAnalysisInfo(fromAna);

        // Built only after injection, because it takes the id, source page and position from the
        // extras.
        waterAction = new WaterAction(articleId,pre_page,position,bindToLifecycle());

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            String fragmentTag = ArticleDetailsFragment.class.getSimpleName();
            FragmentTransaction fragmentTransaction =
                    fragmentManager.beginTransaction();

            ArticleDetailsFragment fragment = ArticleDetailsFragment.getInstance(articleId, isPreview, sugg_tag, pre_page, fromAna);
            FragmentTransaction addedTransaction = fragmentTransaction.add(R.id.fl, fragment, fragmentTag);
            // Reports the add to VdsAgent with the same container, fragment and tag; the commit
            // uses the transaction that add returned.
            VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.fl, fragment, fragmentTag, addedTransaction);

            addedTransaction.commit();
        }
        BaseHhzImageLoader.clearMemoryCache();

        // Taken as the last step of onCreate, so setup time is not counted in the seconds
        // onBackPressed measures.
        start = System.currentTimeMillis()/1000;
    }

    @Override
    protected void onPause() {
        // On pause the current time fills the slot that onResume leaves null, and the reverse on
        // resume, so each visible stretch yields a matching pair with the same record and show
        // ids.
        StatHelper.recordPageView(articleId, "article",
                pageRecordId, null, ClientInfo.getCurrentTime(), pre_page, pageRecordId, showId);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatHelper.recordPageView(articleId, "article",
                pageRecordId, ClientInfo.getCurrentTime(), null, pre_page, pageRecordId, showId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nothing is saved when articleId is null or empty; otherwise the article link and the
        // static scroll values overwrite the last-page entries in preferences.
        if (!TextUtils.isEmpty(articleId)) {
            String uri = "hhz://article:" + articleId;
            SpUtil.save(this, CommonUtils.LAST_PAGE_URI, uri);
            SpUtil.save(this, CommonUtils.LAST_POSITION, lastPosition);
            SpUtil.save(this, CommonUtils.LAST_OFFSET, lastOffset);
        }

        super.onSaveInstanceState(outState);
    }
}
