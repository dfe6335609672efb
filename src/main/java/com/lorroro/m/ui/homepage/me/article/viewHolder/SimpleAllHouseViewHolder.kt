/*
 * Binds a swipeable whole-house row used both for published articles and for local drafts.
 * bindArticle fills the views from a BannerArticle and tags the clickable views with the item, so
 * shared listeners can find what was tapped. bindDocument parses a draft's JSON into a
 * BannerArticle and calls bindArticle first. It then overwrites those same tags with the Document
 * and a position. Delete and edit taps close the swipe menu before they are passed on.
 */
package com.lorroro.m.ui.homepage.me.article.viewHolder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.entity.BannerArticle
import com.entity.HZUserInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserInfo
import com.lorroro.m.R
import com.lorroro.m.sqLite.entity.Document
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.m.widget.UserNameTextView
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class SimpleAllHouseViewHolder(
    view: View,
    onEditListener: View.OnClickListener,
    onDeleteDraftListener: View.OnClickListener,
    listener: View.OnClickListener?
) : RecyclerView.ViewHolder(view) {
    private var swipeLayout: SwipeLayout? = null // 侧滑
    private var housePic: HhzImageView? = null // 封面图片
    private var shadowView: ImageView? = null // 遮罩
    private var houseIcon: ImageView? = null // 标识
    private var tagView: TextView? = null // 标题左侧tag
    private var avatar: HhzImageView? = null // 用户头像
    private var userName: UserNameTextView? = null // 用户昵称
    private var subTitle: TextView? = null // 面积&&户型
    private var titleView: TextView? = null // 标题
    private var deleteView: ImageView? = null // 删除
    private var editView: ImageView? = null // 文章编辑
    private var articleLayout: LinearLayout? = null // 文章

    /**
     * Listeners and the fixed tag label are set once per holder, not on each bind, so recycled
     * rows keep them.
     */
    init {
        bindViews(view)
        housePic?.setAspectRatio(2f)
        articleLayout?.setOnClickListener(listener)
        // The menu is closed with animation before the delete listener runs, so a recycled row
        // does not reappear half-open. v is the delete icon, whose tag holds the bound item.
        deleteView?.setOnClickListener { v ->
            swipeLayout?.close(true)
            onDeleteDraftListener.onClick(v)
        }
        editView?.setOnClickListener { v ->
            swipeLayout?.close(true)
            onEditListener.onClick(v)
        }
        tagView?.visibility = View.VISIBLE
        tagView?.text = "整屋"
    }

    private fun bindViews(view: View) {
        swipeLayout = view.findViewById(R.id.swlArticleOrDraft)
        housePic = view.findViewById(R.id.ivAllHousePic)
        shadowView = view.findViewById(R.id.viewShadow)
        houseIcon = view.findViewById(R.id.tvHouseIcon)
        tagView = view.findViewById(R.id.tv_tag)
        avatar = view.findViewById(R.id.ivAvatar)
        userName = view.findViewById(R.id.tvUserName)
        subTitle = view.findViewById(R.id.tvAllHouseSubTitle)
        titleView = view.findViewById(R.id.tvAllHouseTitle)
        deleteView = view.findViewById(R.id.iv_delete)
        editView = view.findViewById(R.id.iv_edit)
        articleLayout = view.findViewById(R.id.llArticle)
    }

    /**
     * If the user is null or show is false, the shadow, name and avatar are all hidden together.
     * Otherwise all three are shown and filled in.
     */
    private fun bindUser(user: HZUserInfo?, show: Boolean) {
        if (user == null || !show) {
            shadowView?.visibility = View.GONE
            userName?.visibility = View.GONE
            avatar?.visibility = View.GONE
        } else {
            shadowView?.visibility = View.VISIBLE
            userName?.visibility = View.VISIBLE
            avatar?.visibility = View.VISIBLE
            userName?.setUser(user, false)
            BaseHhzImageLoader.loadImage(avatar, user.avatar)
        }
    }

    /**
     * editable turns swipe on or off, so read-only rows cannot reveal the delete and edit icons.
     * For example, status 2, showAward true, no awards and is_example 1 gives the editor's-choice
     * icon.
     */
    fun bindArticle(article: BannerArticle, showAward: Boolean, editable: Boolean) {
        swipeLayout?.isSwipeEnabled = editable
        bindUser(article.user_info, true)
        // An award with a non-empty sub_title takes precedence over the editor's-choice icon.
        // When status is 3 or showAward is false the icon is hidden.
        if (article.article_info.status != 3 && showAward) {
            if (article.nice_living_awards != null && !TextUtils.isEmpty(article.nice_living_awards.sub_title)) {
                houseIcon?.visibility = View.VISIBLE
                houseIcon?.setImageResource(R.mipmap.icon_home_award)
            } else {
                houseIcon?.visibility = if (article.article_info.is_example == 1) View.VISIBLE else View.GONE
                if (article.article_info.is_example == 1) {
                    houseIcon?.setImageResource(R.mipmap.icon_editor_choice)
                }
            }
        } else {
            houseIcon?.visibility = View.GONE
        }


        // A non-empty operation_title takes the place of the plain title.
        titleView?.text = if (TextUtils.isEmpty(article.article_info.operation_title)) {
            article.article_info.title
        } else {
            article.article_info.operation_title
        }
        // cover_pic_2_0_url is preferred, then cover_pic_url. If neither is set, an empty string
        // is passed to the loader.
        val cover = if (TextUtils.isEmpty(article.article_info.cover_pic_2_0_url)) {
            if (TextUtils.isEmpty(article.article_info.cover_pic_url)) {
                ""
            } else {
                article.article_info.cover_pic_url
            }
        } else {
            article.article_info.cover_pic_2_0_url
        }
        BaseHhzImageLoader.loadImage(housePic, cover)

        val format = LogicalProcessing.getHouseDescribe(article.article_info.house_construction, article.article_info.house_size)
        subTitle?.text = format
        // The keyed tags give listeners the item. The row layout gets the whole BannerArticle, and
        // the other views get only article_info. The plain, unkeyed tag carries the editable flag.
        articleLayout?.setTag(R.id.tag_item, article)
        articleLayout?.setTag(editable)
        houseIcon?.setTag(R.id.tag_item, article.article_info)
        deleteView?.setTag(R.id.tag_item, article.article_info)
        editView?.setTag(R.id.tag_item, article.article_info)


    }

    /**
     * The order matters: bindArticle sets tags that the following lines must overwrite with the
     * Document. Drafts always bind with the award icon hidden and swipe enabled.
     */
    fun bindDocument(document: Document, position: Int) {
        // The stored draft JSON is parsed with the shared Gson instance.
        val article = GsonFactory.getSingletonGson().fromJson(document.document, BannerArticle::class.java)
        // Drafts may have no user_info. The current account's info fills the gap, so the avatar
        // and name still show.
        article.user_info = article.user_info ?: currentUserInfo()
        bindArticle(article, false, true)
        articleLayout?.setTag(R.id.tag_item, document)
        houseIcon?.setTag(R.id.tag_item, document)
        deleteView?.setTag(R.id.tag_item, document)
        editView?.setTag(R.id.tag_item, document)

        // The adapter position is saved on each clickable view, so the delete and edit listeners
        // can find the row without asking the holder.
        articleLayout?.setTag(R.id.tag_position, position)
        houseIcon?.setTag(R.id.tag_position, position)
        deleteView?.setTag(R.id.tag_position, position)
        editView?.setTag(R.id.tag_position, position)
    }
}
