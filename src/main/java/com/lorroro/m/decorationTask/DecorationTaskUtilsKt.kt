/*
 * Helpers for decoration-task screens: they copy stat sign values onto analysis info and nested
 * content, parse hex colors, compute a ratio from comma-formatted number strings, and show a
 * bill's share board with edit and delete actions. The stat sign helpers write only when a source
 * value is present, and the list helper fills only children whose own stat sign is empty, so
 * existing values are kept. The bill menu reads its bill from the view's tag, and the delete
 * callback runs only after the user confirms in an alert dialog.
 */
@file:JvmName("DecorationTaskUtilsKt")

package com.lorroro.m.decorationTask

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.entity.ContentInfo
import com.entity.DecorationTaskBill
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.ShareInfoWithAna
import com.lorroro.m.R
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.DialogUtil

/**
 * A non-null argument always overwrites, even an empty one; null leaves the current value. The
 * receiver is returned for chaining.
 */
fun FromAnalysisInfo.applyStatSign(statSign: String?) = this.apply {
    if (statSign != null) {
        this.statSign = statSign
    }
}

/**
 * For example, "ff0000" becomes "#ff0000". Input that Color.parseColor cannot read makes it throw
 * IllegalArgumentException.
 */
fun parseHexColor(color: String): Int = kotlin.run {
    val colorBuilder = java.lang.StringBuilder()
    if (!color.startsWith("#")) {
        colorBuilder.append("#")
    }
    colorBuilder.append(color.trim())
    Color.parseColor(colorBuilder.toString())
}

/**
 * The value is copied only from a non-null user with a non-empty stat sign.
 */
fun FromAnalysisInfo.inheritStatSign(user: HZUserInfo?) = this.apply {
    if (user != null && !TextUtils.isEmpty(user.statSign)) {
        this.statSign = user.statSign
    }
}

/**
 * A null list, null items and items with an empty stat sign are skipped. Each child takes the
 * parent's value only when its own is empty.
 */
fun List<ContentInfo?>?.fillStatSigns() {
    this?.forEach {
        if (it == null) return@forEach
        if (TextUtils.isEmpty(it.statSign)) return@forEach
        if (it.photo != null && TextUtils.isEmpty(it.photo.statSign)) {
            it.photo.statSign = it.statSign
            // The photo's user is reached only inside the photo check, so it is filled only when
            // the photo's own stat sign was empty.
            if (it.photo.user_info != null && TextUtils.isEmpty(it.photo.user_info.statSign)) {
                it.photo.user_info.statSign = it.statSign
            }
        }

        if (it.blank != null && TextUtils.isEmpty(it.blank.statSign)) {
            it.blank.statSign = it.statSign
        }

        if (it.article != null && TextUtils.isEmpty(it.article.statSign)) {
            it.article.statSign = it.statSign
        }

        if (it.album != null && TextUtils.isEmpty(it.album.statSign)) {
            it.album.statSign = it.statSign
        }

        if (it.guide != null && TextUtils.isEmpty(it.guide.statSign)) {
            it.guide.statSign = it.statSign
        }

        if (it.user_info != null && TextUtils.isEmpty(it.user_info.statSign)) {
            it.user_info.statSign = it.statSign
        }

        if (it.designer != null && TextUtils.isEmpty(it.designer.statSign)) {
            it.designer.statSign = it.statSign
        }
    }
}

/**
 * Example: "1,200" and "300" give 300 / 1200 = 0.25. When total is above 0 and avail is 0 or less,
 * the result is 1. Unparseable input or a total of 0 or less gives 0. The result is not clamped,
 * so avail above total gives more than 1.
 */
fun getAvailableRatio(total: String, avail: String): Float = kotlin.run {
    val totalFloat = total.replace(",", "").toFloatOrNull()
    val availFloat = avail.replace(",", "").toFloatOrNull()
    if (totalFloat != null && availFloat != null) {
        when {
            availFloat > 0 && totalFloat > 0 -> availFloat / totalFloat
            totalFloat > 0 -> 1F
            else -> 0f
        }
    } else 0f
}

/**
 * Does nothing unless the view's R.id.tag_item tag is a DecorationTaskBill. The view's context is
 * cast to Activity.
 */
fun showBillMenu(v: View, fragmentManager: FragmentManager, delete: (DecorationTaskBill) -> Unit) {
    (v.getTag(R.id.tag_item) as? DecorationTaskBill)?.let { item ->
        val res = arrayListOf(R.drawable.ic_share_edit, R.drawable.ic_share_delete)
        // Names pair with res by index. Clicks are dispatched by the drawable id, so each id must
        // match a branch below.
        val names = arrayListOf("编辑", "删除")
        // Share data typed "decoTaskDetail", carrying the bill id.
        ShareInfoWithAna().apply {
            type = "decoTaskDetail"
            value = item.id
            fromAnalysisInfo = FromAnalysisInfo()
        }.let { shareInfo ->
            val context = v.context as Activity
            ShareBoardDialog.newInstance(shareInfo, names, res, true, true).apply {
                onOperationClickListener = View.OnClickListener {
                    when (it.getTag(R.id.tag_item) as Int) {
                        R.drawable.ic_share_edit -> {
                            // Edit stops here when checkBindPhoneRequired returns true.
                            if (DialogUtil.checkBindPhoneRequired(v.context)) return@OnClickListener
                            RouteNavigator.openKeepAccountWithBill(
                                context, "decoDiary", item, 11
                            )
                        }
                        R.drawable.ic_share_delete -> {
                            // Delete runs the caller's callback only from the positive button;
                            // cancel just dismisses.
                            AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                                .setTitle(context.getString(R.string.prompt))
                                .setMessage("确认删除")
                                .setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                                    dialog.dismiss()
                                }
                                .setPositiveButton(R.string.confirm) { dialog: DialogInterface, _: Int ->
                                    delete(item)
                                    dialog.dismiss()
                                }.create().show()
                        }
                    }
                }
            }.let { dialog ->
                dialog.show(fragmentManager, ShareBoardDialog::class.java.simpleName)
            }
        }
    }
}
