/*
 * Hosts the article detail screen reached through the "/article/article_detail" route. onCreate
 * fills the routed fields from the intent, tags fromAna.act_from with "-ArticleDetail", configures
 * the screenshot base class, and adds ArticleDetailsFragment under its simple class name;
 * ScrollToIndex and onActivityResult find the fragment again by that tag. onBackPressed may post
 * recommended-tag content back to the previous page, and after 20 or more seconds of viewing it
 * asks the chat view model to load a tag list for the designer.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.R;
import com.lorroro.m.event.PrePageContentEvent;
import com.lorroro.m.ui.photo.RecommendTagHelper;
import com.lorroro.m.ui.snapshot.SimpleScreenShotActivity;
import com.lorroro.m.ui.viewModel.ChatViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/article/article_detail")
public class ArticleDetailsActivity extends SimpleScreenShotActivity {

    public static final String EXTRA_ANIMAL_IMAGE_TRANSITION_NAME = "animal_image_transition_name";
    private static final String FROM_NAME = "-ArticleDetail";
    public static final String ARTICLE_ID = "articleId";
    public static final String IS_PREVIEW = "isPreview";
    public static final String IS_EXAMPLE = "is_example";
    public static final String SUGG_TAG = "sugg_tag";
    public static final String PRE_PAGE = "pre_page";

    @Autowired
    public String articleId;
    @Autowired
    public boolean isPreview = false;
    @Autowired
    public String sugg_tag;
    @Autowired
    public String pre_page;
    @Autowired
    public FromAnalysisInfo fromAna;

    public RecommendTagHelper waterAction;
    public ContentInfo insertInfo;
    private ChatViewModel chatViewModel;
    /**
     * Static, so one value is shared by every instance of this activity.
     */
    public static int lastPosition = 0;
    public static int lastOffset = 0;
    boolean needPopup = false;
    /**
     * Both hold whole seconds since the epoch; their difference is the viewing time checked in
     * onBackPressed.
     */
    private long start, end;
    public String designerId;

    @Autowired
    int position;

    private void initViewModel() {
        chatViewModel = new ChatViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        initViewModel();
        // Injection fills the @Autowired fields from the intent, so it has to come before anything
        // below reads articleId, fromAna, pre_page or position.
        ARouter.getInstance().inject(this);
        if (fromAna == null) {
            fromAna = new FromAnalysisInfo();
        }
        // The suffix is appended to whatever came in, e.g. "Home" becomes "Home-ArticleDetail".
        fromAna.act_from = fromAna.act_from + FROM_NAME;

        super.setObjectId(articleId);
        super.setSnapshotType("2", "article");
        super.setFromAnalysisInfo(fromAna);

        waterAction = new RecommendTagHelper(articleId, pre_page, position, this);

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().
                    add(R.id.fl_content, ArticleDetailsFragment.getInstance(articleId, isPreview, sugg_tag, pre_page, fromAna),
                            ArticleDetailsFragment.class.getSimpleName()).commit();
        }

        BaseHhzImageLoader.clearMemoryCache();
        start = System.currentTimeMillis() / 1000;
    }

    /**
     * Forwards a directory tap to the article fragment found by the tag used in onCreate; that
     * fragment has to be attached.
     */
    public void ScrollToIndex(int index) {
        ((ArticleDetailsFragment) getSupportFragmentManager().findFragmentByTag(ArticleDetailsFragment.class.getSimpleName())).scrollToIndex(index);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads the article; the null check skips the reload
        // when no fragment is found under the tag.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArticleDetailsFragment fragment = (ArticleDetailsFragment) getSupportFragmentManager().findFragmentByTag(ArticleDetailsFragment.class.getSimpleName());
            if (fragment != null)
                fragment.refreshArticleDetail();
        }
    }

    @Override
    public void onBackPressed() {
        insertInfo = waterAction.getContentInfo();
        // Content is handed back only when there are related tags and the screen was opened from
        // "recommend"; TextUtils.equals also copes with a null pre_page.
        if (insertInfo != null
                && insertInfo.relative_tags_new.size() > 0
                && TextUtils.equals(pre_page, "recommend")) {
            //记录从哪个笔记加载的相同tag笔记
            insertInfo.suggest_reason = articleId;
            EventBus.getDefault().post(new PrePageContentEvent(pre_page,
                    insertInfo));
        }
        end = System.currentTimeMillis() / 1000;
        // needPopup becomes true once 20 or more seconds have passed and then stays true: start
        // 100 and end 125 give 25, so it is set, while end 110 gives 10 and keeps the old value.
        needPopup = end - start >= 20 ? true : needPopup;
        if (needPopup && !TextUtils.isEmpty(designerId)) {
            chatViewModel.loadTagList(designerId, end - start, articleId);
        }
        // The event post and the tag load are started before the default back handling runs.
        super.onBackPressed();
    }

}
