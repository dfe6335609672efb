/*
 * Shows a diary's goods list as a titled tab strip over a ViewPager. The private constructor
 * forces callers through create, which passes the count, diary book id, tabs and analysis info
 * straight into fields. onCreateView then reads those fields once to build the title and the pager
 * adapter, inflating the binding itself.
 */
package com.lorroro.m.ui.decoration.diary.wikisDialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.entity.DecorationDiaryBookInfo
import com.entity.FromAnalysisInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.databinding.DialogDecorationDiaryWikiBinding
import com.lorroro.m.ui.decoration.diary.adapter.DecorationWikisViewPagerAdapter

class DecorationDiaryWikisDialog private constructor(
    private val goodsCount: Int,
    private val diaryBookId: String,
    val tabs: List<DecorationDiaryBookInfo.WikiTab>,
    val fromAna: FromAnalysisInfo
) : BaseLifeCycleSupportFragment() {

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DialogDecorationDiaryWikiBinding.inflate(
            LayoutInflater.from(context)
        )

        // This closes the whole host activity, not just this fragment, and does nothing when the
        // fragment is detached and activity is null.
        binding.ivClose.setOnClickListener {
            activity?.finish()
        }
        // The count is put into the text directly, so a goodsCount of 12 shows 12件, which is why
        // the lint warning is suppressed.
        binding.tvTitle.text = "装修商品清单(${goodsCount}件)"
        // tabs
        binding.vpWiki.adapter = DecorationWikisViewPagerAdapter(
            childFragmentManager,
            diaryBookId,
            tabs,
            fromAna
        )
        // This runs after the adapter is set, so the tabs are built from the pages that adapter
        // supplies.
        binding.tabDecorationWiki.setupWithViewPager(binding.vpWiki)
        return binding.root
    }

    override fun getFragmentLayout(): Int = R.layout.dialog_decoration_diary_wiki


    companion object {

        /**
         * This is the only way to build the dialog, since the constructor is private.
         */
        fun create(
            goodsCount: Int,
            diaryBookId: String,
            tabs: List<DecorationDiaryBookInfo.WikiTab>,
            fromAna: FromAnalysisInfo
        ) =
            DecorationDiaryWikisDialog(goodsCount, diaryBookId, tabs, fromAna)
    }


}
