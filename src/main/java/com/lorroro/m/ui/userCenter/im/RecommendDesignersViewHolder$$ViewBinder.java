/*
 * Wires the five view fields of a RecommendDesignersViewHolder to views found by id in the given
 * source: check icon, avatar, name, price and reward text. It hands back an unbinder that nulls
 * the same five fields. Every lookup is required, so a layout missing any of these ids fails at
 * bind time rather than when a field is first used.
 */
package com.lorroro.m.ui.userCenter.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class RecommendDesignersViewHolder$$ViewBinder<T extends RecommendDesignersViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    RecommendDesignersViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view and then casts it to the declared field type, HhzImageView for the
    // avatar; the quoted field name appears in any failure message.
    view = finder.findRequiredView(source, 2131362760, "field 'ivCheckBox'");
    target.ivCheckBox = finder.castView(view, 2131362760, "field 'ivCheckBox'");
    view = finder.findRequiredView(source, 2131362722, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, 2131362722, "field 'ivAvatar'");
    view = finder.findRequiredView(source, 2131364841, "field 'tvName'");
    target.tvName = finder.castView(view, 2131364841, "field 'tvName'");
    view = finder.findRequiredView(source, 2131364830, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, 2131364830, "field 'tvMoney'");
    view = finder.findRequiredView(source, 2131364961, "field 'tvReward'");
    target.tvReward = finder.castView(view, 2131364961, "field 'tvReward'");
    return unbinder;
  }

  protected RecommendDesignersViewHolderUnbinder<T> createUnbinder(T target) {
    return new RecommendDesignersViewHolderUnbinder<T>(target);
  }

  protected static class RecommendDesignersViewHolderUnbinder<T extends RecommendDesignersViewHolder> implements Unbinder {
    private T target;

    protected RecommendDesignersViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call ends here with an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Drops all five view references so the holder stops keeping these views reachable through its
     * fields.
     */
    protected void clearViews(T target) {
      target.ivCheckBox = null;
      target.ivAvatar = null;
      target.tvName = null;
      target.tvMoney = null;
      target.tvReward = null;
    }
  }
}
