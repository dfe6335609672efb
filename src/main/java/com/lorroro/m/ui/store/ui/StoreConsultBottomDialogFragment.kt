/*
 * Shows a bottom sheet where the user enters a phone number and picks a city to request a store
 * consultation, with the submission handled by StoreConsultViewModel. Arguments from create are
 * copied into the view model in onCreateView before the views are wired. onViewCreated then
 * registers observers and asks for the existing reservation info, which fills the phone field, the
 * city and a list of store activity rows. Phone edits and location updates from the
 * activity-scoped SettingCenterViewModel go back to the view model, whose reserveResult recolors
 * the confirm button. A reserveSuccess emission closes the sheet.
 */
package com.lorroro.m.ui.store.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorroro.m.utils.DensityUtil
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.m.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroro.m.databinding.DialogStoreConsultBinding
import com.lorroro.m.databinding.ItemStoreActivityBinding
import com.lorroro.m.ui.account.ui.ChooseLocationFragment
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.lorroro.m.ui.trade.store.model.entity.ReserveEntity
import com.lorroro.m.ui.store.viewmodel.StoreConsultViewModel
import com.lorroro.mobile.utils.RichTextSpans
import com.noober.background.drawable.DrawableCreator

class StoreConsultBottomDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val STORE_ID = "storeId"
        const val TYPE = "type"
        const val WIKI_ID = "wiki_id"

        /**
         * wikiId defaults to an empty string; initData later copies type into cityCode and wikiId
         * into reserveSource.
         */
        fun create(sid: String, wikiId: String = "", type: String) =
            StoreConsultBottomDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(STORE_ID, sid)
                    putString(TYPE, type)
                    putString(WIKI_ID, wikiId)
                }
            }
    }

    /**
     * Lazy because it needs a context; it is first read in the reserveResult observer, while the
     * fragment is attached.
     */
    private val dp24 by lazy {
        DensityUtil.dip2px(context, 24f).toFloat()
    }

    private lateinit var viewBinding: DialogStoreConsultBinding

    /**
     * Keeps the activity rows this fragment added, so refreshUI can remove exactly those rows
     * before adding new ones instead of piling up duplicates.
     */
    private val activityRows = mutableListOf<View>()

    private val storeConsultViewModel by lazy {
        ViewModelProvider(this)[StoreConsultViewModel::class.java]
    }

    /**
     * Scoped to the activity, so location changes made by other fragments in the same activity
     * reach this observer.
     */
    private val settingViewModel by lazy {
        ViewModelProvider(requireActivity())[SettingCenterViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws if the fragment is not attached, but the dialog is only created while
        // it is.
        return BottomSheetDialog(context!!, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogStoreConsultBinding.inflate(LayoutInflater.from(context), null, false)
        // initData must run first so storeId, cityCode and reserveSource are set before
        // getReserveinfo is called in onViewCreated.
        initData()
        initViews()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindModel()
        storeConsultViewModel.getReserveinfo()
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and view!! below
     * only runs while the view exists.
     */
    private fun bindModel() {
        storeConsultViewModel.reserveData.observe(
            viewLifecycleOwner,
            StatefulObserver(object : LiveDataCallback<ReserveEntity> {
                override fun onSuccess(value: ReserveEntity) {
                    refreshUI(value)
                }

                override fun onFailure(message: String, cause: Throwable) {
                }
            })
        )

        storeConsultViewModel.reserveSuccess.observe(viewLifecycleOwner, Observer {
            dismiss()
        })

        settingViewModel.locationInfo.observe(viewLifecycleOwner, Observer {
            storeConsultViewModel.setLocation(it)
        })

        // reserveResult carries the current phone and area_name. For example, a valid mobile with
        // a non-empty area gives the active color, while an empty area_name gives grey even with a
        // valid phone.
        storeConsultViewModel.reserveResult.observe(viewLifecycleOwner, Observer {
            with(viewBinding.cityView) {
                text = it.area_name
                val builder = DrawableCreator.Builder()
                    .setCornersRadius(dp24, dp24, dp24, dp24)
                // The confirm button gets the active color only when phone and city are both set
                if (RichTextSpans.isValidMobile(null, it.phone) && !TextUtils.isEmpty(it.area_name)) {
                    builder.setSolidColor(this@StoreConsultBottomDialogFragment.resources.getColor(R.color.color_36B3B5))
                } else {
                    builder.setSolidColor(this@StoreConsultBottomDialogFragment.resources.getColor(R.color.color_dddddd))
                }
                // tvConfirm is looked up in the fragment's root view on every emission, not held
                // in the binding.
                view!!.findViewById<TextView>(R.id.tvConfirm).background = builder.build()
            }
        })
    }

    private fun initData() {
        arguments?.let {
            // A missing key falls back to an empty string, so the view model fields are never null
            // from here.
            val storeId = it.getString(STORE_ID, "")
            storeConsultViewModel.storeId = storeId

            val type = it.getString(TYPE, "")
            storeConsultViewModel.cityCode = type

            val source = it.getString(WIKI_ID, "")
            storeConsultViewModel.reserveSource = source
        }
    }

    private fun initViews() {
        viewBinding.confirmView.setOnClickListener(ConsultClickListener(this))
        viewBinding.closeIcon.setOnClickListener(DismissClickListener(this))
        // The note string resource contains HTML markup that fromHtml turns into styled text.
        viewBinding.descView.text = Html.fromHtml(context?.resources?.getString(R.string.store_consult_note))
        viewBinding.cityView.setOnClickListener(LocationClickListener(this))
        viewBinding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The full text is sent after every edit, so the view model also receives partial
            // numbers.
            override fun afterTextChanged(s: Editable?) {
                storeConsultViewModel.setPhone(s.toString())
            }

        })
    }


    /**
     * Nested classes can reach the fragment's private storeConsultViewModel through the fragment
     * reference they hold.
     */
    private class ConsultClickListener(private val fragment: StoreConsultBottomDialogFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.storeConsultViewModel.postReserve()
        }
    }

    private class DismissClickListener(private val fragment: StoreConsultBottomDialogFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.dismiss()
        }

    }

    private class LocationClickListener(private val fragment: StoreConsultBottomDialogFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // Prefills the picker with the city from the last successful reserveData, or an empty
            // string if none has loaded yet.
            ChooseLocationFragment.getInstance(
                fragment.storeConsultViewModel.reserveData.value?.value?.area_name ?: "",
                null
            ).show(
                fragment.getChildFragmentManager(),
                ChooseLocationFragment::class.java.simpleName
            )
        }

    }

    private fun refreshUI(entity: ReserveEntity) {
        // Setting the text fires afterTextChanged, which passes the loaded phone to setPhone.
        viewBinding.phoneInput.setText(entity.phone)
        viewBinding.cityView.text = entity.area_name

        // A null store_activity leaves the layout and any earlier rows unchanged. For example, a
        // first load with three activities adds three rows, and a later load with two removes
        // those three and adds two.
        entity.store_activity?.let {
            viewBinding.traitLayout.visibility = View.VISIBLE
            activityRows.forEach { row -> viewBinding.traitLayout.removeView(row) }
            activityRows.clear()
            for (activity in it) {
                val binding = ItemStoreActivityBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
                )
                binding.tvTitle.text = activity.title
                binding.tvContent.text = activity.desc
                viewBinding.traitLayout.addView(binding.root)
                activityRows.add(binding.root)
            }
        }
    }
}
