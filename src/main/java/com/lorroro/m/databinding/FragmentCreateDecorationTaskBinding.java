/*
 * Holds typed references to the views of the fragment_create_decoration_task layout so callers
 * avoid repeated findViewById calls. Instances come only from the static factories: inflate builds
 * the layout and passes its root to bind. bind looks up each required child by ID and either
 * constructs the binding or throws, naming the first view it could not find. All references are
 * final and fixed at binding time, so this class and the layout must change together when IDs are
 * added, renamed or removed.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentCreateDecorationTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView rvPhoto;

  @NonNull
  public final EditText tvBoughtLink;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final EditText tvRemark;

  private FragmentCreateDecorationTaskBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llCategory, @NonNull HHZLoadingView loadingView,
      @NonNull HhzRecyclerView rvPhoto, @NonNull EditText tvBoughtLink, @NonNull TextView tvCategory,
      @NonNull TextView tvDelete, @NonNull EditText tvName, @NonNull EditText tvRemark) {
    this.rootView = rootView;
    this.llCategory = llCategory;
    this.loadingView = loadingView;
    this.rvPhoto = rvPhoto;
    this.tvBoughtLink = tvBoughtLink;
    this.tvCategory = tvCategory;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateDecorationTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the view is inflated detached, and the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateDecorationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attaching, so a non-null parent only supplies layout parameters
    // here; attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_create_decoration_task, parent, false);
    // attachToParent true requires a non-null parent, or addView fails; the one-argument overload
    // passes null with false and so never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateDecorationTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing view can be reported.
    String missingId;
    // Labeled block: any failed lookup breaks past the return, so control falls through to the
    // throw with missingId still naming the view that was null. Checks run in the order written,
    // so if both tvName and tvRemark are absent the message names tvName.
    missingId: {
      missingId = "llCategory";
      LinearLayout llCategory = rootView.findViewById(R.id.llCategory);
      if (llCategory == null) {
        break missingId;
      }

      missingId = "loadingView";
      HHZLoadingView loadingView = rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      missingId = "rvPhoto";
      HhzRecyclerView rvPhoto = rootView.findViewById(R.id.rvPhoto);
      if (rvPhoto == null) {
        break missingId;
      }

      missingId = "tvBoughtLink";
      EditText tvBoughtLink = rootView.findViewById(R.id.tvBoughtLink);
      if (tvBoughtLink == null) {
        break missingId;
      }

      missingId = "tvCategory";
      TextView tvCategory = rootView.findViewById(R.id.tvCategory);
      if (tvCategory == null) {
        break missingId;
      }

      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "tvName";
      EditText tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvRemark";
      EditText tvRemark = rootView.findViewById(R.id.tvRemark);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; a root of another type fails
      // here with ClassCastException instead of the missing-view error.
      return new FragmentCreateDecorationTaskBinding((FrameLayout) rootView, llCategory,
          loadingView, rvPhoto, tvBoughtLink, tvCategory, tvDelete, tvName, tvRemark);
    }
    // Reached only through a break; for example an absent rvPhoto gives "Missing required view
    // with ID: rvPhoto".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
