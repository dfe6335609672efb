/*
 * Wires the icon and rank views of a PersonGloryAdapter row holder through ButterKnife's Finder
 * and returns an Unbinder that later clears them. bind looks up each required id in the source
 * view, casts it onto the holder's field and hands back the unbinder made by createUnbinder.
 * unbind can succeed only once per binding, because it drops its target after nulling the fields.
 */
package com.lorroro.m.ui.userCenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class PersonGloryAdapter$ContentViewHolder$$ViewBinder<T extends PersonGloryAdapter.ContentViewHolder>
    implements ViewBinder<T> {
  protected PersonGloryViewHolderUnbinder<T> createUnbinder(final T target) {
    return new PersonGloryViewHolderUnbinder<T>(target);
  }

  /**
   * findRequiredView rejects an id that is absent from the source, so a row layout lacking ivIcon
   * or tvRank fails here during binding.
   */
  public Unbinder bind(final Finder finder, final T target, Object source) {
    PersonGloryViewHolderUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = (HhzImageView) finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvRank, "field 'tvRank'");
    target.tvRank = (TextView) finder.castView(view, R.id.tvRank, "field 'tvRank'");
    return viewBinding;
  }

  protected static class PersonGloryViewHolderUnbinder<T extends PersonGloryAdapter.ContentViewHolder>
      implements Unbinder {
    private T target;

    protected PersonGloryViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the two fields that bind assigned, so the holder keeps no view references
     * after unbinding.
     */
    protected void resetFields(T target) {
      target.ivIcon = null;
      target.tvRank = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, which makes each Unbinder
      // single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      resetFields(target);
      this.target = null;
    }
  }
}
