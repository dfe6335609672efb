/*
 * Binds the fragment_comment_at_list layout, a RelativeLayout root plus nine public view fields,
 * one of which is the root itself. The inflate overloads inflate the layout detached, attach it to
 * a parent only on request, and hand the root to bind. bind looks up eight children by id in
 * declaration order and takes flContent from the root without a lookup. Any missing child stops
 * the process with an exception naming its resource id, so a returned binding always has every
 * field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentCommentAtListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final BetterRecyclerView atFollowRlv;

  @NonNull
  public final TextView cancelSearchTv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Same object as the root, since bind assigns it from rootView.
   */
  @NonNull
  public final RelativeLayout flContent;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * Must be an AutoCompleteTextView in the layout, because the lookup result is cast to that type
   * on assignment.
   */
  @NonNull
  public final AutoCompleteTextView tvSearchHint;

  /**
   * Private, so instances come only from bind, which passes rootView both as the root and as
   * flContent.
   */
  private FragmentCommentAtListBinding(@NonNull RelativeLayout rootView,
      @NonNull BetterRecyclerView atFollowRlv, @NonNull TextView cancelSearchTv,
      @NonNull ImageView closeIv, @NonNull RelativeLayout flContent, @NonNull ImageView ivSearch,
      @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTitleBar, @NonNull AutoCompleteTextView tvSearchHint) {
    this.rootLayout = rootView;
    this.atFollowRlv = atFollowRlv;
    this.cancelSearchTv = cancelSearchTv;
    this.closeIv = closeIv;
    this.flContent = flContent;
    this.ivSearch = ivSearch;
    this.loadingView = loadingView;
    this.rlSearch = rlSearch;
    this.rlTitleBar = rlTitleBar;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCommentAtListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentAtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_comment_at_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentAtListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so after a break it holds the first missing view in
    // listed order. For example, if close_iv is absent, the lookups for ivSearch and later views
    // never run.
    missingId: {
      id = R.id.at_follow_rlv;
      BetterRecyclerView atFollowRlv = ViewBindings.findChildViewById(rootView, id);
      if (atFollowRlv == null) {
        break missingId;
      }

      id = R.id.cancel_search_tv;
      TextView cancelSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById looks only among
      // rootView's children. This step sets no id and can never be the reported missing view, but
      // a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout flContent = (RelativeLayout) rootView;

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.loading_view;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      AutoCompleteTextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new FragmentCommentAtListBinding((RelativeLayout) rootView, atFollowRlv, cancelSearchTv,
          closeIv, flContent, ivSearch, loadingView, rlSearch, rlTitleBar, tvSearchHint);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
