/*
 * Holds the views of one unavailable-product row in the shopping cart list and sends its taps to
 * one shared click listener. The constructor finds the views and wires the collect button, the
 * product area and the delete button to that listener. The delete button first closes the swipe
 * menu and only then calls the listener. bind tags each clickable view with the current item and
 * adapter position, so the listener can tell which row was tapped. Holders are reused, so the tags
 * show whatever item was bound last.
 */
package com.lorroro.m.ui.trade.mall.shoppingCart;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class InValidProductViewHolder extends RecyclerView.ViewHolder {

  LinearLayout productLayout;
  TextView invalidText;
  HhzImageView goodsImage;
  TextView nameText;
  TextView sizeText;
  SwipeLayout swipeLayout;
  RelativeLayout goodsData;
  TextView collectButton;
  TextView deleteButton;


  InValidProductViewHolder(View view, View.OnClickListener listener) {
    super(view);
    bindViews(view);
    collectButton.setOnClickListener(listener);
    deleteButton.setOnClickListener(v -> {
      VdsAgent.lambdaOnClick(v);
      // Passing true animates the close. The delayed call below gives that animation time before
      // the listener runs.
      swipeLayout.close(true);
      // let the swipe close before the delete click is handled
      Object tappedItem = deleteButton.getTag(R.id.tag_item);
      new Handler().postDelayed(() -> {
        // only handle it if the row still shows the item that was tapped
        if (deleteButton.getTag(R.id.tag_item) == tappedItem) {
          listener.onClick(deleteButton);
        }
      }, 500L);
    });
    productLayout.setOnClickListener(listener);
  }

  private void bindViews(View view) {
    goodsData = view.findViewById(R.id.goods_data);
    collectButton = view.findViewById(R.id.tv_collect);
    sizeText = view.findViewById(R.id.goods_size);
    nameText = view.findViewById(R.id.goods_name);
    goodsImage = view.findViewById(R.id.goods_image);
    invalidText = view.findViewById(R.id.tv_invalid);
    productLayout = view.findViewById(R.id.lin_shopcat_product);
    deleteButton = view.findViewById(R.id.tv_delete);
    swipeLayout = view.findViewById(R.id.swlArticleOrDraft);
  }

  /**
   * The adapter passes the list index here, with the banner header offset already removed, so
   * listeners can index the cart list directly.
   */
  public void bind(SkuInfo skuInfo, int position) {
    productLayout.setTag(R.id.tag_item, skuInfo);
    collectButton.setTag(R.id.tag_item, skuInfo);
    deleteButton.setTag(R.id.tag_item, skuInfo);
    productLayout.setTag(R.id.tag_position, position);
    collectButton.setTag(R.id.tag_position, position);
    deleteButton.setTag(R.id.tag_position, position);
    BaseHhzImageLoader.loadImage(goodsImage, skuInfo.cover_img);
    nameText.setText(skuInfo.title);
    sizeText.setText(skuInfo.sku_desc);
  }
  
}
