/*
 * Feeds question-and-answer entries into the text-banner base adapter. createItemView inflates one
 * row per item, and bindItemView fills it from dataList at the given index. Each page shows a
 * question title and subtitle, and a tap opens the entry's detail link.
 */
package com.lorroro.m.ui.homepage.home.research

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.entity.DecorateQA
import com.lorroro.lib.widget.textbanner.adapter.BaseAdapter
import com.lorroro.m.R
import com.lorroro.m.router.LinkRouter
import analysis.AnalysisReporter

class QuestionAnswerAdapter(context: Context) : BaseAdapter<DecorateQA>(context) {

    override fun bindItemView(convertView: View, i: Int) {
        val questionTitle = convertView.findViewById<TextView>(R.id.question_title)
        val answerNumber = convertView.findViewById<TextView>(R.id.answer_number)
        val qaBean = dataList[i]

        // A null entry is skipped entirely, so no report is sent, no text is set and no click
        // listener is attached.
        if (qaBean != null) {
            AnalysisReporter.reportViewClick(qaBean.statSign, convertView)
            questionTitle?.text = qaBean.question_title
            answerNumber?.text = qaBean.sub_title
            convertView.setOnClickListener {
                val detailLink = qaBean.detail_link
                if (null != detailLink) {
                    LinkRouter.openLink(convertView.context, detailLink, "", null, null)
                }
            }
        }
    }

    override fun createItemView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_research_question_and_answer, parent, false)
    }
}
