/*
 * Binds the main decorate layout, a RelativeLayout root, to nineteen typed child fields: images,
 * text views, LinearLayout containers, plain Views, a loading view and a BetterRecyclerView list.
 * inflate feeds bind, which resolves the ids in field order. The private constructor runs only
 * once all nineteen are found; otherwise the first missing id is reported in a
 * NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentDecorateBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot, and every public field holds a descendant
   * found under it.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout flGuide;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final HhzImageView ivDailyRecommended;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSearch;

  /**
   * lineNote, lineWiki and transView are typed plain View, so any view class in the layout
   * satisfies their lookup. The typed fields, by contrast, throw ClassCastException on a mismatch.
   */
  @NonNull
  public final View lineNote;

  @NonNull
  public final View lineWiki;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llWiki;

  @NonNull
  public final HHZLoadingView loading;

  /**
   * Typed BetterRecyclerView even though its id is R.id.rl_list, and the lookup in bind requires
   * that class.
   */
  @NonNull
  public final BetterRecyclerView rlList;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final View transView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final TextView tvWiki;

  /**
   * Stores its twenty arguments in parameter order. The argument order in bind must match exactly,
   * because several parameters share a type and a swap would still compile.
   */
  private FragmentDecorateBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flGuide,
      @NonNull ImageView ivBack, @NonNull HhzImageView ivDailyRecommended,
      @NonNull ImageView ivMore, @NonNull ImageView ivSearch, @NonNull View lineNote,
      @NonNull View lineWiki, @NonNull LinearLayout llHeader, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llWiki, @NonNull HHZLoadingView loading,
      @NonNull BetterRecyclerView rlList, @NonNull LinearLayout searchLl, @NonNull View transView,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvSearchHint,
      @NonNull TextView tvWiki) {
    this.root = rootView;
    this.flGuide = flGuide;
    this.ivBack = ivBack;
    this.ivDailyRecommended = ivDailyRecommended;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.lineNote = lineNote;
    this.lineWiki = lineWiki;
    this.llHeader = llHeader;
    this.llNote = llNote;
    this.llTab = llTab;
    this.llWiki = llWiki;
    this.loading = loading;
    this.rlList = rlList;
    this.searchLl = searchLl;
    this.transView = transView;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvSearchHint = tvSearchHint;
    this.tvWiki = tvWiki;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDecorateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, and attaching, when requested, happens via addView. With
    // attachToRoot true the inflater would return the parent, but here bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.fragment_decorate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecorateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids mix snake_case and camelCase resource names (R.id.fl_guide, R.id.ivBack), so each
    // field's id must be checked against the layout rather than derived from the field name.
    missingId: {
      id = R.id.fl_guide;
      FrameLayout flGuide = ViewBindings.findChildViewById(rootView, id);
      if (flGuide == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_daily_recommended;
      HhzImageView ivDailyRecommended = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyRecommended == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.line_note;
      View lineNote = ViewBindings.findChildViewById(rootView, id);
      if (lineNote == null) {
        break missingId;
      }

      id = R.id.line_wiki;
      View lineWiki = ViewBindings.findChildViewById(rootView, id);
      if (lineWiki == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_wiki;
      LinearLayout llWiki = ViewBindings.findChildViewById(rootView, id);
      if (llWiki == null) {
        break missingId;
      }

      // loading is checked before rl_list, so a layout missing both reports R.id.loading.
      id = R.id.loading;
      HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rl_list;
      BetterRecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.trans_view;
      View transView = ViewBindings.findChildViewById(rootView, id);
      if (transView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tv_wiki;
      TextView tvWiki = ViewBindings.findChildViewById(rootView, id);
      if (tvWiki == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. For instance, llNote, llTab and llWiki are all
      // LinearLayout, so reordering them would bind the wrong containers without any error.
      return new FragmentDecorateBinding((RelativeLayout) rootView, flGuide, ivBack,
          ivDailyRecommended, ivMore, ivSearch, lineNote, lineWiki, llHeader, llNote, llTab, llWiki,
          loading, rlList, searchLl, transView, tvName, tvNote, tvSearchHint, tvWiki);
    }
    // getResourceName yields the full resource name, in a package:id/tv_wiki form when tvWiki is
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
