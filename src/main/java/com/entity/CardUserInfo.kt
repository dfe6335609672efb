/*
 * User card data; the data class gives value-based equality and copy.
 */
package com.entity

data class CardUserInfo(val hidden:Int,val avatar:String,val nick:String){
}
