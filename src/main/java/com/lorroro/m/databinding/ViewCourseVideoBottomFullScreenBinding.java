/*
 * Binds the six views of R.layout.view_course_video_bottom_full_screen, which is inflated straight
 * into a caller-supplied parent instead of under a root of its own. inflate requires that parent,
 * adds the layout's content to it and then binds against the parent, so the parent becomes the
 * binding's root. bind can also be called on any view tree that already contains the same ids, and
 * it throws naming the first id it cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ViewCourseVideoBottomFullScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivSecondPlay;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvSplit;

  private ViewCourseVideoBottomFullScreenBinding(@NonNull View rootView,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView current, @NonNull ImageView fullscreen,
      @NonNull ImageView ivSecondPlay, @NonNull TextView total, @NonNull TextView tvSplit) {
    this.rootView = rootView;
    this.bottomSeekProgress = bottomSeekProgress;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivSecondPlay = ivSecondPlay;
    this.total = total;
    this.tvSplit = tvSplit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseVideoBottomFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this explicit check fails with the
    // message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the inflated views land inside
    // parent and the returned view is not needed.
    inflater.inflate(R.layout.view_course_video_bottom_full_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCourseVideoBottomFullScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.ivSecondPlay;
      ImageView ivSecondPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondPlay == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvSplit;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      return new ViewCourseVideoBottomFullScreenBinding(rootView, bottomSeekProgress, current,
          fullscreen, ivSecondPlay, total, tvSplit);
    }
    // Names the first absent id in lookup order, from bottom_seek_progress through tvSplit; ids
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
