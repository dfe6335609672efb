/*
 * Wraps the ArrayList of RankingListInfo groups that make up one merged ranking.
 */
package com.lorroro.m.ui.search.entity

data class RankingMergeInfoBean(val list : ArrayList<RankingListInfo>)
