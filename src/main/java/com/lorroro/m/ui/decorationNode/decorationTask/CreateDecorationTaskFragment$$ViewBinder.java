/*
 * Binds the views of a CreateDecorationTaskFragment to its fields and clears them again later.
 * bind looks up each required view id in the source through the Finder, casts the view and assigns
 * it to the matching field. It then returns a BindingUnbinder that holds the fragment. Calling
 * unbind on it sets the same eight fields back to null and drops the fragment, so the fields hold
 * views only between those two calls.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CreateDecorationTaskFragment$$ViewBinder<T extends CreateDecorationTaskFragment> implements ViewBinder<T> {
  /**
   * A subclass binder can override this to return an unbinder that clears additional fields.
   */
  protected CreateDecorationTaskFragment$$ViewBinder.BindingUnbinder<T> createUnbinder(T fragment) {
    return new CreateDecorationTaskFragment$$ViewBinder.BindingUnbinder<>(fragment);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CreateDecorationTaskFragment$$ViewBinder.BindingUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView fails when the id is missing from the source and names the field in its
    // message. A layout that lacks any of these eight ids therefore stops binding at that view.
    target.mLlCategory = finder.castView(finder.findRequiredView(source, R.id.ll_category, "field 'mLlCategory'"), R.id.ll_category, "field 'mLlCategory'");
    target.mTvCategory = finder.castView(finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'"), R.id.tv_category, "field 'mTvCategory'");
    target.mEtName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
    target.mRvPhoto = finder.castView(finder.findRequiredView(source, R.id.rv_photo, "field 'mRvPhoto'"), R.id.rv_photo, "field 'mRvPhoto'");
    target.mEtBoughtLink = finder.castView(finder.findRequiredView(source, R.id.et_bought_link, "field 'mEtBoughtLink'"), R.id.et_bought_link, "field 'mEtBoughtLink'");
    target.mEtRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'"), R.id.et_remark, "field 'mEtRemark'");
    target.mTvDelete = finder.castView(finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'"), R.id.tv_delete, "field 'mTvDelete'");
    target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'"), R.id.loading_view, "field 'mLoadingView'");
    return unbinder;
  }

  protected static class BindingUnbinder<T extends CreateDecorationTaskFragment> implements Unbinder {
    private T fragment;

    protected BindingUnbinder(T fragment) {
      this.fragment = fragment;
    }

    /**
     * The first call nulls the fragment reference, so a second call throws. The method is final,
     * which fixes the clear-then-release order; only clearFields can be extended.
     */
    @Override
    public final void unbind() {
      T fragment = this.fragment;
      if (fragment == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(fragment);
      this.fragment = null;
    }

    protected void clearFields(T fragment) {
      fragment.mLlCategory = null;
      fragment.mTvCategory = null;
      fragment.mEtName = null;
      fragment.mRvPhoto = null;
      fragment.mEtBoughtLink = null;
      fragment.mEtRemark = null;
      fragment.mTvDelete = null;
      fragment.mLoadingView = null;
    }
  }
}
