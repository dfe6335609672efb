/*
 * Binds the fragment's seven clickable views by id and sends each click to
 * GuestLoginCacheFragment.onClick. It returns an Unbinder that holds the views. bind finds each
 * view with findRequiredView, which fails if the id is missing from the layout. Each view gets a
 * DebouncingOnClickListener, which ignores further clicks on any debounced view until the main
 * thread re-enables them. ViewHolder2.unbind removes all seven listeners and drops the fragment; a
 * second call throws.
 */
package com.lorroro.m.ui.account.ui.login

import android.view.View
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Finder
import butterknife.internal.ViewBinder
import com.lorroro.m.R

class `GuestLoginCacheFragment$$ViewBinder`<T : GuestLoginCacheFragment> : ViewBinder<T> {
    override fun bind(finder: Finder, fragment: T, source: Any): Unbinder {
        // The holder is filled view by view below. Every lateinit field is set before it is
        // returned, so unbind can read all of them.
        val unbinder = ViewHolder2(fragment)
        unbinder.findPasswordView = finder.findRequiredView(source, R.id.tvFindPassword, "method 'onClick'")
        unbinder.findPasswordView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                fragment.onClick(view)
            }
        })
        unbinder.loginView = finder.findRequiredView(source, R.id.tvLogin, "method 'onClick'")
        unbinder.loginView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                fragment.onClick(view)
            }
        })
        unbinder.newLoginView = finder.findRequiredView(source, R.id.tvNewAccount, "method 'onClick'")
        unbinder.newLoginView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                fragment.onClick(view)
            }
        })
        unbinder.thirdLoginView = finder.findRequiredView(source, R.id.tvThirdLogin, "method 'onClick'")
        unbinder.thirdLoginView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                fragment.onClick(view)
            }
        })
        unbinder.avatarView = finder.findRequiredView(source, R.id.ivAvatar, "method 'onClick'")
        unbinder.avatarView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                fragment.onClick(view)
            }
        })
        unbinder.backView = finder.findRequiredView(source, R.id.backView, "method 'onClick'")
        unbinder.backView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                fragment.onClick(view)
            }
        })
        unbinder.getCodeView = finder.findRequiredView(source, R.id.tvGetCode, "method 'onClick'")
        unbinder.getCodeView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                fragment.onClick(view)
            }
        })
        return unbinder
    }

    /**
     * The fragment field is the only record of whether the views are bound: it stays non-null
     * until the first unbind.
     */
    protected class ViewHolder2<T : GuestLoginCacheFragment>(private var fragment: T?) : Unbinder {
        override fun unbind() {
            // A second unbind finds the fragment null and throws instead of clearing the listeners
            // again.
            if (this.fragment == null) {
                throw IllegalStateException("Bindings already cleared.")
            } else {
                this.findPasswordView.setOnClickListener(null)
                this.loginView.setOnClickListener(null)
                this.newLoginView.setOnClickListener(null)
                this.thirdLoginView.setOnClickListener(null)
                this.avatarView.setOnClickListener(null)
                this.backView.setOnClickListener(null)
                this.getCodeView.setOnClickListener(null)
                this.fragment = null
            }
        }

        /**
         * These fields are set only by bind. Reading one before it is set throws, because they are
         * lateinit.
         */
        lateinit var findPasswordView: View
        lateinit var loginView: View
        lateinit var newLoginView: View
        lateinit var thirdLoginView: View
        lateinit var avatarView: View
        lateinit var backView: View
        lateinit var getCodeView: View
    }
}
