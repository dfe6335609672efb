/*
 * Gives callers direct references to the views of the item_photo_description_and_tags layout, so
 * they do not have to look them up again. A binding comes from inflate, which builds the view tree
 * and passes it on to bind, or from bind on a tree that already exists. bind finds thirteen child
 * ids in a fixed order and gives them, with the root, to the private constructor. Every reference
 * is final and set once, so a binding stays tied to the tree it was built from. A tree that lacks
 * any of the ids gives no binding at all; bind throws instead.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ItemPhotoDescriptionAndTagsBinding implements ViewBinding {
  /**
   * Outermost view of the layout; the cast in bind requires the root passed in to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public field names do not match the layout ids: this is the view with id fl_content, and each
   * field below maps the same way to the id of the constructor parameter assigned to it.
   */
  @NonNull
  public final Flow2Layout contentFlow;

  @NonNull
  public final AvatarWithIconView iconView;

  @NonNull
  public final HhzRecyclerView wikiList;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final LinearLayout moreTagLayout;

  @NonNull
  public final TextView activityText;

  /**
   * Found under id tv_attention, but typed as AttentionView rather than TextView, so the layout
   * must use that class under that id.
   */
  @NonNull
  public final AttentionView attentionView;

  @NonNull
  public final TextView createText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final UserNameTextView nameText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final View lineView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemPhotoDescriptionAndTagsBinding(@NonNull LinearLayout rootView,
      @NonNull Flow2Layout flContent, @NonNull AvatarWithIconView ivIcon,
      @NonNull HhzRecyclerView listWiki, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llMoreTag, @NonNull TextView tvActivity,
      @NonNull AttentionView tvAttention, @NonNull TextView tvCreate, @NonNull TextView tvDesc,
      @NonNull UserNameTextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvTag,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentFlow = flContent;
    this.iconView = ivIcon;
    this.wikiList = listWiki;
    this.backgroundLayout = llBg;
    this.moreTagLayout = llMoreTag;
    this.activityText = tvActivity;
    this.attentionView = tvAttention;
    this.createText = tvCreate;
    this.descText = tvDesc;
    this.nameText = tvName;
    this.remarkText = tvRemark;
    this.tagText = tvTag;
    this.lineView = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the root is returned unattached.
   */
  @NonNull
  public static ItemPhotoDescriptionAndTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoDescriptionAndTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the call returns the layout's own root rather than the parent; a
    // given parent still supplies the layout params used for the root.
    View root = inflater.inflate(R.layout.item_photo_description_and_tags, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDescriptionAndTagsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that when a break fires, id still holds the view that was
    // absent; the first absent view in this order ends the search. For example, if tv_desc and
    // tv_tag are both missing, the break at tv_desc fires first, tv_tag is never searched, and the
    // message names tv_desc.
    missingId: {
      id = R.id.fl_content;
      // The generic return type is inferred from the variable, so a view of another class under
      // this id fails with ClassCastException here rather than returning null.
      Flow2Layout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AvatarWithIconView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.list_wiki;
      HhzRecyclerView listWiki = ViewBindings.findChildViewById(rootView, id);
      if (listWiki == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.llMoreTag;
      LinearLayout llMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (llMoreTag == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      AttentionView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      UserNameTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ItemPhotoDescriptionAndTagsBinding((LinearLayout) rootView, flContent, ivIcon,
          listWiki, llBg, llMoreTag, tvActivity, tvAttention, tvCreate, tvDesc, tvName, tvRemark,
          tvTag, viewLine);
    }
    // Turns the numeric id into its full resource name, so the message names the layout id rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
