/*
 * Lets the user pick either a designer or a decoration company (chosen by the type argument) and
 * hands the choice back to the host screen. Each edit of etName is pushed into a subject that,
 * after 500 ms without typing, asks SearchViewModel to search; results arrive through userLiveData
 * and fill the shared list only if they belong to the current text. Tapping a row stores the user
 * in mDesignerInfo and swaps the search panel for an avatar and name card. Confirming writes the
 * choice into EditDiaryBookViewModel or ArticlePublishViewModel, depending on the host activity,
 * then goes back.
 */
package com.lorroro.m.ui.publish.publishAllHouse

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.HZUserInfo
import com.entity.HouseInfo
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.ActivityEditHouseDesignerBinding
import com.lorroro.m.ui.decoration.diary.EditDecorateDiaryBookActivity
import com.lorroro.m.ui.decoration.diary.viewmodel.EditDiaryBookViewModel
import com.lorroro.m.ui.publish.publishArticle.viewModel.ArticlePublishViewModel
import com.lorroro.m.ui.viewModel.SearchViewModel
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 编辑设计师
 */
class EditHouseDesignerFragment : BaseFragment<ActivityEditHouseDesignerBinding>() {
    companion object {
        /**
         * 设计师
         */
        const val PARAMS_DESIGNER = 1

        /**
         * 装修公司
         */
        const val PARAMS_COMPANY = 2

        const val PARAMS_USER_TYPE = "params_user_type"
        const val PARAMS_USER = "params_user"

        /**
         * The user may be null; onCreate then puts an empty HZUserInfo in its place and marks the
         * screen as initial.
         */
        @JvmStatic
        fun newInstance(user: HZUserInfo?, type: Int): EditHouseDesignerFragment {
            val fragment = EditHouseDesignerFragment()
            val bundle = Bundle()
            bundle.putParcelable(PARAMS_USER, user)
            bundle.putInt(PARAMS_USER_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set only when the host activity implements the interface, and cleared on detach so a
     * detached host is not called.
     */
    private var mInitHouseDesignerListener: InitHouseDesignerListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InitHouseDesignerListener) {
            mInitHouseDesignerListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mInitHouseDesignerListener = null
    }

    /**
     * Scoped to the activity so the host reads what nextStep writes; lazy so requireActivity runs
     * only after the fragment is attached.
     */
    private val viewModel: ArticlePublishViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ArticlePublishViewModel::class.java)
    }

    private val editDiaryBookViewModel: EditDiaryBookViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EditDiaryBookViewModel::class.java)
    }

    private var mDesignerInfo: HZUserInfo? = null
    private var mUserType: Int = PARAMS_DESIGNER

    /**
     * Set in onCreate: true when no user was passed in. While true, text edits do not toggle
     * tvConfirm or rvDesigner.
     */
    private var mIsInit = true
    private val mDesignerData = ArrayList<HZUserInfo>()
    /**
     * The adapter holds mDesignerData itself, so clearing and refilling that list and then calling
     * notifyDataSetChanged refreshes the rows.
     */
    private val mAdapter by lazy {
        EditHouseDesignerAdapter(requireContext(), mDesignerData, mUserClickListener)
    }

    /**
     * Each row carries its HZUserInfo under R.id.tag; a tap on a view without such a tag is
     * ignored.
     */
    private val mUserClickListener = View.OnClickListener {
        val user = it.getTag(R.id.tag) as? HZUserInfo
        user?.let {
            setDesignerData(it)
        }
    }

    private val searchObs = PublishSubject.create<String>()
    private val searchViewModel: SearchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    private fun bindViewModel() {
        searchViewModel.userLiveData
            .observeSafely(viewLifecycleOwner) {
                val filterText = viewBinding.etName.text.toString().trim()
                // The pair's second value is the query that produced the result. If the user types
                // "ab" then "abc", a late reply for "ab" does not match "abc" and is dropped.
                if (TextUtils.equals(it.second, filterText)) {
                    mDesignerData.clear()
                    mDesignerData.addAll(it.first.data.rows)
                    if (mDesignerData.size == 0) {
                        viewBinding.tvNoData.visibility = View.VISIBLE
                    } else {
                        viewBinding.tvNoData.visibility = View.GONE
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
            .onError {
                searchViewModel.postError(it)
            }
    }

    /**
     * The empty placeholder from onCreate has no nick, so it counts as unbound and keeps the
     * search panel showing.
     */
    private fun hasBindDesigner(): Boolean {
        return mDesignerInfo != null && !TextUtils.isEmpty(mDesignerInfo?.nick)
    }

    private val dp90: Int by lazy {
        DisplayUtils.dipToPx(context, 90F)
    }

    private fun initView() {
        viewBinding.tvConfirm.setOnClickListener {
            nextStep()
        }

        if (mUserType == PARAMS_DESIGNER){
            viewBinding.tvDesc.text ="本次装修设计师是"
            viewBinding.etName.hint = "请输入设计师名称"
            viewBinding.tvNoData.text = "暂无匹配的设计师"
        }else{
            viewBinding.tvDesc.text ="本次装修公司是"
            viewBinding.etName.hint = "请输入装修公司名称"
            viewBinding.tvNoData.text = "暂无匹配的装修公司"
        }

        viewBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // Debounce restarts its 500 ms timer on every keystroke, so only the text left after a
        // pause is searched. Empty text sends no request and leaves the old rows in place.
        addDisposable(searchObs.debounce(500, TimeUnit.MILLISECONDS)
            .subscribe {
                if (!TextUtils.isEmpty(it)) {
                    searchViewModel.getLinkDesignerNew(it, mUserType)
                }
            })
        viewBinding.etName.textChanges().subscribe {
            // The adapter gets the filter text at once, before the debounced search returns.
            mAdapter.setFilterText(it.toString().trim())
            searchObs.onNext(it.toString().trim())
            if (!mIsInit) {
                // Empty text shows the confirm button, which saves the now empty choice, and hides
                // the list. Any text does the reverse.
                setViewVisibility(if (it.toString().trim().isEmpty()) View.VISIBLE else View.GONE, R.id.tvConfirm)
                setViewVisibility(if (viewBinding.etName.text.toString().trim().isEmpty()) View.GONE else View.VISIBLE, R.id.rvDesigner)
            }
        }

        viewBinding.rvDesigner.apply {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }

        viewBinding.ivAvatarDelete.setOnClickListener {
            mDesignerInfo = null
            setViewState()
        }
    }

    private fun nextStep() {
        if (activity is EditDecorateDiaryBookActivity) {
            // The designer branch posts dataEvent and the company branch posts closeEvent, so the
            // diary host can react differently to each.
            if (mUserType == PARAMS_DESIGNER){
                editDiaryBookViewModel.diaryBook?.designerId = mDesignerInfo?.uid
                editDiaryBookViewModel.diaryBook?.designerName = mDesignerInfo?.nick
                editDiaryBookViewModel.dataEvent.postValue(null)
            }else{
                editDiaryBookViewModel.diaryBook?.decorationCompanyId = mDesignerInfo?.uid
                editDiaryBookViewModel.diaryBook?.decorationCompanyName = mDesignerInfo?.nick
                editDiaryBookViewModel.closeEvent.postValue(null)
            }
        } else {
            viewModel.articleBase?.designer_info = mDesignerInfo
            viewModel.resultLiveData.postValue(null)
            // the house wizard (InitHouseInfoActivity) takes the chosen designer as its house's
            mInitHouseDesignerListener?.onHouseInfoChanged(HouseInfo().apply {
                designer_uid = mDesignerInfo?.uid
                designer_nick = mDesignerInfo?.nick
                designer_avatar = mDesignerInfo?.avatar
            })
        }
        // Goes back only after the view models and the listener have been updated.
        activity?.onBackPressed()
        KeyboardUtils.hideKeyboard(context)
    }

    private fun setDesignerData(user: HZUserInfo?) {
        mDesignerInfo = user

        // setViewState runs before the null check, so even a null user clears the input and shows
        // the search panel.
        setViewState()
        if (user == null || !hasBindDesigner()) {
            return
        }

        if (TextUtils.isEmpty(user.avatar)) {
            setViewVisibility(View.GONE, R.id.ivAvatar)
        } else {
            setViewVisibility(View.VISIBLE, R.id.ivAvatar)
            BaseHhzImageLoader.loadImage(viewBinding.ivAvatar, user.avatar)
        }

        viewBinding.tvName.text = user.nick
    }

    private fun setViewState() {
        // Clearing the text fires textChanges, which resets the adapter filter and sends "" to the
        // subject, where it is not searched.
        viewBinding.etName.setText("")
        if (!hasBindDesigner()) {
            setViewVisibility(View.GONE, R.id.ivAvatar, R.id.ivAvatarDelete, R.id.tvName, R.id.tvConfirm)
            setViewVisibility(View.VISIBLE, R.id.etName, R.id.etNameSplit, R.id.rvDesigner)
            if (!mIsInit) {
                // etName was just cleared, so this always shows tvConfirm and hides rvDesigner.
                setViewVisibility(if (viewBinding.etName.text.toString().trim().isEmpty()) View.VISIBLE else View.GONE, R.id.tvConfirm)
                setViewVisibility(if (viewBinding.etName.text.toString().trim().isEmpty()) View.GONE else View.VISIBLE, R.id.rvDesigner)
            }

        } else {
            setViewVisibility(View.VISIBLE, R.id.ivAvatar, R.id.ivAvatarDelete, R.id.tvName, R.id.tvConfirm)
            setViewVisibility(View.GONE, R.id.etName, R.id.etNameSplit, R.id.rvDesigner)
        }
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    /**
     * Each call clones the current constraints of mainLayout, sets visibility for every id, and
     * applies them. Results of earlier calls therefore carry over to later ones.
     */
    private fun setViewVisibility(visibility: Int, @IdRes vararg ids: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(viewBinding.mainLayout)
        for (id in ids) {
            constraintSet.setVisibility(id, visibility)
        }
        constraintSet.applyTo(viewBinding.mainLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay: no user, designer type, and mIsInit true.
        arguments?.let {
            mDesignerInfo = it.getParcelable(PARAMS_USER)
            mUserType = it.getInt(PARAMS_USER_TYPE, PARAMS_DESIGNER)
            if (mDesignerInfo == null) {
                mDesignerInfo = HZUserInfo()
                mIsInit = true
            } else {
                mIsInit = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView wires the text listener before setViewState clears etName, so the cleared text
        // reaches the adapter and the subject. setDesignerData then fills the card when a user was
        // passed in.
        initView()
        setViewState()

        bindViewModel()
        setDesignerData(mDesignerInfo)

        if (!hasBindDesigner()) {
            // The 500 ms delay lets the view finish attaching before it takes focus and the
            // keyboard opens.
            viewBinding.etName.postDelayed({
                viewBinding.etName.requestFocus()
                KeyboardUtils.showKeyboard(context)
            }, 500)
        }
    }
}
