/*
 * Binds one search-result row to a ContentInfo that carries a photo, an article, a guide or a
 * blank item, and forwards the row's like, collect and whole-row clicks to an
 * OnSearchContentClickListener. bind resets the shared views, chooses a type-specific binder by
 * info.type, and then wires the click handlers. Each binder loads the cover and avatar, sets the
 * like and collect counts, and writes the title and description. It then sets the description's
 * line limit from how many lines the title takes at its measured width. refreshCounts re-applies
 * only the like and collect state, so the rest of the row is left as it was.
 */
package com.lorroro.m.ui.search.viewHolder

import com.lorroro.mobile.utils.onUpdateFinished
import com.lorroro.mobile.utils.getVideoUrl
import com.lorroro.mobile.utils.getPicUrlById
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.entity.BannerArticle
import com.entity.BannerArticleInfo
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.ContentInfo
import com.entity.PhotoListInfo
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.emoji.loader.EmojiLoader
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemSingleRowContentLayoutBinding
import com.lorroro.m.ui.search.interf.OnSearchContentClickListener
import com.lorroro.mobile.utils.AreaUtils2
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.mobile.utils.RandomColorUtils
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

/**
 * Holds the binding and listener for its whole life; RecyclerView reuses it for many rows, so
 * every view touched by a binder must be set or reset on each bind.
 */
class SingleRowContentViewHolder(
    val binding: ItemSingleRowContentLayoutBinding,
    val listener: OnSearchContentClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stores the item and its adapter position on itemView under two tag ids, so code that only
     * has the view can recover what it shows.
     */
    fun setItemTag(info: ContentInfo, position: Int) {
        itemView.setTag(R.id.tag_item, info)
        itemView.setTag(R.id.tag_position, position)
    }

    /**
     * A null item returns before any view is touched, so the row keeps whatever the previous bind
     * left in it.
     */
    fun bind(info: ContentInfo?, position: Int) {
        if (info == null) return

        setItemTag(info, position)
        AnalysisReporter.reportViewClick(info.statSign2, itemView)

        // Resets views that only some binders change back to their defaults, because a recycled
        // row may still show the state from a different content type. The description line limit
        // starts at 3 here, and the binders lower it.
        binding.tvArticleDesc.visibility = View.GONE
        binding.tvPhotoTag.visibility = View.GONE
        binding.ivRightTop.visibility = View.GONE
        binding.tvRightTop.visibility = View.GONE
        binding.tvDesc.visibility = View.VISIBLE
        // A fresh random placeholder colour is chosen on every bind and shows until the cover
        // image loads.
        binding.hivContentPic.getHierarchy().setPlaceholderImage(
            RandomColorUtils.randomColor())
        binding.tvDesc.setMaxLines(3)

        // Type values other than 0, 1, 2 and 5 call no binder, so only the resets above apply to
        // the content views.
        when (info.type) {
            0 -> bindPhoto(info.photo)
            1 -> bindArticle(info.article)
            2 -> bindGuide(info.guide)
            5 -> bindBlank(info.blank)
        }

        // The animation plays only when the icon is not already selected. The static icon is
        // hidden while the animation runs, and the listener is called in both cases.
        binding.clLike.setOnClickListener {
            if (!binding.ivLikeIcon.isSelected) {
                binding.ivLikeIcon.visibility = View.INVISIBLE
                binding.likeAnimation.visibility = View.VISIBLE
                binding.likeAnimation.playAnimation()
            }
            listener.onContentCommentClick(info, position)
        }
        // Works the same way as the like area: the collect animation runs only from the unselected
        // state, and the listener is always told.
        binding.clCollect.setOnClickListener {
            if (!binding.ivCollectIcon.isSelected) {
                binding.ivCollectIcon.visibility = View.INVISIBLE
                binding.collectAnimation.visibility = View.VISIBLE
                binding.collectAnimation.playAnimation()
            }
            listener.onContentCollectClick(info, position)
        }

        // Each bind replaces these handlers, so they always report the info and position from the
        // latest bind.
        binding.root.setOnClickListener {
            listener.onContentPraiseClick(info, position)
        }

        // Brings the static icon back once the animation ends, undoing the INVISIBLE set in the
        // click handlers above.
        binding.collectAnimation.onUpdateFinished() {
            binding.ivCollectIcon.visibility = View.VISIBLE
        }

        binding.likeAnimation.onUpdateFinished() {
            binding.ivLikeIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Binds a photo item. The title comes from getTitle(1), or from the remark when that is empty,
     * so the description is shown only when a real title exists.
     */
    private fun bindPhoto(info: PhotoListInfo?) {
        if (info == null) return
        // show_type 0 is a picture, 2 is a video
        val url = when (info.photo_info.show_type) {
            0 -> getPicUrlById(info.photo_info.image_list, info.photo_info.pin_pic_id, 2)
            2 ->  if (info.photo_info.video_info == null) "" else getVideoUrl(info.photo_info.video_info, 2)
            else -> ""
        }
        // For any other show_type, or a video with no video_info, the url is empty and only the
        // placeholder colour remains.
        BaseHhzImageLoader.loadImage(binding.hivContentPic, url)

        ViewStateHelper.bindTypedCountDefault(info.photo_info.is_liked, info.counter.like, 2,
                binding.tvLikeNum, binding.ivLikeIcon)
        ViewStateHelper.bindTypedCountDefault(info.photo_info.is_favorited, info.counter.favorite, 1,
                binding.tvCollectNum, binding.ivCollectIcon)

        val hasTitle = !TextUtils.isEmpty(info.photo_info.getTitle(1))
        var infoStr = if (hasTitle) info.photo_info.getTitle(1) else info.photo_info.remark
        // Carriage returns, newlines and tabs become spaces and the ends are trimmed, so the line
        // count measured below reflects the text's length rather than its hard breaks.
        infoStr = infoStr.replace("\r", " ").replace("\n", " ").replace("\t", " ").trim()
        binding.tvTitle.setDraweeSpanStringBuilder(EmojiLoader.applyEmojis(binding.tvDesc.context, DraweeSpanStringBuilder(infoStr)))

        // Measures the title's lines at screen width minus 163 dp, which is the width the other
        // content binders use as well.
        val infoLineCount = RichTextSpans.getVisibleLineCount(binding.tvTitle, DisplayUtils.getScreenWidth() -
                DisplayUtils.dipToPx(binding.tvTitle.context, 163f))
        // An image tag takes description space. A two-line title gives 1 line with a tag or 2
        // without. Any other line count gives 2 with a tag, or keeps the 3 set in bind without
        // one.
        if (infoLineCount == 2) {
            if (!TextUtils.isEmpty(info.photo_info.display_img_tag))
                binding.tvDesc.setMaxLines(1)
            else
                binding.tvDesc.setMaxLines(2)
        } else {
            if (!TextUtils.isEmpty(info.photo_info.display_img_tag))
                binding.tvDesc.setMaxLines(2)
        }

        var remark = info.photo_info.remark.replace("\r", " ").replace("\n", " ").replace("\t", " ").trim()
        binding.tvDesc.setDraweeSpanStringBuilder(EmojiLoader.applyEmojis(binding.tvDesc.context, DraweeSpanStringBuilder(remark)))
        // When there is no title, the remark is already in the title view, so the description is
        // hidden to avoid showing it twice.
        binding.tvDesc.visibility = if (hasTitle) View.VISIBLE else View.GONE
        BaseHhzImageLoader.loadImage(binding.hivUserAvatar, info.user_info.avatar)
        binding.tvUserName.text = info.user_info.nick ?: ""

        if (!TextUtils.isEmpty(info.photo_info.display_img_tag)) {
            binding.tvPhotoTag.visibility = View.VISIBLE
            binding.tvPhotoTag.text = info.photo_info.display_img_tag
        }
        // The text badge and the icon badge show in turn: the video icon for show_type 2, and the
        // picture-count text for anything else.
        binding.tvRightTop.visibility = if (info.photo_info.show_type == 2) View.GONE else View.VISIBLE
        binding.ivRightTop.visibility = if (info.photo_info.show_type == 2) View.VISIBLE else View.GONE
        binding.ivRightTop.setImageResource(R.mipmap.ic_search_video)
        val num = info.photo_info.pic_num
        // For example, 5 gives "5图", 12 gives "9+图", and 0, negatives or anything above 18 fall
        // back to the generic label.
        val str = if (num in 1..9) "${num}图" else if (num in 10..18) "9+图" else "图片"
        binding.tvRightTop.text = str
    }

    /**
     * Binds an article item. It is the only binder that shows the house description line, and it
     * labels the top-right badge with a fixed text.
     */
    private fun bindArticle(article: BannerArticle?) {
        if (article == null) return
        BaseHhzImageLoader.loadImage(binding.hivContentPic, article.article_info.waterFullUrl)
        ViewStateHelper.bindTypedCountDefault(article.article_info.is_liked, article.counter.like, 2,
                binding.tvLikeNum, binding.ivLikeIcon)
        ViewStateHelper.bindTypedCountDefault(article.article_info.is_favorited, article.counter.favorite, 1,
                binding.tvCollectNum, binding.ivCollectIcon)

        var infoStr = article.article_info.title
        infoStr = infoStr.replace("\r", " ").replace("\n", " ").replace("\t", " ").trim()
        binding.tvTitle.setDraweeSpanStringBuilder(EmojiLoader.applyEmojis(binding.tvDesc.context, DraweeSpanStringBuilder(infoStr)))

        val infoLineCount = RichTextSpans.getVisibleLineCount(binding.tvTitle, DisplayUtils.getScreenWidth() -
                DisplayUtils.dipToPx(binding.tvTitle.context, 163f))
        // A title of two or more lines leaves the description 1 line; otherwise it gets 2.
        binding.tvDesc.setMaxLines(if (infoLineCount >= 2) 1 else 2)

        var remark = article.article_info.remark.replace("\r", " ").replace("\n", " ").replace("\t", " ").trim()
        binding.tvDesc.setDraweeSpanStringBuilder(EmojiLoader.applyEmojis(binding.tvDesc.context, DraweeSpanStringBuilder(remark)))
        // Visibility is decided from the untrimmed remark, so a remark made only of whitespace
        // keeps the view visible with empty text.
        binding.tvDesc.visibility = if (TextUtils.isEmpty(article.article_info.remark)) View.GONE else View.VISIBLE
        BaseHhzImageLoader.loadImage(binding.hivUserAvatar, article.user_info.avatar)
        binding.tvUserName.text = article.user_info.nick ?: ""

        binding.tvArticleDesc.visibility = View.VISIBLE
        bindHouseInfo(article.article_info)
        binding.tvRightTop.visibility = View.VISIBLE
        binding.tvRightTop.text = "整屋"
    }

    /**
     * Builds the article's house line from the construction value, the size and the location,
     * dropping any empty part before joining.
     */
    private fun bindHouseInfo(info: BannerArticleInfo) {
        // Only the first character of house_construction is parsed; a non-digit first character
        // makes toInt throw NumberFormatException. An empty value maps to 0 before num2word.
        val caizhuang = LogicalProcessing.num2word((if (TextUtils.isEmpty(info.house_construction)) 0 else info.house_construction.substring(0, 1).toInt()))
        // An empty size becomes 0f, and a non-numeric size makes toFloat throw.
        val area = (if (TextUtils.isEmpty(info.house_size)) 0f else info.house_size.toFloat())

        // Room type, size and area joined with a middle dot
        if (info.area_code != null && !TextUtils.isEmpty(info.area_code)) {
            // The text is set inside HHZAreaKit's callback, so when it appears depends on when
            // that callback runs. The province and city names are joined with no separator.
            HHZAreaKit.getProvinceAndCityNameByCode(info.area_code, true) { provinceName, cityName ->
                val areaStr = provinceName + cityName
                // The size entry always ends with the unit suffix, so it is never dropped; only
                // the construction word or the location can be missing.
                val descList = arrayOf(caizhuang, PriceUtils.formatFloatTrim(area) + "平米", areaStr)
                val contentList = arrayListOf<String>()
                for (a in 0 until 3) {
                    if (!TextUtils.isEmpty(descList[a])) {
                        contentList.add(descList[a])
                    }
                }
                // For example, an empty construction word, "89平米" and a location "X" give
                // "89平米·X".
                var desc = ""
                for (i in contentList.indices) {
                    if (i != 0) {
                        desc += "·"
                    }
                    desc += contentList[i].trim()
                }
                binding.tvArticleDesc.text = desc
            }
        } else {
            // Without an area code, the name comes from info.area instead, and the same filter and
            // join as the callback branch follow.
            val areaStr = AreaUtils2.getFullAreaName(info.area, false)
            val descList = arrayOf(caizhuang, PriceUtils.formatFloatTrim(area) + "平米", areaStr)
            val contentList = arrayListOf<String>()
            for (a in 0 until 3) {
                if (!TextUtils.isEmpty(descList[a])) {
                    contentList.add(descList[a])
                }
            }
            var desc = ""
            for (i in contentList.indices) {
                if (i != 0) {
                    desc += "·"
                }
                desc += contentList[i].trim()
            }
            binding.tvArticleDesc.text = desc
        }
    }

    /**
     * Binds a guide item. The description keeps its visibility from bind, so it stays visible even
     * with an empty remark.
     */
    private fun bindGuide(guide: BannerGuide?) {
        if (guide == null) return
        BaseHhzImageLoader.loadImage(binding.hivContentPic, guide.guide_info.cover_pic_url)
        ViewStateHelper.bindTypedCountDefault(guide.guide_info.is_liked, guide.counter.like, 2,
                binding.tvLikeNum, binding.ivLikeIcon)
        ViewStateHelper.bindTypedCountDefault(guide.guide_info.is_favorited, guide.counter.favorite, 1,
                binding.tvCollectNum, binding.ivCollectIcon)

        var infoStr = guide.guide_info.title
        infoStr = infoStr.replace("\r", " ").replace("\n", " ").replace("\t", " ").trim()
        binding.tvTitle.setDraweeSpanStringBuilder(EmojiLoader.applyEmojis(binding.tvDesc.context, DraweeSpanStringBuilder(infoStr)))

        val infoLineCount = RichTextSpans.getVisibleLineCount(binding.tvTitle, DisplayUtils.getScreenWidth() -
                DisplayUtils.dipToPx(binding.tvTitle.context, 163f))
        // Guides and blanks allow one more description line than articles: 2 after a title of two
        // or more lines, otherwise 3.
        binding.tvDesc.setMaxLines(if (infoLineCount >= 2) 2 else 3)

        var remark = guide.guide_info.remark.replace("\r", " ").replace("\n", " ").replace("\t", " ").trim()
        binding.tvDesc.setDraweeSpanStringBuilder(EmojiLoader.applyEmojis(binding.tvDesc.context, DraweeSpanStringBuilder(remark)))
        BaseHhzImageLoader.loadImage(binding.hivUserAvatar, guide.user_info.avatar)
        binding.tvUserName.text = guide.user_info.nick ?: ""

        // The top-right badge shows the same fixed label for guides and blank items.
        binding.tvRightTop.visibility = View.VISIBLE
        binding.tvRightTop.text = "文章"
    }

    /**
     * Binds a blank item, following the same steps and line rules as bindGuide but reading
     * blank_info.
     */
    private fun bindBlank(info: BlankInfo?) {
        if (info == null) return
        BaseHhzImageLoader.loadImage(binding.hivContentPic, info.blank_info.waterFullUrl)
        ViewStateHelper.bindTypedCountDefault(info.blank_info.is_liked, info.counter.like, 2,
                binding.tvLikeNum, binding.ivLikeIcon)
        ViewStateHelper.bindTypedCountDefault(info.blank_info.is_favorited, info.counter.favorite, 1,
                binding.tvCollectNum, binding.ivCollectIcon)

        var infoStr = info.blank_info.title
        infoStr = infoStr.replace("\r", " ").replace("\n", " ").replace("\t", " ").trim()
        binding.tvTitle.setDraweeSpanStringBuilder(EmojiLoader.applyEmojis(binding.tvDesc.context, DraweeSpanStringBuilder(infoStr)))

        val infoLineCount = RichTextSpans.getVisibleLineCount(binding.tvTitle, DisplayUtils.getScreenWidth() -
                DisplayUtils.dipToPx(binding.tvTitle.context, 163f))
        binding.tvDesc.setMaxLines(if (infoLineCount >= 2) 2 else 3)

        var remark = info.blank_info.remark.replace("\r", " ").replace("\n", " ").replace("\t", " ").trim()
        binding.tvDesc.setDraweeSpanStringBuilder(EmojiLoader.applyEmojis(binding.tvDesc.context, DraweeSpanStringBuilder(remark)))
        BaseHhzImageLoader.loadImage(binding.hivUserAvatar, info.user_info.avatar)
        binding.tvUserName.text = info.user_info.nick ?: ""

        binding.tvRightTop.visibility = View.VISIBLE
        binding.tvRightTop.text = "文章"
    }

    /**
     * Updates only the like and collect counts and icon selection for the item's type. It does not
     * play animations, reset views or replace listeners, and a null info or a null nested item
     * changes nothing.
     */
    fun refreshCounts(info: ContentInfo?) {
        if (info == null) return
        when (info.type) {
            0 -> {
                info.photo?.let { photo ->
                    ViewStateHelper.bindTypedCountDefault(photo.photo_info.is_liked, photo.counter.like, 2,
                            binding.tvLikeNum, binding.ivLikeIcon)
                    ViewStateHelper.bindTypedCountDefault(photo.photo_info.is_favorited, photo.counter.favorite, 1,
                            binding.tvCollectNum, binding.ivCollectIcon)
                }
            }
            1 -> {
                info.article?.let { article ->
                    ViewStateHelper.bindTypedCountDefault(article.article_info.is_liked, article.counter.like, 2,
                            binding.tvLikeNum, binding.ivLikeIcon)
                    ViewStateHelper.bindTypedCountDefault(article.article_info.is_favorited, article.counter.favorite, 1,
                            binding.tvCollectNum, binding.ivCollectIcon)
                }
            }
            2 -> {
                info.guide?.let { guide ->
                    ViewStateHelper.bindTypedCountDefault(guide.guide_info.is_liked, guide.counter.like, 2,
                            binding.tvLikeNum, binding.ivLikeIcon)
                    ViewStateHelper.bindTypedCountDefault(guide.guide_info.is_favorited, guide.counter.favorite, 1,
                            binding.tvCollectNum, binding.ivCollectIcon)
                }
            }
            5 -> {
                info.blank?.let { blank ->
                    ViewStateHelper.bindTypedCountDefault(blank.blank_info.is_liked, blank.counter.like, 2,
                            binding.tvLikeNum, binding.ivLikeIcon)
                    ViewStateHelper.bindTypedCountDefault(blank.blank_info.is_favorited, blank.counter.favorite, 1,
                            binding.tvCollectNum, binding.ivCollectIcon)
                }
            }
        }
    }
}
