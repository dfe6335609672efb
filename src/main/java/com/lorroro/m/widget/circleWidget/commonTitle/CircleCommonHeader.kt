/*
 * Renders a list header row that shows either a circle (logo, name, counts) or a user (avatar,
 * name, level, tags), plus a follow/join button and an operation icon. Callers pick a style with
 * setHeadType, then fill content with one of the init methods. Each init method takes a
 * ListenerBuilder lambda and passes it to bindListeners. Click callbacks receive mPosition, which
 * the circle init methods store before binding, so one instance can be rebound for each item of a
 * recycled list. The follow button's label and look are set separately, through setFollowBtnState
 * or setFocusType.
 */
package com.lorroro.m.widget.circleWidget.commonTitle

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.entity.CircleInfo
import com.entity.HZUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.NumberFormatUtils
import com.lorroro.m.R
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.databinding.ItemCircleDetailsUserTagBinding
import com.lorroro.m.databinding.ViewCircleCommonHeaderBinding
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.mobile.utils.UserInfoViewUtils
import com.lorroro.mobile.utils.setAltFollowText
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import com.utils.gone
import com.utils.visible

class CircleCommonHeader @JvmOverloads constructor(
        private val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        FrameLayout(mContext, attrs, defStyleAttr) {

    // Head styles accepted by setHeadType
    companion object {
        val typePlain: Int = 0
        val typeWhitelist: Int = 1
        val typeCircle: Int = 2
        val typeOperation: Int = 3
        val typeRound: Int = 4
    }

    /**
     * Inflated with attachToRoot true, so the header layout becomes this FrameLayout's child
     * during construction. Every view used below is reached through this binding.
     */
    private val viewbinding = ViewCircleCommonHeaderBinding.inflate(LayoutInflater.from(mContext), this, true)
    /**
     * Replaced on every bindListeners call. The view click handlers close over the lambdas this
     * builder held at that time.
     */
    private var listeners: ListenerBuilder? = null
    /**
     * Read when a click happens, not when the listener is set, so changing it makes
     * already-installed handlers report the new item. Only initHeadInfo and initHeadInfoNew write
     * it; the user init methods leave it as is unless the caller sets it.
     */
    var mPosition: Int = 0

    /**
     * Builds a fresh ListenerBuilder from the caller's lambda and installs a handler for each
     * non-null action. A null action installs nothing, so a handler from an earlier bind on the
     * same view stays active. Name clicks are wired to both the photo and the title.
     */
    private fun bindListeners( listenerBuilder: ListenerBuilder.() -> Unit) {
        listeners = ListenerBuilder().apply(listenerBuilder)
        listeners?.rootClick?.let { click ->
            viewbinding.root.setOnClickListener {
                click.invoke(mPosition)
            }
        }
        listeners?.nameClick?.let {click ->
            viewbinding.ivPhoto.setOnClickListener {
                click.invoke(mPosition)
            }
            viewbinding.tvTitle.setOnClickListener {
                click.invoke(mPosition)
            }
        }
        listeners?.attentionClick?.let { click ->
            viewbinding.ivAttention.setOnClickListener {
                click.invoke(mPosition)
            }
        }
        listeners?.operationClick?.let { click ->
            viewbinding.ivOperation.setOnClickListener {
                click.invoke(mPosition)
            }
        }
    }


    fun getAttentionView(): View {
        return viewbinding.ivAttention
    }

    fun getDescView(): TextView {
        return viewbinding.tvDes
    }

    /**
     * Only the matching branch runs, and each branch touches a subset of properties. Anything not
     * set here keeps its value from the layout or from an earlier call, and an unknown type
     * changes nothing.
     */
    fun setHeadType(type: Int) {
        if (type == typePlain) {
            viewbinding.ivAttention.visibility = View.GONE
            viewbinding.ivPhoto.setRoundAsCircle(false)
        } else if (type == typeRound) {
            viewbinding.ivPhoto.setRoundAsCircle(true)
        } else if (type == typeWhitelist) {
            // A whitelist flag of 0 in the app config hides the follow button; any other value
            // shows it.
            if (AppConfigCache.getInstance().getAppConfig().is_whitelist() == 0) {
                viewbinding.ivAttention.visibility = View.GONE
            } else {
                viewbinding.ivAttention.visibility = View.VISIBLE
            }
            viewbinding.ivOperation.visibility = View.GONE
            viewbinding.tvTitle.setTypeface(null, Typeface.BOLD)
            viewbinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            viewbinding.tvTitle.setTextColor(ContextCompat.getColor(viewbinding.tvTitle.context, R.color.color_303030))
            viewbinding.tvDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            viewbinding.tvDes.setTextColor(ContextCompat.getColor(viewbinding.tvDes.context, R.color.color_999999))
            // Replaces the description's top margin with 2dp and sets its other margins to 0.
            viewbinding.tvDes.layoutParams = (viewbinding.tvDes.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(0, DisplayUtils.dipToPxSystem(2f), 0, 0)
            }
            // Enlarges the photo to a 48dp square for this style only.
            viewbinding.ivPhoto.layoutParams = (viewbinding.ivPhoto.layoutParams as LayoutParams).apply {
                width = DisplayUtils.dipToPxSystem(48f)
                height = DisplayUtils.dipToPxSystem(48f)
            }
        } else if (type == typeCircle) {
            viewbinding.ivPhoto.setRoundAsCircle(true)
        } else if (type == typeOperation) {
            viewbinding.ivOperation.gone()
            viewbinding.ivAttention.gone()
            viewbinding.ivPhoto.setRoundAsCircle(true)
        }
    }

    /**
     * Switches the header into circle mode by hiding the user icon and name and showing the photo
     * and title. A null info leaves the views as they were, but the position is still stored and
     * the listeners are still rebound.
     */
    fun initHeadInfo(info: CircleInfo?,position:Int,des:String = "", listenerBuilder: ListenerBuilder.() -> Unit)  {
        this.mPosition = position
        info?.let {
            viewbinding.ivUIcon.visibility = View.GONE
            viewbinding.tvUName.visibility = View.GONE
            viewbinding.ivPhoto.visibility = View.VISIBLE
            viewbinding.tvTitle.visibility = View.VISIBLE
            BaseHhzImageLoader.loadUrl(viewbinding.ivPhoto, it.circleLogo)
            viewbinding.tvTitle.text = it.circleName ?: ""
            // A non-blank des replaces the generated description.
            if (des.isNotBlank()) {
                viewbinding.tvDes.text = des
            }else {
                // Builds the content count, then two spaces, then the member part. A joinCount of
                // exactly 0 yields the first-member prompt. Otherwise the formatted count (empty
                // when null) is followed by memberName. A null content_count leaves its count
                // empty.
                viewbinding.tvDes.text = "${it.content_count?.let { count -> NumberFormatUtils.formatCount(count) } ?: ""}内容  ${  if (it.joinCount == 0) "成为这个圈子的第 1 位成员吧"  else ((it.joinCount?.let { count -> NumberFormatUtils.formatCount(count) } ?: "") + it.memberName)}"
            }
        }
        bindListeners(listenerBuilder)
    }

    /**
     * Same mode switch as initHeadInfo, but the title becomes the circle name followed by a fixed
     * three-character suffix styled with spans. The description view is not changed here.
     */
    fun initHeadInfoNew(info: CircleInfo?,position:Int,des:String = "", listenerBuilder: ListenerBuilder.() -> Unit)  {
        this.mPosition = position
        info?.let {
            val circleName = it.circleName ?: ""
            viewbinding.ivUIcon.visibility = View.GONE
            viewbinding.tvUName.visibility = View.GONE
            viewbinding.ivPhoto.visibility = View.VISIBLE
            viewbinding.tvTitle.visibility = View.VISIBLE
            BaseHhzImageLoader.loadUrl(viewbinding.ivPhoto, it.circleLogo)
            viewbinding.tvTitle.text = circleName + "·进圈"
            // Name in bold dark gray, separator in light gray, suffix in accent color
            val builder = SpannableStringBuilder(viewbinding.tvTitle.text)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#333333"))
            // Span offsets rely on the suffix being exactly three characters, a separator and then
            // two more. For a name of length 3 the text has 6 characters: bold dark gray covers
            // [0,3), light gray covers [3,4) and the accent color covers [4,6).
            builder.setSpan(colorSpan,0,circleName.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val styleSpan = StyleSpan(Typeface.BOLD)
            builder.setSpan(styleSpan,0,circleName.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val colorSpan1 = ForegroundColorSpan(Color.parseColor("#cccccc"))
            builder.setSpan(colorSpan1,0 + circleName.length,circleName.length+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val colorSpan2 = ForegroundColorSpan(Color.parseColor("#35B3B5"))
            builder.setSpan(colorSpan2,1 + circleName.length,circleName.length+3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewbinding.tvTitle.setText(builder)
        }
        bindListeners(listenerBuilder)
    }

    /**
     * Fills the header for a user. Unlike initHeadInfo and initHeadInfoNew, it neither switches
     * the photo/title and user icon/name visibilities nor updates mPosition.
     */
    fun initUserHeadInfo(icon:String?, title:String?, desc:String?,isShowFollow:Boolean?,userlv:String,listenerBuilder: ListenerBuilder.() -> Unit) {
        BaseHhzImageLoader.loadUrl(viewbinding.ivPhoto, icon)
        // An empty level string hides the level badge; otherwise the badge is shown and filled
        // through setTvLv.
        if (TextUtils.isEmpty(userlv)) {
            viewbinding.userLv.visibility = View.GONE

        } else {
            viewbinding.userLv.visibility = View.VISIBLE
            viewbinding.userLv.setTvLv(userlv, 2)
        }
        viewbinding.tvTitle.text = title ?: ""
        // The description is hidden for null or empty text, but its text is still assigned, as an
        // empty string when null.
        if (desc.isNullOrEmpty()) {
            viewbinding.tvDes.gone()
        } else {
            viewbinding.tvDes.visible()
        }
        viewbinding.tvDes.text = desc ?: ""

        bindListeners(listenerBuilder)
    }


    /**
     * HhzBizUtils decides visibility from the follow type and the business flags. setAltFollowText
     * then sets the label for the same type.
     */
    fun setFollowBtnState(type: Int, isBusiness: Boolean = false, oldBusiness: Boolean = false) {
        HhzBizUtils.setVisibilityByType(viewbinding.ivAttention, type, isBusiness, oldBusiness)
        viewbinding.ivAttention.setAltFollowText(type)
    }

    /**
     * Maps a join-state string to the button's label, text color and rounded background. The first
     * two cases compare against CircleInfo constants converted to strings, and the rest against
     * literal names. Any other value leaves the button unchanged.
     */
    fun setFocusType(joinType:String) {
        if (joinType == CircleInfo.HAS_JOIN.toString()) {
            viewbinding.ivAttention.text = "已加入"
            viewbinding.ivAttention.setTextColor(ContextCompat.getColor(viewbinding.ivAttention.context, R.color.color_999999))
            // The joined state uses a white fill with a 1dp border and a 20dp radius, unlike the
            // filled blue backgrounds of the other states below.
            viewbinding.ivAttention.background = DrawableCreator.Builder()
                .setCornersRadius(DisplayUtils.dipToPx(viewbinding.ivAttention.context, 20f))
                .setStrokeColor(ContextCompat.getColor(viewbinding.ivAttention.context, R.color.all_line_color))
                .setStrokeWidth(DisplayUtils.dipToPx(viewbinding.ivAttention.context, 1f))
                .setSolidColor(ContextCompat.getColor(viewbinding.ivAttention.context, R.color.white)).build()

        } else if (joinType == CircleInfo.HAS_NOT_JOIN.toString()){
            viewbinding.ivAttention.text = "加入"
            viewbinding.ivAttention.setTextColor(ContextCompat.getColor(viewbinding.ivAttention.context, R.color.white))
            viewbinding.ivAttention.background =
                DrawableCreator.Builder().setCornersRadius(DisplayUtils.dipToPx(viewbinding.ivAttention.context, 20f))
                    .setSolidColor(ContextCompat.getColor(viewbinding.ivAttention.context, R.color.main_blue_color)).build()
        }else if (joinType == "myCircle"){
            viewbinding.ivAttention.text = "进入"
            viewbinding.ivAttention.setTextColor(ContextCompat.getColor(viewbinding.ivAttention.context, R.color.white))
            viewbinding.ivAttention.background =
                DrawableCreator.Builder().setCornersRadius(DisplayUtils.dipToPx(viewbinding.ivAttention.context, 20f))
                    .setSolidColor(ContextCompat.getColor(viewbinding.ivAttention.context, R.color.main_blue_color)).build()
        }else if (joinType == "JOINED"){
            viewbinding.ivAttention.text = "选择"
            viewbinding.ivAttention.setTextColor(ContextCompat.getColor(viewbinding.ivAttention.context, R.color.white))
            viewbinding.ivAttention.background =
                DrawableCreator.Builder().setCornersRadius(DisplayUtils.dipToPx(viewbinding.ivAttention.context, 20f))
                    .setSolidColor(ContextCompat.getColor(viewbinding.ivAttention.context, R.color.main_blue_color)).build()
        }else if (joinType == "NOT_JOIN"){
            viewbinding.ivAttention.text = "加入并选择"
            viewbinding.ivAttention.setTextColor(ContextCompat.getColor(viewbinding.ivAttention.context, R.color.white))
            viewbinding.ivAttention.background =
                DrawableCreator.Builder().setCornersRadius(DisplayUtils.dipToPx(viewbinding.ivAttention.context, 20f))
                    .setSolidColor(ContextCompat.getColor(viewbinding.ivAttention.context, R.color.main_blue_color)).build()
        }
    }

    /**
     * Clears the container first so repeated calls do not stack tags, then adds one tag view per
     * entry in list order. An empty list leaves the container visible but empty.
     */
    fun inflateTagList(tagList: List<HZUserInfo.GloryTag>, function: (() -> Unit)? = null) {
        viewbinding.llTagContainer.visibility = View.VISIBLE
        viewbinding.llTagContainer.removeAllViews()
        tagList.forEach { tagEntity ->
            ItemCircleDetailsUserTagBinding.inflate(LayoutInflater.from(context), this, false).also { viewBinding ->
                viewBinding.tvTag.text = tagEntity.title
                BaseHhzImageLoader.loadUrl(viewBinding.ivBg, tagEntity.background_img)
                this.viewbinding.llTagContainer.addView(viewBinding.root)
            }
        }
        // One click listener covers the whole container rather than each tag. With a null function
        // a click does nothing.
        viewbinding.llTagContainer.setOnClickListener {
            function?.invoke()
        }
    }

    /**
     * Single-tag variant: the string is loaded as the tag's background image, and the label is
     * left empty.
     */
    fun inflateTagList(tag: String, function: (() -> Unit)? = null) {
        viewbinding.llTagContainer.visibility = View.VISIBLE
        viewbinding.llTagContainer.removeAllViews()
        ItemCircleDetailsUserTagBinding.inflate(LayoutInflater.from(context), this, false).also { viewBinding ->
            viewBinding.tvTag.text = ""
            BaseHhzImageLoader.loadUrl(viewBinding.ivBg, tag)
            this.viewbinding.llTagContainer.addView(viewBinding.root)
        }
        viewbinding.llTagContainer.setOnClickListener {
            function?.invoke()
        }
    }

    /**
     * Switches to user mode, the reverse of the circle methods: the user icon and name are shown
     * and the photo and title hidden. UserInfoViewUtils fills the icon and name from info. A null
     * or empty s hides the description.
     */
    fun initUserHeadByCircle(
            s: String?,
            info: HZUserInfo,
            listenerBuilder: ListenerBuilder.() -> Unit,
    ) {
        viewbinding.tvUName.visibility = View.VISIBLE
        viewbinding.ivUIcon.visibility = View.VISIBLE

        viewbinding.ivPhoto.visibility = View.GONE
        viewbinding.tvTitle.visibility = View.GONE
        UserInfoViewUtils.setUserInfoWithAction(viewbinding.ivUIcon, viewbinding.tvUName, info, true)
        if (s == null || TextUtils.isEmpty(s)) {
            viewbinding.tvDes.gone()
        } else {
            viewbinding.tvDes.visible()
        }
        viewbinding.tvDes.text = s ?: ""
        bindListeners(listenerBuilder)
    }

    /**
     * Only hides the container. Its tags stay inside until the next inflateTagList call clears
     * them and shows it again.
     */
    fun hideTag() {
        viewbinding.llTagContainer.visibility = View.GONE
    }

    /**
     * Collects optional click actions inside the lambda passed to the init methods, and
     * bindListeners reads the fields afterwards. The fields have private setters, so actions can
     * only be assigned through the set methods. Each action receives the header's mPosition at
     * click time.
     */
    inner class ListenerBuilder {
        var nameClick: ((position:Int) -> Unit)? = null
            private set
        var attentionClick: ((position:Int) -> Unit)? = null
            private set
        var operationClick: ((position:Int) -> Unit)? = null
            private set
        var rootClick: ((position:Int) -> Unit)? = null
            private set

        fun setNameClick( action: (position:Int) -> Unit) {
            nameClick = action
        }

        fun setAttentionClick( action: (position:Int) -> Unit) {
            attentionClick = action
        }

        fun setRootClick( action: (position:Int) -> Unit) {
            rootClick = action
        }

        fun setOperationClick( action: (position:Int) -> Unit) {
            operationClick = action
        }
        /**
         * Nullable variants let callers pass a possibly null action directly. Assigning null
         * clears it from this builder, but bindListeners then skips that view instead of removing
         * its existing handler.
         */
        fun setNameClickNullable( action: ((position:Int) -> Unit)?) {
            nameClick = action
        }
        fun setAttentionClickNullable( action: ((position:Int) -> Unit)?) {
            attentionClick = action
        }

        fun setRootClickNullable( action: ((position:Int) -> Unit)?) {
            rootClick = action
        }

        fun setOperationClickNullable( action: ((position:Int) -> Unit)?) {
            operationClick = action
        }

    }

}
