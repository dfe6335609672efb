/*
 * Holds a ranking description, a link string and a list of Ranking entries.
 */
package com.entity

import java.util.ArrayList

class RankingEntity(val desc:String,val link:String,val ranking_list:ArrayList<Ranking>)
