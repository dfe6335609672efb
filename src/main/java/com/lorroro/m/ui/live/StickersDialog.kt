/*
 * Shows a three-column grid of sticker images whose URLs arrive in the arguments, and reports the
 * tapped URL to the host's LiveActionListener before closing. create() stores the list, onCreate
 * copies it into mList, and ItemAdapter binds each URL into an ItemViewHolder. Each holder keeps
 * its URL in the view tag for its click handler to read. onStart removes the dim behind the dialog
 * and fixes the window height, and in landscape it also moves the dialog to the bottom-right.
 */
package com.lorroro.m.ui.live

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.WeakBaseViewBindingDialogFragment
import com.lorroro.m.databinding.DialogLiveStickersBinding
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import java.util.ArrayList

class StickersDialog : WeakBaseViewBindingDialogFragment() {
    companion object Factory {
        const val ARGS_LIST = "list"

        /**
         * 创建 Dialog
         */
        fun create(list: ArrayList<String>): StickersDialog {
            val stickersDialog = StickersDialog()
            val bundle = Bundle()
            bundle.putStringArrayList(ARGS_LIST, list)

            stickersDialog.arguments = bundle
            return stickersDialog
        }
    }

    /**
     * This is filled once in onCreate; a missing or empty argument list leaves the grid empty.
     */
    private val mList = arrayListOf<String>()

    private var mViewBinding: DialogLiveStickersBinding? = null

    /**
     * adapter
     */
    private val mAdapter: ItemAdapter by lazy { ItemAdapter() }

    /**
     * The pixel size of 1dp is computed on first use with the attached context and then cached.
     */
    private val dp1: Int by lazy { DisplayUtils.dipToPx(context, 1f) }

    private var mActionListener: LiveActionListener? = null

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return DialogLiveStickersBinding.inflate(inflater).apply {
            mViewBinding = this
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LiveActionListener) {
            mActionListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val list = it.getStringArrayList(ARGS_LIST)
            if (!list.isNullOrEmpty()) {
                mList.addAll(list)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                dismiss()
            }

            rvStickers.apply {
                layoutManager = GridLayoutManager(context, 3)
                adapter = mAdapter

                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Every cell gets 6dp of space on each side and 20dp below it.
                        outRect.set(6 * dp1, 0, 6 * dp1, 20 * dp1)
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val layoutParams = it.window?.attributes
            // A dimAmount of 0 leaves the content behind the dialog undimmed.
            layoutParams?.dimAmount = 0f

            val activity = activity
            val resources = activity?.resources
            val orientation = resources?.configuration
            val isPortrait = activity != null
                    && resources != null
                    && orientation != null
                    && orientation.orientation == Configuration.ORIENTATION_PORTRAIT

            // A null activity or configuration counts as landscape here as well.
            if (!isPortrait) {
                layoutParams?.gravity = Gravity.BOTTOM or Gravity.RIGHT
                layoutParams?.width =
                    DisplayUtils.getScreenWidth()
                it.window?.setWindowAnimations(R.style.AnimRight)
            }
            // The height is 305dp in both orientations: at 3 px per dp, that is 915 px.
            layoutParams?.height =
                305 * dp1
            it.window?.attributes = layoutParams


        }
    }


    inner class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        override fun getItemCount(): Int {
            return mList.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val picture = mList[position]
            holder.bindPicture(picture)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            // Cell width is the screen width minus 88dp, divided by 3, in integer pixels. With a
            // 1080 px screen and 3 px per dp, that gives (1080 - 72 - 120) / 3 = 296, and the
            // height is 296 * 68 / 104 = 193.
            val imageView = HhzImageView(parent.context)

            val width =
                (DisplayUtils.getScreenWidth() - 12 * dp1 * 2 - 20 * dp1 * 2) / 3
            val height = width * 68 / 104

            imageView.setHhzImageScaleType(5)

            imageView.layoutParams = RecyclerView.LayoutParams(width, height)
            return ItemViewHolder(imageView)
        }
    }

    inner class ItemViewHolder(private val imageView: HhzImageView) :
        RecyclerView.ViewHolder(imageView) {
        /**
         * The listener is attached once per holder and reads the tag at tap time, so a recycled
         * holder reports the URL it was last bound to.
         */
        init {
            itemView.setOnClickListener {
                mActionListener?.addStickers(itemView.tag as String)
                dismiss()
            }
        }

        fun bindPicture(picUrl: String) {
            BaseHhzImageLoader.loadImage(imageView, picUrl)

            // Setting the tag on every bind is what keeps the click URL matched to the image
            // shown.
            itemView.tag = picUrl
        }
    }
}
