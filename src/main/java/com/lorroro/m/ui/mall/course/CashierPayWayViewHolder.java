/*
 * Row holder for one payment method in a cashier list. create inflates the row and binds its
 * views, bind fills them from a PayWayInfo, and updateSelected refreshes only the selection mark.
 * bind stores the PayWayInfo on the row view under a tag key, and every row shares the listener
 * passed in, so that listener can read which payment method was tapped.
 */
package com.lorroro.m.ui.mall.course;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.PayWayInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoader;

public class CashierPayWayViewHolder
  extends RecyclerView.ViewHolder
{
  /**
   * Values for bind's mode argument. channelMode shows the channel label only on the first row;
   * defaultMode is 0 and matches neither branch.
   */
  public static int channelMode = 1;
  public static int defaultMode;
  @BindView(2131362901)
  HhzImageView ivIcon;
  @BindView(2131365106)
  TextView tvPayway;
  @BindView(2131363003)
  ImageView ivSelected;
  @BindView(2131365454)
  TextView tvChannel;
  
  public CashierPayWayViewHolder(View itemView, View.OnClickListener listener)
  {
    super(itemView);
    ButterKnife.bind(this, itemView);
    itemView.setOnClickListener(listener);
  }
  
  public static CashierPayWayViewHolder create(ViewGroup parent, View.OnClickListener listener) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(2131559451, parent, false);
    return new CashierPayWayViewHolder(view, listener);
  }
  
  public void bind(PayWayInfo payWayInfo, int position, int mode)
  {
    this.itemView.setTag(2131364449, payWayInfo);
    // Outside channel mode the label's visibility is never set, so it keeps whatever the layout or
    // an earlier bind of this recycled row left.
    if (mode == channelMode) {
      if (position == 0) {
        TextView localTextView1 = this.tvChannel;localTextView1.setVisibility(View.VISIBLE);VdsAgent.onSetViewVisibility(localTextView1, View.VISIBLE);
      } else {
        TextView localTextView2 = this.tvChannel;localTextView2.setVisibility(View.GONE);VdsAgent.onSetViewVisibility(localTextView2, View.GONE);
      }
    }
    ImageLoader.loadImage(this.ivIcon, payWayInfo.icon);
    this.tvPayway.setText(payWayInfo.name);
    this.ivSelected.setImageResource(payWayInfo.isSelect ? 2131690310 : 2131690311);
  }
  
  /**
   * Lighter than bind when only isSelect changed, because it skips the image load and the text
   * update.
   */
  public void updateSelected(PayWayInfo payWayInfo) {
    this.ivSelected.setImageResource(payWayInfo.isSelect ? 2131690310 : 2131690311);
  }
}
