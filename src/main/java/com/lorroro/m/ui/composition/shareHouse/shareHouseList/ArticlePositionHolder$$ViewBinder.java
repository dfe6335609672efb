/*
 * Binds the thirteen views of an ArticlePositionHolder from a source view and returns an Unbinder
 * that clears them. bind looks each view up by id, throws through ButterKnife if one is absent,
 * and casts it to the field's declared type; the quoted field name is what the error message
 * reports. Two ids come from imported R classes instead of literal numbers. InnerUnbinder keeps
 * the holder only until unbind, which nulls every bound field and then its own reference.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aliyun.apsaravideo.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ArticlePositionHolder$$ViewBinder<T extends ArticlePositionHolder> implements ViewBinder<T> {

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each line finds the required view, casts it and assigns it; a missing id stops binding at
    // that field with an exception, leaving the earlier fields already set.
    target.tvName = (TextView) finder.castView(finder.findRequiredView(source, 2131365631, "field \'tvName\'"), 2131365631, "field \'tvName\'");
    target.ivShow = (ImageView) finder.castView(finder.findRequiredView(source, 2131363197, "field \'ivShow\'"), 2131363197, "field \'ivShow\'");
    target.llTitle = (LinearLayout) finder.castView(finder.findRequiredView(source, 2131363656, "field \'llTitle\'"), 2131363656, "field \'llTitle\'");
    target.tvTag = (TextView) finder.castView(finder.findRequiredView(source, 2131365740, "field \'tvTag\'"), 2131365740, "field \'tvTag\'");
    target.ivDelete = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.iv_delete, "field \'ivDelete\'"), R.id.iv_delete, "field \'ivDelete\'");
    target.rlAddress = (RelativeLayout) finder.castView(finder.findRequiredView(source, 2131364071, "field \'rlAddress\'"), 2131364071, "field \'rlAddress\'");
    // line is declared as a plain View, so the found view is assigned without a cast.
    target.line = finder.findRequiredView(source, com.noober.background.R.id.line, "field \'line\'");
    target.tvPosition = (TextView) finder.castView(finder.findRequiredView(source, 2131365664, "field \'tvPosition\'"), 2131365664, "field \'tvPosition\'");
    target.ivDeletePosition = (HhzImageView) finder.castView(finder.findRequiredView(source, 2131363115, "field \'ivDeletePosition\'"), 2131363115, "field \'ivDeletePosition\'");
    target.loading = (ProgressBar) finder.castView(finder.findRequiredView(source, 2131363678, "field \'loading\'"), 2131363678, "field \'loading\'");
    target.rlPosition = (RelativeLayout) finder.castView(finder.findRequiredView(source, 2131364122, "field \'rlPosition\'"), 2131364122, "field \'rlPosition\'");
    target.ivSys = (ImageView) finder.castView(finder.findRequiredView(source, 2131363205, "field \'ivSys\'"), 2131363205, "field \'ivSys\'");
    target.llSys = (LinearLayout) finder.castView(finder.findRequiredView(source, 2131363648, "field \'llSys\'"), 2131363648, "field \'llSys\'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends ArticlePositionHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing nulls target, so a second unbind lands here and throws; each Unbinder works only
      // once.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearViews(this.target);
        this.target = null;
      }
    }

    /**
     * This must list the same fields that bind sets; a field left out here would keep its view
     * referenced after unbind.
     */
    protected void clearViews(T target) {
      target.tvName = null;
      target.ivShow = null;
      target.llTitle = null;
      target.tvTag = null;
      target.ivDelete = null;
      target.rlAddress = null;
      target.line = null;
      target.tvPosition = null;
      target.ivDeletePosition = null;
      target.loading = null;
      target.rlPosition = null;
      target.ivSys = null;
      target.llSys = null;
    }
  }
}
