/*
 * Binds the adapter_order_goods layout, which has a RelativeLayout root, to sixteen typed view
 * fields. Both inflate overloads lead to bind. bind resolves every id under the given root, stops
 * at the first one it cannot find, and otherwise passes all the views to the private constructor.
 * Three of the fields use the project's HhzImageView type rather than a plain ImageView, so the
 * layout must declare those exact view classes.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final TextView buyPriceText;

  @NonNull
  public final HhzImageView goodsTag1Image;

  @NonNull
  public final HhzImageView goodsTag2Image;

  @NonNull
  public final LinearLayout goodsTagLayout;

  @NonNull
  public final HhzImageView iconImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView receiveTimeText;

  @NonNull
  public final TextView refundStateText;

  @NonNull
  public final TextView refundText;

  @NonNull
  public final RelativeLayout sellPriceLayout;

  @NonNull
  public final TextView sellPriceText;

  @NonNull
  public final TextView teamStatusText;

  /**
   * Takes the root plus sixteen views in this exact order. Many of the arguments share the
   * TextView type, so a mix-up such as swapping refundText and refundStateText at the call site
   * would compile and silently bind the wrong views. Keep the call in bind aligned with this
   * parameter list.
   */
  private AdapterOrderGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout baseLayout, @NonNull TextView buyPriceText,
      @NonNull HhzImageView goodsTag1Image, @NonNull HhzImageView goodsTag2Image,
      @NonNull LinearLayout goodsTagLayout, @NonNull HhzImageView iconImage,
      @NonNull TextView infoText, @NonNull View lineView, @NonNull TextView nameText,
      @NonNull TextView numText, @NonNull TextView receiveTimeText,
      @NonNull TextView refundStateText, @NonNull TextView refundText,
      @NonNull RelativeLayout sellPriceLayout, @NonNull TextView sellPriceText,
      @NonNull TextView teamStatusText) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.buyPriceText = buyPriceText;
    this.goodsTag1Image = goodsTag1Image;
    this.goodsTag2Image = goodsTag2Image;
    this.goodsTagLayout = goodsTagLayout;
    this.iconImage = iconImage;
    this.infoText = infoText;
    this.lineView = lineView;
    this.nameText = nameText;
    this.numText = numText;
    this.receiveTimeText = receiveTimeText;
    this.refundStateText = refundStateText;
    this.refundText = refundText;
    this.sellPriceLayout = sellPriceLayout;
    this.sellPriceText = sellPriceText;
    this.teamStatusText = teamStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's own layout attributes in the XML are not applied
    // until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root, which bind needs.
    // Attaching is then done by hand below. The parent is still passed so that matching layout
    // parameters are generated.
    View root = inflater.inflate(R.layout.adapter_order_goods, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderGoodsBinding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup sets missingId and jumps past the return to the throw. Because checks run top
    // to bottom, a layout missing both goods_tag2 and tv_info reports only goodsTag2.
    missingId: {
      // findViewById casts to the declared type. If goods_tag1 exists but is some other view
      // class, this line throws ClassCastException rather than yielding null.
      HhzImageView goodsTag1Image = rootView.findViewById(R.id.goods_tag1);
      if (goodsTag1Image == null) {
        missingId = "goodsTag1";
        break missingId;
      }

      HhzImageView goodsTag2Image = rootView.findViewById(R.id.goods_tag2);
      if (goodsTag2Image == null) {
        missingId = "goodsTag2";
        break missingId;
      }

      HhzImageView iconImage = rootView.findViewById(R.id.iv_icon);
      if (iconImage == null) {
        missingId = "ivIcon";
        break missingId;
      }

      LinearLayout goodsTagLayout = rootView.findViewById(R.id.lin_goods_tag);
      if (goodsTagLayout == null) {
        missingId = "linGoodsTag";
        break missingId;
      }

      LinearLayout baseLayout = rootView.findViewById(R.id.ll_base);
      if (baseLayout == null) {
        missingId = "llBase";
        break missingId;
      }

      RelativeLayout sellPriceLayout = rootView.findViewById(R.id.rl_sell_price);
      if (sellPriceLayout == null) {
        missingId = "rlSellPrice";
        break missingId;
      }

      TextView buyPriceText = rootView.findViewById(R.id.tv_buy_price);
      if (buyPriceText == null) {
        missingId = "tvBuyPrice";
        break missingId;
      }

      TextView infoText = rootView.findViewById(R.id.tv_info);
      if (infoText == null) {
        missingId = "tvInfo";
        break missingId;
      }

      TextView nameText = rootView.findViewById(R.id.tv_name);
      if (nameText == null) {
        missingId = "tvName";
        break missingId;
      }

      TextView numText = rootView.findViewById(R.id.tv_num);
      if (numText == null) {
        missingId = "tvNum";
        break missingId;
      }

      TextView receiveTimeText = rootView.findViewById(R.id.tv_receive_time);
      if (receiveTimeText == null) {
        missingId = "tvReceiveTime";
        break missingId;
      }

      TextView refundText = rootView.findViewById(R.id.tv_refund);
      if (refundText == null) {
        missingId = "tvRefund";
        break missingId;
      }

      TextView refundStateText = rootView.findViewById(R.id.tv_refund_state);
      if (refundStateText == null) {
        missingId = "tvRefundState";
        break missingId;
      }

      TextView sellPriceText = rootView.findViewById(R.id.tv_sell_price);
      if (sellPriceText == null) {
        missingId = "tvSellPrice";
        break missingId;
      }

      TextView teamStatusText = rootView.findViewById(R.id.tv_team_status);
      if (teamStatusText == null) {
        missingId = "tvTeamStatus";
        break missingId;
      }

      // Declared as a plain View, so any widget type with the id view_line satisfies this lookup.
      View lineView = rootView.findViewById(R.id.view_line);
      if (lineView == null) {
        missingId = "viewLine";
        break missingId;
      }

      // The root is cast to RelativeLayout. A root of any other type throws ClassCastException
      // here, after all sixteen lookups have already succeeded.
      return new AdapterOrderGoodsBinding((RelativeLayout) rootView, baseLayout, buyPriceText,
          goodsTag1Image, goodsTag2Image, goodsTagLayout, iconImage, infoText, lineView, nameText,
          numText, receiveTimeText, refundStateText, refundText, sellPriceLayout, sellPriceText,
          teamStatusText);
    }
    // The message uses the camel-case field-style name, not the resource id, for example
    // tvTeamStatus for tv_team_status.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
