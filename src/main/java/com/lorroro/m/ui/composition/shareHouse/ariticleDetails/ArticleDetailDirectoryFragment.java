/*
 * Shows an article's photo directory as a bottom dialog and scrolls the article screen to a photo
 * when it is tapped. newInstance stores the article details and a head count in the arguments, and
 * onCreate reads them back. onCreateDialog builds the window, binds the views and then calls
 * initView. initView flattens the article's photo groups into one list of title and photo entries
 * for ArticleDetailDirectoryAdapter. The shared click listener reads the tapped entry from the
 * view's tag, logs an analytics event, asks the host activity to scroll to that entry's index and
 * dismisses the dialog.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.entity.ArticleDetailsEntity;
import com.entity.PicEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ArticleDetailDirectoryFragment extends RxDialogFragment {
    ArticleDetailsEntity.ArticleDetails articleDetails;
    public static final String ARG_ARTICLE = "article_info";
    public static final String ARG_HEAD = "article_head_count";
    @BindView(2131365460)
    ImageView tvClose;
    @BindView(2131364095)
    BetterRecyclerView rlDirectory;
    ArticleDetailDirectoryAdapter mAdapter;
    StaggeredGridLayoutManager mLayoutManager;
    List<PicEntity> mList = new ArrayList<>();
    /**
     * Offset added to every photo's index; it comes from the arguments and stays 0 when none were
     * set.
     */
    int headCount = 0;

    /**
     * Needs articleDetails from onCreate and the bound rlDirectory, so it is called only after
     * ButterKnife.bind in onCreateDialog.
     */
    private void initView() {
        List<ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto>
                details = articleDetails.article_info.show_photo_info;
        List<PicEntity>
                pics = new ArrayList<>();
        for(ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto photo:details){
            // A group without pictures is skipped, title included; every other group adds a title
            // entry followed by its pictures.
            if(photo.show_pics!=null && photo.show_pics.size()>0){
                PicEntity entity = new PicEntity();
                entity.title = photo.name;
                mList.add(entity);
                for (int i = 0; i < photo.show_pics.size(); i++) {
                    // These are the same PicEntity objects placed in mList, so the name and index
                    // set here are what the click listener later reads.
                    PicEntity entity1=   photo.show_pics.get(i);
                    entity1.name = photo.name;
                    // The index counts only pictures, not titles, offset by headCount: with
                    // headCount 2 and a first group of three pictures, they get 2, 3 and 4, and
                    // the next group starts at 5.
                    entity1.index = headCount+pics.size();
                    pics.add(entity1);
                    mList.add(photo.show_pics.get(i));
                }
            }
        }

        // Three columns match the photo cell's one-third width, and title rows span all of them.
        mLayoutManager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        mAdapter = new ArticleDetailDirectoryAdapter(getContext(), mList,
                checkDirectoryClickListener);
        rlDirectory.setLayoutManager(mLayoutManager);
        rlDirectory.setAdapter(mAdapter);

    }

    public static ArticleDetailDirectoryFragment newInstance(ArticleDetailsEntity
                                                                     .ArticleDetails articleDetails,int headCount) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ARTICLE, articleDetails);
        args.putInt(ARG_HEAD, headCount);
        ArticleDetailDirectoryFragment fragment = new ArticleDetailDirectoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            articleDetails = (ArticleDetailsEntity.ArticleDetails) getArguments().get(ARG_ARTICLE);
            // The int cast relies on ARG_HEAD being present, which newInstance always ensures.
            headCount = (int) getArguments().get(ARG_HEAD);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), 2131951852);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558845);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(2131951619);
        // The window is anchored to the bottom, as wide as the parent and as tall as
        // JApplication.displayHeight.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = JApplication.displayHeight;
        window.setAttributes(params);
        // Binding against the dialog finds the views in the content view set above, and it must
        // come before initView, which uses rlDirectory.
        ButterKnife.bind(this, dialog);
        initView();
        return dialog;
    }

    @OnClick(2131365460)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Shared by every photo cell of the adapter; the static part is built once when this listener
     * class initializes and is reused for each click.
     */
    View.OnClickListener checkDirectoryClickListener = new View.OnClickListener() {
        private static JoinPoint.StaticPart onClickStaticPart = null;

        static {
            initStaticParts();
        }

        // join point description for the click aspect
        private static void initStaticParts() {
            Factory factory = new Factory("ArticleDetailDirectoryFragment.java", ArticleDetailDirectoryFragment.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.lorroro.m.ui.composition.shareHouse.ariticleDetails.ArticleDetailDirectoryFragment$1",
                            "android.view.View", "v", "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // The finally block passes the join point to ViewOnClickListenerAspectj even when the
            // body throws.
            try {
                VdsAgent.onClick(this, v);
                // The adapter's photo holder set this tag in bindData under the same key, and the
                // listener is attached only to photo views, so it holds a PicEntity.
                PicEntity entity = (PicEntity) v.getTag(2131364449);
                ServiceLocator.get(AnalyticsService.class).trackEvent("articledetail_main_elevator", entity
                        .note_id, "note");
                ((ArticleDetailsActivity)getActivity()).ScrollToIndex(entity.index);
                dismiss();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    };
}
