/*
 * Binds the item_decoration_company_activity layout: a ConstraintLayout root with an included
 * title section, two inner ConstraintLayouts, an icon, several TextViews including three
 * BLTextViews, and plain views. bind resolves each id in a fixed order, starting with clTitle,
 * whose view goes to ItemDecorationCompanyTitleBinding.bind so that the clTitle field holds a
 * nested binding. The first lookup that returns null stops the scan and becomes a
 * NullPointerException naming that id. The holder is built only when all twelve lookups succeed,
 * and inflate always ends in bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLTextView;

public final class ItemDecorationCompanyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object for the included title section, not a View; the section's own views are
   * reached through this field.
   */
  @NonNull
  public final ItemDecorationCompanyTitleBinding clTitle;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final ConstraintLayout constraintReceive;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * tvReceive, tvReceiveNew and tvReceived are separate BLTextViews under three distinct ids, and
   * bind requires all three.
   */
  @NonNull
  public final BLTextView tvReceive;

  @NonNull
  public final BLTextView tvReceiveNew;

  @NonNull
  public final BLTextView tvReceived;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vtop;

  /**
   * Private, so instances come only from bind, which passes this constructor only views it has
   * found.
   */
  private ItemDecorationCompanyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDecorationCompanyTitleBinding clTitle,
      @NonNull ConstraintLayout constraintContent, @NonNull ConstraintLayout constraintReceive,
      @NonNull ImageView ivIcon, @NonNull View split, @NonNull TextView tvCompanyTitle,
      @NonNull TextView tvContent, @NonNull BLTextView tvReceive,
      @NonNull BLTextView tvReceiveNew, @NonNull BLTextView tvReceived, @NonNull View vBg,
      @NonNull View vtop) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.constraintContent = constraintContent;
    this.constraintReceive = constraintReceive;
    this.ivIcon = ivIcon;
    this.split = split;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvContent = tvContent;
    this.tvReceive = tvReceive;
    this.tvReceiveNew = tvReceiveNew;
    this.tvReceived = tvReceived;
    this.vBg = vBg;
    this.vtop = vtop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationCompanyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationCompanyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens in the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_decoration_company_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationCompanyActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clTitle is looked up as a plain View because it is the root of an included layout whose
      // own views are bound by ItemDecorationCompanyTitleBinding.
      View clTitle = ViewBindings.findChildViewById(rootView, R.id.clTitle);
      if (clTitle == null) {
        id = R.id.clTitle;
        break missingId;
      }
      // Runs before the remaining lookups, so this nested bind is called even if a later id in
      // this layout turns out to be missing.
      ItemDecorationCompanyTitleBinding binding_clTitle = ItemDecorationCompanyTitleBinding.bind(clTitle);

      ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, R.id.constraint_content);
      if (constraintContent == null) {
        id = R.id.constraint_content;
        break missingId;
      }

      ConstraintLayout constraintReceive = ViewBindings.findChildViewById(rootView, R.id.constraint_receive);
      if (constraintReceive == null) {
        id = R.id.constraint_receive;
        break missingId;
      }

      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon == null) {
        id = R.id.ivIcon;
        break missingId;
      }

      View split = ViewBindings.findChildViewById(rootView, R.id.split);
      if (split == null) {
        id = R.id.split;
        break missingId;
      }

      TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, R.id.tvCompanyTitle);
      if (tvCompanyTitle == null) {
        id = R.id.tvCompanyTitle;
        break missingId;
      }

      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        id = R.id.tvContent;
        break missingId;
      }

      BLTextView tvReceive = ViewBindings.findChildViewById(rootView, R.id.tvReceive);
      if (tvReceive == null) {
        id = R.id.tvReceive;
        break missingId;
      }

      // The id here is tvReceive_new while the field is tvReceiveNew; a missing view is reported
      // under the id's name.
      BLTextView tvReceiveNew = ViewBindings.findChildViewById(rootView, R.id.tvReceive_new);
      if (tvReceiveNew == null) {
        id = R.id.tvReceive_new;
        break missingId;
      }

      BLTextView tvReceived = ViewBindings.findChildViewById(rootView, R.id.tvReceived);
      if (tvReceived == null) {
        id = R.id.tvReceived;
        break missingId;
      }

      View vBg = ViewBindings.findChildViewById(rootView, R.id.vBg);
      if (vBg == null) {
        id = R.id.vBg;
        break missingId;
      }

      View vtop = ViewBindings.findChildViewById(rootView, R.id.vtop);
      if (vtop == null) {
        id = R.id.vtop;
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The root cast to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new ItemDecorationCompanyActivityBinding((ConstraintLayout) rootView,
          binding_clTitle, constraintContent, constraintReceive, ivIcon, split, tvCompanyTitle,
          tvContent, tvReceive, tvReceiveNew, tvReceived, vBg, vtop);
    }
    // id holds whichever lookup failed first in the order above. For example, if ivIcon and vBg
    // were both absent, the scan stops at ivIcon and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
