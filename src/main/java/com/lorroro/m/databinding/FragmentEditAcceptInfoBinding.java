/*
 * Holds typed references to the views of the fragment_edit_accept_info layout, whose root is a
 * RelativeLayout. One of them, ll_goods, is an included sub-layout and is exposed as a nested
 * BigGoodsLayoutBinding rather than as a plain view. inflate creates the tree and passes it to
 * bind, which resolves the IDs in order, binds the sub-layout as it goes, and builds the holder
 * once every ID is found. The first missing ID stops the lookups and is reported in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentEditAcceptInfoBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and it is the same view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llArea;

  /**
   * A nested binding, not a view; the views of the goods sub-layout are reached through it.
   */
  @NonNull
  public final BigGoodsLayoutBinding llGoods;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it passes the nested goods binding in place of the
   * raw view found for ll_goods.
   */
  private FragmentEditAcceptInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAddressDetail, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull ImageView ivBack, @NonNull LinearLayout llArea, @NonNull BigGoodsLayoutBinding llGoods,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvArea, @NonNull TextView tvName, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAddressDetail = etAddressDetail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.ivBack = ivBack;
    this.llArea = llArea;
    this.llGoods = llGoods;
    this.rlTitleBar = rlTitleBar;
    this.tvAddressDetail = tvAddressDetail;
    this.tvArea = tvArea;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAcceptInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAcceptInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand below only on request.
    View root = inflater.inflate(R.layout.fragment_edit_accept_info, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAcceptInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup, so a break leaves id naming the first
    // absent view; if etMobile and tvTitle are both missing, etMobile is reported.
    missingId: {
      id = R.id.etAddressDetail;
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The back icon here is found by the ID ivBack, not iv_back as in the discovery topic
      // layouts.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llArea;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      // Found as a plain View because this ID marks the root of an included sub-layout, which is
      // bound separately on the next step.
      View llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises propagates
      // unchanged and the title bar and text views are never checked.
      BigGoodsLayoutBinding llGoodsBinding = BigGoodsLayoutBinding.bind(llGoods);

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvAddressDetail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentEditAcceptInfoBinding((RelativeLayout) rootView, etAddressDetail, etMobile,
          etName, ivBack, llArea, llGoodsBinding, rlTitleBar, tvAddressDetail, tvArea, tvName,
          tvSubmit, tvTitle);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
