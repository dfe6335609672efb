/*
 * Binds the views of tab2_filter_layout to typed fields: one plain View, an AppCompatTextView, two
 * HhzRecyclerViews, a RecyclerView and two TextViews. Unlike a binding that owns its root, inflate
 * adds the layout's content straight into a caller-supplied parent and then binds that parent, so
 * getRoot returns the parent. bind looks up the seven ids in a fixed order and throws a
 * NullPointerException naming the first one absent. It never casts rootView, so any view
 * containing these ids can serve as root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.Objects;

public final class Tab2FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView normalFilter;

  @NonNull
  public final HhzRecyclerView rvFilterItem;

  @NonNull
  public final HhzRecyclerView rvFilterItemQuick;

  @NonNull
  public final RecyclerView rvFilterTitle;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvReset;

  /**
   * Private; the two HhzRecyclerView parameters and the two TextView parameters share types, so
   * reordering them in bind's call would compile but bind the wrong views.
   */
  private Tab2FilterLayoutBinding(@NonNull View rootView, @NonNull View line,
      @NonNull AppCompatTextView normalFilter, @NonNull HhzRecyclerView rvFilterItem,
      @NonNull HhzRecyclerView rvFilterItemQuick, @NonNull RecyclerView rvFilterTitle,
      @NonNull TextView tvCommit, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.line = line;
    this.normalFilter = normalFilter;
    this.rvFilterItem = rvFilterItem;
    this.rvFilterItemQuick = rvFilterItemQuick;
    this.rvFilterTitle = rvFilterTitle;
    this.tvCommit = tvCommit;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Tab2FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating so a null parent fails with the message "parent" rather than inside
    // the inflater; the only inflate overload in this class needs a parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this two-argument inflate attaches the content to parent, and its
    // return value, the parent itself, is ignored.
    inflater.inflate(R.layout.tab2_filter_layout, parent);
    // Lookups search every child of parent, including children it held before this call, and
    // return the first match in child order.
    return bind(parent);
  }

  @NonNull
  public static Tab2FilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // E.g. if only tv_reset is absent, six lookups succeed and the exception names tv_reset, the
    // last id checked.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.normal_filter;
      AppCompatTextView normalFilter = ViewBindings.findChildViewById(rootView, id);
      if (normalFilter == null) {
        break missingId;
      }

      id = R.id.rv_filter_item;
      HhzRecyclerView rvFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterItem == null) {
        break missingId;
      }

      id = R.id.rv_filter_item_quick;
      HhzRecyclerView rvFilterItemQuick = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterItemQuick == null) {
        break missingId;
      }

      id = R.id.rv_filter_title;
      RecyclerView rvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new Tab2FilterLayoutBinding(rootView, line, normalFilter, rvFilterItem,
          rvFilterItemQuick, rvFilterTitle, tvCommit, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
