/*
 * Shows a bottom-sheet dialog that lists an article's photos grouped under section titles in a
 * three-column staggered grid. onCreate reads the article and a head count from the arguments set
 * by newInstance; onCreateDialog then builds the window, looks up its views and fills the grid.
 * initView flattens show_photo_info into mList, a title entity per non-empty group followed by
 * that group's pictures, and stamps each picture with its overall position. Tapping a picture logs
 * an analytics event, asks the hosting ArticleDetailsActivity to scroll to that position, and
 * dismisses the dialog.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ArticleDetailsEntity;
import com.entity.PicEntity;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailDirectoryFragment extends RxDialogFragment {
    public static final String ARG_ARTICLE = "article_info";
    public static final String ARG_HEAD = "article_head_count";
    private BetterRecyclerView rlDirectory;
    private ImageView tvClose;
    ArticleDetailDirectoryAdapter mAdapter;
    StaggeredGridLayoutManager mLayoutManager;
    List<PicEntity> mList = new ArrayList<PicEntity>();
    /**
     * Offset added to every picture index; it stays 0 when the fragment has no arguments.
     */
    int headCount = 0;
    ArticleDetailsEntity.ArticleDetails articleDetails;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is pinned to the bottom and given the full screen height, and a tap outside
        // it cancels the dialog.
        Dialog mDialog =
                new Dialog(getActivity(),
                        R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.fragment_article_directory);
        mDialog.setCanceledOnTouchOutside(true);
        Window mWindow = mDialog.getWindow();
        mWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DisplayUtils.getScreenHeight();
        mWindow.setAttributes(lp);
        // bindView has to run first, because initView sets the adapter on the RecyclerView that
        // bindView looks up.
        bindView(mDialog);
        initView();
        return mDialog;
    }

    private void bindView(Dialog mDialog) {
        tvClose = mDialog.findViewById(R.id.tv_close);
        rlDirectory = mDialog.findViewById(R.id.rl_directory);
        tvClose.setOnClickListener(it -> {
            dismiss();
        });
    }

    private void initView() {
        // Needs articleDetails, which onCreate reads from the arguments before onCreateDialog is
        // called.
        List<ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto> list = articleDetails.article_info.show_photo_info;
        List<PicEntity> currentList = new ArrayList<>();
        // Groups with no pictures add no title. With headCount 2 and groups A (3 pictures), B
        // (none) and C (2 pictures), mList becomes A title, a0–a2, C title, c0, c1, and the
        // pictures get indexes 2 to 6, because currentList counts only pictures.
        for (ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto photo : list) {
            if (photo.show_pics != null && photo.show_pics.size() > 0) {
                PicEntity title = new PicEntity();
                title.title = photo.name;
                mList.add(title);
                for (int i = 0; i < photo.show_pics.size(); i++) {
                    // The pictures are the article's own entity objects, changed in place: name
                    // and index are written onto them, and the same objects go into mList.
                    PicEntity imgEntity = photo.show_pics.get(i);
                    imgEntity.name = photo.name;
                    imgEntity.index = headCount + currentList.size();
                    currentList.add(imgEntity);
                    mList.add(photo.show_pics.get(i));
                }
            }
        }
        // Three columns match the one-third tile size in the adapter; title rows span all three.
        mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mAdapter = new ArticleDetailDirectoryAdapter(getContext(), mList, checkDirectoryClickListener);
        rlDirectory.setLayoutManager(mLayoutManager);
        rlDirectory.setAdapter(mAdapter);
    }

    /**
     * Arguments travel in a Bundle so that a recreated fragment can read them again in onCreate.
     */
    public static ArticleDetailDirectoryFragment newInstance(ArticleDetailsEntity.ArticleDetails articleDetails, int head) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ARTICLE, articleDetails);
        args.putInt(ARG_HEAD, head);
        ArticleDetailDirectoryFragment dialogFragment = new ArticleDetailDirectoryFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            articleDetails = (ArticleDetailsEntity.ArticleDetails) getArguments().get(ARG_ARTICLE);
            headCount = (int) getArguments().get(ARG_HEAD);
        }
    }

    View.OnClickListener checkDirectoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag comes from PhotoViewHolder.bindPhoto; only photo images carry this listener,
            // so the tag is a picture entity.
            PicEntity baseEntity = (PicEntity) v.getTag(R.id.tag_item);
            GioApi gioApi = ApiProxyFactory.getProxy(GioApi.class);
            gioApi.trackObjectTypeAction("articledetail_main_elevator", baseEntity.note_id, "note");
            ((ArticleDetailsActivity) getActivity()).ScrollToIndex(baseEntity.index);
            dismiss();
        }
    };
}
