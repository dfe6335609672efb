/*
 * Runs the screen for creating a new goods list or editing an existing one. ARouter fills the
 * intent-driven fields, and onCreate passes them to AlbumViewModel. The order in onCreate is
 * fixed: setEvent wires the views and listeners, setViewModel registers the observers, and only
 * then is the detail load started. Rows are bound by the item extension. Dragging reorders both
 * the adapter items and the view model's list. The drag helper is detached while the keyboard is
 * open or a description field is being touched. Saving goes through the view model, and an
 * emission of the album id LiveData ends the screen.
 */
package com.lorroro.m.ui.trade.wikiList

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.Html
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.MallGoodsInfo
import com.alvolia.commonui.widget.HhzCustomerAlertDialog
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.databinding.ActivityEditAlbumLayoutBinding
import com.lorroro.m.databinding.ItemEditAlbumWikiLayoutBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publish.noteTag.SoftKeyboardStateHelper
import com.lorroro.m.ui.publish.publishAllHouse.SimpleItemTouchHelperCallback
import com.lorroro.m.ui.trade.wikiList.bean.EditWikiEntity
import com.lorroro.m.ui.trade.wikiList.viewModel.AlbumViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.view.clicks
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField

/**
 * 新增、编辑清单
 */
@Route(path = "/wiki_list/edit_items")
@SuppressLint("ClickableViewAccessibility")
class EditAlbumActivity : BaseLifyCycleActivity() {

    /**
     * Filled from the "albumId" extra and left as "" when the extra is absent. setEvent treats an
     * empty id as create mode, with a "new list" title and an automatic focus on the title field.
     */
    @Autowired(name = "albumId")
    @JvmField
    var albumId: String = ""
    /**
     * Only read in onCreate: when false, the one-time tips dialog may be shown.
     */
    @Autowired(name = "hasAlbum")
    @JvmField
    var hasAlbum: Boolean = false

    /**
     * Initial goods passed to the view model through setInitGoods. It is null when the extra is
     * absent.
     */
    @Autowired(name = "wiki")
    @JvmField
    var wiki: MallGoodsInfo? = null

    // Inflates the layout binding reflectively and sets it as the content view on first access
    val viewBinding: ActivityEditAlbumLayoutBinding by lazy {
        val binding = ActivityEditAlbumLayoutBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityEditAlbumLayoutBinding
        // The first read of viewBinding also installs the content view. setEvent is the first
        // caller in onCreate, so every later view access finds the inflated layout.
        setContentView(binding.root)
        binding
    }

    /**
     * Obtained through ViewModelProvider, so the same instance is returned for this activity
     * across configuration changes.
     */
    private val albumViewModel by lazy {
        ViewModelProvider(this).get(AlbumViewModel::class.java)
    }

    /**
     * Watches the root view for keyboard open and close. setEvent adds one listener and each row
     * binding adds one more. finish clears all of them.
     */
    private val softKeyboardStateHelper by lazy {
        SoftKeyboardStateHelper(viewBinding.root)
    }

    /**
     * Built at construction time. The callback only touches adapter and albumViewModel when a move
     * actually happens, so those lazy values are not forced early.
     */
    private val touchHelper: ItemTouchHelper = ItemTouchHelper(
        SimpleItemTouchHelperCallback(
            object : SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {
                override fun onItemMove(fromPosition: Int, toPosition: Int) {
                    // The same positions are swapped in the adapter items and in the view model's
                    // list, so that the view model's order follows the displayed order. The remark
                    // update in item relies on this when it indexes the adapter items with the
                    // view model's index.
                    Collections.swap(adapter.getItems(), fromPosition, toPosition)
                    val src = albumViewModel.getWikiList()
                    Collections.swap(src, fromPosition, toPosition)
                    adapter.notifyItemMoved(fromPosition, toPosition)
                }

                override fun onItemSwiped(position: Int) {

                }
            })
    )

    /**
     * Each row is inflated as ItemEditAlbumWikiLayoutBinding. The bind lambda receives the row
     * binding as its receiver and calls the item extension only after checking that type.
     */
    private val adapter: MultiViewBindingAdapter<EditWikiEntity> by lazy {
        MultiViewBindingAdapter<EditWikiEntity>(
            MultiViewBindingProviderFactory.create { parent, _ ->
                ItemEditAlbumWikiLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
            },
            { item: EditWikiEntity, position: Int -> val binding: ViewBinding = this
                if (binding is ItemEditAlbumWikiLayoutBinding) {
                    binding.item(item, position)
                }
            }
        )
    }

    /**
     * Asks for confirmation only when the view model reports changes. The positive "取消" button
     * just closes the dialog, and the negative "离开" button finishes the screen. The keyboard is
     * hidden on every path.
     */
    private fun finishEdit() {
        if (albumViewModel.isChanged()) {
            val dialog = AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage("离开后，内容将不再保留。")
                    .setPositiveButton("取消") { dialog, which ->
                        KeyboardUtils.hideKeyboard(this)
                        dialog?.dismiss();
                    }
                    .setNegativeButton("离开") { dialog, which ->
                        KeyboardUtils.hideKeyboard(this)
                        finish()
                    }
                    .setCancelable(false)
                    .create()
            dialog.show()
        } else {
            KeyboardUtils.hideKeyboard(this)
            finish()
        }
    }

    /**
     * The back key goes through the same confirmation as the close image.
     */
    override fun onBackPressed() {
        finishEdit()
    }

    /**
     * Every route out of the screen passes through here, including the observers that call finish,
     * so all keyboard listeners are cleared, row listeners included.
     */
    override fun finish() {
        softKeyboardStateHelper.clearListeners()
        super.finish()
    }

    /**
     * The album id and the initial goods are set before the observers are registered and before
     * loadAlbumDetail, so the load runs with both values in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEvent()
        albumViewModel.setAlbumId(albumId)
        albumViewModel.setInitGoods(wiki)
        setViewModel()
        albumViewModel.loadAlbumDetail()
        // The flag is stored right after the dialog is shown, so later launches skip it. A new
        // list without an album shows the dialog at most once while the flag stays stored.
        if (!hasAlbum && !SpUtils.getBoolean(this, AppConstants.KEY_ALBUM_TIPS_SHOWN, false)) {
            showTipsDialog()
            SpUtils.putBoolean(this, AppConstants.KEY_ALBUM_TIPS_SHOWN, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns the goods objects held by the entities themselves and sets unSelect=true on each of
     * them, so the entities' wiki_info is changed in place. The result goes to the picker as its
     * last argument.
     */
    private fun getWikiFromAlbum(wikiList: ArrayList<EditWikiEntity>): ArrayList<MallGoodsInfo> {
        val minList = ArrayList<MallGoodsInfo>()
        for (item in wikiList) {
            item.wiki_info.unSelect=true
            minList.add(item.wiki_info)
        }
        return minList
    }

    @SuppressLint("SetTextI18n")
    private fun setEvent() {
        // Create mode: the status row is shown, and 200 ms later a synthetic ACTION_DOWN/ACTION_UP
        // pair is sent to titleEdit at its x+1, y+1 so the field reacts as if tapped.
        if (albumId.isEmpty()) {
            viewBinding.albumStatusLayout.visibility = View.VISIBLE
            viewBinding.albumStatusDescText.text = "设为私密清单"
            viewBinding.titleEdit.postDelayed({
                val x = viewBinding.titleEdit.x + 1
                val y = viewBinding.titleEdit.y + 1
                val downTime = SystemClock.uptimeMillis()
                val longClickTime = downTime
                val event1 = MotionEvent.obtain(
                    downTime,
                    longClickTime,
                    MotionEvent.ACTION_DOWN,
                    x,
                    y,
                    0
                )

                val event2 = MotionEvent.obtain(
                    downTime,
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    x,
                    y,
                    0
                )
                viewBinding.titleEdit.onTouchEvent(event1)
                viewBinding.titleEdit.onTouchEvent(event2)
                // Events taken from MotionEvent.obtain come from a pool and are returned to it
                // after dispatch.
                event1.recycle()
                event2.recycle()
                // Set directly so the helper treats the keyboard as already open after the
                // synthetic tap.
                softKeyboardStateHelper.isKeyboardOpened = true
            }, 200)
            viewBinding.titleText.text = "新建清单"
        } else {
            viewBinding.titleText.text = "编辑清单"
        }

        viewBinding.closeImage.setOnClickListener {
            finishEdit()
        }


        // For an album without an id, the status is toggled at once. For a saved album whose
        // status is 7, a confirmation dialog comes first, and any other status toggles at once.
        viewBinding.albumStatusImage.setOnClickListener {
            if (albumViewModel.getAlbumId().isEmpty()) {
                albumViewModel.toggleStatus()
            } else {
                if (albumViewModel.getStatus() == 7) {
                    val dialog = AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                            .setTitle("设为公开清单？")
                            .setMessage("公开后将无法重新设为私密")
                            .setPositiveButton("公开") { dialog, _ ->
                                albumViewModel.toggleStatus()
                                dialog.dismiss()
                            }
                            .setNegativeButton("取消") { dialog, _ ->
                                dialog.dismiss()
                            }
                            .setCancelable(false)
                            .create()
                    dialog.show()
                } else {
                    albumViewModel.toggleStatus()
                }
            }
        }

        // throttleFirst lets the first click through and drops any further click within the next 2
        // seconds, so rapid taps trigger one saveAlbum. Clicks are not checked against the
        // save-enabled state.
        viewBinding.completeText.clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {
                    this.albumViewModel.saveAlbum()
                }




        viewBinding.addWikiLayout.setOnClickListener {
            // The limit comes from the app config. For example, with a limit of 30 and 30 goods
            // already listed, tapping only shows the toast.
            if ((albumViewModel.getWikiList().size) >= AppConfigCache.getInstance().appConfig.album_wiki_limit) {
                ToastUtil.showToastText(this, "商品数量超过限制")

            } else {
                // Request code 9 must match the check in onActivityResult. The goods already in
                // the list are passed along through getWikiFromAlbum.
                RouteNavigator.openChoiceTagFull(EditAlbumActivity::class.java.simpleName,
                    true, 1, -1f, -1f, "", 1, this, 9, false, false, getWikiFromAlbum(albumViewModel.getWikiList()))
            }
        }

        viewBinding.titleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Text longer than 20 characters is cut back. For example, pasting 25 characters
                // sets the first 20, which runs this callback again with length 20. The cursor is
                // then placed at the end, and the counter and the view model are updated with the
                // trimmed text.
                if (s.length > EditAlbumActivity.MaxTitleNum) {
                    ToastUtil.showToastText(this@EditAlbumActivity, "清单标题最多${EditAlbumActivity.MaxTitleNum}个字")
                    viewBinding.titleEdit.setText(s.subSequence(0, EditAlbumActivity.MaxTitleNum))
                    Selection.setSelection(viewBinding.titleEdit.text, EditAlbumActivity.MaxTitleNum)
                }
                viewBinding.titleCountText.text = "${viewBinding.titleEdit.text.length}/${EditAlbumActivity.MaxTitleNum}"
                albumViewModel.setTitle(viewBinding.titleEdit.text.toString())
            }
        })

        viewBinding.wikiRecyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.wikiRecyclerView.adapter = adapter
        // When the keyboard closes, title focus is dropped and dragging is re-enabled. When it
        // opens, the drag helper is detached so that touches go to editing.
        softKeyboardStateHelper.addListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardClosed() {
                viewBinding.titleEdit.clearFocus()
                touchHelper.attachToRecyclerView(viewBinding.wikiRecyclerView)
            }

            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                touchHelper.attachToRecyclerView(null)
            }


        })
        viewBinding.titleText.setOnClickListener {
            showTipsDialog()
        }
        // Dragging starts enabled until the keyboard or a description touch detaches it.
        touchHelper.attachToRecyclerView(viewBinding.wikiRecyclerView)
    }

    /**
     * Does nothing when the app config has no album_publish entry. Otherwise it shows its popup
     * title and content with a single dismiss button.
     */
    private fun showTipsDialog() {
        AppConfigCache.getInstance().appConfig.album_publish?.let {
            val dialog = HhzCustomerAlertDialog.Builder(this)
                    .withTitle(it.popup_title)
                    .withMessage(it.popup_content)
                    .withNegativeButton("我知道了", TipsClickListener())
                    .withCancelable(true)
                    .create()
            dialog.show()
        }

    }

    private class TipsClickListener : HhzCustomerAlertDialog.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Index of the row whose description was last pressed, or -1 after the keyboard closes. A
     * row's text watcher acts only when this equals its own index, so text set during binding does
     * not reach the view model.
     */
    var cPosition: Int = -1
    /**
     * Holds the row bindings that already registered a keyboard listener. Set.add returns false
     * for a recycled binding, so each binding registers once, not on every rebind.
     */
    private val keyboardListenedRows = mutableSetOf<ItemEditAlbumWikiLayoutBinding>()
    @SuppressLint("SetTextI18n")
    fun setViewModel() {
        // The emitted value is ignored. The adapter is always reloaded from the view model's
        // current list.
        this.albumViewModel.getWikiListLive().observe(this, Observer {
            adapter.setItems(albumViewModel.getWikiList())
        })
        // Setting the text fires the title TextWatcher, which also pushes the text back through
        // setTitle.
        this.albumViewModel.getTitleLive().observe(this, Observer { text ->
            viewBinding.titleEdit.setText(text)
            viewBinding.titleCountText.text = "${text.length}/${EditAlbumActivity.MaxTitleNum}"
        })
        // Each emission hides the keyboard and ends the screen. Only when the screen was not
        // opened from goods and the id is non-empty does it open the album info screen first.
        this.albumViewModel.getAlbumIdLive().observe(this, Observer {
            KeyboardUtils.hideKeyboard(this@EditAlbumActivity)
            if (albumViewModel.isFromGoods()) {
                this@EditAlbumActivity.finish()
            } else {
                if (it.isNullOrEmpty())
                    this@EditAlbumActivity.finish()
                else {
                    RouteNavigator.toEditAlbumInfoFromEdit(it, true)
                    this@EditAlbumActivity.finish()
                }
            }
        })
        // Only the text color changes with the save-enabled state. The click handler stays active
        // either way.
        this.albumViewModel.getSaveEnabledLive().observe(this, Observer {
            viewBinding.completeText.setTextColor(ContextCompat.getColor(this, if (it) R.color.color_36B3B5 else R.color.cccccc))
        })

        // The icon is chosen by status, with different values for the two cases: a list without an
        // id shows the checked icon for status 7, and a saved one shows it for status 0.
        this.albumViewModel.getStatusLive().observe(this, Observer {
            if (this@EditAlbumActivity.albumViewModel.getAlbumId().isEmpty()) {
                viewBinding.albumStatusImage.setImageResource(if (this@EditAlbumActivity.albumViewModel.getStatus() == 7) {
                    R.mipmap.ic_login_private_checked
                } else {
                    R.mipmap.ic_login_private_checked_false
                })
            } else {
                viewBinding.albumStatusImage.setImageResource(if (this@EditAlbumActivity.albumViewModel.getStatus() == 0) {
                    R.mipmap.ic_login_private_checked
                } else {
                    R.mipmap.ic_login_private_checked_false
                })
            }
        })

        // Overrides the VISIBLE set in setEvent once the view model emits.
        this.albumViewModel.getIsPublicLive().observe(this, Observer {
            viewBinding.albumStatusLayout.visibility = if (it) View.VISIBLE else View.GONE
        })
        // Every row is rebound when the multi-select state changes.
        this.albumViewModel.getMultiSelectLive().observe(this, Observer {
            adapter.notifyDataSetChanged()
        })

    }

    /**
     * Runs on every bind of a row. The listeners set here replace the ones from the binding's
     * earlier use, except for the keyboard listener, which is guarded by keyboardListenedRows.
     */
    private fun ItemEditAlbumWikiLayoutBinding.item(entity: EditWikiEntity, index: Int) {


        // Shown only when the list holds at least two goods.
        this.ivFlag.visibility=if(albumViewModel.getWikiList().size>=2){
            View.VISIBLE
        }else{
            View.GONE
        }

        // A maximum price of 0 or less shows the no-price text. Otherwise, equal bounds show one
        // value and different bounds show a range. For example, min 50 and max 99 give "50-99",
        // which is inserted into album_wiki_price and rendered as HTML.
        if (entity.wiki_info.ori_max_price.toInt() <= 0) {
            BaseHhzImageLoader.loadImage(this.ivWikiCover, entity.wiki_info.cover_img)
            this.tvWikiPrice.text = " ｜ 暂无报价"
        } else {
            BaseHhzImageLoader.loadImage(
                this.ivWikiCover,
                entity.wiki_info.cover_img
            )
            val min = entity.wiki_info.ori_min_price
            val max = entity.wiki_info.ori_max_price
            val text = tvWikiPrice.resources?.getString(
                R.string.album_wiki_price,
                if (min == max)
                    max.toString() else
                    "$min-$max"
            )
            tvWikiPrice.text = Html.fromHtml(text)
        }
        this.etWikiDesc.setText(entity.content_info.remark)
        this.tvWikiTitle.text = entity.wiki_info.title

        // On press, the row index is recorded, the parent is stopped from intercepting touches,
        // and dragging is detached. On release, dragging is re-attached. Returning false lets the
        // EditText still handle the touch for focus and cursor placement.
        this.etWikiDesc.setOnTouchListener { v, event ->


            if (MotionEvent.ACTION_DOWN == event.action) {
                cPosition = index
                (v as? EditText)?.let {
                    it.parent.requestDisallowInterceptTouchEvent(true)
                    touchHelper.attachToRecyclerView(null)
                }

            } else if (MotionEvent.ACTION_UP == event.action) {
                touchHelper.attachToRecyclerView(viewBinding.wikiRecyclerView)
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        // Registered once per binding. When the keyboard closes, cPosition is reset and focus is
        // cleared, which makes the focus listener remove the text watcher.
        if (keyboardListenedRows.add(this)) softKeyboardStateHelper.addListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardClosed() {
                cPosition = -1
                etWikiDesc.clearFocus()
            }

            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {

            }
        })
        // A new watcher is made on every bind. The focus listener is replaced at the same time, so
        // the watcher it removes is the same one it added.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (cPosition != index) return
                s?.let {
                    // Descriptions are cut at 200 characters, the same way as the title.
                    if (it.length > EditAlbumActivity.MaxDescNum) {
                        ToastUtil.showToastText(this@EditAlbumActivity, "清单推荐语最多${EditAlbumActivity.MaxDescNum}个字")
                        etWikiDesc.setText(it.subSequence(0, EditAlbumActivity.MaxDescNum))
                        Selection.setSelection(etWikiDesc.text, EditAlbumActivity.MaxDescNum)
                    }
                }
                // The new remark is written to the view model by goods id and to the matching
                // adapter item, using the view model's index for that id in both lists.
                albumViewModel.updateRemark(entity.wiki_info.id, etWikiDesc.text.toString())
                adapter.getItems()?.get(albumViewModel.indexOfWiki(entity.wiki_info.id))?.content_info?.remark = etWikiDesc.text.toString()

            }

        }
        this.etWikiDesc.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Focusing a description collapses the app bar and starts listening for edits.
                // Losing focus stops listening.
                viewBinding.appBarLayout.setExpanded(false)
                etWikiDesc.addTextChangedListener(textWatcher)
            } else {
                etWikiDesc.removeTextChangedListener(textWatcher)
            }
        }
        // After confirmation, the goods are removed from the view model at its index for this id
        // and from the adapter by entity.
        this.tvDeleteWiki.setOnClickListener {
            val dialog = AlertDialog.Builder(this@EditAlbumActivity, R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage("确定从清单中删除该商品？")
                    .setNegativeButton("取消") { dialog, _ -> dialog?.dismiss() }
                    .setPositiveButton("删除") { _, _ ->
                        this@EditAlbumActivity.albumViewModel.removeWikiAt(albumViewModel.indexOfWiki(entity.wiki_info.id))
                        adapter.removeItem(entity)
                    }
                    .setCancelable(false)
                    .create()
            dialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results of the picker opened with request code 9 are handled. A single "photo_wiki"
        // item and a "photo_wiki_list" list are each added when present, so one result can carry
        // both.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            if (data?.getParcelableExtra<MallGoodsInfo>("photo_wiki") != null) {
                this.albumViewModel.addGoods(data?.getParcelableExtra<MallGoodsInfo>("photo_wiki") ?: return)
            }
            if (data?.getParcelableArrayListExtra<MallGoodsInfo>("photo_wiki_list") != null) {
                this.albumViewModel.addGoodsList(data?.getParcelableArrayListExtra<MallGoodsInfo>("photo_wiki_list")!!)
            }
        }
    }


    /**
     * Character limits used both to trim the text and in the counter labels.
     */
    companion object {
        const val MaxTitleNum = 20
        const val MaxDescNum = 200
    }
}
