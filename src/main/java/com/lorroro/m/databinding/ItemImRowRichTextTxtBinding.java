/*
 * Binds the plain-text row layout, whose root is itself an AppCompatTextView, so richTextTxt and
 * getRoot() return the same view. inflate creates the view unattached, optionally adds it to the
 * parent, and passes it to bind. bind does no id lookups; it only casts the root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemImRowRichTextTxtBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView richTextTxt;

  private ItemImRowRichTextTxtBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView richTextTxt) {
    this.rootView = rootView;
    this.richTextTxt = richTextTxt;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowRichTextTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowRichTextTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_im_row_rich_text_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowRichTextTxtBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
    // argument into a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not an AppCompatTextView.
    AppCompatTextView richTextTxt = (AppCompatTextView) rootView;

    return new ItemImRowRichTextTxtBinding((AppCompatTextView) rootView, richTextTxt);
  }
}
