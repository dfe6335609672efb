/*
 * Gives typed access to six views of R.layout.view_course_video_bottom_normal: a seek bar, two
 * image views and three text views. This binding gives the layout no root of its own. inflate
 * places the layout's content into the supplied parent and binds against that parent, while bind
 * alone accepts any tree holding the six ids. The fields and lookup order match
 * ViewCourseVideoBottomFullScreenBinding, so only the inflated layout differs.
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

public final class ViewCourseVideoBottomNormalBinding implements ViewBinding {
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

  private ViewCourseVideoBottomNormalBinding(@NonNull View rootView,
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
  public static ViewCourseVideoBottomNormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation alone does not stop a null at run time, and
    // bind(parent) needs a real container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_course_video_bottom_normal, parent);
    // Binds parent rather than the inflate result. If parent already held a view with one of these
    // ids, the lookup may find that view instead of the newly added one.
    return bind(parent);
  }

  @NonNull
  public static ViewCourseVideoBottomNormalBinding bind(@NonNull View rootView) {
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

      return new ViewCourseVideoBottomNormalBinding(rootView, bottomSeekProgress, current,
          fullscreen, ivSecondPlay, total, tvSplit);
    }
    // The message names the first id in lookup order with no view; for example, R.id.current when
    // only bottom_seek_progress was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
