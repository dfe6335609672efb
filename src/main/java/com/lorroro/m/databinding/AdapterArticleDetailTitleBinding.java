package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

/**
 * A view binding for an XML layout file, providing direct access to the
 * views with IDs and to the non-null root view via {@link #getRoot()}.
 */
public final class AdapterArticleDetailTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root view of the layout that is always non-null.
   */
  @NonNull
  public final TextView tvTitle;

  private AdapterArticleDetailTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticleDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticleDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_article_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root view is itself tvTitle, so no child lookup happens and no ID can be missing. The root
   * must be a TextView.
   */
  @NonNull
  public static AdapterArticleDetailTitleBinding bind(@NonNull View rootView) {
    // A null root would pass both casts unchanged and be stored. It is rejected here instead, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView tvTitle = (TextView) rootView;
    return new AdapterArticleDetailTitleBinding((TextView) rootView, tvTitle);
  }
}
