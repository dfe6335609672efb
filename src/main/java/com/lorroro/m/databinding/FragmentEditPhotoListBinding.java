/*
 * Holds typed references to the views of the fragment_edit_photo_list layout, so callers reach
 * them without their own lookups. Either inflate method turns the layout resource into a view
 * tree, may add it to a parent, and hands the root to bind. bind looks up twenty-seven required
 * child views by id and passes them with the root to the private constructor. A missing child
 * makes bind throw instead of returning a partly filled binding, so every public field is non-null
 * once an instance exists. The root must be a LinearLayout, since bind casts it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.lorroro.lib.widget.ScaleViewPager;
import com.lorroro.m.R;

public final class FragmentEditPhotoListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot; every public
   * field below is found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id content_view. Several fields here are camel-case forms of snake-case ids, while
   * others such as etEditComment, ivKeyboard and vpBigImg match their id exactly.
   */
  @NonNull
  public final RelativeContentContainer contentView;

  @NonNull
  public final EditText etEditComment;

  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ConstraintLayout llBehavior;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final ConstraintLayout llTab;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTool;

  /**
   * panelAddition, panelContainer and panelSwitchLayout use the panel library's own classes. bind
   * fails with a ClassCastException if the layout declares a different class under one of those
   * ids.
   */
  @NonNull
  public final PanelView panelAddition;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final ScaleViewPager vpBigImg;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and is
   * stored without further checks.
   */
  private FragmentEditPhotoListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeContentContainer contentView, @NonNull EditText etEditComment,
      @NonNull ImageView ivCrop, @NonNull ImageView ivFont, @NonNull ImageView ivGoods,
      @NonNull ImageView ivKeyboard, @NonNull ImageView ivNew, @NonNull ImageView ivSend,
      @NonNull ImageView ivTag, @NonNull ConstraintLayout llBehavior, @NonNull LinearLayout llCrop,
      @NonNull LinearLayout llFont, @NonNull LinearLayout llGoods, @NonNull ConstraintLayout llTab,
      @NonNull LinearLayout llTag, @NonNull LinearLayout llTool, @NonNull PanelView panelAddition,
      @NonNull PanelContainer panelContainer, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvConfirm, @NonNull TextView tvCrop,
      @NonNull TextView tvFont, @NonNull TextView tvGoods, @NonNull TextView tvPage,
      @NonNull TextView tvTag, @NonNull ScaleViewPager vpBigImg) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etEditComment = etEditComment;
    this.ivCrop = ivCrop;
    this.ivFont = ivFont;
    this.ivGoods = ivGoods;
    this.ivKeyboard = ivKeyboard;
    this.ivNew = ivNew;
    this.ivSend = ivSend;
    this.ivTag = ivTag;
    this.llBehavior = llBehavior;
    this.llCrop = llCrop;
    this.llFont = llFont;
    this.llGoods = llGoods;
    this.llTab = llTab;
    this.llTag = llTag;
    this.llTool = llTool;
    this.panelAddition = panelAddition;
    this.panelContainer = panelContainer;
    this.panelSwitchLayout = panelSwitchLayout;
    this.rlTitleBar = rlTitleBar;
    this.tvConfirm = tvConfirm;
    this.tvCrop = tvCrop;
    this.tvFont = tvFont;
    this.tvGoods = tvGoods;
    this.tvPage = tvPage;
    this.tvTag = tvTag;
    this.vpBigImg = vpBigImg;
  }

  /**
   * Narrowed from ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment, so the root gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static FragmentEditPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater returns the layout's own root rather than the
   * parent, while a given parent still shapes the root's layout parameters. When attachToParent is
   * true the root is added by hand below, which needs a non-null parent.
   */
  @NonNull
  public static FragmentEditPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root, not only one from inflate, as long as it carries these ids
   * and is a LinearLayout.
   */
  @NonNull
  public static FragmentEditPhotoListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error below.
    int id;
    // Each failed check breaks out of this labeled block past the return, so the code after the
    // block runs only on failure. Views are checked in the order listed, so if both iv_crop and
    // tv_crop are absent, only iv_crop is reported.
    missingId: {
      id = R.id.content_view;
      RelativeContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.etEditComment;
      EditText etEditComment = ViewBindings.findChildViewById(rootView, id);
      if (etEditComment == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      ImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.iv_font;
      ImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_behavior;
      ConstraintLayout llBehavior = ViewBindings.findChildViewById(rootView, id);
      if (llBehavior == null) {
        break missingId;
      }

      id = R.id.ll_crop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.ll_font;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ConstraintLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.llTool;
      LinearLayout llTool = ViewBindings.findChildViewById(rootView, id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.panel_addition;
      PanelView panelAddition = ViewBindings.findChildViewById(rootView, id);
      if (panelAddition == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vpBigImg;
      ScaleViewPager vpBigImg = ViewBindings.findChildViewById(rootView, id);
      if (vpBigImg == null) {
        break missingId;
      }

      // Argument order must match the constructor, since many parameters share a type and a swap
      // would still compile.
      return new FragmentEditPhotoListBinding((LinearLayout) rootView, contentView, etEditComment,
          ivCrop, ivFont, ivGoods, ivKeyboard, ivNew, ivSend, ivTag, llBehavior, llCrop, llFont,
          llGoods, llTab, llTag, llTool, panelAddition, panelContainer, panelSwitchLayout,
          rlTitleBar, tvConfirm, tvCrop, tvFont, tvGoods, tvPage, tvTag, vpBigImg);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so a
    // missing ll_tab is reported by name, not number.
    String missingId = rootView.getResources().getResourceName(id);
    // The local missingId shares its name with the block label, which Java allows because labels
    // and variables live in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
