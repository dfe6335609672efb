/*
 * Holds one ranking's identifiers, score and link as read-only constructor properties.
 */
package com.entity

class Ranking(val ranking_id:Int, val ranking_name:String, val ranking_type:Int, val ranking_score:Int, val ranking_desc:String, val link:String)
