/*
 * Turns one CommonPart into a single block of text and shows it selectable inside a ScrollView
 * built in code. The block has the method and address on the first line, then a blank line, then
 * one "name: value" line per header, then a blank line and the body text.
 */
package com.lorroro.networkrequestreport.ui.network_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorroro.networkrequestreport.report.entity.CommonPart

/**
 * One side of a request (the request or the response): method and address, headers and body.
 */
class NetworkDetailsFragment(private val part: CommonPart) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = StringBuilder().append(part.method()).append(' ').append(part.url()).append("\n\n")
        part.headers().forEach { (name, value) -> text.append(name).append(": ").append(value).append('\n') }
        text.append('\n').append(part.bodyText())
        val tv = TextView(inflater.context)
        // Selectable text lets the user mark and copy any part of the dump.
        tv.setTextIsSelectable(true)
        tv.text = text
        val scroll = ScrollView(inflater.context)
        scroll.addView(tv)
        return scroll
    }
}
