/*
 * Binds the activity_feedback_list layout, whose LinearLayout root contains an ImageView, a
 * TextView, a RelativeLayout and a WebView from the imported SDK package. The inflate methods
 * build the tree and call bind. bind requires all four views and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vhIvBack;

  @NonNull
  public final TextView vhTvTitle;

  /**
   * Unlike the feedback screen's header, this view_head is stored as a plain RelativeLayout.
   * vh_iv_back and vh_tv_title are found directly from the root in the same search.
   */
  @NonNull
  public final RelativeLayout viewHead;

  @NonNull
  public final WebView webView;

  private ActivityFeedbackListBinding(@NonNull LinearLayout rootView, @NonNull ImageView vhIvBack,
      @NonNull TextView vhTvTitle, @NonNull RelativeLayout viewHead, @NonNull WebView webView) {
    this.rootView = rootView;
    this.vhIvBack = vhIvBack;
    this.vhTvTitle = vhTvTitle;
    this.viewHead = viewHead;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the root itself, and attaching is done
    // by hand. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block is used as an early exit. Each failed lookup breaks out with id still
    // holding the ID it was searching for.
    missingId: {
      id = R.id.vh_iv_back;
      ImageView vhIvBack = ViewBindings.findChildViewById(rootView, id);
      if (vhIvBack == null) {
        break missingId;
      }

      id = R.id.vh_tv_title;
      TextView vhTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vhTvTitle == null) {
        break missingId;
      }

      id = R.id.view_head;
      RelativeLayout viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFeedbackListBinding((LinearLayout) rootView, vhIvBack, vhTvTitle,
          viewHead, webView);
    }
    // Reached only after a break. The resource name makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
