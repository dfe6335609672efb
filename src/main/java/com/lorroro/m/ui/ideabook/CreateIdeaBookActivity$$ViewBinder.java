/*
 * Binds a CreateIdeaBookActivity's views into its fields and wires its back view and right-hand
 * title view to its onClick. It returns an unbinder that later clears them. bind finds each view
 * through the Finder by resource id and keeps the two clickable views on the unbinder, so unbind
 * can detach their listeners before it nulls the activity's fields.
 */
package com.lorroro.m.ui.ideabook;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.HHZLoadingView;
import com.kyleduo.switchbutton.SwitchButton;

public class CreateIdeaBookActivity$$ViewBinder<T extends CreateIdeaBookActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so that the clickable views can be stored on it as they are
    // found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.tvTitle = (TextView) finder.castView((View)finder.findRequiredView(source, 2131365324, "field 'tvTitle'"), 2131365324, "field 'tvTitle'");
    // findRequiredView throws rather than returning null when the id is absent from source, so
    // every bound field is non-null after bind.
    unbinder.rightView = (View)finder.findRequiredView(source, 2131365201, "field 'tvRight' and method 'onClick'");
    target.tvRight = (TextView) finder.castView(unbinder.rightView, 2131365201, "field 'tvRight'");
    // Clicks reach the activity's onClick with the view itself, which lets onClick tell this view
    // from the back view by its id.
    unbinder.rightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.etEditIdeaBookTitle = (EditText) finder.castView((View)finder.findRequiredView(source, 2131362356, "field 'etEditIdeaBookTitle'"), 2131362356, "field 'etEditIdeaBookTitle'");
    target.etEditIdeaBookDesc = (EditText) finder.castView((View)finder.findRequiredView(source, 2131362355, "field 'etEditIdeaBookDesc'"), 2131362355, "field 'etEditIdeaBookDesc'");
    target.tvDescNum = (TextView) finder.castView((View)finder.findRequiredView(source, 2131364830, "field 'tvDescNum'"), 2131364830, "field 'tvDescNum'");
    target.rlBottom = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, 2131363926, "field 'rlBottom'"), 2131363926, "field 'rlBottom'");
    target.tvDeleteIdeaBook = (TextView) finder.castView((View)finder.findRequiredView(source, 2131364819, "field 'tvDeleteIdeaBook'"), 2131364819, "field 'tvDeleteIdeaBook'");
    target.switchButton = (SwitchButton) finder.castView((View)finder.findRequiredView(source, 2131364415, "field 'switchButton'"), 2131364415, "field 'switchButton'");
    target.loadingView = (HHZLoadingView) finder.castView((View)finder.findRequiredView(source, 2131363680, "field 'loadingView'"), 2131363680, "field 'loadingView'");
    // The back view is bound only for its click handler, and no activity field receives it.
    unbinder.backView = (View)finder.findRequiredView(source, 2131362917, "method 'onClick'");
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends CreateIdeaBookActivity> implements Unbinder {
    private T target;

    View rightView;

    View backView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field doubles as the bound flag: it is nulled after clearing, so a second
      // unbind throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views as well as the fields being nulled, because each
     * listener captures the activity.
     */
    protected void clearViews(T target) {
      target.tvTitle = null;
      rightView.setOnClickListener(null);
      target.tvRight = null;
      target.etEditIdeaBookTitle = null;
      target.etEditIdeaBookDesc = null;
      target.tvDescNum = null;
      target.rlBottom = null;
      target.tvDeleteIdeaBook = null;
      target.switchButton = null;
      target.loadingView = null;
      backView.setOnClickListener(null);
    }
  }
}
