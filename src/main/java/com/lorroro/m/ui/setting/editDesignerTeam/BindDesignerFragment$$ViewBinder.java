/*
 * Binds the fragment's eight required views by resource id into its fields: status bar spacer,
 * title bar parts, header, search box, list and loading view. It returns an unbinder that nulls
 * all of them. The unbinder holds the fragment until its one allowed unbind call.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class BindDesignerFragment$$ViewBinder<T extends BindDesignerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast is unchecked because createUnbinder returns the generic unbinder type. It holds
    // here because createUnbinder returns a BindDesignerFragmentUnbinder unless a subclass
    // overrides it.
    BindDesignerFragment$$ViewBinder.BindDesignerFragmentUnbinder unbinder = (BindDesignerFragment$$ViewBinder.BindDesignerFragmentUnbinder) createUnbinder(target);
    View view;
    // transView is kept as a plain View, so no cast step follows. A missing id still throws with
    // the quoted field name.
    view = finder.findRequiredView(source, 2131364203, "field 'transView'");
    target.transView = view;
    view = finder.findRequiredView(source, 2131365287, "field 'vhIvBack'");
    target.vhIvBack = (ImageView) finder.castView(view, 2131365287, "field 'vhIvBack'");
    view = finder.findRequiredView(source, 2131365292, "field 'vhTvTitle'");
    target.vhTvTitle = (TextView) finder.castView(view, 2131365292, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, 2131365289, "field 'vhIvRight'");
    target.vhIvRight = (ImageView) finder.castView(view, 2131365289, "field 'vhIvRight'");
    view = finder.findRequiredView(source, 2131363578, "field 'relaHead'");
    target.relaHead = (RelativeLayout) finder.castView(view, 2131363578, "field 'relaHead'");
    view = finder.findRequiredView(source, 2131362304, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, 2131362304, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131363846, "field 'recyclerView'");
    target.recyclerView = (HhzRecyclerView) finder.castView(view, 2131363846, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131363383, "field 'loadingView'");
    target.loadingView = (HHZLoadingView) finder.castView(view, 2131363383, "field 'loadingView'");
    return unbinder;
  }

  protected BindDesignerFragment$$ViewBinder.BindDesignerFragmentUnbinder<T> createUnbinder(
      T target) {
    return new BindDesignerFragment$$ViewBinder.BindDesignerFragmentUnbinder<T>(target);
  }

  protected static class BindDesignerFragmentUnbinder<T extends BindDesignerFragment> implements Unbinder {
    private T target;

    protected BindDesignerFragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling every bound field drops the fragment's references to its old view tree. This list
     * must match the fields bound above.
     */
    protected void releaseViews(T target) {
      target.transView = null;
      target.vhIvBack = null;
      target.vhTvTitle = null;
      target.vhIvRight = null;
      target.relaHead = null;
      target.etSearch = null;
      target.recyclerView = null;
      target.loadingView = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target null and throws here instead of releasing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
