/*
 * Wires eight view fields of a NewFeedsSignetViewHolder to views found in a source object, and
 * returns an unbinder that clears them again. bind creates the unbinder before any lookup and then
 * fills each field through the Finder. The unbinder holds on to the target until unbind nulls
 * every field that bind set, and a second unbind call throws.
 */
package com.lorroro.m.ui.viewHolder.feed;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class NewFeedsSignetViewHolder$$ViewBinder<T extends NewFeedsSignetViewHolder> implements ViewBinder<T> {
    /**
     * Kept protected and separate from bind so a subclass binder can return its own unbinder type,
     * for example one whose releaseViews clears more fields.
     */
    protected NewFeedsSignetViewHolder$$ViewBinder.SignetHolderUnbinder<T> createUnbinder(T target) {
        return new NewFeedsSignetViewHolder$$ViewBinder.SignetHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        NewFeedsSignetViewHolder$$ViewBinder.SignetHolderUnbinder<T> unbinder = this.createUnbinder(target);
        // Each lookup passes the same id twice. findRequiredView fails when the source holds no
        // view with that id, and castView fails when the view is not the field's type. The quoted
        // text only labels the error message, so its name need not match the field.
        target.operation = finder.castView(finder.findRequiredView(source, 2131362616, "field 'irOperation'"), 2131362616, "field 'irOperation'");
        target.coverBgImage = finder.castView(finder.findRequiredView(source, 2131362881, "field 'ivCoverBg'"), 2131362881, "field 'ivCoverBg'");
        target.coverImage = finder.castView(finder.findRequiredView(source, 2131362880, "field 'ivCover'"), 2131362880, "field 'ivCover'");
        target.desc = finder.castView(finder.findRequiredView(source, 2131364426, "field 'tvDesc'"), 2131364426, "field 'tvDesc'");
        target.commentLayout = finder.castView(finder.findRequiredView(source, 2131363284, "field 'llComment'"), 2131363284, "field 'llComment'");
        target.commentContainer = finder.castView(finder.findRequiredView(source, 2131363765, "field 'rlComment'"), 2131363765, "field 'rlComment'");
        target.userView = finder.castView(finder.findRequiredView(source, 2131365250, "field 'userInfoView'"), 2131365250, "field 'userInfoView'");
        target.labelView = finder.castView(finder.findRequiredView(source, 2131363658, "field 'rlFeedLable'"), 2131363658, "field 'rlFeedLable'");
        return unbinder;
    }

    protected static class SignetHolderUnbinder<T extends NewFeedsSignetViewHolder> implements Unbinder {
        private T target;

        protected SignetHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeat call fails loudly rather than
            // doing nothing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.operation = null;
            target.coverBgImage = null;
            target.coverImage = null;
            target.desc = null;
            target.commentLayout = null;
            target.commentContainer = null;
            target.userView = null;
            target.labelView = null;
        }
    }
}
