/*
 * Binds the table layout, header container and header text of a WaterFallTagsViewHolderNew from
 * their ids, in that order. It returns an unbinder that nulls all three fields. Each lookup uses
 * findRequiredView, so a layout missing any of the ids makes bind throw at that lookup. The
 * unbinder clears its holder once and throws on a repeat call.
 */
package com.lorroro.m.ui.userCenter.photo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class WaterFallTagsViewHolderNew$$ViewBinder<T extends WaterFallTagsViewHolderNew> implements ViewBinder<T> {
  protected WaterFallTagsViewHolderNewUnbinder<T> createUnbinder(T target){
    return new WaterFallTagsViewHolderNewUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    WaterFallTagsViewHolderNewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tableLayout, "field 'tableLayout'");
    target.tableLayout = finder.castView(view, R.id.tableLayout, "field 'tableLayout'");
    view = finder.findRequiredView(source, R.id.rlHead, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rlHead, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.tvHead, "field 'tvHead'");
    target.tvHead = finder.castView(view, R.id.tvHead, "field 'tvHead'");
    return unbinder;
  }

  protected static class WaterFallTagsViewHolderNewUnbinder<T extends WaterFallTagsViewHolderNew>
      implements Unbinder {
    private T target;

    protected WaterFallTagsViewHolderNewUnbinder(T target) {
      this.target = target;
    }

    /**
     * All three fields are nulled together, matching every field bind assigned, so no bound view
     * stays referenced after unbind.
     */
    protected void clearFields(T target) {
      target.tableLayout = null;
      target.rlHead = null;
      target.tvHead = null;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
