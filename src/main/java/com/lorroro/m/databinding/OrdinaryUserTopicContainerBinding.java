/*
 * Binds the ordinary_user_topic_container layout: a LinearLayout root with a LinearLayout linTopic
 * and two TextViews, tvCommonTitle and tvMore. inflate feeds the new tree to bind, which finds the
 * three children in that order and only builds a binding when all are present. Otherwise it throws
 * NullPointerException with the resource name of the first missing id.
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

import com.lorroro.m.R;

public final class OrdinaryUserTopicContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout linTopic;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvMore;

  private OrdinaryUserTopicContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linTopic, @NonNull TextView tvCommonTitle, @NonNull TextView tvMore) {
    this.root = rootView;
    this.linTopic = linTopic;
    this.tvCommonTitle = tvCommonTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrdinaryUserTopicContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdinaryUserTopicContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the method returns it rather than the parent. When
    // attachToParent is true it is added afterwards, and a null parent in that case fails at
    // addView.
    View root = inflater.inflate(R.layout.ordinary_user_topic_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdinaryUserTopicContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // For example, if only tvMore is absent, linTopic and tvCommonTitle are found, the third check
    // breaks out, and the message names tvMore.
    missingId: {
      id = R.id.linTopic;
      LinearLayout linTopic = ViewBindings.findChildViewById(rootView, id);
      if (linTopic == null) {
        break missingId;
      }

      id = R.id.tvCommonTitle;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new OrdinaryUserTopicContainerBinding((LinearLayout) rootView, linTopic, tvCommonTitle,
          tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
