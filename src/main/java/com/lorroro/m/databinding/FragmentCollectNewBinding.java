/*
 * Holds typed references to the views of the fragment_collect_new layout, so callers use fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind can also be called directly on a tree inflated elsewhere. It finds each of the seven
 * required children by id and builds the binding only when every one is present. The root stays
 * private behind getRoot, while the children are public final fields fixed for the life of the
 * binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentCollectNewBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to LinearLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView articleTvNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BetterRecyclerView listPic;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final SwipeRefreshLayout rlRefresh;

  @NonNull
  public final TextView vhTvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentCollectNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleTvNum, @NonNull ImageView ivBack,
      @NonNull BetterRecyclerView listPic, @NonNull HHZLoadingView loadingView,
      @NonNull RelativeLayout rlContent, @NonNull SwipeRefreshLayout rlRefresh,
      @NonNull TextView vhTvTitle) {
    this.rootLayout = rootView;
    this.articleTvNum = articleTvNum;
    this.ivBack = ivBack;
    this.listPic = listPic;
    this.loadingView = loadingView;
    this.rlContent = rlContent;
    this.rlRefresh = rlRefresh;
    this.vhTvTitle = vhTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCollectNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout params from the layout are not applied,
    // and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent. A given parent only supplies layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_collect_new, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view in
    // listed order that was not found. For example, if iv_back is absent, id holds the iv_back id
    // and the articleTvNum found earlier is simply dropped.
    missingId: {
      id = R.id.article_tv_num;
      TextView articleTvNum = ViewBindings.findChildViewById(rootView, id);
      if (articleTvNum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list_pic;
      BetterRecyclerView listPic = ViewBindings.findChildViewById(rootView, id);
      if (listPic == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      SwipeRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.vh_tv_title;
      TextView vhTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vhTvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed.
      return new FragmentCollectNewBinding((LinearLayout) rootView, articleTvNum, ivBack, listPic,
          loadingView, rlContent, rlRefresh, vhTvTitle);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
