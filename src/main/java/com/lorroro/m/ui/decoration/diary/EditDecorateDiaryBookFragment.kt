/*
 * Lets the user edit a decoration diary book's cover, title, city, room count, house status, area,
 * designer and company, then save it. onViewCreated wires the listeners, subscribes to the
 * view-model streams, then requests the book's header info by id. When that info arrives, the book
 * is stored in the activity-scoped EditDiaryBookViewModel and initData renders the fields from it.
 * Edits flow back into that shared diaryBook object, either straight from text changes or through
 * LiveData from picker dialogs, where Chinese labels are turned back into numeric codes. Tapping
 * next saves the book, and any save result finishes the activity.
 */
package com.lorroro.m.ui.decoration.diary

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.base.utils.location.ui.SimpleAreaChooseFragment
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.ActivityDecorationDiaryDetailsEditBinding
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment
import com.lorroro.m.multimedia.activity.PhotoWallActivity
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.lorroro.m.ui.decoration.diary.viewmodel.DecorationDiaryDetailsActivityViewModel
import com.lorroro.m.ui.decoration.diary.viewmodel.EditDiaryBookViewModel
import com.lorroro.m.ui.trade.wikiList.viewModel.AlbumInfoViewModel
import com.lorroro.mobile.utils.MaxLengthInputFilter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.widget.textChanges

/**
 * Reads and writes a single diaryBook held in the activity-scoped EditDiaryBookViewModel, so other
 * screens of the same activity see its edits.
 */
class EditDecorateDiaryBookFragment : BaseFragment<ActivityDecorationDiaryDetailsEditBinding>() {

    companion object {
        fun create(): EditDecorateDiaryBookFragment {
            val fragment = EditDecorateDiaryBookFragment()
            return fragment
        }
    }

    /**
     * The activity scope lets the designer and company pickers, opened through show() and hide(),
     * share this instance; viewModel below is scoped to this fragment only.
     */
    internal val editViewModel: EditDiaryBookViewModel by lazy { ViewModelProvider(requireActivity()).get(EditDiaryBookViewModel::class.java) }
    private val viewModel: DecorationDiaryDetailsActivityViewModel by lazy { ViewModelProvider(this).get(DecorationDiaryDetailsActivityViewModel::class.java) }
    private val settingViewModel: SettingCenterViewModel by lazy { ViewModelProvider(requireActivity()).get(SettingCenterViewModel::class.java) }
    private val albumViewModel: AlbumInfoViewModel by lazy { ViewModelProvider(requireActivity()).get(AlbumInfoViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
        // diaryBook must already be set on the shared view model before the view is created, or
        // the !! throws; a null id skips the header request, so no field is ever filled.
        editViewModel.diaryBook!!.diaryBookId?.let {
            viewModel.getTopHeaderBookInfo(it)
        }
    }

    /**
     * Turns the stored houseStatus code into the label shown and passed to the picker; for example
     * "2" gives 精装房, and null or any unknown code gives "", which initType renders as not
     * selected.
     */
    private fun getHouseModel(): String {
        val houseModel = editViewModel.diaryBook?.houseStatus
        return when (houseModel) {
            "1" -> {
                "毛坯房"
            }
            "2" -> {
                "精装房"
            }
            "3" -> {
                "老房重装"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Code-to-label mapping that must stay in step with the option list at the room picker and the
     * reverse mapping in the address observer; "6" is the last option, 五室以上.
     */
    private fun getHouseRoom(): String {
        val houseRoom = editViewModel.diaryBook?.houseRoom
        return when (houseRoom) {
            "1" -> {
                "一室"
            }
            "2" -> {
                "二室"
            }
            "3" -> {
                "三室"
            }
            "4" -> {
                "四室"
            }
            "5" -> {
                "五室"
            }
            "6" -> {
                "五室以上"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * isSelected follows whether an areaCode exists, and the "province city" text is written in
     * the HHZAreaKit callback; it is re-run after each city pick.
     */
    internal fun initCity() {
        viewBinding.tvCityDesc.isSelected = !TextUtils.isEmpty(editViewModel.diaryBook!!.areaCode)
        editViewModel.diaryBook!!.areaCode?.let { areaCode ->
            HHZAreaKit.getProvinceAndCityNameByCode(areaCode, true) { prov: String, city: String ->
                viewBinding.tvCityDesc.text = "$prov $city"
            }
        }
    }

    private fun initCompany() {
        // Company and designer names are shown as stored, and the selected state marks a non-empty
        // value.
        if (viewBinding != null) {
            viewBinding.tvCompanyDesc.isSelected = !TextUtils.isEmpty(editViewModel.diaryBook!!.decorationCompanyName)
            viewBinding.tvCompanyDesc.text = editViewModel.diaryBook!!.decorationCompanyName
        }
    }

    private fun initCover() {
        // Only the first entry of coverImg is loaded; a null or empty list leaves the current
        // preview untouched.
        if (editViewModel.diaryBook!!.coverImg != null && editViewModel.diaryBook!!.coverImg!!.isNotEmpty()) {
            BaseHhzImageLoader.loadImage(viewBinding.ivAvatar, editViewModel.diaryBook!!.coverImg?.get(0))
        }
    }

    /**
     * Called each time header info arrives, so every field is overwritten from the freshly fetched
     * book.
     */
    private fun initData() {
        initCover()
        initTitle()
        initRoom()
        initCompany()
        initDesigner()
        initCity()
        initSize()
        initType()
    }

    private fun initDesigner() {
        if (viewBinding != null) {
            viewBinding.tvDesignerDesc.isSelected = !TextUtils.isEmpty(editViewModel.diaryBook!!.designerName)
            viewBinding.tvDesignerDesc.text = editViewModel.diaryBook!!.designerName
        }
    }

    private fun initRoom() {
        if (viewBinding != null) {
            viewBinding.tvRoomDesc.isSelected = !TextUtils.isEmpty(getHouseRoom())
            viewBinding.tvRoomDesc.text = getHouseRoom()
        }
    }

    private fun initSize() {
        if (viewBinding != null) {
            // An area of "0" is treated like an empty one, so the field is cleared and deselected;
            // for example houseArea "0" shows "" while "85.5" shows 85.5.
            if (!TextUtils.isEmpty(editViewModel.diaryBook!!.houseArea) && !editViewModel.diaryBook!!.houseArea.equals("0")) {
                viewBinding.etSizeDesc.isSelected = true
                viewBinding.etSizeDesc.setText(editViewModel.diaryBook!!.houseArea)
            } else {
                viewBinding.etSizeDesc.isSelected = false
                viewBinding.etSizeDesc.setText("")
            }
        }
    }

    private fun initTitle() {
        viewBinding.etName.setText(editViewModel.diaryBook!!.diaryBookName ?: "")
    }

    private fun initType() {
        if (viewBinding != null) {
            viewBinding.tvDescType.isSelected = !TextUtils.isEmpty(getHouseModel())
            viewBinding.tvDescType.text = getHouseModel()
        }
    }

    private fun initView() {
        viewBinding.clAvatar.setOnClickListener {
            // The chosen cover is not handled here; the albumViewModel observers in initViewModel
            // update the preview and cover_image_id.
            RouteNavigator.toPhotoWall("userDetail", PhotoWallActivity.EntryParams("userCover"), requireActivity(), null, 2)
        }
        // Caps the book name at 20 as measured by MaxLengthInputFilter.
        viewBinding.etName.filters = arrayOf<InputFilter>(MaxLengthInputFilter(20, requireContext()))
        // Only non-empty text is written back, so clearing the field keeps the previous name in
        // diaryBook.
        viewBinding.etName.textChanges().subscribe { charSequence ->
            if (charSequence != null && charSequence.isNotEmpty()) {
                editViewModel.diaryBook?.diaryBookName = charSequence.toString()
            }
        }
        viewBinding.clCity.setOnClickListener {
            // The current areaCode preselects the dialog; on a pick only cityName.code is stored,
            // and provinceName is ignored.
            SimpleAreaChooseFragment.newInstance(true, true, editViewModel.diaryBook!!.areaCode
            ) { provinceName, cityName ->
                run {
                    editViewModel.diaryBook!!.areaCode = cityName.code
                    initCity()
                }
            }.show(childFragmentManager, SimpleAreaChooseFragment::class.java.simpleName)
        }
        viewBinding.clRoom.setOnClickListener {
            val dataList = mutableListOf<List<String>>()
            dataList.add(listOf("一室", "二室", "三室", "四室", "五室", "五室以上"))
            // The picker gets the current label as its preselection; the chosen label comes back
            // through settingViewModel.address, handled in initViewModel.
            val instance = ChooseNumFragment.getInstance("house_type", getHouseRoom())
            instance.setDataList(null, dataList)
            instance.show(childFragmentManager, ChooseNumFragment::class.java.simpleName)
        }
        viewBinding.clType.setOnClickListener {
            val dataList = mutableListOf<List<String>>()
            dataList.add(listOf("毛坯房", "精装房", "老房重装"))
            // The chosen house status comes back through settingViewModel.realName, handled in
            // initViewModel.
            val instance = ChooseNumFragment.getInstance("house_status", getHouseModel())
            instance.setDataList(null, dataList)
            instance.show(childFragmentManager, ChooseNumFragment::class.java.simpleName)
        }
        viewBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        // Allows at most 3 integer digits and 2 decimal digits, for example 123.45.
        viewBinding.etSizeDesc.addTextChangedListener(DecimalInputTextWatcher(viewBinding.etSizeDesc, 3, 2))
        // As with the title, an emptied area field is not written back.
        viewBinding.etSizeDesc.textChanges().subscribe { charSequence ->
            if (charSequence != null && charSequence.isNotEmpty()) {
                editViewModel.diaryBook?.houseArea = charSequence.toString()
            }
        }
        viewBinding.clDesigner.setOnClickListener {
            editViewModel.show()
        }
        viewBinding.clCompany.setOnClickListener {
            editViewModel.hide()
        }
        viewBinding.tvNext.setOnClickListener {
            // Sends the shared, edited book object; completion is observed through
            // getUserBookLiveData.
            viewModel.saveBookInfo(editViewModel.diaryBook)
        }
    }

    private fun initViewModel() {
        // Any emission, whatever its content, closes the activity.
        viewModel.getUserBookLiveData().observe(viewLifecycleOwner, Observer {
            activity?.finish()
        })
        // A response without dec_diarybook_info changes nothing; otherwise it replaces the shared
        // book before the fields are redrawn.
        viewModel.getTopHeaderBookInfoLiveData().observe(viewLifecycleOwner, Observer {
            it.dec_diarybook_info?.let { book ->
                editViewModel.diaryBook = book
                initData()
            }
        })
        editViewModel.dataEvent.observe(viewLifecycleOwner, Observer {
            initDesigner()
        })
        editViewModel.closeEvent.observe(viewLifecycleOwner, Observer {
            initCompany()
        })
        settingViewModel.address.observe(viewLifecycleOwner, Observer {
            // Reverse of getHouseRoom; a label outside the list stores "", which initRoom then
            // shows as not selected.
            val room = when (it) {
                "一室" -> {
                    "1"
                }
                "三室" -> {
                    "3"
                }
                "二室" -> {
                    "2"
                }
                "五室" -> {
                    "5"
                }
                "四室" -> {
                    "4"
                }
                "五室以上" -> {
                    "6"
                }
                else -> {
                    ""
                }
            }
            // Written with !!, unlike the house status below, which uses ?. and silently skips
            // when no book is loaded.
            editViewModel.diaryBook!!.houseRoom = room
            initRoom()
        })
        settingViewModel.realName.observe(viewLifecycleOwner, Observer {
            val model = when (it) {
                "老房重装" -> {
                    "3"
                }
                "精装房" -> {
                    "2"
                }
                "毛坯房" -> {
                    "1"
                }
                else -> {
                    ""
                }
            }
            editViewModel.diaryBook?.houseStatus = model
            initType()
        })

        // Only the preview changes here; the stored coverImg list is left as it was.
        albumViewModel.coverUrlLiveData.observe(viewLifecycleOwner, Observer { imgUrl ->
            BaseHhzImageLoader.loadImage(viewBinding.ivAvatar, imgUrl)
        })
        albumViewModel.oriPicIdLiveData.observe(viewLifecycleOwner, Observer { coverId ->
            editViewModel.diaryBook?.cover_image_id = coverId
        })
    }


    /**
     * The single-argument constructor keeps the defaults of 3 integer digits and 1 decimal digit;
     * the other constructors reject values of zero or below.
     */
    class DecimalInputTextWatcher constructor(private val editText: EditText) : TextWatcher {

        private var decimalDigits = 1
        private var integerDigits = 3

        constructor(editText: EditText, decimalDigits: Int) : this(editText) {
            if (decimalDigits <= 0) {
                throw RuntimeException("decimalDigits must > 0")
            }
            this.decimalDigits = decimalDigits
        }

        constructor(editText: EditText, integerDigits: Int, decimalDigits: Int) : this(editText) {
            if (integerDigits <= 0) {
                throw RuntimeException("integerDigits must > 0")
            }
            if (decimalDigits <= 0) {
                throw RuntimeException("decimalDigits must > 0")
            }
            this.decimalDigits = decimalDigits
            this.integerDigits = integerDigits
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            var s = editable.toString()
            // The listener is detached while editable.replace runs so the rewrite does not
            // re-enter afterTextChanged, and it is re-attached at the end.
            editText.removeTextChangedListener(this)
            // 匹配是否有小数点
            if (s.contains(".")) {
                if (integerDigits > 0) {
                    // The extra character allows for the decimal point, so with 3 and 2 the limit
                    // is 6, enough for "123.45".
                    editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(integerDigits + decimalDigits + 1))
                }

                // Truncates extra decimals: for "12.345" with 2 decimals, the dot is at 2 and
                // 6-1-2=3 exceeds 2, so it becomes "12.34".
                if (s.length - 1 - s.indexOf(".") > decimalDigits) {
                    s = s.substring(0, s.indexOf(".") + decimalDigits + 1)
                    editable.replace(0, editable.length, s.trim { it <= ' ' })
                }
            } else {
                // 控制整数位数
                if (integerDigits > 0) {
                    // The limit is one more than integerDigits so a dot can still be typed after a
                    // full integer part, while a fourth digit is cut, for example "1234" becomes
                    // "123".
                    editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(integerDigits + 1))
                    if (s.length > integerDigits) {
                        s = s.substring(0, integerDigits)
                        editable.replace(0, editable.length, s.trim { it <= ' ' })
                    }

                }
            }
            // A lone dot becomes "0.".
            if (s.trim { it <= ' ' } == ".") {
                s = "0$s"
                editable.replace(0, editable.length, s.trim { it <= ' ' })
            }

            // A leading zero may only be followed by a dot, so "05" collapses to "0" while "0.5"
            // is kept.
            if (s.startsWith("0")) {
                if (s.trim { it <= ' ' }.length > 1) {
                    val s2 = s.substring(1, 2)

                    // 如果第二个字符不是小数点
                    if (s2 != ".") {
                        editable.replace(0, editable.length, "0")
                    }
                }
            }

            editText.addTextChangedListener(this)
        }
    }

}
