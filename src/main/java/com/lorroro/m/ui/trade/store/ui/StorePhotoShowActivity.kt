/*
 * Shows a store's photos full screen as a horizontal pager, one photo per page. onCreate reads the
 * photo list, starting index, page, total and store id from the intent, builds the RecyclerView,
 * then observes the view model. When a scroll settles on a photo, its position goes to the view
 * model's counter, which drives the "n / total" text, and checkLoadMore receives that position.
 * Photo lists that the view model emits replace the adapter's items. Each item loads its URL
 * through Fresco, and a progress drawable forwards the load level to a CircleProgress view.
 */
package com.lorroro.m.ui.trade.store.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ProgressBarDrawable
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.base.statusbarHelper.StatusBarHelper
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityStorePhotoShowBinding
import com.lorroro.m.databinding.ItemStorePhotosShowBinding
import com.lorroro.m.ui.trade.store.model.entity.StorePhoto
import com.lorroro.m.ui.trade.store.viewmodel.StorePhotoShowViewModel
import com.lorroro.piclooker.ui.CircleProgress
import com.lorroro.piclooker.ui.HHZZoomableImageView

@Route(path = "/store/photo_show_page")
class StorePhotoShowActivity : BaseLifyCycleActivity() {

    /**
     * The first access inflates the layout and also calls setContentView, so the first read in
     * onCreate already installs it.
     */
    private val viewBinding by lazy {
        ActivityStorePhotoShowBinding.inflate(layoutInflater).apply { setContentView(this.root) }
    }

    /**
     * Both are assigned in initRecyclerView, and the scroll listener reads both, so that method
     * must run before any scroll.
     */
    private lateinit var snapHelper: PagerSnapHelper
    private lateinit var linearLayoutManager: LinearLayoutManager

    private val viewModel by viewModels<StorePhotoShowViewModel>()
    private lateinit var adapter: MultiViewBindingAdapter<StorePhoto>
    private lateinit var photosList: ArrayList<StorePhoto>
    /**
     * Index of the photo to open on, applied once by scrollToPosition.
     */
    private var showPosition: Int = 0
    private var page: Int = 0
    /**
     * Total shown in the counter text, taken from the intent rather than from the list size.
     */
    private var total: Int = 0
    private var storeId: String = ""

    companion object {
        const val PARAM_PHOTOS = "param_photos"
        const val PARAM_SHOW_POSITION = "param_show_position"
        const val PARAM_NOW_PAGE = "param_now_page"
        const val PARAM_SHOW_TOTAL = "param_show_total"
        const val PARAM_STORE_ID = "param_store_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // opaque black status bar drawn by the window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.BLACK
        StatusBarHelper.applySecondaryStatusBar(this)
        setContentView(viewBinding.root)
        // Order matters: initRecyclerView needs photosList and showPosition from initParam, and
        // the observers need the adapter before they can deliver items.
        initParam()
        initRecyclerView()
        bindViewModel()
        initViewClick()
    }

    private fun initParam() {
        intent ?: return
        // The photo list and store id extras are dereferenced with !!, while the integer extras
        // default to position 0, total 0 and page 1.
        photosList = intent.getParcelableArrayListExtra(PARAM_PHOTOS)!!
        showPosition = intent.getIntExtra(PARAM_SHOW_POSITION, 0)
        total = intent.getIntExtra(PARAM_SHOW_TOTAL, 0)
        page = intent.getIntExtra(PARAM_NOW_PAGE, 1)
        storeId = intent.getStringExtra(PARAM_STORE_ID)!!
        viewModel.initialize(photosList.size, showPosition, page, storeId)
    }

    private fun initRecyclerView() {
        snapHelper = PagerSnapHelper()
        linearLayoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        adapter = createAdapter()
        adapter.setItems(photosList)
        viewBinding.photoList.layoutManager = linearLayoutManager
        viewBinding.photoList.adapter = adapter
        snapHelper.attachToRecyclerView(viewBinding.photoList)
        // Opens on the tapped photo, so showPosition 3 starts on the fourth item.
        linearLayoutManager.scrollToPosition(showPosition)
    }

    private fun bindViewModel() {
        viewModel.photos.observe(this) {
            adapter.setItems(it)
        }
        viewModel.totalCountData.observe(this) {
            // The position is zero-based, so the first photo of 20 formats "1" and "20" into
            // store_photos_num.
            viewBinding.photoNumberText.text = getString(R.string.store_photos_num, (it + 1).toString(), total.toString())
        }
    }

    private fun initViewClick() {
        viewBinding.photoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll state change, and findSnapView picks the child the snap helper
            // would centre. When it returns null, for example with no children, nothing is posted.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                snapHelper.findSnapView(linearLayoutManager)?.let {
                    //获取可视的View对应的items position
                    val newPosition = linearLayoutManager.getPosition(it)
                    // postValue queues the update for the main thread rather than setting it
                    // synchronously.
                    viewModel.totalCountData.postValue(newPosition)
                    viewModel.checkLoadMore(newPosition)
                }
            }
        })
        viewBinding.closeIcon.setOnClickListener {
            finish()
        }
    }

    private fun createAdapter(): MultiViewBindingAdapter<StorePhoto> {
        // The factory creates one item view type, and the bind lambda receives the binding as its
        // receiver, which is cast before use.
        return MultiViewBindingAdapter(MultiViewBindingProviderFactory.create { viewGroup, _ ->
            ItemStorePhotosShowBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        }, { value, _ -> val viewBinding = this
            if (viewBinding is ItemStorePhotosShowBinding) {
                renderImageToView(value.imgUrl, viewBinding.storePhotoImage, viewBinding.progressBar)
            }
        })
    }

    /**
     * Swaps the hierarchy's progress image for a drawable tied to this item's CircleProgress, then
     * starts a new Fresco load, with animation autoplay turned on only when BitmapUtils judges the
     * URL a GIF.
     */
    private fun renderImageToView(url: String, imageView: HHZZoomableImageView, progress: CircleProgress) {
        (imageView.hierarchy as GenericDraweeHierarchy).apply {
            setProgressBarImage(CircleProgressDrawable(progress))
        }
        val controller = Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(BitmapUtils.isGif(url))
            .setUri(url)
            .build()
        imageView.controller = controller
    }

    class CircleProgressDrawable(val progress: CircleProgress) : ProgressBarDrawable() {

        /**
         * Drawable levels run from 0 to 10000, so level / 100 is an integer percent: 4567 becomes
         * 45. At 10000 the view is hidden, and returning true reports that the level change was
         * handled.
         */
        override fun onLevelChange(level: Int): Boolean {
            progress.visibility = View.VISIBLE
            progress.setProgress(level / 100)
            if (level == 10000) {
                progress.visibility = View.GONE
            }
            return true
        }
    }
}
