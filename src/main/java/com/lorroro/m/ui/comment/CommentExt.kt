/*
 * Builds the action sheet shown for a comment and keeps one local draft per comment kind.
 * showCommentOperationDialog picks which of top, delete, copy, report and reply to show from the
 * viewer's role and who owns the comment; every button closes the sheet before acting, and pin or
 * delete calls go to a ViewModel scoped to the context. Drafts are stored as a JSON CatchComment
 * string through SpUtils under one of two fixed keys, chosen by isArticle. getCatchComment returns
 * a draft only for a matching comment id, clearCatchComment drops it from both slots, and
 * fillCatchComment restores one into an AtEditText.
 */
package com.lorroro.m.ui.comment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.entity.CommentInfo
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.alvolia.commonui.widget.atedittext.AtEditText
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.isCurrentUser
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.emoji.loader.EmojiLoader
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.DialogRecommentBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewModel.AddAndDeleteCommentViewModelNew
import com.lorroro.mobile.utils.DialogUtil

fun showCommentOperationDialog(
    context: Context,
    isAuthorOrSelf: Boolean,
    isYiChuanComment: Boolean,
    mMainId: String,
    commentInfo: CommentInfo,
    replyComment: () -> Unit
) {
    KeyboardUtils.hideKeyboard(context)
    // The context doubles as the owner for the ViewModel lookup, so any other context is rejected
    // before any view is built.
    if (context !is ViewModelStoreOwner) {
        throw Exception("请在包含LifeCircle的组件中调用")
    }
    // Lazy, so the ViewModel is only fetched when top or delete is actually chosen; repeated calls
    // on one screen get the same instance.
    val addAndDeleteCommentViewModel by lazy { ViewModelProvider(context).get(AddAndDeleteCommentViewModelNew::class.java) }
    val dialogRecommentBinding = DialogRecommentBinding.inflate(LayoutInflater.from(context))
    val dialog = DialogUtil.showBottomDialog(context, dialogRecommentBinding.root)
    // Three cases: an author on their own comment gets top, labelled by the current pin state, and
    // delete, but no report or reply; an author on another user's comment loses only top; a
    // non-author loses top, then loses report and reply on their own comment or delete on anyone
    // else's.
    if (isAuthorOrSelf && commentInfo.user_info != null && isCurrentUser(commentInfo.user_info.uid)) {
        dialogRecommentBinding.tvReport.visibility = View.GONE
        dialogRecommentBinding.tvReply.visibility = View.GONE
        if (commentInfo.comment.is_top == 1) {
            dialogRecommentBinding.tvTop.text = "取消置顶"
        } else {
            dialogRecommentBinding.tvTop.text = "置顶"
        }
    } else if (isAuthorOrSelf) {
        dialogRecommentBinding.tvTop.visibility = View.GONE
    } else {
        dialogRecommentBinding.tvTop.visibility = View.GONE
        if (commentInfo.user_info != null && isCurrentUser(commentInfo.user_info.uid)) {
            dialogRecommentBinding.tvReport.visibility = View.GONE
            dialogRecommentBinding.tvReply.visibility = View.GONE
        } else {
            dialogRecommentBinding.tvDelete.visibility = View.GONE
        }
    }
    dialogRecommentBinding.tvTop.setOnClickListener {
        dialog.cancel()
        // Unpinning runs at once; pinning is wrapped in confirm so it can wait behind the alert
        // below.
        if (commentInfo.comment.is_top == 1) {
            addAndDeleteCommentViewModel.deleteTopComment(mMainId, commentInfo.comment.id)
        } else {
            val confirm = {
                addAndDeleteCommentViewModel.topComment(mMainId, commentInfo.comment.id)
            }
            // When isYiChuanComment is false the pin is tracked and applied immediately, otherwise
            // only after the alert's positive button. Both paths parse indices 7 and 8 of mMainId
            // as an int, so the id needs at least nine characters with digits there.
            if (!isYiChuanComment) {
                // characters 7..8 of the main id hold the object type
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickCommentTop(mMainId.substring(7, 9).toInt(), mMainId, commentInfo.comment.id)
                confirm()
            } else {
                val builder = AlertDialog.Builder(it.context, R.style.HHZAlerDialogStyle).apply {
                    setTitle(R.string.prompt)
                    setMessage(R.string.alert_confirm_replay_top_comment)
                    setPositiveButton(R.string.sure) { _, _ ->
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickCommentTop(mMainId.substring(7, 9).toInt(), mMainId, commentInfo.comment.id)
                        confirm()
                    }
                    setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                }
                builder.create().show()
            }
        }
    }
    dialogRecommentBinding.tvDelete.setOnClickListener {
        dialog.cancel()
        val confirm = {
            addAndDeleteCommentViewModel.deleteComment(mMainId, commentInfo.comment.id)
        }
        // Deletion happens only after the user confirms in showDeleteCommentDialog.
        showDeleteCommentDialog(context, confirm)
    }
    dialogRecommentBinding.tvCopy.setOnClickListener {
        dialog.cancel()
        // Copy, its tracking and the toast run only when goLoginIfNeeded returns false; the same
        // gate guards report below.
        if (!RouteNavigator.goLoginIfNeeded()) {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is empty; only the comment's content goes on the clipboard.
            cmb.setPrimaryClip(ClipData.newPlainText("", commentInfo.comment.content))
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickCopyComment(commentInfo.comment.id, commentInfo.comment.content)
            ToastUtil.showToastText(context, "文本已复制到剪贴板！")
        }
    }
    dialogRecommentBinding.tvCancel.setOnClickListener {
        dialog.cancel()
    }
    dialogRecommentBinding.tvReport.setOnClickListener {
        dialog.cancel()
        if (!RouteNavigator.goLoginIfNeeded()) {
            // The report receives the calling component's class name plus the prefixed object and
            // comment ids.
            RouteNavigator.toReport(context.javaClass.simpleName, "obj_id:$mMainId", "cmt_id:" + commentInfo.comment.id, false)
        }
    }
    dialogRecommentBinding.tvReply.setTag(R.id.tag_item, commentInfo)
    dialogRecommentBinding.tvReply.setOnClickListener {
        dialog.cancel()
        // Replying is left to the caller; the sheet only closes itself first.
        replyComment()
    }
}

private fun showDeleteCommentDialog(context: Context, delete: () -> Unit) {
    // Dismissing happens before delete runs; tapping outside or pressing the negative button
    // closes the dialog without deleting.
    AlertDialog.Builder(context,R.style.HHZAlerDialogStyle)
            .setTitle(R.string.prompt)
            .setMessage("删除评论后，评论下的所有回复都会被删除")
            .setPositiveButton("删除评论") { dialog, _ ->
                dialog.dismiss()
                delete()
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .apply {
                setCanceledOnTouchOutside(true)
                show()
            }
}

/**
 * Parses the type as an int: 0 to 10 and anything outside 0 to 20 give true, 11 to 20 give false.
 * For example "15" gives false and "25" or "-1" give true; a non-numeric string throws
 * NumberFormatException.
 */
fun isValidCommentType(commentType: String) = when (commentType.toInt()) {
    in 0..10 -> true
    in 11..20 -> false
    else -> true
}

/**
 * Each key holds one serialized CatchComment, so at most one draft per kind can be read back at a
 * time.
 */
const val contentCatchKey = "COMMENT_CATCH_OF_CONTENT"

const val commentCatchKey = "COMMENT_CATCH_OF_COMMENT"

fun getCatchComment(isArticle: Boolean, commentId: String): CatchComment? {
    val key = if (isArticle) {
        contentCatchKey
    } else {
        commentCatchKey
    }
    val catchContent = SpUtils.getString(JApplication.getInstance(), key);
    // A missing or empty stored value yields null without parsing; a stored draft for a different
    // id also yields null, e.g. a draft for "42" requested with "43".
    val catchComment = if (catchContent?.isNotEmpty() == true) {
        val catchComment = GsonFactory.getSingletonGson().fromJson<CatchComment>(catchContent, CatchComment::class.java)
        if (catchComment.commentId == commentId) {
            catchComment
        } else {
            null
        }
    } else {
        null
    }
    return catchComment
}

/**
 * Both slots are checked, so callers need not know which kind the draft was; a slot holding
 * another comment's draft is kept.
 */
fun clearCatchComment(commentId: String) {
    changeCatchComment(commentId, contentCatchKey)
    changeCatchComment(commentId, commentCatchKey)
}

/**
 * A null commentId matches only a stored draft whose commentId is also null.
 */
private fun changeCatchComment(commentId: String?, catchKey: String) {
    val catchContent = SpUtils.getString(JApplication.getInstance(), catchKey);
    if (catchContent?.isNotEmpty() == true) {
        val catchComment = GsonFactory.getSingletonGson().fromJson<CatchComment>(catchContent, CatchComment::class.java)
        if (catchComment.commentId == commentId) {
            SpUtils.remove(JApplication.getInstance(), catchKey)
        }
    }
}

fun AtEditText.fillCatchComment(catchComment: CatchComment) {
    // Nicknames and short URLs are copied into fresh lists before being handed to the editor.
    val atString = arrayListOf<String>()
    catchComment.atEvents.forEach {
        atString.add(it.nick)
    }
    val goodString = arrayListOf<String>()
    catchComment.urlEvents.forEach {
        goodString.add(it.short_url)
    }
    this.ats = arrayListOf<String>().apply {
        addAll(atString)
    }
    setGoods(arrayListOf<String>().apply {
        addAll(goodString)
    })
    // Registered before setText so it catches that change: on its first afterTextChanged it moves
    // the cursor to the end of the restored text, then removes itself so later typing is
    // unaffected.
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                this@fillCatchComment.setSelection(it.length, it.length)
            }
            this@fillCatchComment.removeTextChangedListener(this);
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    })
    // The draft content is wrapped in a DraweeSpanStringBuilder and passed through
    // EmojiLoader.applyEmojis before being shown.
    setText(EmojiLoader.applyEmojis(
            context,
            DraweeSpanStringBuilder(
                    catchComment.content
            )
    ))
    highlightAt(true)
}
