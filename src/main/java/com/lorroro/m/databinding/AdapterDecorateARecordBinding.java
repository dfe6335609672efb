/*
 * Binds the adapter_decorate_a_record layout: a RelativeLayout root with eleven required children.
 * Among them are a RecyclerView rlView, a LinearLayout linContent, two RelativeLayout sections,
 * four TextViews, two ImageViews and a plain View viewLine. inflate creates the tree and passes it
 * to bind, which resolves the children one by one in the order of the assignments below. Either
 * every field is set and the holder is returned, or a NullPointerException names the first id that
 * could not be found; no partly filled holder is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterDecorateARecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final RelativeLayout relaTitle;

  @NonNull
  public final RelativeLayout rlTimeline;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final TextView tvBottomLine;

  @NonNull
  public final ImageView tvDot;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopLine;

  /**
   * Typed as a plain View, so a view of any class under R.id.view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private AdapterDecorateARecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTriangle, @NonNull LinearLayout linContent,
      @NonNull RelativeLayout relaTitle, @NonNull RelativeLayout rlTimeline,
      @NonNull RecyclerView rlView, @NonNull TextView tvBottomLine, @NonNull ImageView tvDot,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvTopLine,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.linContent = linContent;
    this.relaTitle = relaTitle;
    this.rlTimeline = rlTimeline;
    this.rlView = rlView;
    this.tvBottomLine = tvBottomLine;
    this.tvDot = tvDot;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTopLine = tvTopLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDecorateARecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is returned unattached, and its XML root layout params go
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDecorateARecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to produce fitting layout params; attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_decorate_a_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDecorateARecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // A break skips the lookups that remain: if tv_bottom_line is missing, the five ids after it
    // are never checked and only tv_bottom_line is reported.
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.rela_title;
      RelativeLayout relaTitle = ViewBindings.findChildViewById(rootView, id);
      if (relaTitle == null) {
        break missingId;
      }

      id = R.id.rlTimeline;
      RelativeLayout rlTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeline == null) {
        break missingId;
      }

      id = R.id.rlView;
      // The found view must be a RecyclerView; a view of another class under this id throws
      // ClassCastException at the assignment.
      RecyclerView rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line;
      TextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tvDot;
      ImageView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_line;
      TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The argument order matches the private constructor's parameter order; all eleven views are
      // non-null here because any null lookup has already broken out.
      return new AdapterDecorateARecordBinding((RelativeLayout) rootView, ivTriangle, linContent,
          relaTitle, rlTimeline, rlView, tvBottomLine, tvDot, tvSubTitle, tvTitle, tvTopLine,
          viewLine);
    }
    // getResourceName maps the numeric id to its full name, so a missing tvDot yields a message
    // ending in id/tvDot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
