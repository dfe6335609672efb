/*
 * Full-screen horizontal photo pager for a store. The intent supplies the initial photos, start
 * position, total, page and store id, which seed both the view model and the adapter. Each
 * scroll-state change reports the snapped position to the view model, and that position drives the
 * counter text. Photos the view model emits go to the adapter's addData. onCreate must run
 * initParam before initRecyclerView, because the adapter is filled from photosList.
 */
package com.lorroro.m.ui.store.ui

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.adapter.ItemViewDelegate
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.ViewBindingFactory
import com.lorroro.base.util.StatusBarUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityStorePhotoShowBinding
import com.lorroro.m.ui.store.model.entity.StorePhoto
import com.lorroro.m.ui.store.viewmodel.StorePhotoShowViewModel

@Route(path = "/store/photo_show_page")
class StorePhotoShowActivity : BaseLifyCycleActivity() {

    companion object {
        const val PARAM_PHOTOS = "param_photos"
        const val PARAM_SHOW_POSITION = "param_show_position"
        const val PARAM_SHOW_TOTAL = "param_show_total"
        const val PARAM_NOW_PAGE = "param_now_page"
        const val PARAM_STORE_ID = "param_store_id"
    }

    /**
     * The first access to viewBinding inflates the layout and also sets it as the content view.
     */
    private val viewBindingInflated = lazy(ViewBindingInflater(this))

    private val viewBinding: ActivityStorePhotoShowBinding
        get() = viewBindingInflated.value as ActivityStorePhotoShowBinding

    /**
     * Scoped to this activity's ViewModelStore and built by its default factory.
     */
    private val viewModel: StorePhotoShowViewModel by ViewModelLazy(
        StorePhotoShowViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )

    private lateinit var snapHelper: PagerSnapHelper
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: MultiViewBindingAdapter<StorePhoto>

    /**
     * Denominator of the counter text, taken from the intent rather than from photosList.size.
     */
    private var total = 0
    private lateinit var photosList: ArrayList<StorePhoto>
    private var showPosition = 0
    private var storeId = ""
    /**
     * Defaults to 1 when the intent omits it, and is passed on to the view model in setup.
     */
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Swaps the translucent status bar for an opaque black one drawn by the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.BLACK
        StatusBarUtil.initStatusBar(this)
        setContentView(viewBinding.root)
        initParam()
        initRecyclerView()
        bindViewModel()
        initViewClick()
    }

    private fun bindViewModel() {
        // Each emission goes to addData, on top of the list given to setData in initRecyclerView.
        viewModel.photosLiveData.observe(this) {
            adapter.addData(it)
        }

        // The position is zero-based, so it is shown plus one: position 0 with a total of 20 reads
        // as 1 and 20 in card_photo_tv.
        viewModel.countLiveData.observe(this) {
            viewBinding.tvPhotoNo.text = getString(
                R.string.card_photo_tv, (it + 1).toString(),
                total.toString()
            )
        }
    }

    private fun createAdapter(): MultiViewBindingAdapter<StorePhoto> {
        return MultiViewBindingAdapter(ItemViewDelegate(ViewBindingFactory(ItemBindingFactory)), PhotoItemBinder)
    }

    private fun initParam() {
        intent ?: return
        // initRecyclerView later passes this list to the adapter.
        photosList = intent.getParcelableArrayListExtra(PARAM_PHOTOS)
        showPosition = intent.getIntExtra(PARAM_SHOW_POSITION, 0)
        total = intent.getIntExtra(PARAM_SHOW_TOTAL, 0)
        page = intent.getIntExtra(PARAM_NOW_PAGE, 1)
        storeId = intent.getStringExtra(PARAM_STORE_ID)
        // The view model gets the initial list size, not total.
        viewModel.setup(photosList.size, showPosition, page, storeId)
    }

    private fun initRecyclerView() {
        snapHelper = PagerSnapHelper()
        // Horizontal and not reversed, so photos run left to right.
        linearLayoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        adapter = createAdapter()
        adapter.setData(photosList)
        viewBinding.rvPhotos.layoutManager = linearLayoutManager
        viewBinding.rvPhotos.adapter = adapter
        // Makes scrolling settle on exactly one photo, like a pager.
        snapHelper.attachToRecyclerView(viewBinding.rvPhotos)
        // Opens on the intent's position without animation.
        linearLayoutManager.scrollToPosition(showPosition)
    }

    private fun initViewClick() {
        viewBinding.rvPhotos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Report the page the snap helper settled on as the current position
                snapHelper.findSnapView(linearLayoutManager)?.let {
                    val position = linearLayoutManager.getPosition(it)
                    // This listener runs on every scroll-state change, so the same position may be
                    // posted and reported several times in one swipe.
                    viewModel.countLiveData.postValue(position)
                    viewModel.onScrolled(position)
                }
            }
        })
        viewBinding.ivBack.setOnClickListener { finish() }
    }
}
