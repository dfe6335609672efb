/*
 * A titled category whose list of cards fills one dynamic-height page.
 */
package com.lorroro.m.ui.homepage.construction.bean

import java.util.ArrayList

class ConstructionCategoryItem(val active:Boolean,val id:Int,val list:  ArrayList<CategoryItem>,val title:String)
