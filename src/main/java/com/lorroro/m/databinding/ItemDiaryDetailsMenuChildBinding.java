/*
 * Binds the item_diary_details_menu_child layout, a LinearLayout root with six required children:
 * one TextView and five plain Views. inflate(inflater) delegates with no parent, and the
 * three-argument inflate creates the root and optionally attaches it. bind then resolves each
 * child by id before building the holder. Fields are set only through the private constructor, so
 * a returned binding never holds a null view.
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

public final class ItemDiaryDetailsMenuChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View block;

  @NonNull
  public final TextView content;

  @NonNull
  public final View dot;

  @NonNull
  public final View dotSubDot;

  @NonNull
  public final View line;

  @NonNull
  public final View topLine;

  private ItemDiaryDetailsMenuChildBinding(@NonNull LinearLayout rootView, @NonNull View block,
      @NonNull TextView content, @NonNull View dot, @NonNull View dotSubDot, @NonNull View line,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.block = block;
    this.content = content;
    this.dot = dot;
    this.dotSubDot = dotSubDot;
    this.line = line;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryDetailsMenuChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryDetailsMenuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_diary_details_menu_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryDetailsMenuChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is overwritten before each lookup, so when the block is left it names the view that was
    // not found. If several are absent, the earliest in this order (iv_dot first, view_top_line
    // last) is the one reported.
    missingId: {
      id = R.id.iv_dot;
      // findChildViewById looks among the root's children and their descendants, so it never
      // returns the root itself for a matching id.
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_dot_sub_dot;
      View dotSubDot = ViewBindings.findChildViewById(rootView, id);
      if (dotSubDot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.view_block;
      View block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.view_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ItemDiaryDetailsMenuChildBinding((LinearLayout) rootView, block, content, dot,
          dotSubDot, line, topLine);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
