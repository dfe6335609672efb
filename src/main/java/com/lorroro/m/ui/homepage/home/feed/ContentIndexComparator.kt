/*
 * Sorts ContentInfo by ascending index; for indices 3 and 5 it returns -2, so 3 comes first.
 */
package com.lorroro.m.ui.homepage.home.feed

import com.entity.ContentInfo

import java.util.Comparator

internal object ContentIndexComparator: Comparator<ContentInfo> {

    override fun compare(info: ContentInfo, other: ContentInfo): Int {
        return info.index - other.index
    }

}
