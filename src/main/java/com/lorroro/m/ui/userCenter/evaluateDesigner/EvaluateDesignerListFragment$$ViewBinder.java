/*
 * Binds the fragment's five view fields by finding each required view in the source by id and
 * casting it to the field's type. The quoted field name passed with each lookup identifies the
 * field in any failure message. bind returns an unbinder that later nulls the same five fields.
 * unbind can run only once, because the unbinder drops its target after clearing.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class EvaluateDesignerListFragment$$ViewBinder<T extends com.lorroro.m.ui.userCenter.evaluateDesigner.EvaluateDesignerListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Overridable hook so a subclass can return an unbinder that also clears its own fields.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.mBackView = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'mBackView'"), R.id.iv_back, "field 'mBackView'");
    target.mTitleView = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitleView'"), R.id.tv_title, "field 'mTitleView'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'mRecyclerView'"), R.id.rv_list, "field 'mRecyclerView'");
    target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.v_loading, "field 'mLoadingView'"), R.id.v_loading, "field 'mLoadingView'");
    target.tvRule = finder.castView(finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'"), R.id.tv_rule, "field 'tvRule'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends com.lorroro.m.ui.userCenter.evaluateDesigner.EvaluateDesignerListFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference lets the fragment be collected and marks these bindings as used up.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mBackView = null;
      target.mTitleView = null;
      target.mRecyclerView = null;
      target.mLoadingView = null;
      target.tvRule = null;
    }
  }
}
