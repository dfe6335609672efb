/*
 * Binds the fragment_decoration_task_tools_new layout and exposes its RelativeLayout root plus
 * twenty-one child views. Among them are an AppBarLayout header, an AutoScrollView, a
 * FloatingActionButton, a HHZLoadingView, a RecyclerView and seven TextViews. inflate produces the
 * tree and passes it to bind, which resolves each child by id in the same order as the fields and
 * builds the binding only when all are present. container is not looked up: it is the root itself,
 * so getRoot and container refer to the same object. A missing child aborts with a
 * NullPointerException carrying the resource name of the first id not found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alvolia.commonui.widget.AutoScrollView;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentDecorationTaskToolsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoScrollView broadcastLayout;

  @NonNull
  public final FloatingActionButton btnCreate;

  /**
   * Same object as rootView; bind takes it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ConstraintLayout costLayout;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final AppBarLayout headLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDiary;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final HHZLoadingView loadAnimationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvBookkeeping;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSpend;

  @NonNull
  public final TextView tvSpendTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class with id vLine satisfies bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Argument order must match the call at the end of bind exactly. Many parameters share a type,
   * such as the seven TextViews, three FrameLayouts and three ImageViews, so a swap would still
   * compile and bind the wrong views.
   */
  private FragmentDecorationTaskToolsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoScrollView broadcastLayout, @NonNull FloatingActionButton btnCreate,
      @NonNull RelativeLayout container, @NonNull ConstraintLayout costLayout,
      @NonNull FrameLayout flLayout, @NonNull FrameLayout flMain, @NonNull FrameLayout flTitle,
      @NonNull AppBarLayout headLayout, @NonNull ImageView ivBack, @NonNull ImageView ivDiary,
      @NonNull ImageView ivMore, @NonNull HHZLoadingView loadAnimationView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvBookkeeping, @NonNull TextView tvComplete, @NonNull TextView tvCompleteNum,
      @NonNull TextView tvDesc, @NonNull TextView tvSpend, @NonNull TextView tvSpendTitle,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.broadcastLayout = broadcastLayout;
    this.btnCreate = btnCreate;
    this.container = container;
    this.costLayout = costLayout;
    this.flLayout = flLayout;
    this.flMain = flMain;
    this.flTitle = flTitle;
    this.headLayout = headLayout;
    this.ivBack = ivBack;
    this.ivDiary = ivDiary;
    this.ivMore = ivMore;
    this.loadAnimationView = loadAnimationView;
    this.recyclerView = recyclerView;
    this.rlHead = rlHead;
    this.tvBookkeeping = tvBookkeeping;
    this.tvComplete = tvComplete;
    this.tvCompleteNum = tvCompleteNum;
    this.tvDesc = tvDesc;
    this.tvSpend = tvSpend;
    this.tvSpendTitle = tvSpendTitle;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecorationTaskToolsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecorationTaskToolsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView after inflating with attach set to false, so the parent only
    // supplies layout params here. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_decoration_task_tools_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecorationTaskToolsNewBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // The first missing view in this order is the one reported, even if later ones are absent too.
    missingId: {
      id = R.id.broadcastLayout;
      AutoScrollView broadcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (broadcastLayout == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      FloatingActionButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      // container is the root itself, taken by a cast, because findChildViewById looks only at
      // descendants and would not return the root. The cast happens before costLayout is looked
      // up, so a root that is not a RelativeLayout throws ClassCastException even when later
      // children are missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.costLayout;
      ConstraintLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.flLayout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.flMain;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.headLayout;
      // findChildViewById casts to the target type, so a view of another class under this id fails
      // with ClassCastException rather than the missing-view message.
      AppBarLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDiary;
      ImageView ivDiary = ViewBindings.findChildViewById(rootView, id);
      if (ivDiary == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.loadAnimationView;
      HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimationView == null) {
        break missingId;
      }

      // Uses the layout id recycler_view for the recyclerView field.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlHead;
      // rlHead is a RelativeLayout found by id inside the root, distinct from container, which is
      // the root.
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tvBookkeeping;
      TextView tvBookkeeping = ViewBindings.findChildViewById(rootView, id);
      if (tvBookkeeping == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvCompleteNum;
      TextView tvCompleteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteNum == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSpend;
      TextView tvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpend == null) {
        break missingId;
      }

      id = R.id.tvSpendTitle;
      TextView tvSpendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already held as container.
      return new FragmentDecorationTaskToolsNewBinding((RelativeLayout) rootView, broadcastLayout,
          btnCreate, container, costLayout, flLayout, flMain, flTitle, headLayout, ivBack, ivDiary,
          ivMore, loadAnimationView, recyclerView, rlHead, tvBookkeeping, tvComplete, tvCompleteNum,
          tvDesc, tvSpend, tvSpendTitle, tvTitle, vLine);
    }
    // getResourceName gives the package:type/entry form, so a missing title view yields a message
    // ending in id/tvTitle. The exception type is NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
