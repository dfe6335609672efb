/*
 * Binds the five views of UserManagerAdapter.LabelHolder: bind finds each required view by id in
 * source, casts the three typed ones, stores them on the holder, and returns an InnerUnbinder tied
 * to that holder. Calling unbind once clears those fields; a second call throws.
 */
package com.lorroro.m.ui.acitivty.homepage.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class UserManagerAdapter$LabelHolder$$ViewBinder<T extends UserManagerAdapter.LabelHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
      InnerUnbinder<T> inner = createUnbinder(target);
      // findRequiredView and castView use the quoted field name in the error raised when the view
      // is absent or not of the expected type.
      target.ivIcon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
      target.tvName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
      target.tvNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
      // These two fields are plain View, so no cast step is needed.
      target.viewHeight = (View) finder.findRequiredView(source, R.id.view_height, "field 'viewHeight'");
      target.viewWidth = (View) finder.findRequiredView(source, R.id.view_width, "field 'viewWidth'");
      return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserManagerAdapter.LabelHolder> implements Unbinder {
      private T target;


      protected InnerUnbinder(T target) {
          this.target = target;
      }

      @Override
      public final void unbind() {
          // target is nulled after the first unbind, so this check rejects a repeated call with
          // IllegalStateException.
          if (this.target == null) {
              throw new IllegalStateException("Bindings already cleared.");
          }
          unbind(this.target);
          this.target = null;
      }

      protected void unbind(T target) {
          target.ivIcon = null;
          target.tvName = null;
          target.tvNum = null;
          target.viewHeight = null;
          target.viewWidth = null;
      }
  }
}
