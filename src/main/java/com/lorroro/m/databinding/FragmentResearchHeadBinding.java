/*
 * Binds the fragment_research_head layout: a LinearLayout root holding three frames (a recycler, a
 * custom honeycomb view and a constraint layout), plus a dot group, two guideline views and an
 * included frame-2 layout. inflate creates the view tree and hands it to bind. bind fills the
 * final fields from that tree, or throws NullPointerException naming the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.homepage.home.research.view.SecondHoneycombLevelView;
import com.lorroro.m.widget.carousel.DotGroupView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentResearchHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the include under R.id.clFrame2; its children are reached through its own
   * fields.
   */
  @NonNull
  public final ItemResearchHeadFrame2Binding clFrame2;

  @NonNull
  public final BetterRecyclerView firstFrame;

  /**
   * frame3Layout, frame1Recycler and dotGroup hold R.id.flFrame3, R.id.frame1 and R.id.llDot
   * respectively.
   */
  @NonNull
  public final FrameLayout frame3Layout;

  @NonNull
  public final RecyclerView frame1Recycler;

  /**
   * The guidelines are typed as plain View, so only View members are available through these
   * fields.
   */
  @NonNull
  public final View guideline1;

  @NonNull
  public final View guideline2;

  @NonNull
  public final DotGroupView dotGroup;

  @NonNull
  public final SecondHoneycombLevelView secondFrame;

  @NonNull
  public final ConstraintLayout thirdFrame;

  private FragmentResearchHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ItemResearchHeadFrame2Binding clFrame2,
      @NonNull BetterRecyclerView firstFrame, @NonNull FrameLayout flFrame3,
      @NonNull RecyclerView frame1, @NonNull View guideline1, @NonNull View guideline2,
      @NonNull DotGroupView llDot, @NonNull SecondHoneycombLevelView secondFrame,
      @NonNull ConstraintLayout thirdFrame) {
    this.rootView = rootView;
    this.clFrame2 = clFrame2;
    this.firstFrame = firstFrame;
    this.frame3Layout = flFrame3;
    this.frame1Recycler = frame1;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.dotGroup = llDot;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. The addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_research_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResearchHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. Breaking out leaves it on the missing view for the handler
    // after the block.
    missingId: {
      id = R.id.clFrame2;
      View clFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (clFrame2 == null) {
        break missingId;
      }
      // The include is wrapped before the remaining views are checked. Its binding is therefore
      // built even if a later view is missing and the method then throws.
      ItemResearchHeadFrame2Binding binding_clFrame2 = ItemResearchHeadFrame2Binding.bind(clFrame2);

      id = R.id.firstFrame;
      BetterRecyclerView firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.flFrame3;
      FrameLayout flFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (flFrame3 == null) {
        break missingId;
      }

      id = R.id.frame1;
      RecyclerView frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      View guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      View guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.llDot;
      DotGroupView llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.secondFrame;
      SecondHoneycombLevelView secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.thirdFrame;
      ConstraintLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new FragmentResearchHeadBinding((LinearLayout) rootView, binding_clFrame2,
          firstFrame, flFrame3, frame1, guideline1, guideline2, llDot, secondFrame, thirdFrame);
    }
    // Reached only through a break, since the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
