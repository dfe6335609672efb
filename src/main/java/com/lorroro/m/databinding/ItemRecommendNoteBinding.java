/*
 * Binds the item_recommend_note layout, a ConstraintLayout card whose children include two comment
 * blocks and a brand-activity block that have their own binding classes, several list views,
 * layout sections, text views and a VoteView. inflate creates the view tree and passes it to bind,
 * which resolves every child in a fixed order inside one labelled block and then hands them all to
 * the private constructor. The root is stored twice, as the public root and as the private
 * rootView returned by getRoot. Both point at the same object because bind derives them from the
 * same argument.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.VoteView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.textview.MoreAtUserTextView;
import com.noober.background.view.BLLinearLayout;

public final class ItemRecommendNoteBinding implements ViewBinding {
  /**
   * Public handle to the card's root. bind fills it with the same cast root view that rootView
   * holds, so changes made through either are visible through both.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Private reference returned by getRoot; it is the same object as root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the first included comment block, built from the view found under clComment1. Its
   * children are reached through this object, not through fields of this class.
   */
  @NonNull
  public final ItemRecommendCommentBinding comment1;

  /**
   * Second included comment block, wrapped the same way from the view under clComment2.
   */
  @NonNull
  public final ItemRecommendCommentBinding comment2;

  /**
   * Binding for the brand-activity include, wrapped from the view with ID ctlBrandActivity.
   */
  @NonNull
  public final ItemNoteBrandActivityBinding brandActivity;

  @NonNull
  public final InterRactiveOperation operation;

  @NonNull
  public final ImageView consultIcon;

  @NonNull
  public final AvatarWithIconView icon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout articleLayout;

  @NonNull
  public final BLLinearLayout commentLayout;

  @NonNull
  public final BLLinearLayout consultLayout;

  @NonNull
  public final LinearLayout diaryLayout;

  @NonNull
  public final LinearLayout wikiLayout;

  @NonNull
  public final HhzRecyclerView articleList;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final HhzRecyclerView diaryList;

  @NonNull
  public final BetterRecyclerView tagList;

  @NonNull
  public final HhzRecyclerView wikiList;

  @NonNull
  public final View split;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final AttentionView attention;

  @NonNull
  public final TextView consult;

  @NonNull
  public final TextView create;

  @NonNull
  public final MoreAtUserTextView desc;

  @NonNull
  public final TextView diaryTitle;

  @NonNull
  public final UserNameTextView name;

  @NonNull
  public final TextView page;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wikiTitle;

  @NonNull
  public final VoteView voteView;

  /**
   * Parameters follow the order in which bind resolves the views, with layout-ID names mapped onto
   * shorter field names. Many neighbours share a type, such as three HhzRecyclerView and a long
   * run of TextView, so a reordered argument list still compiles but wires fields to the wrong
   * views.
   */
  private ItemRecommendNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemRecommendCommentBinding clComment1,
      @NonNull ItemRecommendCommentBinding clComment2, @NonNull ConstraintLayout clParent,
      @NonNull ItemNoteBrandActivityBinding ctlBrandActivity,
      @NonNull InterRactiveOperation irOperation, @NonNull ImageView ivConsult,
      @NonNull AvatarWithIconView ivIcon, @NonNull ImageView ivMore,
      @NonNull LinearLayout llArticle, @NonNull BLLinearLayout llComment,
      @NonNull BLLinearLayout llConsult, @NonNull LinearLayout llDiary,
      @NonNull LinearLayout llWiki, @NonNull HhzRecyclerView rvArticle,
      @NonNull RecyclerView rvContent, @NonNull HhzRecyclerView rvDiary,
      @NonNull BetterRecyclerView rvTag, @NonNull HhzRecyclerView rvWiki, @NonNull View split,
      @NonNull TextView tvArticleTitle, @NonNull AttentionView tvAttention,
      @NonNull TextView tvConsult, @NonNull TextView tvCreate, @NonNull MoreAtUserTextView tvDesc,
      @NonNull TextView tvDiaryTitle, @NonNull UserNameTextView tvName, @NonNull TextView tvPage,
      @NonNull TextView tvReadMore, @NonNull TextView tvRecommendTitle,
      @NonNull TextView tvRemark, @NonNull TextView tvTitle, @NonNull TextView tvWikiTitle,
      @NonNull VoteView voteView) {
    this.rootView = rootView;
    this.comment1 = clComment1;
    this.comment2 = clComment2;
    // clParent is the same ConstraintLayout as rootView, cast again in bind, so root and rootView
    // hold one object.
    this.root = clParent;
    this.brandActivity = ctlBrandActivity;
    this.operation = irOperation;
    this.consultIcon = ivConsult;
    this.icon = ivIcon;
    this.moreIcon = ivMore;
    this.articleLayout = llArticle;
    this.commentLayout = llComment;
    this.consultLayout = llConsult;
    this.diaryLayout = llDiary;
    this.wikiLayout = llWiki;
    this.articleList = rvArticle;
    this.contentList = rvContent;
    this.diaryList = rvDiary;
    this.tagList = rvTag;
    this.wikiList = rvWiki;
    this.split = split;
    this.articleTitle = tvArticleTitle;
    this.attention = tvAttention;
    this.consult = tvConsult;
    this.create = tvCreate;
    this.desc = tvDesc;
    this.diaryTitle = tvDiaryTitle;
    this.name = tvName;
    this.page = tvPage;
    this.readMore = tvReadMore;
    this.recommendTitle = tvRecommendTitle;
    this.remark = tvRemark;
    this.title = tvTitle;
    this.wikiTitle = tvWikiTitle;
    this.voteView = voteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation while attachment waits for the explicit
    // addView. Passing attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_recommend_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendNoteBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when any check breaks out of the labelled block it
    // still holds the ID that was not found. Lookups stop at the first miss, so only one absent
    // view is reported per call even if several are gone.
    int id;
    missingId: {
      // The included comment and brand-activity blocks are first found as plain Views, because
      // only their root view is needed to build their bindings.
      id = R.id.clComment1;
      View clComment1 = ViewBindings.findChildViewById(rootView, id);
      if (clComment1 == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the next ID is resolved, so the
      // nested binding is built from a view already known to exist.
      ItemRecommendCommentBinding binding_clComment1 = ItemRecommendCommentBinding.bind(clComment1);

      id = R.id.clComment2;
      View clComment2 = ViewBindings.findChildViewById(rootView, id);
      if (clComment2 == null) {
        break missingId;
      }
      ItemRecommendCommentBinding binding_clComment2 = ItemRecommendCommentBinding.bind(clComment2);

      // clParent needs no lookup: it is the root itself, cast to ConstraintLayout, so it cannot be
      // missing. A root of another class throws ClassCastException here before any later ID is
      // checked.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.ctlBrandActivity;
      View ctlBrandActivity = ViewBindings.findChildViewById(rootView, id);
      if (ctlBrandActivity == null) {
        break missingId;
      }
      ItemNoteBrandActivityBinding binding_ctlBrandActivity = ItemNoteBrandActivityBinding.bind(ctlBrandActivity);

      id = R.id.irOperation;
      // From here on, each result is taken directly at its declared view type. Because the lookup
      // is generic, a child under this ID that is of a different class fails with
      // ClassCastException at the assignment instead of reaching the missing-ID path.
      InterRactiveOperation irOperation = ViewBindings.findChildViewById(rootView, id);
      if (irOperation == null) {
        break missingId;
      }

      id = R.id.ivConsult;
      ImageView ivConsult = ViewBindings.findChildViewById(rootView, id);
      if (ivConsult == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AvatarWithIconView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The section containers for article, comment, consult, diary and wiki content follow.
      // llComment and llConsult are declared as BLLinearLayout, so the layout must use that class
      // for those two IDs.
      id = R.id.llArticle;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.llComment;
      BLLinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llConsult;
      BLLinearLayout llConsult = ViewBindings.findChildViewById(rootView, id);
      if (llConsult == null) {
        break missingId;
      }

      id = R.id.llDiary;
      LinearLayout llDiary = ViewBindings.findChildViewById(rootView, id);
      if (llDiary == null) {
        break missingId;
      }

      id = R.id.llWiki;
      LinearLayout llWiki = ViewBindings.findChildViewById(rootView, id);
      if (llWiki == null) {
        break missingId;
      }

      // The five list views come in three declared types: rvArticle, rvDiary and rvWiki as
      // HhzRecyclerView, rvTag as BetterRecyclerView, and rvContent as a plain RecyclerView.
      id = R.id.rvArticle;
      HhzRecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvDiary;
      HhzRecyclerView rvDiary = ViewBindings.findChildViewById(rootView, id);
      if (rvDiary == null) {
        break missingId;
      }

      id = R.id.rvTag;
      BetterRecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.rvWiki;
      HhzRecyclerView rvWiki = ViewBindings.findChildViewById(rootView, id);
      if (rvWiki == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tvArticleTitle;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      // tvAttention is typed as AttentionView despite its tv prefix, so the layout entry under
      // this ID must be that class.
      id = R.id.tvAttention;
      AttentionView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      MoreAtUserTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDiaryTitle;
      TextView tvDiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      UserNameTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWikiTitle;
      TextView tvWikiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWikiTitle == null) {
        break missingId;
      }

      // voteView is the last lookup; getting past it means every required ID was found.
      id = R.id.voteView;
      VoteView voteView = ViewBindings.findChildViewById(rootView, id);
      if (voteView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout again for the constructor's first argument, yielding
      // the same object as clParent.
      return new ItemRecommendNoteBinding((ConstraintLayout) rootView, binding_clComment1,
          binding_clComment2, clParent, binding_ctlBrandActivity, irOperation, ivConsult, ivIcon,
          ivMore, llArticle, llComment, llConsult, llDiary, llWiki, rvArticle, rvContent, rvDiary,
          rvTag, rvWiki, split, tvArticleTitle, tvAttention, tvConsult, tvCreate, tvDesc, tvDiaryTitle,
          tvName, tvPage, tvReadMore, tvRecommendTitle, tvRemark, tvTitle, tvWikiTitle, voteView);
    }
    // getResourceName renders the failing ID in package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
