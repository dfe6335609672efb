/*
 * Binds seven row views of ExperienceAdapter.ExperienceViewHolder by resource id and returns an
 * unbinder that nulls them again. bind reads each view from source through the Finder and assigns
 * it to the holder's fields. The unbinder is made through the protected createUnbinder hook.
 * unbind clears the fields and the target reference, and it refuses a second call.
 */
package com.lorroro.m.ui.homepage.fitment.experience;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.msgview.MsgNewView;

public class ExperienceAdapter$ExperienceSumHolder$$ViewBinder<T extends ExperienceAdapter.ExperienceViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);

        // The quoted strings only label the error raised when the id is missing or the cast fails.
        target.spaceView = finder.castView(finder.findRequiredView(source, R.id.view_space, "field 'mViewSpace'"), R.id.view_space, "field 'mViewSpace'");
        // lineView takes the found view without castView, so it stays a plain View and needs no
        // type check.
        target.lineView = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.iconView = finder.castView(finder.findRequiredView(source, R.id.iv_u_icon, "field 'mIvUIcon'"), R.id.iv_u_icon, "field 'mIvUIcon'");
        target.nameView = finder.castView(finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'"), R.id.tv_u_name, "field 'mTvUName'");
        target.areaView = finder.castView(finder.findRequiredView(source, R.id.tv_u_area, "field 'mTvUArea'"), R.id.tv_u_area, "field 'mTvUArea'");
        target.enterView = finder.castView(finder.findRequiredView(source, R.id.iv_enter, "field 'mIvEnter'"), R.id.iv_enter, "field 'mIvEnter'");
        target.bottomSpaceView = finder.castView(finder.findRequiredView(source, R.id.view_space_bottom, "field 'mViewSpaceBottom'"), R.id.view_space_bottom, "field 'mViewSpaceBottom'");
        return unbinder;
    }

    protected ExperienceSumHolderUnbinder<T> createUnbinder(T target) {
        return new ExperienceSumHolderUnbinder<>(target);
    }

    protected static class ExperienceSumHolderUnbinder<T extends ExperienceAdapter.ExperienceViewHolder>
            implements Unbinder {
        private T target;

        protected ExperienceSumHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Repeated unbinding throws, since the first call already set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * These are the same seven fields that bind sets; a field added to bind must also be
         * cleared here.
         */
        protected void clearFields(T target) {

            target.spaceView = null;
            target.lineView = null;
            target.iconView = null;
            target.nameView = null;
            target.areaView = null;
            target.enterView = null;
            target.bottomSpaceView = null;

        }
    }
}
