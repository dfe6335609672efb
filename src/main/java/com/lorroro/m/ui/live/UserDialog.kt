/*
 * Shows a bottom-sheet user card inside a live room: avatar with a badge, nickname, a description
 * or price block picked by account kind, follow, fan and like counts, and up to three action
 * buttons. Arguments are packed by newInstance and read back in onCreate. onViewCreated binds the
 * views and fills them. Every button action goes to the host's LiveActionListener, which is set in
 * onAttach and cleared in onDetach; when the host finishes an action it calls back here so the
 * card can redraw a button or close itself. A shared static flag tracks whether a card is open,
 * from onCreate until dismissal.
 */
package com.lorroro.m.ui.live

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.content.res.Configuration.ORIENTATION_UNDEFINED
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.isCurrentUser
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.WeakBaseBottomDialogFragment
import com.lorroro.app.cache.AreaCache
import com.lorroro.m.router.RouteNavigator
import com.lorroro.lib.utils.formatCount
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

/**
 * The lateinit view fields are only bound in initView(view) during onViewCreated, so reading them
 * earlier, including through initLeftBtn or initRightBtn, throws
 * UninitializedPropertyAccessException.
 */
class UserDialog : WeakBaseBottomDialogFragment() {
    //头部
    lateinit var mainLayout: ConstraintLayout
    lateinit var bg: View
    lateinit var flAvatar: FrameLayout
    lateinit var ivAvatar: HhzImageView
    lateinit var ivSign: HhzImageView
    lateinit var tvName: TextView

    lateinit var llServiceArea: LinearLayout
    lateinit var llDesignPrice: LinearLayout
    lateinit var tvServiceArea: TextView
    lateinit var tvDesignPriceDesc: TextView
    lateinit var tvDesignPrice: TextView
    lateinit var tvServiceAreaDesc: TextView
    //数据
    lateinit var tvFollow: TextView
    lateinit var tvFans: TextView
    lateinit var tvLike: TextView
    //按钮
    lateinit var flLeft: FrameLayout
    lateinit var tvLeft: TextView
    lateinit var tvMiddle: TextView
    lateinit var flRight: FrameLayout
    lateinit var tvRight: TextView



    //是否已被禁言，true时按钮显示解禁，false时显示禁言
    internal var mIsForbidden:Boolean = false
    /**
     * Holds the host context if it implements LiveActionListener, otherwise null; when null, every
     * button tap and the dismiss notice do nothing.
     */
    private var mForbiddenListener: LiveActionListener? = null
    /**
     * Parcelled copy read from the arguments; the follow click changes its is_follow_new locally
     * after the host confirms, so the right button can be redrawn without a reload.
     */
    private var mUserInfo: HZUserInfo? = null
    private var mFromAnalysisInfo: FromAnalysisInfo? = null
    /**
     * Chooses the left button: TYPE_FORBIDDEN gives the mute toggle unless the card shows the
     * current user, and any other value gives the profile link. TYPE_ENTER_USER_LOOK_BACK also
     * changes the room id sent on follow.
     */
    private var mType = TYPE_FORBIDDEN
    /**
     * Stays 0 when there are no arguments; onCreate falls back to -1 when arguments exist but lack
     * the key.
     */
    private var mRoomId: Int = 0
    //是否为主播
    private var mIsAnchor: Boolean = false
    /**
     * Lazy, so it reads context on first use; every use is in view setup, after attach.
     */
    private val dp1 by lazy { DisplayUtils.dipToPx(context, 1f) }


    /**
     * Opaque key passed back to the listener unchanged with each mute toggle.
     */
    private var mIdentifier: String = ""

    companion object {
        /**
         * Static and shared by every instance, so it reflects at most one open card; a second card
         * that is dismissed clears it while the first is still showing.
         */
        private var HAS_DIALOG = false

        /**
         * Read-only view of HAS_DIALOG for callers outside the class.
         */
        val isShowing: Boolean
            get() = HAS_DIALOG

        /**
         * Only TYPE_FORBIDDEN and TYPE_ENTER_USER_LOOK_BACK are tested in this class; the other
         * two values take the default paths.
         */
        const val TYPE_FORBIDDEN = 1
        const val TYPE_ENTER_USER_ENTER = 2
        const val TYPE_ENTER_USER_LOOK_BACK = 3
        const val TYPE_ENTER_USER_ENTER_FROM_COUNT_DOWN = 4

        /**
         * Bundle keys shared by newInstance and onCreate; renaming one on a single side makes that
         * value fall back to its default.
         */
        const val PARAMS_USER = "params_user"
        const val PARAMS_TYPE = "params_type"
        const val PARAMS_ANA = "params_ana"
        const val PARAMS_IDENTIFIER = "params_identifier"
        const val PARAMS_IS_FORBIDDEN = "params_forbidden"
        const val PARAMS_ROOM_ID = "params_room_id"
        const val PARAMS_ANCHOR = "params_anchor"
        /**
         * Lets callers set the shared open-card flag directly, outside the onCreate and onDismiss
         * lifecycle.
         */
        fun setHasDialog(hasDialog: Boolean) {
            HAS_DIALOG = hasDialog
        }

        /**
         * Packs every argument into the fragment's Bundle so the values survive fragment
         * recreation; a null info is stored as a null Parcelable and read back as null.
         */
        fun newInstance(
                identifier: String,
                userInfo: HZUserInfo,
                type: Int,
                forbidden: Boolean,
                roomId: Int,
                isAnchor:Boolean,
                info: FromAnalysisInfo?
        ): UserDialog {
            val userDialog = UserDialog()
            val bundle = Bundle()
            bundle.putParcelable(PARAMS_USER, userInfo)
            bundle.putInt(PARAMS_TYPE, type)
            bundle.putParcelable(PARAMS_ANA, info)
            bundle.putString(PARAMS_IDENTIFIER, identifier)
            bundle.putBoolean(PARAMS_IS_FORBIDDEN, forbidden)
            bundle.putInt(PARAMS_ROOM_ID, roomId)
            bundle.putBoolean(PARAMS_ANCHOR, isAnchor)
            userDialog.arguments = bundle

            return userDialog
        }
    }

    /**
     * The cast is safe-cast, so a host that does not implement LiveActionListener leaves the
     * listener null instead of crashing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mForbiddenListener = context as? LiveActionListener
    }

    /**
     * Only reads arguments into fields; views do not exist yet, so all drawing waits for
     * onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化仅仅保存数据
        HAS_DIALOG = true
        // With no arguments, every field keeps its declared default and the card shows empty text.
        val bundle = arguments
        if (bundle != null) {
            mUserInfo = bundle.getParcelable(PARAMS_USER)
            mType = bundle.getInt(PARAMS_TYPE, TYPE_FORBIDDEN)
            mFromAnalysisInfo = bundle.getParcelable(PARAMS_ANA)
            mIdentifier = bundle.getString(PARAMS_IDENTIFIER, "")
            mIsForbidden = bundle.getBoolean(PARAMS_IS_FORBIDDEN)
            // A missing room id becomes -1 here; onDismiss and the consult and mute callbacks pass
            // this value on as it is.
            mRoomId = bundle.getInt(PARAMS_ROOM_ID, -1)
            mIsAnchor = bundle.getBoolean(PARAMS_ANCHOR)
        }
    }

    /**
     * Clearing the listener before super stops taps that arrive after detach from reaching the old
     * host.
     */
    override fun onDetach() {
        mForbiddenListener = null
        super.onDetach()
    }

    override fun getFragmentLayout(): Int {
        return R.layout.dialog_live_user
    }

    /**
     * The host is told which room, user and type before the framework tears down the dialog; the
     * shared flag is cleared last.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mForbiddenListener?.userDialogDismiss(mRoomId, mUserInfo, mType)
        super.onDismiss(dialog)
        HAS_DIALOG = false
    }

    /**
     * Window attributes are changed in onStart because the dialog window exists only from that
     * point on.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                //去除dialog附带的蒙层
                val newLayoutParams = window.attributes
                // A dim amount of zero removes the shaded overlay, so the live video behind stays
                // fully visible.
                newLayoutParams.dimAmount = 0.0f
                // A null activity is treated like landscape: the card sits at the bottom right,
                // takes the screen width and uses the slide-from-right animation. In portrait only
                // the dim is changed.
                if(activity == null || activity?.resources?.configuration?.orientation !=  ORIENTATION_PORTRAIT) {
                    newLayoutParams.gravity = Gravity.RIGHT or Gravity.BOTTOM
                    newLayoutParams.width = DisplayUtils.getScreenWidth()
                    window.setWindowAnimations(R.style.AnimRight)
                }
                window.attributes = newLayoutParams
            }
        }
    }

    /**
     * Binding must come before filling, because the no-argument initView reads every lateinit
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initView()
    }

    /**
     * Looks up each view by id; a layout without one of these ids makes the lookup fail, so the
     * layout and this list must change together.
     */
    private fun initView(view: View) {
        mainLayout = view.findViewById(R.id.mainLayout)
        bg = view.findViewById(R.id.bg)
        flAvatar = view.findViewById(R.id.flAvatar)
        ivAvatar = view.findViewById(R.id.ivAvatar)
        ivSign = view.findViewById(R.id.ivSign)
        tvName = view.findViewById(R.id.tvName)
        llServiceArea = view.findViewById(R.id.llServiceArea)
        llDesignPrice = view.findViewById(R.id.llDesignPrice)
        tvServiceArea = view.findViewById(R.id.tvServiceArea)
        tvDesignPriceDesc = view.findViewById(R.id.tvDesignPriceDesc)
        tvDesignPrice = view.findViewById(R.id.tvDesignPrice)
        tvServiceAreaDesc = view.findViewById(R.id.tvServiceAreaDesc)
        tvFollow = view.findViewById(R.id.tvFollow)
        tvFans = view.findViewById(R.id.tvFans)
        tvLike = view.findViewById(R.id.tvLike)
        flLeft = view.findViewById(R.id.flLeft)
        tvLeft = view.findViewById(R.id.tvLeft)
        tvMiddle = view.findViewById(R.id.tvMiddle)
        flRight = view.findViewById(R.id.flRight)
        tvRight = view.findViewById(R.id.tvRight)
    }

    /**
     * Redraws the mute button from mIsForbidden: when muted it shows plain unmute text with no
     * icon, otherwise red mute text with the forbidden icon. The onForbidden callback calls it
     * again after each toggle.
     */
    internal fun initLeftBtn() {
        if (mIsForbidden) {
            //解禁
            tvLeft.text = "解禁"
            val context = tvLeft.context
            if (context != null) {
                tvLeft.setTextColor(ContextCompat.getColor(context, R.color.color_33))
                tvLeft.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                )
            }
        } else {
            tvLeft.text = "禁言"
            val context = tvLeft.context
            if (context != null) {
                tvLeft.setTextColor(ContextCompat.getColor(context, R.color.red_color))
                tvLeft.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.mipmap.icon_forbidden),
                        null,
                        null,
                        null
                )
            }
        }
    }


    /**
     * Shows the middle button only when the card is opened by an anchor, the shown user is not the
     * current user, the shown user is a certified designer or company, and the current user is not
     * one. If any check fails, the button and its divider are hidden.
     */
    private fun initMiddleBtn() {
        //展示条件：主播、当前用户与主播并非同一人、主播为认证设计师、当前用户不是认证设计师
        if (isCurrentUser(mUserInfo?.uid) ||
                !mIsAnchor ||
                !HZUserInfo.isCertifiedDesignerIncludeCompany(mUserInfo) ||
                HZUserInfo.isCertifiedDesignerIncludeCompany(currentUserInfo())) {
            // Visibility goes through a ConstraintSet cloned from mainLayout, so the divider and
            // button are hidden together and the remaining constraints are re-applied.
            val constraintSet = ConstraintSet()
            constraintSet.clone(mainLayout)
            constraintSet.setVisibility(R.id.vSplit2, View.GONE)
            constraintSet.setVisibility(R.id.flMiddle, View.GONE)
            constraintSet.applyTo(mainLayout)
        } else {
            val constraintSet = ConstraintSet()
            constraintSet.clone(mainLayout)
            constraintSet.setVisibility(R.id.vSplit2, View.VISIBLE)
            constraintSet.setVisibility(R.id.flMiddle, View.VISIBLE)
            constraintSet.applyTo(mainLayout)
            // Checks whether the designer's service area text contains the cached area name, for
            // example "A, B" contains "B"; a null user or a null service_area gives null, which
            // takes the local-recommendation branch.
            val booleanInArea = mUserInfo?.service_area?.contains(AreaCache.load()?.area_name ?: "")
            if (booleanInArea == true) {
                tvMiddle.text = "预约设计师"
                tvMiddle.compoundDrawablePadding = dp1 * 2
                // Repeat taps within three seconds of the first are dropped, so the reservation
                // request is sent once per burst; the listener's callback closes the card.
                tvMiddle.clicks()
                        .throttleFirst(3L, TimeUnit.SECONDS)
                        .subscribe { _ ->
                            mForbiddenListener?.onConsultDesigner(mRoomId, mUserInfo, true) {
                                this.dismissAllowingStateLoss()
                            }
                        }
                // The icon is given fixed 16 dp bounds because setCompoundDrawables, unlike the
                // intrinsic-bounds version, draws nothing without bounds.
                val drawableCase = ContextCompat.getDrawable(tvMiddle.context, R.mipmap.icon_live_reservation)
                if (drawableCase != null) {
                    drawableCase.setBounds(
                            0,
                            0,
                            dp1 * 16,
                            dp1 * 16
                    )
                    tvMiddle.setCompoundDrawables(
                            drawableCase,
                            null,
                            null,
                            null
                    )
                }
            } else {
                // Clears any icon set earlier and asks the listener for a local-designer
                // recommendation, with false marking that the viewer is outside the service area.
                tvMiddle.text = "推荐本地设计师"
                tvMiddle.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                )
                // This branch uses a plain click listener with no throttle, unlike the reservation
                // branch.
                tvMiddle.setOnClickListener {
                    mForbiddenListener?.onConsultDesigner(mRoomId, mUserInfo, false) {
                        this.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * Hides the follow button and its divider for the current user; otherwise shows them and
     * styles the button by followed. Called on setup and again after a follow succeeds.
     */
    internal fun initRightBtn(followed: Boolean) {
        // Also checked on every redraw, so the button stays hidden even if a caller passes
        // followed = true.
        if (isCurrentUser(mUserInfo?.uid)) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(mainLayout)
            constraintSet.setVisibility(R.id.vSplit1, View.GONE)
            constraintSet.setVisibility(R.id.flRight, View.GONE)
            constraintSet.applyTo(mainLayout)
        } else {
            val constraintSet = ConstraintSet()
            constraintSet.clone(mainLayout)
            constraintSet.setVisibility(R.id.vSplit1, View.VISIBLE)
            constraintSet.setVisibility(R.id.flRight, View.VISIBLE)
            constraintSet.applyTo(mainLayout)

            // Followed shows grey "已关注" with no icon, and not followed shows the main-colour "关注"
            // with the follow icon.
            if (followed) {
                tvRight.text = "已关注"
                val context = tvRight.context
                if (context != null) {
                    tvRight.setTextColor(ContextCompat.getColor(context, R.color.color_33))
                    tvRight.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                    )
                }
            } else {
                tvRight.text = "关注"
                val context = tvRight.context
                if (context != null) {
                    tvRight.setTextColor(ContextCompat.getColor(context, R.color.mall_new_main_color))
                    tvRight.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(context, R.mipmap.icon_follow),
                            null,
                            null,
                            null
                    )
                }
            }
        }
    }


    /**
     * Fills the whole card once from mUserInfo, then sets the three buttons and the follow click.
     */
    private fun initView() {
        // Each step is null-checked, and a missing activity gives ORIENTATION_UNDEFINED, which the
        // next check treats like landscape.
        val orientation = if (activity != null && activity!!.resources != null && activity!!.resources.configuration != null) {
            activity!!.resources.configuration.orientation
        } else {
            ORIENTATION_UNDEFINED
        }
        // In landscape the card floats with right and bottom margins and a rounded white
        // background, which matches the right-bottom gravity set in onStart.
        if (orientation != ORIENTATION_PORTRAIT) {
            //右侧、底部留空，设置圆角背景
            val layoutParams = mainLayout.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).rightMargin = dp1 * 8
            // The cast assumes mainLayout's parent gives MarginLayoutParams; assigning the params
            // back is what makes the margins take effect.
            layoutParams.bottomMargin = dp1 * 10
            mainLayout.layoutParams = layoutParams
            //背景
            bg.background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_white_corner_12)
        }
        //头像、标签
        BaseHhzImageLoader.loadImage(ivAvatar, mUserInfo?.avatar)
        // Badge order matters: the first matching branch wins, so type strings "3" and "5" come
        // before the uncertified-designer check, which comes before emblem logos and the type "1"
        // and "2" icons.
        if ("3" == mUserInfo?.type) {
            ivSign.visibility = View.VISIBLE
            BaseHhzImageLoader.loadResourceImage(ivSign, R.mipmap.ich_user_auth_complete)
        } else if ("5" == mUserInfo?.type) {//机构
            ivSign.visibility = View.VISIBLE
            BaseHhzImageLoader.loadResourceImage(ivSign, R.mipmap.ich_organizational_auth_complete)
        } else if (HZUserInfo.isUncertifiedDesigner(mUserInfo)) {
            ivSign.visibility = View.VISIBLE
            BaseHhzImageLoader.loadResourceImage(ivSign, R.mipmap.ich_uncertified_designer_completed)
        } else if (mUserInfo?.emblem_adorn != null && !TextUtils.isEmpty(
                        mUserInfo?.emblem_adorn?.logo_prefix
                )) {
            ivSign.visibility = View.VISIBLE
            BaseHhzImageLoader.loadImage(
                    ivSign,
                    mUserInfo?.emblem_adorn?.logo_prefix
            )
        } else if ("1" == mUserInfo?.type) {
            ivSign.visibility = View.VISIBLE  //品牌、店铺标签
            // For brand type 1 the icon depends on brand_type, with values outside 1 to 4 falling
            // back to the authenticated icon; other brand types pick a shop icon from
            // letter_status, where 0 gives the uncertified shop icon.
            var brand = mUserInfo?.brand
            if (null != brand) {
                if (brand.type == 1) {
                    when (brand.brand_type) {
                        1 -> BaseHhzImageLoader.loadResourceImage(ivSign, R.mipmap.icon_account_brand_un_authenticate)
                        2 -> BaseHhzImageLoader.loadResourceImage(ivSign, R.mipmap.icon_account_brand_authenticate)
                        3 -> BaseHhzImageLoader.loadResourceImage(ivSign, R.mipmap.icon_account_brand_choice)
                        4 -> BaseHhzImageLoader.loadResourceImage(ivSign, R.mipmap.icon_account_brand_super)
                        else -> BaseHhzImageLoader.loadResourceImage(ivSign, R.mipmap.icon_account_brand_authenticate)
                    }
                } else {
                    if (brand.letter_status == 0) {
                        BaseHhzImageLoader.loadResourceImage(ivSign, R.mipmap.ich_uncertified_shop)
                    } else {
                        BaseHhzImageLoader.loadResourceImage(ivSign, R.mipmap.icon_account_shop)
                    }
                }
            } else {
                // A type "1" user with no brand object still gets the default brand badge.
                BaseHhzImageLoader.loadResourceImage(ivSign, R.mipmap.ich_personal_center_brand)
            }
        } else if ("2" == mUserInfo?.type) {
            ivSign.visibility = View.VISIBLE
            BaseHhzImageLoader.loadResourceImage(ivSign, R.mipmap.ich_personal_center_designer)
        } else if ("6" == mUserInfo?.type) {//设计公司或者 未认证设计公司
            ivSign.visibility = View.VISIBLE
            BaseHhzImageLoader.loadResourceImage(
                    ivSign,
                    if (HZUserInfo.isCertifiedDesignerCompany(mUserInfo))
                        R.mipmap.ich_personal_center_designer_company
                    else
                        R.mipmap.ich_uncertified_designer_company
            )
        } else {
            // Any type not matched above hides the badge.
            ivSign.visibility = View.GONE
        }
        tvName.text = mUserInfo?.nick
        //描述信息
        //1.设计公司和认证设计师
        if (HZUserInfo.isDesignerIncludeCompany(mUserInfo)) {
            // Designers and design companies show both the service-area row and the price row; a
            // blank service area is shown as "未填写".
            llServiceArea.visibility = View.VISIBLE
            llDesignPrice.visibility = View.VISIBLE
            tvServiceArea.text = if (TextUtils.isEmpty(mUserInfo?.service_area))"未填写" else mUserInfo?.service_area
            tvDesignPriceDesc.text = "设计费"
            // designPrice is the value of this if-chain, and some branches also change the price
            // label as a side effect before giving their text.
            var designPrice = if (HZUserInfo.isDesigner(mUserInfo)) {
                // A range starting with "0-0" counts as no quote, the same as an empty range; for
                // example "0-0" and "" both show "暂无报价".
                if (mUserInfo?.price_range?.startsWith("0-0") == true || TextUtils.isEmpty(
                                mUserInfo?.price_range
                        )
                ) "暂无报价" else mUserInfo?.price_range
            } else if (HZUserInfo.isDesignerCompany(mUserInfo)) {
                // Uses the first non-empty minimum price in the order full package, half package,
                // soft furnishing, and labels it to match; for example all_min_price "100" with
                // all_max_price "300" gives "100-300 元/平米" under "全包装修".
                val servicePrice = mUserInfo?.service_price
                if (servicePrice != null) {
                    if (!TextUtils.isEmpty(servicePrice.all_min_price)) {
                        tvDesignPriceDesc.text = "全包装修"
                        "${servicePrice.all_min_price}-${servicePrice.all_max_price} 元/平米"
                    } else if (!TextUtils.isEmpty(servicePrice.half_min_price)) {
                        tvDesignPriceDesc.text = "半包装修"
                        "${servicePrice.half_min_price}-${servicePrice.half_max_price} 元/平米"
                    } else if (!TextUtils.isEmpty(servicePrice.soft_min_price)) {
                        tvDesignPriceDesc.text = "软装服务"
                        "${servicePrice.soft_min_price}-${servicePrice.soft_max_price} 元/平米"
                    } else {
                        "暂无报价"
                    }
                } else {
                    "暂无报价"
                }
            } else {
                // Reached only when the first check passes but neither the designer nor the
                // company check does; the price row is hidden and its text set to empty.
                llDesignPrice.visibility = View.GONE
                ""
            }
            tvDesignPrice.text = designPrice
        } else {
            //2.品牌店铺
            if (TextUtils.equals(mUserInfo?.type, "1")) {
                // Brand and shop accounts show one description line: the brand slogan when it is
                // non-empty, otherwise the remark, and the row is hidden when both are empty.
                tvServiceArea.visibility = View.GONE
                llDesignPrice.visibility = View.GONE
                tvServiceAreaDesc.text =
                        if (!TextUtils.isEmpty(mUserInfo?.brand?.slogan)) mUserInfo?.brand?.slogan ?: "" else mUserInfo?.remark
                        ?: ""
                llServiceArea.visibility = if (TextUtils.isEmpty(tvServiceAreaDesc.text)) View.GONE else View.VISIBLE
            } else if (TextUtils.equals(mUserInfo?.type, "3") || TextUtils.equals(mUserInfo?.type, "5")) {
                // Types "3" and "5" reuse the same row for profile text and hide it when the text
                // is empty.
                tvServiceArea.visibility = View.GONE
                llDesignPrice.visibility = View.GONE
                tvServiceAreaDesc.text = mUserInfo?.profile ?: ""
                llServiceArea.visibility = if (TextUtils.isEmpty(tvServiceAreaDesc.text)) View.GONE else View.VISIBLE
            } else if (HZUserInfo.isUncertifiedDesigner(mUserInfo)) {
                // Uncertified designers show no description rows at all.
                llServiceArea.visibility = View.GONE
                llDesignPrice.visibility = View.GONE
            } else {
                // Ordinary users get the area from area_code and the house text from house_type
                // and house_size.
                tvServiceArea.visibility = View.GONE
                tvDesignPrice.visibility = View.GONE
                // house_type gets a trailing space only when it is present, so type "A" with size
                // "B" gives "A B", and a missing type gives just "B".
                val houseType = (if (TextUtils.isEmpty(mUserInfo?.house_type)) "" else mUserInfo?.house_type + " ") + (mUserInfo?.house_size
                        ?: "")
                // With both an area code and house text, the area fills the service row and the
                // house text becomes the price-row label.
                if (!TextUtils.isEmpty(mUserInfo?.area_code) && !TextUtils.isEmpty(houseType)) {
                    llServiceArea.visibility = View.VISIBLE
                    llDesignPrice.visibility = View.VISIBLE
                    tvDesignPriceDesc.text = houseType
                } else if (TextUtils.isEmpty(mUserInfo?.area_code) && TextUtils.isEmpty(houseType)) {
                    llServiceArea.visibility = View.GONE
                    llDesignPrice.visibility = View.GONE
                } else {
                    // With only one of the two, a single row is shown; when the area code is the
                    // one missing, that row shows the house text.
                    llDesignPrice.visibility = View.GONE
                    llServiceArea.visibility = View.VISIBLE
                    // When the area code is present, this row's text is left for the lookup below
                    // to fill.
                    if (TextUtils.isEmpty(mUserInfo?.area_code)) {
                        tvServiceAreaDesc.text = houseType
                    }
                }
                // The province and city lookup delivers its names through a callback that then
                // overwrites the description text with "province city".
                if (!mUserInfo?.area_code.isNullOrEmpty()) {
                    mUserInfo?.area_code?.let { areaCode ->
                        HHZAreaKit.getProvinceAndCityNameByCode(areaCode, true, true) { provinceName, cityName ->
                            tvServiceAreaDesc.text = provinceName + " " + cityName
                        }
                    }
                }
            }
        }
        //数据
        tvFollow.text = formatCount(mUserInfo?.counter?.follow ?: 0)
        // A missing counter counts as 0 before formatting.
        tvFans.text = formatCount(mUserInfo?.counter?.fans ?: 0)
        // The like figure adds likes and favourites, for example 3 likes and 4 favourites give
        // formatCount(7).
        tvLike.text = formatCount((mUserInfo?.counter?.beliked ?: 0) + (mUserInfo?.counter?.befavorited ?: 0))
        //底部按钮
        if (mType == TYPE_FORBIDDEN && !isCurrentUser(mUserInfo?.uid)) {
            //禁言 + 关注
            initLeftBtn()
            // Sends the opposite of the current state; the card changes mIsForbidden and redraws
            // only when the listener calls back with the new status.
            flLeft.setOnClickListener {
                // The callback can assign mIsForbidden only because the field is a mutable var on
                // this instance.
                mForbiddenListener?.onForbidden(mIdentifier, mUserInfo, !mIsForbidden) { newForbiddenStatus ->
                    mIsForbidden = newForbiddenStatus
                    initLeftBtn()
                }
            }
        } else {
            //个人主页
            tvLeft.text = "个人主页"
            // The profile variant is used for the current user and for every type other than
            // TYPE_FORBIDDEN.
            val context = tvLeft.context
            if (context != null) {
                tvLeft.setTextColor(ContextCompat.getColor(context, R.color.color_33))
                tvLeft.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.mipmap.icon_user),
                        null,
                        null,
                        null
                )
            }
            // Does nothing once the fragment has lost its context; otherwise it opens the user's
            // profile, naming the host class as the source, and then closes the card.
            flLeft.setOnClickListener {
                val context1 = this.context
                if (context1 != null) {
                    RouteNavigator.toUserCenter(
                            mUserInfo?.uid,
                            context1.javaClass.simpleName,
                            null,
                            null,
                            mFromAnalysisInfo
                    )
                    // State-loss-tolerant dismissal, because navigation may start another screen
                    // before the dismissal runs.
                    this@UserDialog.dismissAllowingStateLoss()
                }
            }
        }
        // A null user gives null, which is not 0, so the button starts in the followed state; only
        // an explicit 0 shows "关注".
        initRightBtn(mUserInfo?.is_follow_new != 0)
        // Runs after the left and right buttons, so its ConstraintSet is cloned from the layout as
        // those calls left it.
        initMiddleBtn()
        //关注
        flRight.setOnClickListener { 
            // Taps do nothing unless the user is loaded and still unfollowed, so the button cannot
            // unfollow and a second tap after success is ignored.
            if (mUserInfo != null && mUserInfo?.is_follow_new == 0) {
                // In look-back mode the room id sent is -1 instead of mRoomId.
                mForbiddenListener?.onAttentionStateChanged(mUserInfo!!, if (mType == TYPE_ENTER_USER_LOOK_BACK) -1 else mRoomId, mIsAnchor) { 
                    // Changed only in the success callback, so a failed follow leaves both the
                    // field and the button unchanged.
                    mUserInfo?.is_follow_new = 1
                    initRightBtn(true)
                }
            }
        }
    }
}
