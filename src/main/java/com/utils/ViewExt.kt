package com.utils

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.goneView() {
    visibility = View.GONE
}

@JvmName("hideViewOf")
fun hideView(view: View) {
    view.hideView()
}

@JvmName("showViewOf")
fun showView(view: View) {
    view.showView()
}

/** Screen height in pixels, as the display metrics give it. */
fun android.content.Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

/** Screen width in pixels, as the display metrics give it. */
fun android.content.Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/** A page title: one line, cut with an ellipsis at the end when too long. */
fun setupTitle(title: android.widget.TextView) {
    title.isSingleLine = true
    title.ellipsize = android.text.TextUtils.TruncateAt.END
}
