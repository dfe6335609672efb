/*
 * Gives typed access to the fragment_art_new views: title and count texts, edit and back images, a
 * picture list, a swipe-refresh layout, and loading and no-data views. inflate builds the tree and
 * bind looks up all eight ids in order. The private constructor then copies the found views into
 * fields whose names differ from the parameters. A missing id aborts with a NullPointerException
 * naming it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentArtNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleNumText;

  @NonNull
  public final TextView articleTitleText;

  @NonNull
  public final ImageView editArticleImage;

  /**
   * From list_pic; refreshLayout comes from rl_refresh and backImage from vh_iv_back.
   */
  @NonNull
  public final HhzRecyclerView picRecyclerView;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView backImage;

  /**
   * Parameters keep the id-based names (articleTvNum, listPic, rlRefresh, vhIvBack and so on)
   * while the fields use descriptive ones. The assignments below are the only place the two are
   * matched, so keep them aligned when adding a view.
   */
  private FragmentArtNewBinding(@NonNull LinearLayout rootView, @NonNull TextView articleTvNum,
      @NonNull TextView articleTvTitle, @NonNull ImageView ivEditArticle,
      @NonNull HhzRecyclerView listPic, @NonNull HHZLoadingView loadingView,
      @NonNull TextView noData, @NonNull SwipeRefreshLayout rlRefresh,
      @NonNull ImageView vhIvBack) {
    this.rootView = rootView;
    this.articleNumText = articleTvNum;
    this.articleTitleText = articleTvTitle;
    this.editArticleImage = ivEditArticle;
    this.picRecyclerView = listPic;
    this.loadingView = loadingView;
    this.noDataText = noData;
    this.refreshLayout = rlRefresh;
    this.backImage = vhIvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_art_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before every lookup, so after a break it still names the failed view; e.g.
    // if the first five are found but no_data is not, the message names no_data and later ids are
    // never checked.
    missingId: {
      id = R.id.article_tv_num;
      TextView articleTvNum = ViewBindings.findChildViewById(rootView, id);
      if (articleTvNum == null) {
        break missingId;
      }

      id = R.id.article_tv_title;
      TextView articleTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_edit_article;
      ImageView ivEditArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivEditArticle == null) {
        break missingId;
      }

      id = R.id.list_pic;
      HhzRecyclerView listPic = ViewBindings.findChildViewById(rootView, id);
      if (listPic == null) {
        break missingId;
      }

      id = R.id.loading_view;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      SwipeRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.vh_iv_back;
      ImageView vhIvBack = ViewBindings.findChildViewById(rootView, id);
      if (vhIvBack == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter order; the cast requires a LinearLayout
      // root.
      return new FragmentArtNewBinding((LinearLayout) rootView, articleTvNum, articleTvTitle,
          ivEditArticle, listPic, loadingView, noData, rlRefresh, vhIvBack);
    }
    // getResourceName converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
