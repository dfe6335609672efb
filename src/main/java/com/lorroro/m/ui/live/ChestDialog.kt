/*
 * Bottom dialog that lists a live room's chest items and lets the viewer pick one. newInstance
 * stores the room id, a viewer type and an optional prefetched chest. onViewCreated binds the
 * observer, looks up the views, attaches the list and shows a loading state. It then either uses
 * the passed chest or fetches one through LiveChestViewModel. Both paths end in initChest, which
 * fills the adapter, reports the chest to the host and swaps loading for content or an empty
 * state. Tapping an item forwards it to the host and closes the dialog.
 */
package com.lorroro.m.ui.live

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.LiveChestInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.WeakBaseBottomDialogFragment
import com.lorroro.m.ui.live.view.ChestAdapter
import com.lorroro.m.ui.live.viewModel.LiveChestViewModel
import com.lorroro.m.widget.HHZLoadingView

class ChestDialog : WeakBaseBottomDialogFragment() {


    /**
     * Stays -1 when no room id argument is given.
     */
    private var mRoomId = -1

    companion object {

        /**
         * These role values are passed as newInstance's type and handed to ChestAdapter.
         */
        const val TYPE_USER = 0

        const val TYPE_ANCHOR = 1

        const val TYPE_ADMIN = 2

        const val TYPE_LOOK_BACK = 3

        const val TYPE_SHOW_WITH_FLOAT = 1

        const val TYPE_POP_UP = 2

        const val TYPE_SHOW = 3

        fun newInstance(roomId: Int, type: Int, chestInfo: LiveChestInfo? = null):ChestDialog {
            val chestDialog = ChestDialog()
            val bundle = Bundle().apply {
                putInt("args_config", roomId)
                putInt("args_anchor", type)
                // Stored only when given. Otherwise mData stays null and onViewCreated fetches the
                // chest itself.
                if (chestInfo != null)
                    putParcelable("args_chest", chestInfo);
            }
            chestDialog.arguments = bundle
            return chestDialog
        }
    }

    private var mActionListener: LiveActionListener? = null

    private var mType = TYPE_USER
    var mData: LiveChestInfo? = null


    private val mViewModel : LiveChestViewModel by lazy {
        ViewModelProvider(this).get(LiveChestViewModel::class.java)
    }

    /**
     * Lazy creation reads mType on first use, which is in onViewCreated, after onCreate has set
     * it.
     */
    private val mAdapter : ChestAdapter by lazy {
        ChestAdapter(requireContext(),  mClickListener, mType)
    }

    /**
     * Reads the item and its position from the clicked view's tags, defaulting the position to -1.
     * The dialog is dismissed on every click, even when no item tag is present.
     */
    private val mClickListener = View.OnClickListener {
        val info = it.getTag(R.id.tag_item) as ContentInfo?
        val position = it.getTag(R.id.tag_type) as Int?
        if (info != null) {
            mActionListener?.onClickCard(info, position?:-1)
        }
        // Dismisses even if the host's state has already been saved, instead of throwing.
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActionListener = context as? LiveActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mRoomId = it.getInt("args_config", -1)
            // With no type argument this gives 0, which is TYPE_USER.
            mType = it.getInt("args_anchor")
            mData = it.getParcelable("args_chest");
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val layoutParams = window.attributes
        // Removes the dim behind the dialog.
        layoutParams.dimAmount = 0.0f
        val isPortrait = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
        // In landscape the dialog becomes a full-height right-side panel 48% of the screen height
        // wide, for example 518 px for a 1080 px height. In portrait its height is 70% of the
        // screen height, for example 1680 px out of 2400 px.
        if (!isPortrait) {
            layoutParams.gravity = Gravity.RIGHT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.width = (DisplayUtils.getScreenHeight() * 0.48f).toInt()
            window.setWindowAnimations(R.style.AnimRight)
            layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            layoutParams.height = (DisplayUtils.getScreenHeight() * 0.7f).toInt()
        }
        window.attributes = layoutParams
    }

    override fun getFragmentLayout(): Int {
        return R.layout.dialog_live_chest
    }

    override fun onDestroyView() {
        // Releases the view model's observers tied to this view's lifecycle before the view is
        // torn down.
        mViewModel.unobserve(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        // Must run before initView(), which uses the lateinit rvChest; initChest also needs
        // loadingView assigned here.
        initView(view)
        initView()

        // Shown before either branch; initChest replaces it with content or the empty state.
        loadingView.showLoading()
        if(mData == null) {
            mViewModel.fetchChest(mRoomId)
        } else {
            initChest()
        }
    }

    private fun bindViewModel() {
        mViewModel.getChestInfo().observe(viewLifecycleOwner) {
            // The fetched chest overwrites mData and takes the same path as a prefetched one.
            mData = it.data
            initChest()
        }
    }

    private fun initChest() {
        mAdapter.setChestInfo(mData)
        // Keeps the host's copy of this room's chest in step with what the dialog shows.
        mActionListener?.updateChestInfo(mRoomId, mData)

        // When the adapter has no items, the empty icon and message are shown instead of the list.
        if (mAdapter.getDataCount() == 0) {
            loadingView.showEmptyCenter(R.mipmap.icon_chest_empty, "哎呦~空空如也")
        } else {
            loadingView.loadingComplete()
        }
    }

    /**
     * Both views are assigned in initView(view); reading either before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingView : HHZLoadingView
    lateinit var rvChest : RecyclerView
    private fun initView(view: View) {
        loadingView = view.findViewById(R.id.loadingView)
        rvChest = view.findViewById(R.id.rvChest)
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(rvChest.context, RecyclerView.VERTICAL, false)
        rvChest.layoutManager = layoutManager
        rvChest.adapter = mAdapter
    }
}
