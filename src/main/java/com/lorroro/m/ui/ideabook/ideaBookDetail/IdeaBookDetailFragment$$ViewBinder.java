/*
 * Binds the views of IdeaBookDetailFragment's layout into its fields with Butter Knife, and clears
 * them again later. bind looks up each view by resource id and casts it into the matching target
 * field. It also wires three of those views to the fragment's single onClick. The returned
 * BindingHolder keeps those three views so that unbind can detach their listeners and null every
 * field. bind must run before the fields are used, and unbind may run at most once after it.
 */
package com.lorroro.m.ui.ideabook.ideaBookDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class IdeaBookDetailFragment$$ViewBinder<T extends com.lorroro.m.ui.ideabook.ideaBookDetail.IdeaBookDetailFragment> implements ViewBinder<T> {
    
  /**
   * bind gets its holder only through this method, so a subclass override can supply its own
   * BindingHolder.
   */
  protected IdeaBookDetailFragment$$ViewBinder.BindingHolder<T> createUnbinder(T target) {
    return new IdeaBookDetailFragment$$ViewBinder.BindingHolder<>(target);
  }
    
  /**
   * findRequiredView fails when the source has no view with that id, and castView fails when the
   * view is not of the field's type; the description string only feeds those error messages. A
   * view that gets a click handler is stored in the holder before its listener is set, so unbind
   * can reach it later.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
      IdeaBookDetailFragment$$ViewBinder.BindingHolder<T> viewBinder = createUnbinder(target);
    
    View view;
    view = finder.findRequiredView(source, 2131362671, "field 'header'");
    target.header = finder.castView(view, 2131362671, "field 'header'");
    view = finder.findRequiredView(source, 2131364535, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131364535, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131364186, "field 'rvIdeaBook'");
    target.rvIdeaBook = finder.castView(view, 2131364186, "field 'rvIdeaBook'");
    view = finder.findRequiredView(source, 2131363680, "field 'loadingView'");
    target.loadingView = finder.castView(view, 2131363680, "field 'loadingView'");
    view = finder.findRequiredView(source, 2131363966, "field 'rlEditMode'");
    target.rlEditMode = finder.castView(view, 2131363966, "field 'rlEditMode'");
    view = finder.findRequiredView(source, 2131365230, "field 'tvSelectPhotoCount'");
    target.tvSelectPhotoCount = finder.castView(view, 2131365230, "field 'tvSelectPhotoCount'");
    view = finder.findRequiredView(source, 2131363078, "field 'ivAttention'");
    target.ivAttention = finder.castView(view, 2131363078, "field 'ivAttention'");
    view = finder.findRequiredView(source, 2131364992, "field 'tvIdeaBookName'");
    target.tvIdeaBookName = finder.castView(view, 2131364992, "field 'tvIdeaBookName'");
    view = finder.findRequiredView(source, 2131362967, "field 'ivPrivate'");
    target.ivPrivate = finder.castView(view, 2131362967, "field 'ivPrivate'");
    view = finder.findRequiredView(source, 2131365117, "field 'tvPhotoCount'");
    target.tvPhotoCount = finder.castView(view, 2131365117, "field 'tvPhotoCount'");
    view = finder.findRequiredView(source, 2131365361, "field 'tvUname' and method 'onClick'");
    target.tvUname = finder.castView(view, 2131365361, "field 'tvUname'");
    viewBinder.unameView = view;
    // Clicks pass through DebouncingOnClickListener, which suppresses rapid repeat clicks, and
    // then reach the fragment's onClick, which tells the three views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, 2131364991, "field 'tvIdeaBookDesc'");
    target.tvIdeaBookDesc = finder.castView(view, 2131364991, "field 'tvIdeaBookDesc'");
    view = finder.findRequiredView(source, 2131364818, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, 2131364818, "field 'tvDelete'");
    viewBinder.deleteView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, 2131364601, "field 'tvAddToOtherIdeabook' and method 'onClick'");
    target.tvAddToOtherIdeabook = finder.castView(view, 2131364601, "field 'tvAddToOtherIdeabook'");
    viewBinder.addToIdeabookView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, 2131362181, "field 'mCollapsingLayout'");
    target.mCollapsingLayout = finder.castView(view, 2131362181, "field 'mCollapsingLayout'");
    view = finder.findRequiredView(source, 2131361915, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, 2131361915, "field 'mAppBar'");
    
    return viewBinder;
  }

  /**
   * Returned from bind as the Unbinder. target stays non-null until unbind runs, and the three
   * views are the ones bind gave click listeners.
   */
  protected static class BindingHolder<T extends com.lorroro.m.ui.ideabook.ideaBookDetail.IdeaBookDetailFragment> implements Unbinder {
    private T target;
    
    View unameView;
    
    View deleteView;
    
    View addToIdeabookView;
    
    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Listeners are removed through the views stored in the holder, not through the target fields,
     * which are nulled in the same pass.
     */
    protected void clearViews(T target) {
      target.header = null;
      target.toolbar = null;
      target.rvIdeaBook = null;
      target.loadingView = null;
      target.rlEditMode = null;
      target.tvSelectPhotoCount = null;
      target.ivAttention = null;
      target.tvIdeaBookName = null;
      target.ivPrivate = null;
      target.tvPhotoCount = null;
      
      unameView.setOnClickListener(null);
      target.tvUname = null;
      target.tvIdeaBookDesc = null;
      
      deleteView.setOnClickListener(null);
      target.tvDelete = null;
      
      addToIdeabookView.setOnClickListener(null);
      target.tvAddToOtherIdeabook = null;
      target.mCollapsingLayout = null;
      target.mAppBar = null;
      
    }
  }
}
