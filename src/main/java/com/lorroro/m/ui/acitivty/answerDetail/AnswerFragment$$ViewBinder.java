/*
 * Connects an AnswerFragment to its inflated layout. bind finds each of thirteen views by resource
 * id, casts it into the matching field of the fragment, and routes clicks on six of them to the
 * fragment's single onClick method. The returned InnerUnbinder remembers those six clickable
 * views, so that unbinding can detach their listeners and then null all thirteen fields. bind
 * needs every id to be present in source, and a given unbinder may be unbound only once.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.ImgNumView;

public class AnswerFragment$$ViewBinder<T extends AnswerFragment> implements ViewBinder<T> {

    /**
     * Undoes one bind call; createUnbinder makes one per binding, and it keeps the target only
     * until unbind runs.
     */
    protected static class InnerUnbinder<T extends AnswerFragment> implements Unbinder {
        /**
         * These six fields hold only the views that got a click listener, so unbind can remove the
         * listeners; views without a listener are not stored.
         */
        View ivBackView;
        View ivMoreView;
        View ivPriView;
        View ivShareView;
        View ivZanView;
        View tvAddCommentView;
        /**
         * Non-null until the first unbind; the null value is what makes a second unbind throw.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against double unbinding: the second call finds target null and throws
            // IllegalStateException.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Clearing runs before target is dropped, because unbind(T) needs the fragment to null
            // its fields.
            unbind(this.target);
            this.target = null;
        }

        /**
         * Protected so a subclass made through createUnbinder can extend it; for each clickable
         * view the listener is removed, and every bound field is set to null.
         */
        protected void unbind(T target) {
            this.ivBackView.setOnClickListener(null);
            target.ivBack = null;
            target.tvTitle = null;
            target.tvMoveTitle = null;
            target.llMoveTitle = null;
            this.tvAddCommentView.setOnClickListener(null);
            target.tvAddComment = null;
            this.ivMoreView.setOnClickListener(null);
            target.iv_more = null;
            target.loadingView = null;
            this.ivZanView.setOnClickListener(null);
            target.ivZan = null;
            this.ivPriView.setOnClickListener(null);
            target.ivPri = null;
            this.ivShareView.setOnClickListener(null);
            target.ivShare = null;
            target.tvName = null;
            target.list = null;
            target.swipeRefresh = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first so each clickable view can be recorded in it as soon as it has been found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Butter Knife's findRequiredView throws if the id is not found in source; the description
        // string names the field and method in that error.
        View view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView fails with the same description if the found view is not an ImageView.
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.ivBackView = view;
        // Butter Knife's DebouncingOnClickListener collapses rapid repeated clicks before calling
        // doClick; all six listeners call the same onClick, which must tell views apart by p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvMoveTitle, "field 'tvMoveTitle'");
        target.tvMoveTitle = (TextView) finder.castView(view, R.id.tvMoveTitle, "field 'tvMoveTitle'");
        view = finder.findRequiredView(source, R.id.llMoveTitle, "field 'llMoveTitle'");
        target.llMoveTitle = (RelativeLayout) finder.castView(view, R.id.llMoveTitle, "field 'llMoveTitle'");
        view = finder.findRequiredView(source, R.id.tv_add_comment, "field 'tvAddComment' and method 'onClick'");
        target.tvAddComment = (TextView) finder.castView(view, R.id.tv_add_comment, "field 'tvAddComment'");
        unbinder.tvAddCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
        target.iv_more = (ImageView) finder.castView(view, R.id.iv_more, "field 'iv_more'");
        unbinder.ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Not clickable, so it is not stored in the unbinder; unbind only nulls the field.
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onClick'");
        target.ivZan = (ImgNumView) finder.castView(view, R.id.iv_zan, "field 'ivZan'");
        unbinder.ivZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_pri, "field 'ivPri' and method 'onClick'");
        target.ivPri = (ImgNumView) finder.castView(view, R.id.iv_pri, "field 'ivPri'");
        unbinder.ivPriView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = (ImgNumView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
        unbinder.ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        // The RecyclerView is only assigned here; adapters and layout managers are not set up in
        // this binder.
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = (RecyclerView) finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = (BetterSwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        // The caller must keep this unbinder and call unbind once when the views go away, or the
        // listeners and fields stay set.
        return unbinder;
    }

    /**
     * Hook for a subclass to return its own InnerUnbinder; bind calls it once per binding, before
     * any view is looked up.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
