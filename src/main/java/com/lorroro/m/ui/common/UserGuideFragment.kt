/*
 * Shows an overlay on top of the host screen. For the four permission codes it shows a text panel
 * explaining that permission. For every other code it shows a guide image or a small text dialog,
 * placed using the left/top pixel values passed to create. create stores the code and coordinates
 * in the arguments, and onCreate reads them back. onViewCreated builds the content and posts
 * changeGuideLocation, which sets margins and reveals the guide. Every dismissal path ends in
 * onBackPressed, which notifies the listener once, records the guide as seen for some codes, and
 * removes the fragment.
 */
package com.lorroro.m.ui.common

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import com.alvolia.commonui.widget.UserGuideView
import com.lorroro.base.utils.SpUtils
import com.lorroro.device.DeviceInfo2
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.ActivityGuideBinding
import com.lorroro.m.event.ListRefreshEvent
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.GuideHelper
import org.greenrobot.eventbus.EventBus

/**
 * 用户引导弹窗相关类
 *
 */
class UserGuideFragment : BaseFragment<ActivityGuideBinding>() {
    /**
     * Set only through create and held on the instance, not in the arguments. onBackPressed clears
     * it after the first call, so onRemove runs at most once per fragment.
     */
    private var onRemoveUserGuideListener: UserGuideView.OnRemoveUserGuideListener? = null

    /**
     * Read from the arguments in onCreate and compared against the companion codes in every when
     * block below.
     */
    var type: Int = 0
    /**
     * Pixel offsets whose meaning depends on type. With ALIGN_PARENT_RIGHT they become right
     * margins, and for GUIDE_PUBLISH_NOTE_DRAG topOrBottom becomes a bottom margin.
     */
    var leftOrRight: Int = 0
    var topOrBottom: Int = 0
    /**
     * IME_NULL is reported for the Enter key. A null event or the ACTION_DOWN key triggers refresh
     * and dismissal, while ACTION_UP still returns true so the same key press is not handled
     * twice. Other editor actions return false and keep default behaviour.
     */
    var editorActionListener: TextView.OnEditorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_NULL) {
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                EventBus.getDefault().post(ListRefreshEvent())
                onBackPressed()
            }
            return@OnEditorActionListener true
        }
        return@OnEditorActionListener false
    }
    /**
     * Posted with a 100 ms delay from onViewCreated. changeGuideLocation reads getHeight and
     * getLocationOnScreen, which only hold real values after the views have been laid out.
     */
    var runnable: Runnable = Runnable { changeGuideLocation() }

    companion object {
        private const val PARAMS_TYPE = "type"
        private const val PARAMS_LEFT = "left"
        private const val PARAMS_TOP = "top"

        /**
         * GUIDE_RESEARCH and GUIDE_TWO_FLOOR get no image or position in this class, but
         * onBackPressed still marks them shown through GuideHelper.
         */
        const val GUIDE_RESEARCH = 301
        const val GUIDE_TWO_FLOOR = 302
        const val GUIDE_FANS_LIST = 303
        const val GUIDE_USER_HISTORY = 304
        const val GUIDE_VERT_PHOTO = 306
        const val GUIDE_VERT_EDIT_PHOTO = 307
        const val GUIDE_PUBLISH_NOTE_DRAG = 308
        const val GUIDE_FIRST_DECORATE = 310
        const val GUIDE_FIRST_CHOICE_TAG = 311
        const val GUIDE_USER_BRAND_COURSE = 312
        /**
         * Codes 2, 6 and 10 record dismissal under their own SpUtils keys. Codes 12, 13 and 20 are
         * drawn as the text dialog in changeGuideLocation instead of an image.
         */
        const val GUIDE_TYPE_PHOTOWALL = 2
        const val GUIDE_TYPE_SEARCH = 10
        const val NOTICE_GUIDE = 13
        const val GUIDE_TYPE_TOPIC_COLLECT = 6
        const val GUIDE_TYPE_ASK_LINK = 12
        const val GUIDE_TYPE_IMEI_PERMISSION=20
        //权限相机
        const val PERMISSION_CAMERA = 402
        //权限存储
        const val PERMISSION_PHOTO = 401
        //权限地理位置
        const val PERMISSION_LOCATION = 403
        //权限安装应用
        const val PERMISSION_INSTALL = 404

        /**
         * Type and coordinates go into the arguments so onCreate can read them back. The listener
         * is attached directly to the new instance.
         */
        fun create(type: Int,left: Int,top : Int,listener:UserGuideView.OnRemoveUserGuideListener?=null): UserGuideFragment {
            val args = Bundle()
            args.putInt(PARAMS_TYPE, type)
            args.putInt(PARAMS_LEFT, left)
            args.putInt(PARAMS_TOP, top)
            val fg = UserGuideFragment()
            fg.arguments =args
            fg.addRemoveUserGuideFragmentListener(listener)
            return fg
        }
    }

    private fun addRemoveUserGuideFragmentListener(listener : UserGuideView.OnRemoveUserGuideListener?) {
        onRemoveUserGuideListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without create. Missing keys give 0,
        // which matches no code, so such a fragment shows only the tinted overlay and
        // onBackPressed just notifies the listener without removing it.
        type = requireArguments().getInt(PARAMS_TYPE, 0)
        leftOrRight = requireArguments().getInt(PARAMS_LEFT, 0)
        topOrBottom = requireArguments().getInt(PARAMS_TOP, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Permission codes map to showPermissionGuide indices: storage 2, camera 3, location 1,
        // install 4. These branches neither call setEvent nor post the runnable, so the guide view
        // is never positioned.
        when(type){
            PERMISSION_PHOTO ->{
                showPermissionGuide(2)
                viewBinding.permissionLayout.visibility = View.VISIBLE
            }
            PERMISSION_CAMERA ->{
                showPermissionGuide(3)
                viewBinding.permissionLayout.visibility = View.VISIBLE
            }
            PERMISSION_LOCATION->{
                showPermissionGuide(1)
                viewBinding.permissionLayout.visibility = View.VISIBLE
            }
            PERMISSION_INSTALL->{
                showPermissionGuide(4)
                viewBinding.permissionLayout.visibility = View.VISIBLE
            }
            else ->{
                // The search branch below replaces the root background with transparent, while
                // guideContent keeps this colour.
                viewBinding.guideRoot.setBackgroundColor(requireContext().getColor(R.color.transparent_20))
                viewBinding.guideContent.setBackgroundColor(requireContext().getColor(R.color.transparent_20))
                // Must run before the inner when: GUIDE_VERT_PHOTO then replaces the empty click
                // handlers that setEvent puts on guideView and guideRoot.
                setEvent()
                // INVISIBLE rather than GONE keeps the view in layout, so its height is measured
                // by the time changeGuideLocation uses it.
                viewBinding.guideView.visibility = View.INVISIBLE
                viewBinding.guideView.setOnClickHotView {
                    onBackPressed()
                }
                when (type) {
                    GUIDE_TYPE_PHOTOWALL -> viewBinding.guideView.setImageResource(R.mipmap.guide_first_use_old)
                    GUIDE_TYPE_SEARCH -> {
                        viewBinding.guideView.setImageResource(R.mipmap.guide_search)
                        viewBinding.etSearch.visibility = View.VISIBLE
                        viewBinding.etSearch.setOnEditorActionListener(editorActionListener)
                        // Shifts the tinted content down by 56dp and makes the root transparent,
                        // so the strip above the content is not tinted.
                        var params =  viewBinding.guideContent.getLayoutParams() as RelativeLayout.LayoutParams
                        params.topMargin = DisplayUtils.dipToPxSystem(56f)
                        viewBinding.guideContent.layoutParams = params
                        viewBinding.guideRoot.setBackgroundResource(R.color.transparent)
                    }
                    GUIDE_TYPE_TOPIC_COLLECT -> viewBinding.guideView.setImageResource(R.mipmap.tip_star)
                    GUIDE_VERT_PHOTO -> {
                        viewBinding.guideView.setImageResource(R.mipmap.guide_vert_photo)
                        viewBinding.guideView.setOnClickListener {  onBackPressed() }
                        viewBinding.guideRoot.setOnClickListener {  onBackPressed() }
                    }
                    GUIDE_FIRST_DECORATE -> viewBinding.guideView.setImageResource(R.mipmap.guide_first_in_decorate)
                    GUIDE_VERT_EDIT_PHOTO -> viewBinding.guideView.setImageResource(R.mipmap.guide_vert_edit_photo)
                    GUIDE_PUBLISH_NOTE_DRAG -> viewBinding.guideView.setImageResource(R.mipmap.guide_publish_note_drag)
                    GUIDE_FANS_LIST -> viewBinding.guideView.setImageResource(R.mipmap.guide_fans_list)
                    GUIDE_USER_HISTORY -> viewBinding.guideView.setImageResource(R.mipmap.guide_user_history)
                    GUIDE_FIRST_CHOICE_TAG -> viewBinding.guideView.setImageResource(R.mipmap.guide_first_choice_tag)
                }
                viewBinding.guideView.postDelayed(runnable, 100)
        }

        }

    }

    private fun changeGuideLocation() {
        // Returns if the fragment is detached or the activity is closing by the time the delayed
        // runnable runs. The null check must come first, because requireActivity throws when
        // activity is null.
        if(activity == null || requireActivity().isFinishing){
            return
        }
        val lp = viewBinding.guideView.getLayoutParams() as RelativeLayout.LayoutParams
        val location_listView = IntArray(2)
        // The screen position of the root is used only by the photo wall case, to turn a screen y
        // into a margin inside the root.
        viewBinding.guideRoot.getLocationOnScreen(location_listView)
        when (type) {
            GUIDE_TYPE_PHOTOWALL -> {
                lp.leftMargin = leftOrRight
                // topOrBottom is the screen y where the guide's bottom edge should land. Example:
                // topOrBottom 800, root top at screen y 100, guide height 200 gives topMargin 500,
                // so the bottom edge sits at 700 inside the root, which is 800 on screen.
                lp.topMargin = topOrBottom - location_listView[1] - viewBinding.guideView.getHeight()
            }
            GUIDE_TYPE_TOPIC_COLLECT -> {
                // addRule changes the view's existing params object, so rules added here stay on
                // guideView.
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                lp.bottomMargin = DisplayUtils.dipToPxSystem(40f)
                lp.rightMargin = DisplayUtils.dipToPxSystem(10f)
            }
            GUIDE_VERT_EDIT_PHOTO -> {
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                lp.rightMargin = leftOrRight
                lp.topMargin = topOrBottom
            }
            GUIDE_PUBLISH_NOTE_DRAG -> {
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                lp.leftMargin = leftOrRight
                lp.bottomMargin = topOrBottom
            }
            GUIDE_FIRST_DECORATE -> {
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                // The position is offset by a further 56dp. Example at density 3: topOrBottom 100
                // plus 168 gives topMargin 268.
                lp.topMargin = topOrBottom+DisplayUtils.dipToPxSystem(56f)
                lp.leftMargin = leftOrRight
            }
            GUIDE_FANS_LIST -> {
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                lp.rightMargin =DisplayUtils.dipToPxSystem(88f)
                lp.topMargin = DisplayUtils.dipToPxSystem(64f)
            }
            GUIDE_USER_HISTORY -> {
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                lp.topMargin = topOrBottom+DisplayUtils.dipToPxSystem(56f)
                lp.rightMargin = leftOrRight
            }
            GUIDE_FIRST_CHOICE_TAG -> {
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                lp.leftMargin = leftOrRight
                lp.topMargin = topOrBottom
            }
            GUIDE_TYPE_SEARCH -> {
                lp.topMargin = DisplayUtils.dipToPxSystem(56f)
                lp.leftMargin = DisplayUtils.dipToPxSystem(48f)
                // tvSearch's click handler from setEvent posts ListRefreshEvent before dismissing,
                // just like the Enter key on etSearch.
                viewBinding.tvSearch.visibility = View.VISIBLE
           }
            GUIDE_TYPE_IMEI_PERMISSION->{
                // The three dialog codes set no image in onViewCreated, and their margins are left
                // as inflated. guideView is still made visible below.
                viewBinding.llGuideDialog.visibility = View.VISIBLE
                viewBinding.ivGuideDialogIcon.setImageResource(R.mipmap.icon_request_imei)
                viewBinding.tvGuideDialogTitle.text = getString(R.string.request_imei_permisson,DeviceInfo2.getPermissionHint())
                viewBinding.tvGuideDialogContent.visibility = View.GONE
                viewBinding.tvGuideDialogConfirm.text = "我知道了"
            }
            GUIDE_TYPE_ASK_LINK->{
                viewBinding.llGuideDialog.visibility = View.VISIBLE
                viewBinding.ivGuideDialogIcon.setImageResource(R.mipmap.icon_asklink_head)
                viewBinding.tvGuideDialogTitle.text = "看上了哪件美物？"
                viewBinding.tvGuideDialogContent.text = "先去看看图说或翻翻评论区吧！说不定屋主已经留下了购买方式呢"
                viewBinding.tvGuideDialogConfirm.text = "好，我先去找找"
            }

            NOTICE_GUIDE->{
                viewBinding.llGuideDialog.visibility = View.VISIBLE
                viewBinding.ivGuideDialogIcon.setImageResource(R.mipmap.icon_notice_head)
                viewBinding.tvGuideDialogTitle.text = "打开通知"
                viewBinding.tvGuideDialogContent.text = "难道你想错过疯狂秒杀价？请前往手机系统设置中打开通知权限。"
                viewBinding.tvGuideDialogConfirm.text = "打开通知，准时来抢"
            }
        }
        // Writing the params back triggers a new layout with the margins chosen above. Every type
        // that reaches this point, dialogs included, ends with guideView visible.
        viewBinding.guideView.layoutParams = lp
        viewBinding.guideView.visibility = View.VISIBLE
    }

    fun setEvent() {
        // consume clicks so they don't reach the views underneath
        viewBinding.guideRoot.setOnClickListener { }
        // Same outcome as the editor action on etSearch: refresh the list, then dismiss.
        viewBinding.tvSearch.setOnClickListener {
            EventBus.getDefault().post(ListRefreshEvent())
            onBackPressed()
        }
        viewBinding.tvGuideDialogConfirm.setOnClickListener {
            onBackPressed()
        }
        // The empty handler swallows taps on the guide image. Only GUIDE_VERT_PHOTO replaces it,
        // to dismiss on tap.
        viewBinding.guideView.setOnClickListener { }
        viewBinding.guideDialogClose.setOnClickListener {
            onBackPressed()
        }

    }




    /**
     * Only hides the permission panel. The fragment stays attached, and the listener is not
     * called.
     */
    fun closePermisstion() {
        viewBinding.permissionLayout.visibility = View.GONE
    }

    fun onBackPressed() {
        // The listener is cleared before removal, so a second tap or key event does not call
        // onRemove again.
        if(onRemoveUserGuideListener!=null){
            onRemoveUserGuideListener!!.onRemove()
            onRemoveUserGuideListener = null
        }
        when (type) {
            GUIDE_TYPE_PHOTOWALL -> {
                // Photo wall, topic collect and search each write their own SpUtils key. The codes
                // in the next group are recorded by GuideHelper under their numeric type.
                SpUtils.putBoolean(context, AppConstants.PHOTOWALL_GUIDE_KEY, false)
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state. In that case the removal may not survive a state restore.
                requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
            }
            GUIDE_TYPE_TOPIC_COLLECT -> {
                SpUtils.putBoolean(context, AppConstants.TOPIC_COLLECT_GUIDE_KEY, false)
                requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
            }
            GUIDE_TYPE_SEARCH -> {
                SpUtils.putBoolean(context, AppConstants.SEARCH_GUIDE_KEY, false)
                requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
            }
            GUIDE_RESEARCH,  GUIDE_TWO_FLOOR, GUIDE_VERT_PHOTO, GUIDE_PUBLISH_NOTE_DRAG, GUIDE_FIRST_DECORATE, GUIDE_TYPE_IMEI_PERMISSION,
            GUIDE_FANS_LIST, GUIDE_USER_HISTORY, GUIDE_FIRST_CHOICE_TAG, GUIDE_VERT_EDIT_PHOTO -> {
                GuideHelper.markGuideShown(context, type)
                requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
            }
            // Nothing is recorded for these two dialogs, so whether they appear again depends on
            // the caller.
            GUIDE_TYPE_ASK_LINK, NOTICE_GUIDE ->{
                requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }

    }

  //拍摄、存储、定位等权限说明
    fun showPermissionGuide(i: Int) {
        // An index outside 1 to 4 leaves both strings empty, which clears the two text views.
        var title = ""
        var tips = ""
        when (i) {
            1 -> {
                tips =
                    "当您使用APP时，会在搜索设计师、搜索整屋案例、填写服务地区地理位置、编辑资料、编辑收货信息、内容发布时访问地理位置权限。不授权上述权限，不影响APP其他功能使用。"
                title = "权限使用说明"
            }
            2 -> {
                tips =
                    "当您使用APP时，会在编辑资料、发布内容、保存图片、发布评价、回复评价、意见反馈、私信会话、扫一扫时访问存储权限。不授权上述权限，不影响APP其他功能使用。"
                title = "权限使用说明"
            }
            3 -> {
                tips =
                    "当您使用APP时，会在发布内容、扫一扫、私信会话拍摄、意见反馈拍摄时访问相机（摄像头）权限。不授权上述权限，不影响APP其他功能使用。"
                title = "权限使用说明"
            }
            4 -> {
                tips =
                    "当您使用APP时，会在首页、设置页检查版本更新时访问安装APP的权限。不授权上述权限，不影响APP其他功能使用。"
                title = "权限使用说明"
            }
        }
        viewBinding.tvPermissionTitle.text = title
        viewBinding.tvPermissionTips.text = tips
    }

}
