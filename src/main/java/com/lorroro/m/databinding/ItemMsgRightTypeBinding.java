/*
 * Binds a FrameLayout-rooted sub-layout with an HhzImageView, an ImageView, an AttentionView and a
 * content text view. It can be inflated on its own through inflate, or bound from an included view
 * that already exists, as ItemMsgBinding.bind does. bind looks up the four ids in order and throws
 * a NullPointerException naming the first absent one. Otherwise it stores them through the private
 * constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMsgRightTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HhzImageView attentionIcon;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Typed as AttentionView even though its id is tv_attention. The view in the layout must be an
   * AttentionView, or the assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final AttentionView attention;

  @NonNull
  public final TextView content;

  private ItemMsgRightTypeBinding(@NonNull FrameLayout rootView,
      @NonNull HhzImageView ivAttention, @NonNull ImageView ivVideo,
      @NonNull AttentionView tvAttention, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.attentionIcon = ivAttention;
    this.videoIcon = ivVideo;
    this.attention = tvAttention;
    this.content = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgRightTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgRightTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so parent only supplies layout
    // params here unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_right_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgRightTypeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_attention;
      HhzImageView ivAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      AttentionView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView must be the FrameLayout itself. When called from ItemMsgBinding, it is the view
      // found under layout_right_type.
      return new ItemMsgRightTypeBinding((FrameLayout) rootView, ivAttention, ivVideo, tvAttention,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
