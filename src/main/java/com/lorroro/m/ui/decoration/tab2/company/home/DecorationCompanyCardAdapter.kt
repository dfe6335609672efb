/*
 * Flattens a list of company sections into RecyclerView rows, using one view type per section
 * type. setData copies the sections and calls getTypesMap. getTypesMap walks them in order and,
 * through processRange, appends a row type to itemTypes for each shown row. It also records each
 * type's inclusive position range in positionRanges. onBindViewHolder maps a position back to its
 * section through getIndex and to an offset inside that range, so both tables must be rebuilt
 * before any notify call. Section types not handled in getTypesMap produce no rows.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyComboInfo
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyQuestionListInfo
import com.lorroro.m.ui.decoration.tab2.company.viewholder.ActivityViewHolder
import com.lorroro.m.ui.decoration.tab2.company.viewholder.AddressViewHolder
import com.lorroro.m.ui.decoration.tab2.company.viewholder.BookViewHolder
import com.lorroro.m.ui.decoration.tab2.company.viewholder.ComboViewHolder
import com.lorroro.m.ui.decoration.tab2.company.viewholder.ConsultViewHolder
import com.lorroro.m.ui.decoration.tab2.company.viewholder.DesignerTeamViewHolder
import com.lorroro.m.ui.decoration.tab2.company.viewholder.EffectDrawingViewHolder
import com.lorroro.m.ui.decoration.tab2.company.viewholder.QuestionViewHolder
import com.lorroro.m.ui.userCenter.filterArticle.ArticleViewHolder

/**
 * Each listener is passed to holders in onCreateDataViewHolder. bookingClickListener goes to both
 * the type 9 and type 13 holders, and mLinkClickListener goes to types 1, 2 and 3.
 */
class DecorationCompanyCardAdapter(
    context: Context,
    val isShowAllFlag: Boolean,
    val isPreviewFlag: Boolean,
    val isOwnerFlag: Boolean,
    val mArticleClickListener: View.OnClickListener,
    val mConsultClickListener: View.OnClickListener,
    val mLinkClickListener: View.OnClickListener,
    val mMealClickListener: View.OnClickListener,
    val mEffectClickListener: View.OnClickListener,
    val startTalkForQuestionListClickListener: View.OnClickListener,
    val bookClickListener: View.OnClickListener,
    val bookingClickListener: View.OnClickListener,
    val bookMoreClickListener: View.OnClickListener,
    val addressClickListener: View.OnClickListener,
    val clickActivityListener: View.OnClickListener,
    val clickReceiveListener: View.OnClickListener,
    val clickPhoneListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {

    /**
     * Sections in the order given to setData. That order sets the row order, and getIndex returns
     * the first section of a type.
     */
    private val comboList: MutableList<DecorationCompanyComboInfo> = mutableListOf()

    /**
     * Assigned only when a type 8 holder is created. updateQuestionList reads it, so calling that
     * before such a holder exists makes the lateinit access throw.
     */
    private lateinit var questionViewHolder:QuestionViewHolder

    /**
     * 每个位置元素的类型
     */
    private val itemTypes: MutableList<Int> = ArrayList()

    /**
     * Maps a row type to the inclusive first and last adapter positions of its rows. There is one
     * pair per type, so a later section of the same type replaces the earlier pair.
     */
    private val positionRanges = SparseArray<Pair<Int, Int>>()

    /**
     * list 列表
     * isAllAdd 是否全部添加
     * start 起始位置 end=start+list.size-1 isAllAdd为false时end=start
     * return 添加后的start, start=end+1  或者 start=start+1
     */
    private fun processRange(type: Int, isAllAdd: Boolean, start: Int, list: List<*>?): Int {
        var sPosition = start
        // A null list adds no rows and returns start unchanged.
        if (list == null) {
            return sPosition
        }
        // For start 4 and a three-item list with isAllAdd, rows 4 to 6 get the type, the range is
        // (4, 6) and 7 is returned. With isAllAdd false, the same list gives one row, range (4,
        // 4), and returns 5.
        if (isAllAdd) {
            // 新增子项列表数据
            list.forEach { _ ->
                itemTypes.add(type)
            }
            // The guard keeps an empty list from recording a range whose end, start - 1, lies
            // before its start.
            if (list.isNotEmpty()) {
                positionRanges.put(type, Pair(sPosition, sPosition + list.size - 1))
                sPosition += list.size
            }
        } else if (list.isNotEmpty()) {
            itemTypes.add(type)
            positionRanges.put(type, Pair(sPosition, sPosition))
            sPosition++
        }
        return sPosition
    }

    private fun getTypesMap() {
        // Rows are rebuilt from scratch on each call, so positions follow the current comboList
        // order.
        itemTypes.clear()
        var start = 0
        comboList.forEach {
            when (it.type) {
                1 -> {
                    if (!it.meal_info?.meal_list.isNullOrEmpty()) {
                        // Meal sections show at most three rows. The non-null assertion follows
                        // the isNullOrEmpty check above.
                        start = if (it.meal_info?.meal_list?.size!! > 3) {
                            processRange(it.type, true, start, it.meal_info?.meal_list?.subList(0, 3))
                        } else {
                            processRange(it.type, true, start, it.meal_info?.meal_list)
                        }
                    }
                }
                12 -> {
                    if (!it.activity_info?.activity_list.isNullOrEmpty()) {
                        start = processRange(it.type, true, start, it.activity_info?.activity_list)
                    }
                }

                2 -> {
                    if (it.case_info?.case_list.isNullOrEmpty()) {
                        return@forEach
                    }
                    // When case_list has more than two entries, only the first two articles of the
                    // first case become rows. Otherwise every article of the first case does.
                    if (it.case_info?.case_list?.size!! > 2) {
                        start = processRange(it.type, true, start, it.case_info?.case_list?.get(0)?.article_list?.take(2))
                    } else {
                        start = processRange(it.type, true, start, it.case_info?.case_list?.get(0)?.article_list)
                    }
                }
                // Consult, designer, staff, question and design sections collapse to a single row
                // when their list is non-empty, because their holders bind the whole section.
                4 -> {
                    start = processRange(it.type, false, start, it.client_info)
                }
                5 -> {
                    start = processRange(it.type, false, start, it.design_team_info?.member_list)
                }
                6 -> {
                    start = processRange(it.type, false, start, it.construction_staff_info?.staff_list)
                }

                8->{
                    start=processRange(8, false, start, it.question_info?.questionList)
                }
                // Booking and address sections always get exactly one row, even without data.
                9->{
                    //没有数据也要添加
                    itemTypes.add(9)
                    positionRanges.put(9, Pair(start, start))
                    start++
                }
                13->{
                    //没有数据也要添加
                    itemTypes.add(13)
                    positionRanges.put(13, Pair(start, start))
                    start++
                }
                3 -> {
                    start = processRange(it.type, false, start, it.design_info?.design_list)
                }
            }
        }
    }

    /**
     * Looks up the row's type and returns the index of the first section with that type, or -1
     * when none matches. Rows only come from sections, so a row built by getTypesMap always finds
     * one.
     */
    private fun getIndex(pos: Int): Int {
        val type = itemTypes[pos]
        comboList.forEachIndexed { index, info ->
            if (info.type == type) {
                return index
            }
        }
        return -1
    }

    fun updateQuestionList(list:List<DecorationCompanyQuestionListInfo>?){
        // Only the first type 8 section is touched, and nothing happens for a null or empty list.
        // The refresh runs only when the stored holder's index is non-negative, and that index is
        // the position passed to notifyItemChanged.
        if(list.isNullOrEmpty()) return
        comboList.forEach {
            if(it.type == 8) {
                if(questionViewHolder.index>-1){
                    // The list is replaced in place, so the single question row keeps its position
                    // and only that item is redrawn.
                    it.question_info?.questionList?.clear()
                    it.question_info?.questionList?.addAll(list)
                    notifyItemChanged(questionViewHolder.index)
                }
                return
            }
        }

    }

    /**
     * Copies the entries into the adapter's own list, rebuilds both row tables, then redraws
     * everything.
     */
    fun setData(data: MutableList<DecorationCompanyComboInfo>) {
        this.comboList.clear()
        this.comboList.addAll(data)
        getTypesMap()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    override fun getDataCount(): Int {
        return itemTypes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ci = getIndex(position)
        // If meal rows occupy 0 to 2, position 2 gives pi 0, pos 2, isFirst false and isLast true.
        val pi = positionRanges[itemTypes[position]].first
        val pos = position - pi
        val isFirst = pi == position
        val isLast = positionRanges[itemTypes[position]].second == position

        when (itemTypes[position]) {
            1 -> {
                if (holder is ComboViewHolder) {
                    holder.bindMeal(comboList[ci].meal_info, pos, isFirst, isLast)
                }
            }
            12 -> {
                if (holder is ActivityViewHolder) {
                    holder.bindActivities(this.comboList[ci].activity_info, pos, isFirst, isLast, isOwnerFlag)
                }
            }
            2 -> {
                if (holder is ArticleViewHolder) {
                    holder.bindCaseInfo(this.comboList[ci].case_info, pos, isFirst, isLast)
                }
            }

            4 -> {
                if (holder is ConsultViewHolder) {
                    holder.bindConsults(this.comboList[ci].client_info)
                }
            }
            3 -> {
                if (holder is EffectDrawingViewHolder) {
                    holder.bind(this.comboList[ci].design_info)
                }
            }
            5 -> {
                if (holder is DesignerTeamViewHolder) {
                    // Types 5 and 6 share DesignerTeamViewHolder, and the second argument tells it
                    // which section it is binding.
                    holder.bind(this.comboList[ci].design_team_info, 5)
                }
            }
            6 -> {
                if (holder is DesignerTeamViewHolder) {
                    holder.bind(this.comboList[ci].construction_staff_info, 6)
                }
            }

            8->{
                if (holder is QuestionViewHolder) {
                    holder.bind(this.comboList[ci].question_info,8,position)
                }
            }

            9->{
                if (holder is BookViewHolder) {
                    holder.bind(this.comboList[ci].book_info,9,isPreviewFlag,position)
                }
            }
            13->{
                if (holder is AddressViewHolder) {
                    holder.bindStore(this.comboList[ci].address_info,9,isPreviewFlag,position)
                }
            }
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type without a case here gets a holder around a bare empty View.
        return when (viewType) {
            1 -> ComboViewHolder.create(parent, mLinkClickListener, mMealClickListener)
            12-> ActivityViewHolder.create(parent, clickActivityListener, clickReceiveListener)
            2 -> ArticleViewHolder.create(parent, mArticleClickListener, mLinkClickListener)
            4 -> ConsultViewHolder.create(parent, mConsultClickListener)
            5 -> DesignerTeamViewHolder.create(parent)
            6 -> DesignerTeamViewHolder.create(parent)
            3 -> EffectDrawingViewHolder.create(parent, mLinkClickListener, mEffectClickListener)
            // Keeps the most recently created question holder for updateQuestionList.
            8 -> QuestionViewHolder.create(parent,startTalkForQuestionListClickListener).apply {
                questionViewHolder=this
            }
            9->BookViewHolder.create(parent,bookingClickListener,bookClickListener,bookMoreClickListener)
            13->AddressViewHolder.create(parent, addressClickListener,bookingClickListener,clickPhoneListener)
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {
            }
        }
    }

    /**
     * No header or footer holders are supplied.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }
}
