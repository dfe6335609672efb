/*
 * Gives typed access to one inflated item_talk layout: a LinearLayout root and twenty-two child
 * views, among them text, image, list, scroll, vote and comment widgets. Each inflate overload
 * creates the root and passes it to bind. bind looks up every child by id in a fixed order and
 * constructs the binding only once all twenty-two are found. A single absent child aborts the
 * whole bind with a NullPointerException naming that id, so every id looked up here must exist in
 * the layout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.FeedCommentLayout;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.VoteView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.textview.MoreAtUserTextView;

public final class ItemTalkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedCommentLayout commentLayout;

  /**
   * Set from glPicList, declared as a plain RecyclerView.
   */
  @NonNull
  public final RecyclerView picList;

  /**
   * Set from irOperation.
   */
  @NonNull
  public final InterRactiveOperation interactiveOperation;

  /**
   * Set from iv_attention; triangleIcon and userIcon below come from iv_triangle and iv_uicon.
   */
  @NonNull
  public final AttentionView attentionView;

  @NonNull
  public final ImageView triangleIcon;

  @NonNull
  public final HhzImageView userIcon;

  /**
   * The three LinearLayouts from here down come from llLego, llLocation and llScroll, in that
   * order.
   */
  @NonNull
  public final LinearLayout legoLayout;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout scrollLayout;

  /**
   * Set from ll_tag, which is read as a HorizontalScrollView, not a LinearLayout.
   */
  @NonNull
  public final HorizontalScrollView tagScroll;

  /**
   * Set from rela_layout and typed LinearLayout.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  /**
   * Set from rl_video and typed FrameLayout.
   */
  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Set from rvWiki, read as a BetterRecyclerView, unlike picList.
   */
  @NonNull
  public final BetterRecyclerView wikiList;

  /**
   * The text fields from here down come from tvArea, tvContent, tv_lego, tv_location, tv_name,
   * tvReadMore and tvTitle. content and userName use the custom MoreAtUserTextView and
   * UserNameTextView types.
   */
  @NonNull
  public final TextView area;

  @NonNull
  public final MoreAtUserTextView content;

  @NonNull
  public final TextView lego;

  @NonNull
  public final TextView location;

  @NonNull
  public final UserNameTextView userName;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final TextView title;

  /**
   * Set from viewSplitLine and kept as a plain View.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final VoteView voteView;

  /**
   * Arguments follow the order of the bind lookups; each is stored in its matching field.
   */
  private ItemTalkBinding(@NonNull LinearLayout rootView,
      @NonNull FeedCommentLayout commentLayout, @NonNull RecyclerView glPicList,
      @NonNull InterRactiveOperation irOperation, @NonNull AttentionView ivAttention,
      @NonNull ImageView ivTriangle, @NonNull HhzImageView ivUicon, @NonNull LinearLayout llLego,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llScroll,
      @NonNull HorizontalScrollView llTag, @NonNull LinearLayout relaLayout,
      @NonNull FrameLayout rlVideo, @NonNull BetterRecyclerView rvWiki, @NonNull TextView tvArea,
      @NonNull MoreAtUserTextView tvContent, @NonNull TextView tvLego, @NonNull TextView tvLocation,
      @NonNull UserNameTextView tvName, @NonNull TextView tvReadMore, @NonNull TextView tvTitle,
      @NonNull View viewSplitLine, @NonNull VoteView voteView) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.picList = glPicList;
    this.interactiveOperation = irOperation;
    this.attentionView = ivAttention;
    this.triangleIcon = ivTriangle;
    this.userIcon = ivUicon;
    this.legoLayout = llLego;
    this.locationLayout = llLocation;
    this.scrollLayout = llScroll;
    this.tagScroll = llTag;
    this.relativeLayout = relaLayout;
    this.videoLayout = rlVideo;
    this.wikiList = rvWiki;
    this.area = tvArea;
    this.content = tvContent;
    this.lego = tvLego;
    this.location = tvLocation;
    this.userName = tvName;
    this.readMore = tvReadMore;
    this.title = tvTitle;
    this.splitLine = viewSplitLine;
    this.voteView = voteView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ItemTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes layout params; addView below attaches, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // Lookup order matters for error reporting: the first id found absent is the one named in
      // the exception.
      id = R.id.commentLayout;
      FeedCommentLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }
      id = R.id.glPicList;
      // The declared type is checked on assignment; a child with this id that is not a
      // RecyclerView throws ClassCastException.
      RecyclerView glPicList = ViewBindings.findChildViewById(rootView, id);
      if (glPicList == null) {
        break missingId;
      }
      id = R.id.irOperation;
      InterRactiveOperation irOperation = ViewBindings.findChildViewById(rootView, id);
      if (irOperation == null) {
        break missingId;
      }
      id = R.id.iv_attention;
      AttentionView ivAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivAttention == null) {
        break missingId;
      }
      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }
      id = R.id.iv_uicon;
      HhzImageView ivUicon = ViewBindings.findChildViewById(rootView, id);
      if (ivUicon == null) {
        break missingId;
      }
      id = R.id.llLego;
      LinearLayout llLego = ViewBindings.findChildViewById(rootView, id);
      if (llLego == null) {
        break missingId;
      }
      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }
      id = R.id.llScroll;
      LinearLayout llScroll = ViewBindings.findChildViewById(rootView, id);
      if (llScroll == null) {
        break missingId;
      }
      id = R.id.ll_tag;
      // Expected as a HorizontalScrollView; a LinearLayout carrying ll_tag would fail this
      // assignment.
      HorizontalScrollView llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }
      id = R.id.rela_layout;
      LinearLayout relaLayout = ViewBindings.findChildViewById(rootView, id);
      if (relaLayout == null) {
        break missingId;
      }
      id = R.id.rl_video;
      FrameLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }
      id = R.id.rvWiki;
      BetterRecyclerView rvWiki = ViewBindings.findChildViewById(rootView, id);
      if (rvWiki == null) {
        break missingId;
      }
      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }
      id = R.id.tvContent;
      // Read as MoreAtUserTextView, so a plain TextView under this id would throw
      // ClassCastException.
      MoreAtUserTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tv_lego;
      TextView tvLego = ViewBindings.findChildViewById(rootView, id);
      if (tvLego == null) {
        break missingId;
      }
      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }
      id = R.id.tv_name;
      UserNameTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.viewSplitLine;
      // Typed as View, so any view class with this id is accepted.
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }
      id = R.id.voteView;
      VoteView voteView = ViewBindings.findChildViewById(rootView, id);
      if (voteView == null) {
        break missingId;
      }
      // Reached only when all twenty-two lookups succeeded; the root cast requires a LinearLayout
      // root.
      return new ItemTalkBinding((LinearLayout) rootView, commentLayout, glPicList,
          irOperation, ivAttention, ivTriangle, ivUicon, llLego, llLocation, llScroll, llTag,
          relaLayout, rlVideo, rvWiki, tvArea, tvContent, tvLego, tvLocation, tvName, tvReadMore,
          tvTitle, viewSplitLine, voteView);
    }
    // Example: if every view through rvWiki is present but tvArea is absent, id holds R.id.tvArea
    // and later lookups never run. The message then ends in a name of the form package:id/tvArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
