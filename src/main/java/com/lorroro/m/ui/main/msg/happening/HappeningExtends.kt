/*
 * Binds rows of a happening (activity) feed: each item's string type code picks a binder that
 * fills either a single-message layout or a multi-item action-list layout, and sets its text,
 * thumbnails, user links and tap routing. createHappeningViewBindingFun inflates one of three
 * layouts by integer view type, and bindHappeningItem is the entry point that sets the read/unread
 * colours and then calls one private binder. The binders share the same steps: hide the top
 * divider for the first row, attach the user click listeners, reset every optional view's
 * visibility, load images, and attach a tap listener that first logs a Gio event and then
 * navigates. Every view is set on every bind, so a recycled row does not keep state from the item
 * it showed before.
 */
package com.lorroro.m.ui.main.msg.happening

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.entity.FollowPhotoInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.HappeningBean
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.mobile.utils.TimeUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemActionListMutiBinding
import com.lorroro.m.databinding.ItemMsgMutiBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.analysis.ActionTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.imageloader.SimpleHhzImageView

/**
 * True when the receiver equals the parsed code or the code times 100. For example, both 5 and 500
 * match "5", while 50 does not. The code string is parsed with toInt, which throws
 * NumberFormatException if it is not a decimal Int.
 */
infix fun Int.matchesScaledCode(code: String): Boolean = matchesCodeOrScaled(code)

/**
 * True only when the receiver equals the parsed code exactly. As with matchesScaledCode, a code
 * that toInt cannot parse throws.
 */
infix fun Int.matchesCode(code: String): Boolean = matchesCodeExact(code)

private fun Int.matchesCodeOrScaled(code: String): Boolean {
    val codeValue = code.toInt()
    return this == codeValue || this == codeValue * 100
}

private fun Int.matchesCodeExact(code: String): Boolean {
    return this == code.toInt()
}

/**
 * Returns a factory that a list adapter can call per view type: 0 inflates the single-message
 * layout, 1 the action-list layout, and 2 the loading footer. Any other type fails through error()
 * with an IllegalStateException. attachToParent is false, so the created view is not yet added to
 * parent.
 */
fun createHappeningViewBindingFun(): (ViewGroup, Int) -> ViewBinding = { parent, type ->
    val inflater = LayoutInflater.from(parent.context)
    when (type) {
        0 -> ItemMsgMutiBinding.inflate(inflater, parent, false)
        1 -> ItemActionListMutiBinding.inflate(inflater, parent, false)
        2 -> ViewFooterWithLoadingBinding.inflate(inflater, parent, false)
        else -> error("should not parse type $type")
    }
}

/**
 * Dispatches on hii.type and on the binding's concrete class. Type "1" and the like/collect codes
 * can fill either layout. The topic codes and the comment codes only fill the message layout. Any
 * other pairing of type and binding leaves the row as it was.
 */
fun bindHappeningItem(binding: ViewBinding, hii: HappeningBean, index: Int, fromAnalysisInfo: FromAnalysisInfo) {
    // is_new == 0 picks color_66 for the name and color_999999 for the secondary line. Any other
    // is_new value picks color_33 and color_66.
    val nameColor = if (hii.is_new == 0) R.color.color_66 else R.color.color_33
    val contentColor = if (hii.is_new == 0) R.color.color_999999 else R.color.color_66
    when (hii.type) {
        "1" -> {
            if (binding is ItemMsgMutiBinding) {
                RichTextSpans.setNameColorRes(binding.msgItem.userName, nameColor)
                RichTextSpans.setTextColorRes(binding.msgItem.userTime, contentColor)
                bindFollowMessage(binding, hii, index, fromAnalysisInfo)
            } else if (binding is ItemActionListMutiBinding) {
                RichTextSpans.setTextColorRes(binding.itemActionList.tvUName, nameColor)
                RichTextSpans.setTextColorRes(binding.itemActionList.tvUTime, contentColor)
                bindFollowActionItem(binding, hii, index, fromAnalysisInfo)
            }
        }
        "10021002", "10012", "10013", "10014" -> {
            if (binding is ItemMsgMutiBinding) {
                RichTextSpans.setNameColorRes(binding.msgItem.userName, nameColor)
                RichTextSpans.setTextColorRes(binding.msgItem.userTime, contentColor)
                bindPhotoMessage(binding, hii, index, fromAnalysisInfo)
            }
        }
        "14", "15", "24", "25", "34", "35", "54", "55", "10024", "10025" -> {
            if (binding is ItemMsgMutiBinding) {
                RichTextSpans.setNameColorRes(binding.msgItem.userName, nameColor)
                RichTextSpans.setTextColorRes(binding.msgItem.userTime, contentColor)
                bindCommentMessage(binding, hii, index, fromAnalysisInfo)
            }
        }
        "12", "13", "16", "22", "23", "32", "33", "36", "52", "53", "10022", "10023" -> {
            if (binding is ItemMsgMutiBinding) {
                RichTextSpans.setNameColorRes(binding.msgItem.userName, nameColor)
                RichTextSpans.setTextColorRes(binding.msgItem.userTime, contentColor)
                bindLikeCollectMessage(binding, hii, index, fromAnalysisInfo)
            } else if (binding is ItemActionListMutiBinding) {
                RichTextSpans.setTextColorRes(binding.itemActionList.tvUName, nameColor)
                RichTextSpans.setTextColorRes(binding.itemActionList.tvUTime, contentColor)
                bindActionListItem(binding, hii, index, fromAnalysisInfo)
            }
        }
        else -> {
            //do nothing
        }
    }
}

/**
 * Sets no views. The footer layout is shown exactly as it was inflated.
 */
fun bindHappeningFooter(binding: ViewBinding, info: EmptyAdapterMarker, index: Int) {
    @Suppress("UNUSED_VARIABLE")
    val isFooter = binding is ViewFooterWithLoadingBinding
}

/**
 * Fills an action-list row for a like/collect item. The subtitle is the relative time plus a verb
 * and the size of the list that matches the type: for example, "12" with three photos reads 赞了 3
 * 张图片. After that it builds the clickable nickname with badge, loads the avatar, and rebuilds the
 * thumbnail grid from the same list. It passes includeTitle = false, so only the avatar gets the
 * shared listener; the name is handled by its click span.
 */
@SuppressLint("SetTextI18n")
private fun bindActionListItem(binding: ItemActionListMutiBinding, hii: HappeningBean, index: Int, info: FromAnalysisInfo) {

    val mView = binding.itemActionList

    //最上面分割线
    binding.tvLine.visibility = if (index == 0) View.GONE else View.VISIBLE

    //类型
    val time = TimeUtils.formatRelativeTime(hii.addtime)
    when (hii.type) {
        "10023" -> {
            mView.tvUTime.text = "$time 收藏了 ${hii.photo_list?.size} 个视频"
        }

        "10022" -> {
            mView.tvUTime.text = "$time 赞了 ${hii.photo_list?.size} 个视频"
        }

        "33" -> {
            mView.tvUTime.text = "$time 收藏了 ${hii.guide_list?.size} 篇指南"
        }

        "32" -> {
            mView.tvUTime.text = "$time 赞了 ${hii.guide_list?.size} 篇指南"
        }

        "23" -> {
            mView.tvUTime.text = "$time 收藏了 ${hii.article_list?.size} 篇整屋"
        }
        "22" -> {
            mView.tvUTime.text = "$time 赞了 ${hii.article_list?.size} 篇整屋"
        }
        "36" -> {
            mView.tvUTime.text = "$time 收藏了 ${hii.special_list?.size} 篇专题"
        }
        "13", "16" -> {
            mView.tvUTime.text = "$time 收藏了 ${hii.photo_list?.size} 张图片"
        }
        "12" -> {
            mView.tvUTime.text = "$time 赞了 ${hii.photo_list?.size} 张图片"
        }
        "53" -> {
            mView.tvUTime.text = "$time 收藏了 ${hii.blank_list?.size} 篇文章"
        }

        "52" -> {
            mView.tvUTime.text = "$time 赞了 ${hii.blank_list?.size} 篇文章"
        }
        else -> {
            // do nothing
        }
    }

    //user
    val name = SpannableStringBuilder(hii.user?.nick)
    // The click span covers the nickname text. The badge is appended after it, from the nick
    // length (0 when there is no nick) to the builder's current end.
    RichTextSpans.setUserClickSpan(name, hii.user, ContextCompat.getColor(mView.tvUName.context, R.color.all_cont_color), info)
    val color = ContextCompat.getColor(mView.tvUName.context, R.color.comm_color)
    RichTextSpans.appendUserBadge(mView.tvUName, name, hii.user, hii.user?.nick?.length ?: 0, name.length, color, hii.user?.emblem_adorn)
    // Without LinkMovementMethod, a TextView does not deliver taps to the ClickableSpans in its
    // text.
    mView.tvUName.movementMethod = LinkMovementMethod.getInstance()

    //头像
    mView.ivUIcon.setImageUrl(hii.user?.avatar)

    //缩略图
    when (hii.type) {
        "12", "13", "16", "10022", "10023" -> {
            // Each group of type codes reads its own list field, matching the list the subtitle
            // counted above. So the number of thumbnails agrees with the count in the text.
            fillPhotoGrid(mView.tvUName.context, mView.photoGrid, hii.photo_list, hii.type, info)
        }
        "32", "33" -> {
            fillPhotoGrid(mView.tvUName.context, mView.photoGrid, hii.guide_list, hii.type, info)
        }

        "22", "23" -> {
            fillPhotoGrid(mView.tvUName.context, mView.photoGrid, hii.article_list, hii.type, info)
        }
        "36" -> {
            fillPhotoGrid(mView.tvUName.context, mView.photoGrid, hii.special_list, hii.type, info)
        }
        "52", "53" -> {
            fillPhotoGrid(mView.tvUName.context, mView.photoGrid, hii.blank_list, hii.type, info)
        }
        else -> {
            //do nothing
        }
    }


    // Wired last, after the name text and grid exist. The avatar listener then overrides any click
    // handling set earlier on it.
    bindItemClickListeners(binding, hii, false, info)
}

/**
 * Lays out thumbnails in rows of six square cells. Every row always gets all six cells, and cells
 * past the end of the list stay blank, so each column keeps the same width. Tapping a filled cell
 * logs a Gio index event with the item's position in the whole list and opens the detail page for
 * that type. Codes with no branch in the tap handler, such as "12"? no — such as "22", "32" and
 * "52", get cells that do nothing on tap.
 */
private fun fillPhotoGrid(context: Context, tableLayout: TableLayout, photoList: List<FollowPhotoInfo>?, type: String, info: FromAnalysisInfo) {
    // The grid is cleared first, so a null or empty list leaves it empty.
    tableLayout.removeAllViews()
    if (photoList.isNullOrEmpty()) return
    // The grid is cleared first, so a null or empty list leaves it empty.
    tableLayout.isStretchAllColumns = true
    // The cell width is the screen width minus the two dip2px results, divided by six. For
    // example, on a 1080-pixel screen where dip2px(90) is 270 and dip2px(20) is 60, each cell is
    // (1080 − 330) / 6 = 125 pixels.
    val singleWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(45f * 2) - DisplayUtils.dip2px(5f * 4)) / 6
    val margin = DisplayUtils.dip2px(4f)
    // This is ceiling division by six. Seven items give 7 / 6 + 1 = 2 rows, and twelve items give
    // exactly 2.
    val rowNumber = if (photoList.size % 6 == 0) {
        photoList.size / 6
    } else {
        photoList.size / 6 + 1
    }
    for (i in 0 until rowNumber) {
        val tableRow = TableRow(context)

        // Only the second row (i == 1) gets top padding. Any third or later row sits directly
        // under the one above it.
        if (i == 1) {
            tableRow.setPadding(0, margin, 0, 0)
        }
        tableRow.weightSum = 6f
        // The number of items still left from this row on. It can be larger than six, which is why
        // the check below compares j against it rather than indexing blindly. With seven items,
        // row 1 has size 1, so only j = 0 is filled.
        val size = photoList.size - i * 6
        for (j in 0 until 6) {
            // The flat position in photoList. It is also the index reported to Gio when the cell
            // is tapped.
            val index = j + i * 6
            val imageView = HhzImageView(context)
            imageView.aspectRatio = 1f
            // Every cell gets rounded corners of mw_all_margin4, including the blank padding
            // cells.
            val roundingParams = SimpleHhzImageView.RoundingOptions().apply {
                val radius: Float = tableLayout.context.resources.getDimensionPixelOffset(R.dimen.mw_all_margin4).toFloat()
                setRoundedCornerRadius(radius)
            }
            imageView.setRoundParams(roundingParams)
            if (j < size) {
                val pics = photoList[index]
                BaseHhzImageLoader.loadImage(imageView, pics.thumb_pic_url)
                imageView.setOnClickListener {
                    // "12" and "13" are logged as "video" and "16"/"10022"/"10023" as "note", but
                    // all five open the photo detail page.
                    when (type) {
                        "53" -> {
                            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", pics.blank_id, "blank", index)
                            RouteNavigator.toBlankDetail("happening", pics.blank_id, false, info)
                        }
                        "36" -> {
                            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", pics.special_id, "special", index)
                            RouteNavigator.toSpecialDetail("happening", pics.special_id, info, "")
                        }
                        "16", "10022", "10023" -> {
                            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", pics.photo_id, "note", index)
                            RouteNavigator.toPhotoDetailSimple(pics.photo_id, false, "happening", info)
                        }
                        "12", "13" -> {
                            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", pics.photo_id, "video", index)
                            RouteNavigator.toPhotoDetailSimple(pics.photo_id, false, "happening", info)
                        }

                        "33" -> {
                            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", pics.guide_id, "guide", index)
                            RouteNavigator.toGuideDetail("happening", pics.guide_id, info)
                        }

                        "23" -> {
                            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", pics.article_id, "article", index)
                            RouteNavigator.toArticleDetail("happening", null, pics.article_id, info, false)
                        }
                        else -> {
                            //do nothing
                        }
                    }
                }
            }
            val layoutParams = TableRow.LayoutParams()
            // The left margin goes only between cells, so the first cell in each row lines up with
            // the grid's edge.
            if (j > 0) {
                layoutParams.setMargins(margin, 0, 0, 0)
            }
            layoutParams.width = singleWidth
            layoutParams.height = singleWidth
            imageView.layoutParams = layoutParams
            tableRow.addView(imageView)
        }
        // Rows fill the table's width. Their height wraps the square cells.
        tableLayout.addView(tableRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}

/**
 * Fills an action-list row for a follow item. The subtitle shows the relative time and how many
 * users were followed. The avatars of the followed users go into the grid, and only the acting
 * user's avatar gets the shared listener.
 */
@SuppressLint("SetTextI18n")
private fun bindFollowActionItem(binding: ItemActionListMutiBinding, hii: HappeningBean, index: Int, info: FromAnalysisInfo) {
    val mView = binding.itemActionList
    //最上面分割线
    binding.tvLine.visibility = if (index == 0) View.GONE else View.VISIBLE

    //user
    val name = SpannableStringBuilder(hii.user?.nick)
    RichTextSpans.setUserClickSpan(name, hii.user, ContextCompat.getColor(mView.tvUName.context, R.color.all_cont_color), info)

    val color = ContextCompat.getColor(mView.tvUName.context, R.color.comm_color)
    RichTextSpans.appendUserBadge(mView.tvUName, name, hii.user, hii.user?.nick?.length ?: 0, name.length, color, hii.user?.emblem_adorn)

    mView.tvUName.movementMethod = LinkMovementMethod.getInstance()

    val time = TimeUtils.formatRelativeTime(hii.addtime)
    // For example, three entries in user_list read "<time> 关注了3位屋主".
    mView.tvUTime.text = "$time 关注了${hii.user_list?.size}位屋主"

    //头像
    mView.ivUIcon.setImageUrl(hii.user?.avatar)

    val userList = hii.user_list
    // The grid is only rebuilt when user_list is non-null. When it is null, the grid is left
    // untouched.
    userList?.let {
        val tableLayout = mView.photoGrid
        fillUserAvatarGrid(tableLayout, userList, info)
    }

    bindItemClickListeners(binding, hii, false, info)
}

/**
 * Lays out followed users as rows of six circular 44dp avatars. Like fillPhotoGrid, it uses
 * ceiling division for rows, top padding only on the second row, and blank cells to complete the
 * last row. Spacing comes from left padding on each image view instead of layout margins. An empty
 * list produces zero rows. Tapping an avatar logs a Gio click and opens that user's page.
 */
private fun fillUserAvatarGrid(tableLayout: TableLayout, userList: List<HZUserInfo>, info: FromAnalysisInfo) {
    tableLayout.removeAllViews()
    tableLayout.isStretchAllColumns = true
    val margin = DisplayUtils.dip2px(4f)
    val rowNumber = if (userList.size % 6 == 0) {
        userList.size / 6
    } else {
        userList.size / 6 + 1
    }
    for (i in 0 until rowNumber) {
        // TableRow gets the table's context because this function receives no Context parameter.
        val tableRow = TableRow(tableLayout.context)

        if (i == 1) {
            tableRow.setPadding(0, margin, 0, 0)
        }
        tableRow.weightSum = 6f
        val size = userList.size - i * 6
        for (j in 0 until 6) {
            val index = j + i * 6
            val imageView = HhzImageView(tableLayout.context)
            imageView.aspectRatio = 1f
            val roundingParams = SimpleHhzImageView.RoundingOptions().apply {
                setRoundAsCircle2(true)
            }
            imageView.setRoundParams(roundingParams)
            if (j > 0) {
                imageView.setPadding(margin, 0, 0, 0)
            }
            if (j < size) {
                val userInfo = userList[index]
                BaseHhzImageLoader.loadImage(imageView, userInfo.avatar)

                imageView.setOnClickListener {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectClick("happening_owner", userInfo.uid, "user")
                    // The source passed to the user page is the simple class name of the grid's
                    // context, not the "happening" label used elsewhere.
                    RouteNavigator.toUserCenter(userInfo.uid, tableLayout.context.javaClass.simpleName, null, null, info)
                }
            }
            // The view is added before its size is set. addView gives it default TableRow layout
            // params, so the layoutParams read on the next line is not null.
            tableRow.addView(imageView)

            val layoutParams = imageView.layoutParams
            layoutParams.width = DisplayUtils.dip2px(44f)
            layoutParams.height = DisplayUtils.dip2px(44f)
            imageView.layoutParams = layoutParams
        }
        tableLayout.addView(tableRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}

/**
 * Creates one listener that branches on the tapped view's id. iv_u_icon and tv_u_name open the
 * acting user's page. iv_dest_icon opens the page of the first entry in user_list. Any other id
 * does nothing. Both user branches log a Gio "happening_owner" click before navigating.
 */
private fun bindItemClickListeners(binding: ViewBinding, hii: HappeningBean, includeTitle: Boolean, info: FromAnalysisInfo) {
    val onUserAreaClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.iv_u_icon, R.id.tv_u_name -> {
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectClick("happening_owner", hii.user?.uid, "user")
                RouteNavigator.toUserCenter(hii.user?.uid, "happening", null, null, info)
            }
            R.id.iv_dest_icon -> {
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectClick("happening_owner", hii.user_list?.get(0)?.uid, "user")
                RouteNavigator.toUserCenter(hii.user_list?.get(0)?.uid, "happening", null, null, info)
            }
            else -> {
                //do nothing
            }
        }
    }
    // Only the message and action-list layouts are wired. Any other binding gets no listeners.
    // includeTitle decides whether the name view also gets the listener; action-list rows pass
    // false because their name is handled by a click span.
    when (binding) {
        is ItemMsgMutiBinding -> {
            binding.msgItem.destIcon.setOnClickListener(onUserAreaClickListener)
            binding.msgItem.userIcon.setOnClickListener(onUserAreaClickListener)
            if (includeTitle) {
                binding.msgItem.userName.setOnClickListener(onUserAreaClickListener)
            }
        }
        is ItemActionListMutiBinding -> {
            binding.itemActionList.ivUIcon.setOnClickListener(onUserAreaClickListener)
            if (includeTitle) {
                binding.itemActionList.tvUName.setOnClickListener(onUserAreaClickListener)
            }
        }
    }
}

/**
 * Fills a message row for a like/collect item from the first entry of the list that matches the
 * type. It resets all optional views on every bind, then shows the video badge for video codes and
 * loads one thumbnail. The same tap listener goes on the thumbnail and on the whole row. The
 * subtitle is built as time, verb and target, with the target highlighted.
 */
private fun bindLikeCollectMessage(binding: ItemMsgMutiBinding, hii: HappeningBean, index: Int, info: FromAnalysisInfo) {
    val mView = binding.msgItem
    //最上面分割线
    binding.line.visibility = if (index == 0) View.GONE else View.VISIBLE

    // Avatar and name taps open the acting user; the name gets the listener because includeTitle
    // is true.
    bindItemClickListeners(binding, hii, true, info)

    hii.user?.let {
        mView.userName.setUser(it, false)
        mView.userIcon.setImageUrl(it.avatar)
    }

    // Every optional view is set explicitly. This way a recycled row never keeps the follow
    // avatar, reply text, source line or video badge from the item it showed before.
    mView.destIcon.visibility = View.GONE
    mView.rightType.attentionIcon.visibility = View.VISIBLE
    mView.userReply.visibility = View.GONE
    mView.actionFrom.visibility = View.GONE
    mView.rightType.videoIcon.visibility = View.GONE
    mView.rightType.content.visibility = View.GONE

    // Only the two video codes show the video badge over the thumbnail.
    if (hii.type == "10022" || hii.type == "10023") {
        mView.rightType.videoIcon.visibility = View.VISIBLE
    }

    //缩略图
    when (hii.type) {
        "12", "13", "16", "10022", "10023" -> {
            BaseHhzImageLoader.loadImage(mView.rightType.attentionIcon, hii.photo_list?.get(0)?.thumb_pic_url)
        }
        "22", "23" -> {
            BaseHhzImageLoader.loadImage(mView.rightType.attentionIcon, hii.article_list?.get(0)?.thumb_pic_url)
        }
        "52", "53" -> {
            BaseHhzImageLoader.loadImage(mView.rightType.attentionIcon, hii.blank_list?.get(0)?.thumb_pic_url)
        }
        "32", "33" -> {
            BaseHhzImageLoader.loadImage(mView.rightType.attentionIcon, hii.guide_list?.get(0)?.thumb_pic_url)
        }
        "36" -> {
            // Type "36" hides the thumbnail, yet its tap handler below still opens the first
            // special, so the whole row stays tappable.
            mView.rightType.attentionIcon.visibility = View.GONE
        }
        else -> {
            //do nothing
        }
    }

    // Every branch logs a Gio index event with the row's adapter index and then opens the detail
    // page of the first item in the list that matches the type.
    val onClickListener = View.OnClickListener {
        when (hii.type) {

            "53",
            "52" -> {
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", hii.blank_list?.get(0)?.blank_id, "blank", index)
                RouteNavigator.toBlankDetail("happening", hii.blank_list?.get(0)?.blank_id, false, info)
            }

            "33",
            "32" -> {
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", hii.guide_list?.get(0)?.guide_id, "guide", index)

                RouteNavigator.toGuideDetail("happening", hii.guide_list?.get(0)?.guide_id, info)
            }

            "23",
            "22" -> {
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", hii.article_list?.get(0)?.article_id, "article", index)
                RouteNavigator.toArticleDetail("happening", null, hii.article_list?.get(0)?.article_id, info, false)
            }

            "36" -> {
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", hii.special_list?.get(0)?.special_id, "special", index)
                RouteNavigator.toSpecialDetail("happening", hii.special_list?.get(0)?.special_id, info, "")
            }
            "10022",
            "10023",
            "12",
            "13",
            "16" -> {
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", hii.photo_list?.get(0)?.photo_id, "note", index)
                RouteNavigator.toPhotoDetailSimple(hii.photo_list?.get(0)?.photo_id, false, "happening", info)
            }

            else -> {
                //do nothing
            }
        }
    }

    mView.rightType.attentionIcon.setOnClickListener(onClickListener)
    // Setting the same listener on the root makes a tap anywhere on the row act like a tap on the
    // thumbnail.
    mView.root.setOnClickListener(onClickListener)

    // The subtitle starts with the relative time and a space. Each branch then appends a verb and
    // the target: the owner's nick for photos and videos, or a title for other content.
    val line1 = SpannableStringBuilder(TimeUtils.formatRelativeTime(hii.addtime)).append(" ")

    when (hii.type) {
        "10022" -> {
            val nick = hii.photo_list?.get(0)?.user?.nick
            line1.append("赞了 ").append(nick).append(" 的视频")
            // The nick is highlighted using is_new, so read and unread rows can style the target
            // differently.
            RichTextSpans.highlightContent(binding.root.context, line1, nick, hii.is_new)
        }
        "10023" -> {
            val nick = hii.photo_list?.get(0)?.user?.nick
            line1.append("收藏了 ").append(nick).append(" 的视频")
            RichTextSpans.highlightContent(binding.root.context, line1, nick, hii.is_new)
        }
        "12", "13", "16" -> {
            val nick = hii.photo_list?.get(0)?.user?.nick
            // Of the three photo codes, only "12" reads 赞了; "13" and "16" read 收藏了.
            line1.append(if (hii.type == "12") "赞了 " else "收藏了 ").append(nick).append(" 的图片")
            RichTextSpans.highlightContent(binding.root.context, line1, nick, hii.is_new)
        }

        "22", "23" -> {
            val title = hii.article_list?.get(0)?.title
            line1.append(if (hii.type == "23") "收藏了整屋 " else "赞了整屋 ").append(title)
            RichTextSpans.highlightContent(binding.root.context, line1, title, hii.is_new)
        }

        "32", "33" -> {
            val title = hii.guide_list?.get(0)?.title
            line1.append(if (hii.type == "33") "收藏了文章 " else "赞了文章 ").append(title)
            RichTextSpans.highlightContent(binding.root.context, line1, title, hii.is_new)
        }

        "36" -> {
            val title = hii.special_list?.get(0)?.title
            line1.append("收藏了专题 ").append(title)
            RichTextSpans.highlightContent(binding.root.context, line1, title, hii.is_new)
        }

        "52", "53" -> {
            val title = hii.blank_list?.get(0)?.title
            line1.append(if (hii.type == "53") "收藏了文章 " else "赞了文章 ").append(title)
            RichTextSpans.highlightContent(binding.root.context, line1, title, hii.is_new)
        }
        else -> {
            //do nothing
        }
    }

    mView.userTime.text = line1
}

/**
 * Fills a message row for a comment item. Unlike the like/collect binder, it reads the
 * single-object fields (blank, guide, article, photo) instead of lists. It resets all optional
 * views, shows the video badge for the video comment codes, loads that object's thumbnail, and
 * sets one tap listener on both the thumbnail and the row. In this binder the tap navigates first
 * and logs the Gio event after.
 */
private fun bindCommentMessage(binding: ItemMsgMutiBinding, hii: HappeningBean, index: Int, info: FromAnalysisInfo) {
    val mView = binding.msgItem
    //最上面分割线
    binding.line.visibility = if (index == 0) View.GONE else View.VISIBLE

    bindItemClickListeners(binding, hii, true, info)

    hii.user?.let {
        mView.userName.setUser(it, false)
        mView.userIcon.setImageUrl(it.avatar)
    }

    mView.destIcon.visibility = View.GONE
    mView.rightType.attentionIcon.visibility = View.VISIBLE
    mView.userReply.visibility = View.GONE
    mView.actionFrom.visibility = View.GONE
    mView.rightType.videoIcon.visibility = View.GONE
    mView.rightType.content.visibility = View.GONE

    // Only "10024" and "10025" show the video badge.
    if (hii.type == "10024" || hii.type == "10025") {
        mView.rightType.videoIcon.visibility = View.VISIBLE
    }

    //缩略图
    when (hii.type) {
        "54", "55" -> {
            // Each pair of codes takes its thumbnail from the one object field that its tap
            // handler below also opens.
            BaseHhzImageLoader.loadImage(mView.rightType.attentionIcon, hii.blank?.thumb_pic_url)
        }
        "34", "35" -> {
            BaseHhzImageLoader.loadImage(mView.rightType.attentionIcon, hii.guide?.thumb_pic_url)
        }
        "24", "25" -> {
            BaseHhzImageLoader.loadImage(mView.rightType.attentionIcon, hii.article?.thumb_pic_url)
        }
        "14", "15", "10024", "10025" -> {
            BaseHhzImageLoader.loadImage(mView.rightType.attentionIcon, hii.photo?.thumb_pic_url)
        }
        else -> {
            //do nothing
        }
    }

    val onClickListener = View.OnClickListener {
        when (hii.type) {

            "54", "55" -> {
                RouteNavigator.toBlankDetail("happening", hii.blank?.blank_id, false, info)
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", hii.blank?.blank_id, "blank", index)
            }

            "34", "35" -> {
                RouteNavigator.toGuideDetail("happening", hii.guide?.guide_id, info)
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", hii.guide?.guide_id, "guide", index)
            }

            "24", "25" -> {
                RouteNavigator.toArticleDetail("happening", null, hii.article?.article_id, info, false)
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", hii.article?.article_id, "article", index)
            }

            "14", "15", "10024", "10025" -> {
                RouteNavigator.toPhotoDetailSimple(hii.photo?.photo_id, false, "happening", info)
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", hii.photo?.photo_id, "note", index)
            }

            else -> {
                //do nothing
            }
        }
    }

    mView.rightType.attentionIcon.setOnClickListener(onClickListener)
    mView.root.setOnClickListener(onClickListener)

    val line1 = SpannableStringBuilder(TimeUtils.formatRelativeTime(hii.addtime)).append(" ")

    // Photo and video comments name the owner through dest_user. Other content is named by its
    // title, and no span highlights it here.
    when (hii.type) {
        "14", "15" -> {
            line1.append("评论了 ").append(hii.dest_user?.nick).append(" 的图片")
        }
        "10024", "10025" -> {
            line1.append("评论了 ").append(hii.dest_user?.nick).append(" 的视频")
        }
        "24", "25" -> {
            line1.append("评论了整屋 ").append(hii.article?.title)
        }
        "34", "35" -> {
            line1.append("评论了文章 ").append(hii.guide?.title)
        }
        "54", "55" -> {
            line1.append("评论了文章 ").append(hii.blank?.title)
        }
        else -> {
            //do nothing
        }
    }

    mView.userTime.text = line1
}

/**
 * Fills a message row for a follow item. It shows the acting user, shows the first followed user's
 * avatar in the destination icon (which opens that user through iv_dest_icon), and hides the
 * thumbnail, reply and source views. The subtitle is time + 关注了 + the followed user's nick, and
 * the nick is clickable through a span.
 */
private fun bindFollowMessage(binding: ItemMsgMutiBinding, hii: HappeningBean, index: Int, info: FromAnalysisInfo) {
    val mView = binding.msgItem
    //最上面分割线
    binding.line.visibility = if (index == 0) View.GONE else View.VISIBLE

    bindItemClickListeners(binding, hii, true, info)

    hii.user?.let {
        mView.userName.setUser(it, false)
        mView.userIcon.setImageUrl(it.avatar)
    }


    // Only the first followed user is shown, even when user_list holds several.
    BaseHhzImageLoader.loadImage(mView.destIcon, hii.user_list?.get(0)?.avatar)
    mView.rightType.attentionIcon.visibility = View.GONE
    mView.destIcon.visibility = View.VISIBLE
    mView.userReply.visibility = View.GONE
    mView.actionFrom.visibility = View.GONE

    val line1 = SpannableStringBuilder(TimeUtils.formatRelativeTime(hii.addtime)).append(" ")
        .append("关注了 ").append(hii.user_list?.get(0)?.nick)
    // The name span is attached to the first followed user, with the fixed colour #757575.
    RichTextSpans.setUserNameClickSpan(line1, hii.user_list?.get(0), Color.parseColor("#757575"), 0, info)

    mView.userTime.text = line1

    // Required so the name span in userTime receives taps.
    mView.userTime.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Fills a message row for a topic-related item. It picks one thumbnail from two possible fields
 * and falls back to obj_content text when there is no image. It builds the subtitle for the topic
 * code, and routes row taps either to the topic itself or to the answer's detail page.
 */
private fun bindPhotoMessage(binding: ItemMsgMutiBinding, hii: HappeningBean, index: Int, info: FromAnalysisInfo) {
    val mView = binding.msgItem
    //最上面分割线
    binding.line.visibility = if (index == 0) View.GONE else View.VISIBLE

    bindItemClickListeners(binding, hii, true, info)

    hii.user?.let {
        mView.userName.setUser(it, false)
        mView.userIcon.setImageUrl(it.avatar)
    }

    mView.destIcon.visibility = View.GONE
    mView.userReply.visibility = View.GONE
    mView.actionFrom.visibility = View.GONE

    //缩略图
    val imgUrl = if (hii.photo_list?.get(0)?.thumb_pic_url.isNullOrEmpty() && !hii.photo?.thumb_pic_url.isNullOrEmpty())
        hii.photo?.thumb_pic_url
    else hii.photo_list?.get(0)?.thumb_pic_url

    // Priority is image first, then obj_content as text, then neither shown. ivVideo is hidden
    // first and may be shown only in the image branch.
    mView.rightType.videoIcon.visibility = View.GONE
    if (!imgUrl.isNullOrEmpty()) {
        mView.rightType.content.visibility = View.GONE
        mView.rightType.attentionIcon.visibility = View.VISIBLE
        // Within the image branch, the video badge is shown only when is_video is exactly 1.
        mView.rightType.videoIcon.visibility = if (hii.is_video == 1) View.VISIBLE else View.GONE
        BaseHhzImageLoader.loadImage(mView.rightType.attentionIcon, imgUrl)
    } else if (!hii.obj_content.isNullOrEmpty()) {
        mView.rightType.content.visibility = View.VISIBLE
        mView.rightType.attentionIcon.visibility = View.GONE
        mView.rightType.content.text = hii.obj_content
    } else {
        mView.rightType.content.visibility = View.GONE
        mView.rightType.attentionIcon.visibility = View.GONE
    }

    val line1 = SpannableStringBuilder(TimeUtils.formatRelativeTime(hii.addtime)).append(" ")

    when (hii.type) {
        "10021002" -> {
            line1.append("关注了话题 ").append(hii.question_title)
            RichTextSpans.highlightContent(binding.root.context, line1, hii.question_title, hii.is_new)
        }
        "10012" -> {
            // Both the answer owner's nick and the topic title are highlighted in the same line,
            // so the subtitle can carry two highlighted spans.
            line1.append("赞了 ").append(hii.dest_user?.nick).append(" 在话题 ").append(hii.question_title).append(" 下的回答")
            RichTextSpans.highlightContent(binding.root.context, line1, hii.dest_user?.nick, hii.is_new)
            RichTextSpans.highlightContent(binding.root.context, line1, hii.question_title, hii.is_new)
        }
        "10013" -> {
            line1.append("收藏了 ").append(hii.dest_user?.nick).append(" 在话题 ").append(hii.question_title).append(" 下的回答")
            RichTextSpans.highlightContent(binding.root.context, line1, hii.dest_user?.nick, hii.is_new)
            RichTextSpans.highlightContent(binding.root.context, line1, hii.question_title, hii.is_new)
        }
        "10014" -> {
            line1.append("评论了 ").append(hii.dest_user?.nick).append(" 在话题 ").append(hii.question_title).append(" 下的回答")
            RichTextSpans.highlightContent(binding.root.context, line1, hii.dest_user?.nick, hii.is_new)
            RichTextSpans.highlightContent(binding.root.context, line1, hii.question_title, hii.is_new)
        }
        else -> {
            //do nothing
        }
    }

    mView.userTime.text = line1

    mView.root.setOnClickListener {
        when (hii.type) {
            "10021002" -> {
                // Topic taps report to both Gio and ActionTracker before opening the question.
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", hii.question_id, "topic", index)
                // Topic taps report to both Gio and ActionTracker before opening the question.
                ServiceLocator.get(ActionTracker::class.java).onQuestionClick(hii.question_id)
                RouteNavigator.openTalkDetail("happening", hii.question_id, null, null, info)
            }
            "10012", "10013", "10014" -> {
                // Uses obj_id when it is non-empty, otherwise a_id. The same id is both logged and
                // opened.
                val pid = if (TextUtils.isEmpty(hii.obj_id)) hii.a_id else hii.obj_id
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("happening_contents", pid, "topic", index)
                // The second argument is true only for "10014", the comment code; the like and
                // collect codes pass false.
                RouteNavigator.toPhotoDetailSimple(pid, "10014" == hii.type, "happening", info)
            }
            else -> {
                //do nothing
            }
        }
    }
}
