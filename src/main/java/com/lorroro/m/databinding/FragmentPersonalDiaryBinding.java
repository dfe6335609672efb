/*
 * Binds the personal diary layout, which has a LinearLayout root, to its tag row, its diary list
 * and a horizontal scroll view. bind looks up llTag, rvDiary and scrollView in that order among
 * the root's descendants. It returns a binding only when all three are found; otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentPersonalDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final BetterRecyclerView rvDiary;

  @NonNull
  public final HorizontalScrollView scrollView;

  private FragmentPersonalDiaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTag, @NonNull BetterRecyclerView rvDiary,
      @NonNull HorizontalScrollView scrollView) {
    this.root = rootView;
    this.llTag = llTag;
    this.rvDiary = rvDiary;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPersonalDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDiaryBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llTag;
      // Each lookup checks only that its ID exists somewhere below the root. How llTag and
      // scrollView nest within each other is not checked.
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rvDiary;
      BetterRecyclerView rvDiary = ViewBindings.findChildViewById(rootView, id);
      if (rvDiary == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // findChildViewById returns a generic type, so a view of another class under this ID throws
      // ClassCastException at this assignment instead of taking the missing-ID path.
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPersonalDiaryBinding((LinearLayout) rootView, llTag, rvDiary, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
