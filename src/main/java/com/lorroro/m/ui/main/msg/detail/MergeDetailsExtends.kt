/*
 * Binds the rows of a message list and sends their taps to the right pages.
 * createMsgDetailViewBindingFun inflates each row. bindMsgDetailItem then fills the row from a
 * MessageInfo: it uses the string type code to choose the action text, the content preview and the
 * private click handler for the row, the content area and the photo. Most handlers first mark the
 * message read with markMessageAsReadOnce, log the click through MsgAnalysisUtils and open a
 * detail page through Router. Some then open a comment or reply page when status is "1".
 * getSourceLabel turns the page type into the source label that the Router calls receive, and
 * bindFooterView sets the text at the end of the list.
 */
package com.lorroro.m.ui.main.msg.detail

import android.annotation.SuppressLint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.entity.FromAnalysisInfo
import com.entity.IdeaBookInfo
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.lorroro.adapter.FooterInfo
import com.lorroro.base.utils.LogUtil
import com.lorroro.base.utils.ViewAnimUtils
import com.lorroro.emoji.utils.EmojiSpanBuilder
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemMsgMutiBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.router.Router
import com.lorroro.m.ui.common.footer.FooterViewUtils
import com.lorroro.m.ui.main.model.entity.MessageInfo
import com.lorroro.m.utils.AttentionUtils
import com.lorroro.m.utils.CountDownUtils
import com.lorroro.m.utils.MsgAnalysisUtils
import com.lorroro.m.utils.SpanUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * Returns the view-binding factory for message rows. The Int argument, normally the view type, is
 * ignored, so every row uses the same ItemMsgMutiBinding layout. The row is inflated with
 * attachToParent set to false because the list adds the view itself.
 */
fun createMsgDetailViewBindingFun(): (ViewGroup, Int) -> ViewBinding {
    return { viewGroup, _ ->
        ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    }
}

/**
 * Marks an unread message read and switches the name, action text and content text from the unread
 * colours that bindMsgDetailItem set to its read colours. It changes the model in place, so the
 * next bind of the same MessageInfo also shows the read colours. Only is_new == 1 is changed. Any
 * other non-zero value keeps the unread colours and is left as it is.
 */
fun markMessageAsReadOnce(binding: ItemMsgMutiBinding, hii: MessageInfo) {
    if (hii.is_new == 1) {
        hii.is_new = 0
        SpanUtils.setNameColor(binding.itemMsg.tvUName, R.color.color_66)
        SpanUtils.setTextColor(binding.itemMsg.tvUDesc, R.color.color_999999)
        SpanUtils.setTextColor(binding.itemMsg.tvUArea, R.color.color_999999)
    }
}

/**
 * Photo-tap handler for blank rows (types 52–59 and 5100). It always opens the blank detail page.
 * For status "1" and types 54, 55 or 5100 it also opens the comment page or the reply page.
 */
private fun onBlankTypeClick(binding: ViewBinding, hii: MessageInfo, position: Int, sourceLabel: String?, fromAnalysisInfo: FromAnalysisInfo, view: View) {
    markMessageAsReadOnce(binding as ItemMsgMutiBinding, hii)
    MsgAnalysisUtils.trackMsgClick(hii.type, hii.blank_id, "blank", hii.id, "2", position)
    Router.openBlankDetail(sourceLabel, hii.blank_id, false, fromAnalysisInfo)
    if ("1" == hii.status && ("54" == hii.type || "55" == hii.type || "5100" == hii.type)) {
        // An empty root_id means the comment is top-level, so the comment list opens; otherwise
        // the reply thread under root_id opens at cmtId. The same rule is used by every handler
        // below that has both branches.
        if (TextUtils.isEmpty(hii.root_id)) {
            Router.openComment(sourceLabel, hii.blank_id, false, "15", fromAnalysisInfo, hii.cmtId)
        } else {
            Router.openCommentReply(sourceLabel, hii.blank_id, hii.root_id, hii.cmtId, fromAnalysisInfo)
        }
    }
}

/**
 * Row and content-area handler for guide rows. It opens the guide by guide_id. For status "1" it
 * also opens the comment or reply page, with no further check on the type.
 */
private fun onGuideClick(binding: ViewBinding, hii: MessageInfo, position: Int, sourceLabel: String?, fromAnalysisInfo: FromAnalysisInfo, view: View) {
    markMessageAsReadOnce(binding as ItemMsgMutiBinding, hii)
    MsgAnalysisUtils.trackMsgClick(hii.type, hii.guide_id, "guide", hii.id, "2", position)
    Router.openGuideDetail(sourceLabel, hii.guide_id, fromAnalysisInfo)
    if ("1" == hii.status) {
        if (TextUtils.isEmpty(hii.root_id)) {
            Router.openComment(sourceLabel, hii.guide_id, false, "13", fromAnalysisInfo, hii.cmtId)
        } else {
            Router.openCommentReply(sourceLabel, hii.guide_id, hii.root_id, hii.cmtId, fromAnalysisInfo)
        }
    }
}

/**
 * Handler for answer-style note rows. Its type list matches the eight types that the note branch
 * of bindMsgDetailItem binds, so a tap from that branch passes the check. For any other type the
 * method only marks the message read.
 */
private fun onNoteClick(binding: ViewBinding, hii: MessageInfo, position: Int, sourceLabel: String?, fromAnalysisInfo: FromAnalysisInfo, view: View) {
    markMessageAsReadOnce(binding as ItemMsgMutiBinding, hii)
    if ("10012" == hii.type || "10013" == hii.type || "10014" == hii.type || "10015" == hii.type || "10011" == hii.type || "10019" == hii.type || "1001200" == hii.type || "1001100" == hii.type) {
        MsgAnalysisUtils.trackMsgClick(hii.type, hii.obj_id, "note", hii.id, "2", position)
        // The second argument is true only for 10014 and 10015, the comment and reply types. For
        // every other type in the list it is false.
        Router.openNoteDetail(hii.obj_id, "10014" == hii.type || "10015" == hii.type, sourceLabel, fromAnalysisInfo)
        // Only the comment, mention and comment-like types (10014, 10015, 10019, 10011) with
        // status "1" add a comment page on top of the note detail.
        if ("1" == hii.status && ("10014" == hii.type || "10015" == hii.type || "10019" == hii.type || "10011" == hii.type)) {
            if (TextUtils.isEmpty(hii.root_id)) {
                Router.openComment(sourceLabel, hii.obj_id, false, "14", fromAnalysisInfo, hii.cmtId)
            } else {
                Router.openCommentReply(sourceLabel, hii.obj_id, hii.root_id, hii.cmtId, fromAnalysisInfo)
            }
        }
    }
}

/**
 * Handler for follow rows (type 17). It opens the follower's user centre. If user is null, the uid
 * passed to both calls is null.
 */
private fun onUserClick(binding: ViewBinding, hii: MessageInfo, position: Int, sourceLabel: String?, fromAnalysisInfo: FromAnalysisInfo, view: View) {
    markMessageAsReadOnce(binding as ItemMsgMutiBinding, hii)
    MsgAnalysisUtils.trackMsgClick(hii.type, hii.user?.uid, "user", hii.id, "1", position)
    Router.openUserCenter(hii.user?.uid, sourceLabel, null, null, fromAnalysisInfo)
}

/**
 * A non-empty photo_id replaces obj_id for tracking and the detail page. The comment step uses the
 * same id.
 */
private fun onVideoClick(binding: ViewBinding, hii: MessageInfo, position: Int, sourceLabel: String?, fromAnalysisInfo: FromAnalysisInfo, view: View) {
    markMessageAsReadOnce(binding as ItemMsgMutiBinding, hii)
    // Example: if obj_id is "a" and photo_id is "b", id becomes "b" and all later calls use "b".
    // If photo_id is empty, "a" is used.
    var id = hii.obj_id
    if (!TextUtils.isEmpty(hii.photo_id)) {
        id = hii.photo_id
    }
    MsgAnalysisUtils.trackMsgClick(hii.type, id, "video", hii.id, "2", position)
    Router.openNoteDetail(id, false, sourceLabel, fromAnalysisInfo)
    // Likes (10022) and favourites (10023) stop at the detail page. Comments, replies and mentions
    // with status "1" also open the comment thread.
    if ("1" == hii.status && ("10024" == hii.type || "10025" == hii.type || "10029" == hii.type || "1002100" == hii.type)) {
        if (TextUtils.isEmpty(hii.root_id)) {
            Router.openComment(sourceLabel, id, false, "11", fromAnalysisInfo, hii.cmtId)
        } else {
            Router.openCommentReply(sourceLabel, id, hii.root_id, hii.cmtId, fromAnalysisInfo)
        }
    }
}

/**
 * Handler for rows of types 72, 74 and 75. It tracks and opens the signet detail by signet_id.
 * Only the comment and reply types 74 and 75 with status "1" go on to the comment or reply page.
 */
private fun onAdsClick(binding: ViewBinding, hii: MessageInfo, position: Int, sourceLabel: String?, fromAnalysisInfo: FromAnalysisInfo, view: View) {
    markMessageAsReadOnce(binding as ItemMsgMutiBinding, hii)
    MsgAnalysisUtils.trackMsgClick(hii.type, hii.signet_id, "adsA", hii.id, "2", position)
    Router.openSignetDetail(sourceLabel, null, hii.signet_id, fromAnalysisInfo)
    if ("1" == hii.status && ("74" == hii.type || "75" == hii.type)) {
        if (TextUtils.isEmpty(hii.root_id)) {
            Router.openComment(sourceLabel, hii.signet_id, false, "17", fromAnalysisInfo, hii.cmtId)
        } else {
            Router.openCommentReply(sourceLabel, hii.signet_id, hii.root_id, hii.cmtId, fromAnalysisInfo)
        }
    }
}

/**
 * Handler for "liked your comment" rows (81–87). obj_id is the target id for all five types. The
 * type chooses both the tracking label and the detail page: 81 note, 82 article, 83 guide, 85
 * blank, 87 signet. Each type then passes its own code to openComment, and the comment step uses
 * the same root_id rule. Other types only mark the message read.
 */
private fun onObjectClick(binding: ViewBinding, hii: MessageInfo, position: Int, sourceLabel: String?, fromAnalysisInfo: FromAnalysisInfo, view: View) {
    markMessageAsReadOnce(binding as ItemMsgMutiBinding, hii)
    if ("81" == hii.type) {
        MsgAnalysisUtils.trackMsgClick(hii.type, hii.obj_id, "note", hii.id, "2", position)
        Router.openNoteDetail(hii.obj_id, false, sourceLabel, fromAnalysisInfo)
        if ("1" == hii.status) {
            if (TextUtils.isEmpty(hii.root_id)) {
                Router.openComment(sourceLabel, hii.obj_id, false, "11", fromAnalysisInfo, hii.cmtId)
            } else {
                Router.openCommentReply(sourceLabel, hii.obj_id, hii.root_id, hii.cmtId, fromAnalysisInfo)
            }
        }
    } else if ("82" == hii.type) {
        MsgAnalysisUtils.trackMsgClick(hii.type, hii.obj_id, "article", hii.id, "2", position)
        Router.openArticleDetail(sourceLabel, null, hii.obj_id, fromAnalysisInfo, false)
        if ("1" == hii.status) {
            if (TextUtils.isEmpty(hii.root_id)) {
                Router.openComment(sourceLabel, hii.obj_id, false, "12", fromAnalysisInfo, hii.cmtId)
            } else {
                Router.openCommentReply(sourceLabel, hii.obj_id, hii.root_id, hii.cmtId, fromAnalysisInfo)
            }
        }
    } else if ("83" == hii.type) {
        MsgAnalysisUtils.trackMsgClick(hii.type, hii.obj_id, "guide", hii.id, "2", position)
        Router.openGuideDetail(sourceLabel, hii.obj_id, fromAnalysisInfo)
        if ("1" == hii.status) {
            if (TextUtils.isEmpty(hii.root_id)) {
                Router.openComment(sourceLabel, hii.obj_id, false, "13", fromAnalysisInfo, hii.cmtId)
            } else {
                Router.openCommentReply(sourceLabel, hii.obj_id, hii.root_id, hii.cmtId, fromAnalysisInfo)
            }
        }
    } else if ("85" == hii.type) {
        MsgAnalysisUtils.trackMsgClick(hii.type, hii.obj_id, "blank", hii.id, "2", position)
        Router.openBlankDetail(sourceLabel, hii.obj_id, false, fromAnalysisInfo)
        if ("1" == hii.status) {
            if (TextUtils.isEmpty(hii.root_id)) {
                Router.openComment(sourceLabel, hii.obj_id, false, "15", fromAnalysisInfo, hii.cmtId)
            } else {
                Router.openCommentReply(sourceLabel, hii.obj_id, hii.root_id, hii.cmtId, fromAnalysisInfo)
            }
        }
    } else if ("87" == hii.type) {
        MsgAnalysisUtils.trackMsgClick(hii.type, hii.obj_id, "adsA", hii.id, "2", position)
        Router.openSignetDetail(sourceLabel, null, hii.obj_id, fromAnalysisInfo)
        if ("1" == hii.status) {
            if (TextUtils.isEmpty(hii.root_id)) {
                Router.openComment(sourceLabel, hii.obj_id, false, "17", fromAnalysisInfo, hii.cmtId)
            } else {
                Router.openCommentReply(sourceLabel, hii.obj_id, hii.root_id, hii.cmtId, fromAnalysisInfo)
            }
        }
    }
}

/**
 * Row and content-area handler for whole-house rows. The click is tracked for all types. Types 24,
 * 25 and 29 open the detail page and, for status "1", the comment page; this method never opens a
 * reply page. Type 23 opens only the detail. Types 22 and 2100 are tracked and marked read but
 * open no page.
 */
private fun onArticleClick(binding: ViewBinding, hii: MessageInfo, position: Int, sourceLabel: String?, fromAnalysisInfo: FromAnalysisInfo, view: View) {
    markMessageAsReadOnce(binding as ItemMsgMutiBinding, hii)
    MsgAnalysisUtils.trackMsgClick(hii.type, hii.article_id, "article", hii.id, "2", position)
    if ("24" == hii.type || "25" == hii.type || "29" == hii.type) {
        Router.openArticleDetail(sourceLabel, null, hii.article_id, fromAnalysisInfo, false)
        if ("1" == hii.status) {
            Router.openComment(sourceLabel, hii.article_id, false, "12", fromAnalysisInfo, hii.cmtId)
        }
    } else if ("23" == hii.type) {
        Router.openArticleDetail(sourceLabel, null, hii.article_id, fromAnalysisInfo, false)
    }
}

/**
 * Photo-tap handler for whole-house rows. Unlike onArticleClick it opens the article detail for
 * every type. It then uses the root_id rule to choose between the comment and reply pages.
 */
private fun onArticleNoteClick(binding: ViewBinding, hii: MessageInfo, position: Int, sourceLabel: String?, fromAnalysisInfo: FromAnalysisInfo, view: View) {
    markMessageAsReadOnce(binding as ItemMsgMutiBinding, hii)
    MsgAnalysisUtils.trackMsgClick(hii.type, hii.article_id, "article", hii.id, "2", position)
    Router.openArticleDetail(sourceLabel, null, hii.article_id, fromAnalysisInfo, false)
    if ("1" == hii.status && ("24".startsWith(hii.type) || "25".startsWith(hii.type) || "2100".startsWith(hii.type))) {
        if (TextUtils.isEmpty(hii.root_id)) {
            Router.openComment(sourceLabel, hii.article_id, false, "12", fromAnalysisInfo, hii.cmtId)
        } else {
            Router.openCommentReply(sourceLabel, hii.article_id, hii.root_id, hii.cmtId, fromAnalysisInfo)
        }
    }
}

// Shows either the picture or the text of the message's target object.
fun bindContentPreview(binding: ItemMsgMutiBinding, hii: MessageInfo) {
    // pic_url takes priority over obj_content. For example, a message with both a picture and text
    // shows only the picture. With neither, both views are hidden, so a recycled row shows no
    // leftover preview.
    if (!TextUtils.isEmpty(hii.pic_url)) {
        binding.itemMsg.tvObjContent.visibility = View.GONE
        binding.itemMsg.ivPhoto.visibility = View.VISIBLE
        BaseHhzImageLoader.loadImage(binding.itemMsg.ivPhoto, hii.pic_url)
    } else if (!TextUtils.isEmpty(hii.obj_content)) {
        binding.itemMsg.tvObjContent.visibility = View.VISIBLE
        binding.itemMsg.ivPhoto.visibility = View.GONE
        binding.itemMsg.tvObjContent.text = hii.obj_content
    } else {
        binding.itemMsg.tvObjContent.visibility = View.GONE
        binding.itemMsg.ivPhoto.visibility = View.GONE
    }
}

/**
 * Row and content-area handler for blank rows. Types 54, 55 and 59 open the detail and, for status
 * "1", the comment list. Type 53 opens only the detail. Types 52 and 5100 are tracked but open no
 * page.
 */
private fun onBlankClick(binding: ViewBinding, hii: MessageInfo, position: Int, sourceLabel: String?, fromAnalysisInfo: FromAnalysisInfo, view: View) {
    markMessageAsReadOnce(binding as ItemMsgMutiBinding, hii)
    MsgAnalysisUtils.trackMsgClick(hii.type, hii.blank_id, "blank", hii.id, "2", position)
    if ("54" == hii.type || "55" == hii.type || "59" == hii.type) {
        Router.openBlankDetail(sourceLabel, hii.blank_id, false, fromAnalysisInfo)
        if ("1" == hii.status) {
            Router.openComment(sourceLabel, hii.blank_id, false, "15", fromAnalysisInfo, hii.cmtId)
        }
    } else if ("53" == hii.type) {
        Router.openBlankDetail(sourceLabel, hii.blank_id, false, fromAnalysisInfo)
    }
}

// Maps the page type to the label passed on as the jump source.
fun getSourceLabel(pageType: String?): String? {
    // Example: "9" gives "about&follow" and "203" gives "like&fav". Any unlisted value, such as
    // "my_publish", gives an empty string, and so does null; this function never returns null.
    return if (pageType != null) {
        when (pageType) {
            "4" -> {
                "comment"
            }
            "9" -> {
                "about&follow"
            }
            "203" -> {
                "like&fav"
            }
            else -> {
                ""
            }
        }
    } else {
        ""
    }
}

/**
 * Binds one message row. The binding must be an ItemMsgMutiBinding, or nothing happens.
 * replyPosition picks the row to highlight, and selectedPosition picks the row whose operation bar
 * shows on page "204". listener handles the reply button. addAttentionClickListener is shared by
 * the follow buttons and reads the user from the R.id.tag_item tag. Lint's SetTextI18n warning is
 * suppressed because the source text is built by string concatenation.
 */
@SuppressLint("SetTextI18n")
fun bindMsgDetailItem(`listener`: View.OnClickListener?, `addAttentionClickListener`: View.OnClickListener, `fromAnalysisInfo`: FromAnalysisInfo, `pageType`: String, `replyPosition`: Int, `binding`: ViewBinding, `hii`: MessageInfo, `position`: Int, `selectedPosition`: Int) {
    // Worked out once per bind; every click lambda below captures this value.
    val sourceLabel: String? = getSourceLabel(pageType)
    // Stores the adapter position on the model itself, so the MessageInfo records the row it was
    // last bound to.
    hii.position = position
    if (binding is ItemMsgMutiBinding) {
        LogUtil.debug("bindMsgDetailUIFun", "replyItem$replyPosition")
        // Only the row whose position equals replyPosition gets the highlight animation. Every
        // other row hides the highlight view, so a recycled view does not keep an old highlight.
        if (replyPosition == position) {
            ViewAnimUtils.showHighlight(binding.viewHighlight)
        } else {
            binding.viewHighlight.visibility = View.GONE
        }
        // An empty source hides the line. The text is still set, and a status of "9" hides it
        // again further down.
        binding.itemMsg.tvSource.visibility = if (android.text.TextUtils.isEmpty(hii.source)) View.GONE else View.VISIBLE
        binding.itemMsg.tvSource.text = "来自「${hii.source}」"
        // The first row has no divider above it.
        if (position == 0) {
            binding.tvDivider.visibility = View.GONE
        } else {
            binding.tvDivider.visibility = View.VISIBLE
        }
        // is_new == 0 uses the read colours. Any other value, not only 1, uses the darker unread
        // colours.
        SpanUtils.setNameColor(binding.itemMsg.tvUName, if (hii.is_new == 0) R.color.color_66 else R.color.color_33)
        SpanUtils.setTextColor(binding.itemMsg.tvUDesc, if (hii.is_new == 0) R.color.color_999999 else R.color.color_66)
        SpanUtils.setTextColor(binding.itemMsg.tvUArea, if (hii.is_new == 0) R.color.color_999999 else R.color.color_33)
        // Built once and later attached to both the avatar and the name. onUserIconClick checks
        // which of the two views was tapped.
        val userClickListener = View.OnClickListener {
            onUserIconClick(binding, hii, position, sourceLabel, fromAnalysisInfo, it)
        }
        // With a null user, the name and avatar are not set, so a recycled view keeps the previous
        // row's name and picture.
        val member = hii.user
        if (member != null) {
            binding.itemMsg.tvUName.setUser(member, false)
            binding.itemMsg.ivUIcon.setImageUrl(member.avatar)
        }
        // Reset on every bind because rows are recycled. Only the video and note branches show the
        // video icon again, and only the follow branch shows the follow button.
        binding.itemMsg.ivVideoIcon.visibility = View.GONE
        binding.itemMsg.llAttention.visibility = View.GONE
        // text2 is the action line: the formatted add time, then a space, then the action phrase
        // added by the type branch. contentBuilder collects the comment text for the content area.
        val time = CountDownUtils.formatTime(hii.addtime)
        val text2 = DraweeSpanStringBuilder(time)
        text2.append(" ")
        val contentBuilder = DraweeSpanStringBuilder()
        // Branches are tested in order on hii.type. Each branch chooses the preview, the three
        // click handlers and the text. A type that matches no branch adds only the time and
        // changes no listener.
        when {
            "17" == hii.type -> {
                binding.itemMsg.ivPhoto.visibility = View.GONE
                binding.itemMsg.tvObjContent.visibility = View.GONE
                binding.root.setOnClickListener(
                {
                    onUserClick(binding, hii, position, sourceLabel, fromAnalysisInfo, it)
                })
                // The follow button carries the user as a tag so the shared attention listener can
                // tell which user to follow. setAttentionState then shows that user's current
                // follow state.
                binding.itemMsg.llAttention.setTag(R.id.tag_item, hii.user)
                binding.itemMsg.llAttention.setOnClickListener(addAttentionClickListener)
                AttentionUtils.setAttentionState(binding.itemMsg.llAttention, hii.user)
                //关注了你
                text2.append("关注了你")
            }
            "12" == hii.type || "13" == hii.type || "14" == hii.type || "15" == hii.type || "19" == hii.type || "1100" == hii.type || "1200" == hii.type || "10" == hii.type -> {
                // Photo and idea-book rows (types 10–19, 1100, 1200). The row, the content area
                // and the photo all go to onIdeaBookOrNoteClick, which opens the idea book for
                // type 10 and the note detail for every other type.
                bindContentPreview(binding, hii)
                binding.root.setOnClickListener(
                {
                    onIdeaBookOrNoteClick(binding, hii, sourceLabel, position, fromAnalysisInfo, it)
                })
                binding.itemMsg.tvUArea.setOnClickListener(
                {
                    onIdeaBookOrNoteClick(binding, hii, sourceLabel, position, fromAnalysisInfo, it)
                })
                binding.itemMsg.ivPhoto.setOnClickListener(
                {
                    onIdeaBookOrNoteClick(binding, hii, sourceLabel, position, fromAnalysisInfo, it)
                })
                if ("12" == hii.type) {
                    //赞了你的动态
                    text2.append("赞了你的动态")
                } else if ("13" == hii.type) {
                    //收藏了你的照片
                    text2.append("收藏了你的图片")
                } else if ("14" == hii.type) {
                    // On the "my_publish" page, the text names the other user (to_nick) and no
                    // comment span is added. On other pages, the text addresses the reader and
                    // setCommentSpan styles the comment inside text2 using is_new.
                    if ("my_publish" == pageType) {
                        text2.append("评论了").append(hii.to_nick).append("的图片")
                        contentBuilder.append(hii.content)
                    } else {
                        text2.append("评论了你的图片")
                        contentBuilder.append(hii.content)
                        SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                    }
                } else if ("15" == hii.type) {
                    if ("my_publish" == pageType) {
                        text2.append("回复了").append(hii.to_nick)
                        contentBuilder.append(hii.content)
                    } else {
                        //回复你的评论
                        text2.append("回复了你")
                        contentBuilder.append(hii.content)
                        SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                    }
                } else if ("19" == hii.type) {
                    //在评论中提到了你
                    text2.append("在评论中提到了你")
                    contentBuilder.append(hii.content)
                    SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                } else if ("1200" == hii.type) {
                    text2.append("提到了你")
                } else if ("1100" == hii.type) {
                    // If other_user or its nick is null, the literal "B" is shown as the name.
                    text2.append("回复了").append(hii.other_user?.nick ?: "B")
                    contentBuilder.append(hii.content)
                } else if ("10" == hii.type) {
                    text2.append("关注了你的收藏夹 ").append(hii.idea_book_name)
                }
            }
            "10022" == hii.type || "10023" == hii.type || "10024" == hii.type || "10025" == hii.type || "10029" == hii.type || "1002100" == hii.type || "1002200" == hii.type -> {
                bindContentPreview(binding, hii)
                // Video rows always show the play icon over the preview. The note branch shows it
                // only when is_video is 1.
                binding.itemMsg.ivVideoIcon.visibility = View.VISIBLE
                binding.root.setOnClickListener(
                {
                    onVideoClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                binding.itemMsg.tvUArea.setOnClickListener(
                {
                    onVideoClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                binding.itemMsg.ivPhoto.setOnClickListener(
                {
                    onVideoClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                if ("10022" == hii.type) {
                    //赞了你的视频
                    text2.append("赞了你的视频")
                } else if ("10023" == hii.type) {
                    //收藏你的视频
                    text2.append("收藏了你的视频")
                } else if ("10024" == hii.type) {
                    if ("my_publish" == pageType) {
                        text2.append("评论了").append(hii.to_nick).append("的视频")
                        contentBuilder.append(hii.content)
                    } else {
                        //评论你的视频
                        text2.append("评论了你的视频")
                        contentBuilder.append(hii.content)
                        SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                    }
                } else if ("10025" == hii.type) {
                    if ("my_publish" == pageType) {
                        text2.append("回复了").append(hii.to_nick)
                        contentBuilder.append(hii.content)
                    } else {
                        //回复你的评论
                        text2.append("回复了你")
                        contentBuilder.append(hii.content)
                        SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                    }
                } else if ("10029" == hii.type) {
                    //在评论中提到了你
                    text2.append("在评论中提到了你")
                    contentBuilder.append(hii.content)
                    SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                } else if ("1002200" == hii.type) {
                    text2.append("提到了你")
                } else if ("1002100" == hii.type) {
                    text2.append("回复了").append(hii.other_user?.nick ?: "B")
                    contentBuilder.append(hii.content)
                }
            }
            "72" == hii.type || "74" == hii.type || "75" == hii.type -> {
                // Shows the photo straight from pic_url, without the picture-or-text choice that
                // bindContentPreview makes.
                binding.itemMsg.ivPhoto.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(binding.itemMsg.ivPhoto, hii.pic_url)
                binding.root.setOnClickListener(
                {
                    onAdsClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                binding.itemMsg.tvUArea.setOnClickListener(
                {
                    onAdsClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                binding.itemMsg.ivPhoto.setOnClickListener(
                {
                    onAdsClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                if ("72" == hii.type) {
                    text2.append("赞了你的动态")
                } else if ("74" == hii.type) {
                    if ("my_publish" == pageType) {
                        text2.append("评论了").append(hii.to_nick).append("的动态")
                        contentBuilder.append(hii.content)
                    } else {
                        text2.append("评论了你的动态")
                        contentBuilder.append(hii.content)
                        SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                    }
                } else if ("75" == hii.type) {
                    if ("my_publish" == pageType) {
                        text2.append("回复了").append(hii.to_nick)
                        contentBuilder.append(hii.content)
                    } else {
                        //回复你的评论
                        text2.append("回复了你")
                        contentBuilder.append(hii.content)
                        SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                    }
                }
            }
            "81" == hii.type || "82" == hii.type || "83" == hii.type || "85" == hii.type || "87" == hii.type -> {
                // Comment-like rows have no preview. The liked comment is shown as the content
                // text, and all three tap targets go to onObjectClick, which chooses the page by
                // type.
                binding.itemMsg.ivPhoto.visibility = View.GONE
                binding.itemMsg.tvObjContent.visibility = View.GONE
                binding.root.setOnClickListener(
                {
                    onObjectClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                binding.itemMsg.tvUArea.setOnClickListener(
                {
                    onObjectClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                binding.itemMsg.ivPhoto.setOnClickListener(
                {
                    onObjectClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                //赞了你的评论
                text2.append("赞了你的评论")
                contentBuilder.append(hii.content)
            }
            "11" == hii.type -> {
                // Type 11 has no tracking. Each of its three tap targets opens the note detail by
                // photo_id through onPhotoClick.
                binding.itemMsg.ivPhoto.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(binding.itemMsg.ivPhoto, hii.pic_url)
                binding.root.setOnClickListener(
                {
                    onPhotoClick(binding, hii, sourceLabel, fromAnalysisInfo,it)
                })
                binding.itemMsg.ivPhoto.setOnClickListener(
                {
                    onPhotoClick(binding, hii, sourceLabel, fromAnalysisInfo,it)
                })
                binding.itemMsg.tvUArea.setOnClickListener(
                {
                    onPhotoClick(binding, hii, sourceLabel, fromAnalysisInfo,it)
                })
                text2.append("发布了的图片")
            }
            "25" == hii.type || "24" == hii.type || "23" == hii.type || "22" == hii.type || "29" == hii.type || "2100" == hii.type -> {
                bindContentPreview(binding, hii)
                binding.root.setOnClickListener(
                {
                    onArticleClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                binding.itemMsg.tvUArea.setOnClickListener(
                {
                    onArticleClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                // The photo uses onArticleNoteClick, which opens the article for every type. The
                // row and the content area use onArticleClick, which opens pages only for some
                // types.
                binding.itemMsg.ivPhoto.setOnClickListener(
                {
                    onArticleNoteClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })

                if ("24" == hii.type) {
                    if ("my_publish" == pageType) {
                        text2.append("评论了").append(hii.to_nick).append("的整屋")
                        contentBuilder.append(hii.content)
                    } else {
                        //评论你的整屋
                        text2.append("评论了你的整屋")
                        contentBuilder.append(hii.content)
                        SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                    }
                } else if ("25" == hii.type) {
                    if ("my_publish" == pageType) {
                        text2.append("回复了").append(hii.to_nick)
                        contentBuilder.append(hii.content)
                    } else {
                        //回复你的评论
                        text2.append("回复了你")
                        contentBuilder.append(hii.content)
                        SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                    }
                } else if ("23" == hii.type) {
                    //收藏你的整屋
                    text2.append("收藏了你的整屋")
                } else if ("22" == hii.type) {
                    //点赞了你的整屋
                    text2.append("赞了你的整屋")
                } else if ("29" == hii.type) {
                    //在评论中提到了你
                    text2.append("在评论中提到了你")
                    contentBuilder.append(hii.content)
                    SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                } else if ("2100" == hii.type) {
                    text2.append("回复了").append(hii.other_user?.nick ?: "B")
                    contentBuilder.append(hii.content)
                }
            }
            "55" == hii.type || "54" == hii.type || "53" == hii.type || "52" == hii.type || "59" == hii.type || "5100" == hii.type -> {
                bindContentPreview(binding, hii)
                binding.root.setOnClickListener(
                {
                    onBlankClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                binding.itemMsg.tvUArea.setOnClickListener(
                {
                    onBlankClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                // As in the article branch, the photo uses a separate handler, onBlankTypeClick,
                // which can also open a reply page.
                binding.itemMsg.ivPhoto.setOnClickListener(
                {
                    onBlankTypeClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                if ("54" == hii.type) {
                    if ("my_publish" == pageType) {
                        text2.append("评论了").append(hii.to_nick).append("的文章")
                        contentBuilder.append(hii.content)
                    } else {
                        //评论你的文章
                        text2.append("评论了你的文章")
                        contentBuilder.append(hii.content)
                        SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                    }
                } else if ("55" == hii.type) {
                    if ("my_publish" == pageType) {
                        text2.append("回复了").append(hii.to_nick)
                        contentBuilder.append(hii.content)
                    } else {
                        //回复你的评论
                        text2.append("回复了你")
                        contentBuilder.append(hii.content)
                        SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                    }
                } else if ("53" == hii.type) {
                    //收藏你的文章
                    text2.append("收藏了你的文章")
                } else if ("52" == hii.type) {
                    //点赞了你的文章
                    text2.append("赞了你的文章")
                } else if ("59" == hii.type) {
                    //在评论中提到了你
                    text2.append("在评论中提到了你")
                    contentBuilder.append(hii.content)
                    SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                } else if ("5100" == hii.type) {
                    text2.append("回复了").append(hii.other_user?.nick ?: "B")
                    contentBuilder.append(hii.content)
                }
            }
            "35" == hii.type || "34" == hii.type || "39" == hii.type -> {
                bindContentPreview(binding, hii)
                binding.root.setOnClickListener(
                {
                    onGuideClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                binding.itemMsg.tvUArea.setOnClickListener(
                {
                    onGuideClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                // The photo tap goes to onGuideSimpleClick. That handler does not mark the message
                // read, so the row keeps its unread colours.
                binding.itemMsg.ivPhoto.setOnClickListener(View.OnClickListener { v ->
                    onGuideSimpleClick(hii, position, sourceLabel, fromAnalysisInfo, v)
                })
                if ("34" == hii.type) {
                    if ("my_publish" == pageType) {
                        text2.append("评论了").append(hii.to_nick).append("的指南")
                        contentBuilder.append(hii.content)
                    } else {
                        //评论你的指南
                        text2.append("评论了你的指南")
                        contentBuilder.append(hii.content)
                        SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                    }
                } else if ("35" == hii.type) {
                    if ("my_publish" == pageType) {
                        text2.append("回复了").append(hii.to_nick)
                        contentBuilder.append(hii.content)
                    } else {
                        //回复你的评论
                        text2.append("回复了你")
                        contentBuilder.append(hii.content)
                        SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                    }
                } else if ("33" == hii.type) {
                    //收藏你的指南
                    text2.append("收藏了你的指南").append(hii.guide_title)
                } else if ("32" == hii.type) {
                    //点赞了你的指南
                    text2.append("赞了你的指南").append(hii.guide_title)
                } else if ("39" == hii.type) {
                    //在评论中提到了你
                    text2.append("在评论中提到了你")
                    contentBuilder.append(hii.content)
                    SpanUtils.setCommentSpan(binding.root.context, text2, hii.content, hii.is_new)
                }
            }
            "10012" == hii.type || "10013" == hii.type || "10014" == hii.type || "10015" == hii.type || "10011" == hii.type || "10019" == hii.type || "1001100" == hii.type || "1001200" == hii.type -> {
                bindContentPreview(binding, hii)
                // The video icon is set only when a picture preview is shown. Otherwise it stays
                // hidden from the reset at the top of this method.
                if (!TextUtils.isEmpty(hii.pic_url)) {
                    binding.itemMsg.ivVideoIcon.visibility =
                        if (hii.is_video == 1) View.VISIBLE else View.GONE
                }
                binding.root.setOnClickListener(
                {
                    onNoteClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                binding.itemMsg.tvUArea.setOnClickListener(
                {
                    onNoteClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                binding.itemMsg.ivPhoto.setOnClickListener(
                {
                    onNoteClick(binding, hii, position, sourceLabel, fromAnalysisInfo,it)
                })
                if ("10011" == hii.type) {
                    //评论点赞
                    text2.append("赞了你的评论")
                    contentBuilder.append(hii.content)
                } else if ("10012" == hii.type) {
                    text2.append("赞了你在话题 ")
                        .append(hii.question_title)
                        .append(" 下的回答")
                    // Question titles are styled with question_id and fromAnalysisInfo. The text
                    // is shown with LinkMovementMethod below, so any clickable span added here
                    // responds to taps.
                    SpanUtils.setQuestionSpan(text2, hii.question_title, hii.question_id, fromAnalysisInfo)
                } else if ("10013" == hii.type) {
                    text2.append("收藏了你在话题 ")
                        .append(hii.question_title)
                        .append(" 下的回答")
                    SpanUtils.setQuestionSpan(text2, hii.question_title, hii.question_id, fromAnalysisInfo)
                } else if ("10014" == hii.type) {
                    if ("my_publish" == pageType) {
                        text2.append("评论了").append(hii.to_nick).append("的回答")
                        contentBuilder.append(hii.content)
                    } else {
                        //评论你的回答
                        text2.append("评论了你的回答")
                        contentBuilder.append(hii.content)
                        SpanUtils.setCommentSpan(
                            binding.root.context,
                            text2,
                            hii.content,
                            hii.is_new
                        )
                    }
                } else if ("10015" == hii.type) {
                    if ("my_publish" == pageType) {
                        text2.append("回复了").append(hii.to_nick)
                        contentBuilder.append(hii.content)
                    } else {
                        //回复你的评论
                        text2.append("回复了你")
                        contentBuilder.append(hii.content)
                        SpanUtils.setCommentSpan(
                            binding.root.context,
                            text2,
                            hii.content,
                            hii.is_new
                        )
                    }
                } else if ("10019" == hii.type) {
                    //在评论中提到了你
                    text2.append("在评论中提到了你")
                    contentBuilder.append(hii.content)
                    SpanUtils.setCommentSpan(
                        binding.root.context,
                        text2,
                        hii.content,
                        hii.is_new
                    )
                } else if ("1001200" == hii.type) {
                    //在评论中提到了你
                    text2.append("在评论中提到了你")
                } else if ("1001100" == hii.type) {
                    text2.append("回复了").append(hii.other_user?.nick ?: "B")
                    contentBuilder.append(hii.content)
                }
            }
            "987" == hii.type || "988" == hii.type -> {
                // Outside "my_publish" these types add no action text, so only the time shows.
                // This branch clears the click listeners, so taps open nothing.
                bindContentPreview(binding, hii)
                // Setting null removes handlers left by an earlier bind of a recycled row.
                binding.root.setOnClickListener(null)
                binding.itemMsg.tvUArea.setOnClickListener(null)
                binding.itemMsg.ivPhoto.setOnClickListener(null)
                val type = hii.type
                if (type == "987") {
                    if ("my_publish" == pageType) {
                        text2.append("评论了").append(hii.to_nick)
                        contentBuilder.append(hii.content)
                    }
                } else if (type == "988" && "my_publish" == pageType) {
                    text2.append("回复了").append(hii.to_nick)
                    contentBuilder.append(hii.content)
                }
            }
        }
        // Checked after the type branches so it overrides them. Status "9" hides the source, the
        // reply button and the operation bar, whatever the page type.
        if ("9" == hii.status) {
            binding.itemMsg.tvSource.visibility = View.GONE
            binding.itemMsg.tvReply.visibility = View.GONE
            binding.itemMsg.llOperate.visibility = View.GONE
        } else if ("my_publish" == pageType) {
            binding.itemMsg.tvReply.visibility = View.GONE
        } else if ("204" == pageType) {
            binding.itemMsg.tvReply.visibility = View.VISIBLE
            binding.itemMsg.tvReply.tag = hii
            binding.itemMsg.tvReply.setOnClickListener(listener)
            // Only the row at selectedPosition shows the operation bar, with a follow button
            // tagged with the message user for the shared attention listener.
            if (selectedPosition == position) {
                binding.itemMsg.llOperate.visibility = View.VISIBLE
                binding.itemMsg.tvFollow.setTag(R.id.tag_item, hii.user)
                binding.itemMsg.tvFollow.setOnClickListener(addAttentionClickListener)
            } else {
                binding.itemMsg.llOperate.visibility = View.GONE
            }
        }
        // Emoji markup in the collected comment text is converted to image spans before display.
        val text = EmojiSpanBuilder.toEmojiSpan(binding.itemMsg.tvUArea.context, contentBuilder)
        binding.itemMsg.tvUDesc.setDraweeSpanStringBuilder(text2)
        // LinkMovementMethod makes any clickable span in the action line respond to taps instead
        // of passing them to the row.
        binding.itemMsg.tvUDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.itemMsg.tvUArea.setDraweeSpanStringBuilder(text)
        binding.itemMsg.tvUArea.movementMethod = LinkMovementMethod.getInstance()
        // The content area is hidden when the converted text is empty. This covers likes,
        // favourites and the "987"/"988" types outside "my_publish".
        binding.itemMsg.tvUArea.visibility = if (TextUtils.isEmpty(text.toString())) View.GONE else View.VISIBLE
        binding.itemMsg.ivUIcon.setOnClickListener(userClickListener)
        binding.itemMsg.tvUName.setOnClickListener(userClickListener)
    }
}

/**
 * Opens the user centre only when the tapped view is the avatar or the name. The message is marked
 * read for any view passed in.
 */
private fun onUserIconClick(binding: ViewBinding, hii: MessageInfo, position: Int, sourceLabel: String?, fromAnalysisInfo: FromAnalysisInfo, view: View) {
    markMessageAsReadOnce(binding as ItemMsgMutiBinding, hii)
    val id = view.id
    if (id == R.id.iv_u_icon || id == R.id.tv_u_name) {
        MsgAnalysisUtils.trackMsgClick(hii.type, hii.user?.uid, "user", hii.id, "1", position)
        Router.openUserCenter(hii.user?.uid, sourceLabel, null, null, fromAnalysisInfo)
    }
}

/**
 * Row, content-area and photo handler for the photo branch. Type 10 opens the idea book named by
 * idea_book_id, with no tracking. Every other type opens the note detail.
 */
private fun onIdeaBookOrNoteClick(binding: ViewBinding, hii: MessageInfo, sourceLabel: String?, position: Int, fromAnalysisInfo: FromAnalysisInfo, view: View) {
    markMessageAsReadOnce(binding as ItemMsgMutiBinding, hii)
    if ("10" == hii.type) {
        val ideaBookInfo = IdeaBookInfo().apply {
            ideabook_id = hii.idea_book_id
        }
        Router.openIdeaBook(sourceLabel, ideaBookInfo, "", "", null, 0)
    } else {
        // photo_id is preferred over obj_id for tracking and for the detail page, as in
        // onVideoClick.
        var id = hii.obj_id
        if (!TextUtils.isEmpty(hii.photo_id)) {
            id = hii.photo_id
        }
        MsgAnalysisUtils.trackMsgClick(hii.type, id, "note", hii.id, "2", position)
        Router.openNoteDetail(id, false, sourceLabel, fromAnalysisInfo)
        if ("1" == hii.status) {
            // Of the types in this branch, only comments (14), replies (15), mentions (19) and
            // 1100 go on to a comment page, and only when status is "1".
            if ("14" == hii.type || "15" == hii.type || "19" == hii.type || "1100" == hii.type) {
                if (TextUtils.isEmpty(hii.root_id)) {
                    Router.openComment(sourceLabel, hii.photo_id, false, "11", fromAnalysisInfo, hii.cmtId)
                } else {
                    Router.openCommentReply(
                        sourceLabel,
                        hii.photo_id,
                        hii.root_id,
                        hii.cmtId,
                        fromAnalysisInfo
                    )
                }
            }
        }
    }
}

/**
 * Opens the note detail by photo_id, with no tracking and no comment step.
 */
private fun onPhotoClick(binding: ViewBinding, hii: MessageInfo, sourceLabel: String?, fromAnalysisInfo: FromAnalysisInfo, view: View) {
    markMessageAsReadOnce(binding as ItemMsgMutiBinding, hii)
    Router.openNoteDetail(hii.photo_id, false, sourceLabel, fromAnalysisInfo)
}

/**
 * Photo handler for guide rows. It tracks and opens the guide and, for status "1", always the
 * top-level comment page without checking root_id. Unlike the other handlers it takes no binding
 * and does not mark the message read.
 */
private fun onGuideSimpleClick(hii: MessageInfo, position: Int, sourceLabel: String?, fromAnalysisInfo: FromAnalysisInfo, view: View) {
    MsgAnalysisUtils.trackMsgClick(hii.type, hii.guide_id, "guide", hii.id, "2", position)
    Router.openGuideDetail(sourceLabel, hii.guide_id, fromAnalysisInfo)
    if ("1" == hii.status) {
        Router.openComment(sourceLabel, hii.guide_id, false, "13", fromAnalysisInfo, hii.cmtId)
    }
}

/**
 * Sets the list footer text. The "my_publish" page gets an end marker, and every other page gets a
 * note that only messages from the last 30 days are kept. Bindings of any other type are ignored.
 */
fun bindFooterView(`pageType`: String, `binding`: ViewBinding, `info`: FooterInfo, position: Int) {
    if (binding is ViewFooterWithLoadingBinding) {
        val text = if ("my_publish" == pageType) {
            "— · END · —"
        } else {
            "— 仅保留30天以内的消息 —"
        }
        FooterViewUtils.setFooterText(binding, text)
    }
}
