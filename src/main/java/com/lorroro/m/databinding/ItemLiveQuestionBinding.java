/*
 * Holds typed references to the views of the item_live_question layout: an avatar, a spacer view,
 * a span-capable comment text and a number text under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks up the four children by id in order and throws, naming the
 * first one absent; only after that is the private constructor called.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemLiveQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HhzImageView avatarImage;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final SimpleDraweeSpanTextView commentText;

  @NonNull
  public final TextView numText;

  private ItemLiveQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView avatarImage, @NonNull View spaceView,
      @NonNull SimpleDraweeSpanTextView commentText, @NonNull TextView numText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.spaceView = spaceView;
    this.commentText = commentText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the root is added only after inflation,
    // so bind gets the layout's root.
    View root = inflater.inflate(R.layout.item_live_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup. For example, with ivAvatar present and space absent, the
      // break leaves id at R.id.space and that name is reported.
      id = R.id.ivAvatar;
      HhzImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.space;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tvComment;
      SimpleDraweeSpanTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      return new ItemLiveQuestionBinding((ConstraintLayout) rootView, avatarImage, spaceView,
          commentText, numText);
    }
    // Only reached through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
