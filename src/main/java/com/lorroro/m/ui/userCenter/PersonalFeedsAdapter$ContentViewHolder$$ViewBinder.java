/*
 * Binds the single title view of a PersonalFeedsAdapter fallback row holder and returns an
 * Unbinder that nulls it again. bind requires tvTitle to exist in the source view. The Unbinder's
 * unbind works once; a second call throws because the target has already been dropped.
 */
package com.lorroro.m.ui.userCenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class PersonalFeedsAdapter$ContentViewHolder$$ViewBinder<T extends PersonalFeedsAdapter.ContentViewHolder>
    implements ViewBinder<T> {
  protected PersonalFeedsViewHolderUnbinder<T> createUnbinder(final T target) {
    return new PersonalFeedsViewHolderUnbinder<T>(target);
  }

  public Unbinder bind(final Finder finder, final T target, Object source) {
    PersonalFeedsViewHolderUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    return viewBinding;
  }

  protected static class PersonalFeedsViewHolderUnbinder<T extends PersonalFeedsAdapter.ContentViewHolder>
      implements Unbinder {
    private T target;

    protected PersonalFeedsViewHolderUnbinder(T target) {
      this.target = target;
    }

    protected void resetFields(T target) {
      target.tvTitle = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against repeated unbinding, since the target reference is cleared on the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      resetFields(target);
      this.target = null;
    }
  }
}
