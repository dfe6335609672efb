/*
 * Wires UserGuideFragment's view fields and click handling to an inflated layout through
 * ButterKnife's ViewBinder contract. bind looks up each view by id in the source and casts it into
 * the matching target field. For the five clickable views it also installs a listener that
 * forwards to target.onClick and records the view in an InnerUnbinder. The returned unbinder is
 * the only holder of those views, so unbind can detach the listeners and null every field bound
 * here; bind comes first, then unbind at most once.
 */
package com.lorroro.m.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

@SuppressWarnings("ALL")
public class UserGuideFragment$$ViewBinder<T extends UserGuideFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found; createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is absent from the source, and the
    // description string names the field and method in that message.
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide' and method 'onClick'");
    target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
    unbinder.rlGuideView = view;
    // Every listener here forwards to the single onClick, which dispatches on view id;
    // ButterKnife's debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivGuide, "field 'ivGuide' and method 'onClick'");
    target.ivGuide = finder.castView(view, R.id.ivGuide, "field 'ivGuide'");
    unbinder.ivGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views without a click method are only cast and stored, and the unbinder keeps
    // no reference to them because there is no listener to remove later.
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rlShadow, "field 'rlShadow'");
    target.rlShadow = finder.castView(view, R.id.rlShadow, "field 'rlShadow'");
    view = finder.findRequiredView(source, R.id.rlShadow2, "field 'rlShadow2'");
    target.rlShadow2 = finder.castView(view, R.id.rlShadow2, "field 'rlShadow2'");
    view = finder.findRequiredView(source, R.id.cardGuide, "field 'cardGuide'");
    target.cardGuide = finder.castView(view, R.id.cardGuide, "field 'cardGuide'");
    view = finder.findRequiredView(source, R.id.ivCardGuide, "field 'ivCardGuide'");
    target.ivCardGuide = finder.castView(view, R.id.ivCardGuide, "field 'ivCardGuide'");
    view = finder.findRequiredView(source, R.id.ivFullScreenGuide, "field 'ivFullScreenGuide' and method 'onClick'");
    target.ivFullScreenGuide = finder.castView(view, R.id.ivFullScreenGuide, "field 'ivFullScreenGuide'");
    unbinder.ivFullScreenGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCardGuidTitle, "field 'tvCardGuidTitle'");
    target.tvCardGuidTitle = finder.castView(view, R.id.tvCardGuidTitle, "field 'tvCardGuidTitle'");
    view = finder.findRequiredView(source, R.id.tvCardGuidContent, "field 'tvCardGuidContent'");
    target.tvCardGuidContent = finder.castView(view, R.id.tvCardGuidContent, "field 'tvCardGuidContent'");
    view = finder.findRequiredView(source, R.id.tvCartClose, "field 'tvCartClose' and method 'onClick'");
    target.tvCartClose = finder.castView(view, R.id.tvCartClose, "field 'tvCartClose'");
    unbinder.tvCartCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlFullScreenGuide, "field 'rlFullScreenGuide'");
    target.rlFullScreenGuide = finder.castView(view, R.id.rlFullScreenGuide, "field 'rlFullScreenGuide'");
    view = finder.findRequiredView(source, R.id.ivGuideSmall, "field 'ivGuideSmall'");
    target.ivGuideSmall = finder.castView(view, R.id.ivGuideSmall, "field 'ivGuideSmall'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five views that got click listeners, so unbinding reaches them
   * without going through the target's fields.
   */
  protected static class InnerUnbinder<T extends UserGuideFragment> implements Unbinder {
    private T target;

    View rlGuideView;

    View ivGuideView;

    View tvSearchView;

    View ivFullScreenGuideView;

    View tvCartCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder already used, so a second unbind throws instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) has finished, so the guard above trips on any later
      // call.
      target = null;
    }

    /**
     * Removes each click listener before nulling the field of the same view, so no view keeps a
     * listener that refers to the fragment; views without listeners are just nulled.
     */
    protected void unbind(T target) {
      rlGuideView.setOnClickListener(null);
      target.rlGuide = null;
      ivGuideView.setOnClickListener(null);
      target.ivGuide = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      target.etSearch = null;
      target.rlShadow = null;
      target.rlShadow2 = null;
      target.cardGuide = null;
      target.ivCardGuide = null;
      ivFullScreenGuideView.setOnClickListener(null);
      target.ivFullScreenGuide = null;
      target.tvCardGuidTitle = null;
      target.tvCardGuidContent = null;
      tvCartCloseView.setOnClickListener(null);
      target.tvCartClose = null;
      target.rlFullScreenGuide = null;
      target.ivGuideSmall = null;
    }
  }
}
