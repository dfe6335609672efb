/*
 * Wraps the adapter_content_text layout, whose root view is a RichEditText. bind casts that root
 * and stores it as both the root and etComment, so both references are one view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.ui.publish.blankArticle.widget.RichEditText;

public final class AdapterContentTextBinding implements ViewBinding {
  @NonNull
  private final RichEditText rootView;

  @NonNull
  public final RichEditText etComment;

  private AdapterContentTextBinding(@NonNull RichEditText rootView,
      @NonNull RichEditText etComment) {
    this.rootView = rootView;
    this.etComment = etComment;
  }

  @Override
  @NonNull
  public RichEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then added to parent only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContentTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not a RichEditText.
    RichEditText rootView_ = (RichEditText) rootView;
    return new AdapterContentTextBinding((RichEditText) rootView, rootView_);
  }
}
