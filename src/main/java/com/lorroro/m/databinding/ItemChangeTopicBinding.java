/*
 * Binds R.layout.item_change_topic, a FrameLayout root with two HhzImageView children and two
 * TextView children. inflate hands the new tree to bind. bind looks up iv_topic_1, iv_topic_2,
 * tv_change and tv_title in that order; these resource ids use underscores and differ from the
 * field names. A failed lookup ends the block, and the stored id becomes the resource name in a
 * NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemChangeTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final HhzImageView topicPic1;

  @NonNull
  public final HhzImageView topicPic2;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive in lookup order, images first and then texts. They are stored into fields
   * that are declared in a different order.
   */
  private ItemChangeTopicBinding(@NonNull FrameLayout rootView, @NonNull HhzImageView ivTopic1,
      @NonNull HhzImageView ivTopic2, @NonNull TextView tvChange, @NonNull TextView tvTitle) {
    rootLayout = rootView;
    topicPic1 = ivTopic1;
    topicPic2 = ivTopic2;
    changeText = tvChange;
    titleText = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemChangeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. addView attaches the view, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_change_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_topic_1;
      HhzImageView ivTopic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic1 == null) {
        break missingId;
      }

      id = R.id.iv_topic_2;
      HhzImageView ivTopic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic2 == null) {
        break missingId;
      }

      // If both images exist but tv_change does not, id is R.id.tv_change when the block ends, and
      // tv_title is never looked up.
      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemChangeTopicBinding((FrameLayout) rootView, ivTopic1, ivTopic2, tvChange,
          tvTitle);
    }
    // getResourceName resolves the int id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
