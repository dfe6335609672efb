/*
 * A tab view that shows either an image pair or a text pair, each with a selected and an
 * unselected view inflated from one binding. create or createNew must run first. They fill the
 * views, set currentType, and show the selected view and add side padding for position 0. The
 * setSelected setter later reads currentType and swaps visibility within that pair only, hiding
 * the inactive view as INVISIBLE rather than GONE.
 */
package com.lorroro.m.widget.circleWidget.tabItem

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.entity.CircleDetailsTabInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemTablayoutCirlceDetailsTabBinding
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class CircleTabItem(mContext: Context,set: AttributeSet?,defStyleAttr: Int): FrameLayout(mContext,set,defStyleAttr){
     constructor(mContext: Context) : this(mContext, null, 0)
     constructor(mContext: Context, set: AttributeSet?) : this(mContext, set, 0)

     val TYPESHOWIMAGE = 1
     val TYPESHOWTEXT = 0
     /**
      * Inflating with this as parent and attach set to true makes the layout's views children of
      * this FrameLayout, so they never need adding by hand.
      */
     private var binding:ItemTablayoutCirlceDetailsTabBinding = ItemTablayoutCirlceDetailsTabBinding.inflate(LayoutInflater.from(mContext),this,true)
     /**
      * Starts at 0, the same value as TYPESHOWTEXT, so setting setSelected before create toggles
      * the title views.
      */
     private var currentType = 0

     fun create(position:Int,tabInfo:CircleDetailsTabInfo.CircleTabInfo):CircleTabItem{
          binding.apply {
               // TextUtils.isEmpty is true for both null and an empty string, so either value
               // sends the tab down the text branch.
               if (!TextUtils.isEmpty(tabInfo.icon)){
                    titleSelected.setPadding(0,0,0,0)
                    titleUnselected.setPadding(0,0,0,0)
                    // INVISIBLE keeps the titles' layout space while the icons are shown.
                    titleSelected.isInvisible = true
                    titleUnselected.isInvisible = true
                    BaseHhzImageLoader.loadImage(selectedIcon,tabInfo.icon)
                    BaseHhzImageLoader.loadImage(unselectedIcon,tabInfo.icon)
                    val ratio = HhzBizUtils.getImageAspectRatio(tabInfo.icon)
                    val params1:ViewGroup.LayoutParams = selectedIcon.layoutParams
                    params1.height = (resources.getDimension(R.dimen.tab_circle_image_height)).toInt()
                    // Height is fixed by the dimen and width scales with the ratio. If the dimen
                    // resolves to 20.0 px and the ratio is 2.5, height is 20 and width is 50.
                    // toInt truncates any fraction.
                    val width = (resources.getDimension(R.dimen.tab_circle_image_height) * ratio).toInt()
                    params1.width = width
                    val params2:ViewGroup.LayoutParams = unselectedIcon.layoutParams
                    params2.height = (resources.getDimension(R.dimen.tab_circle_image_height)).toInt()
                    params2.width = width
                    // Reassigning layoutParams makes the new sizes take effect on the next layout
                    // pass.
                    selectedIcon.layoutParams = params1
                    unselectedIcon.layoutParams = params2
                    // Only the first tab is shown selected here. Other positions get their
                    // visibility from setSelected.
                    if (position == 0){
                         selectedIcon.visibility = View.VISIBLE
                    }
                    currentType = TYPESHOWIMAGE
               }else{
                    currentType = TYPESHOWTEXT
                    selectedIcon.visibility = View.GONE
                    unselectedIcon.visibility = View.GONE
                    titleSelected.text = tabInfo.name
                    titleUnselected.text = tabInfo.name
                    if (position == 0){
                         titleSelected.visibility = View.VISIBLE
                    }
               }
               if (position == 0){
                    // The padding_right dimen is used for both left and right padding, and only on
                    // the first tab.
                    container.setPadding(resources.getDimension(R.dimen.tab_circle_padding_right).toInt(),0,resources.getDimension(R.dimen.tab_circle_padding_right).toInt(),0)
               }
          }
          requestLayout()
          return this
     }

     /**
      * Same text path as create, but the title comes from a plain string instead of a tab entity.
      */
     fun createNew(position:Int,title:String):CircleTabItem{
          binding.apply {
               currentType = TYPESHOWTEXT
               selectedIcon.visibility = View.GONE
               unselectedIcon.visibility = View.GONE
               titleSelected.text = title
               titleUnselected.text = title
               if (position == 0){
                    titleSelected.visibility = View.VISIBLE
               }
               if (position == 0){
                    container.setPadding(resources.getDimension(R.dimen.tab_circle_padding_right).toInt(),0,resources.getDimension(R.dimen.tab_circle_padding_right).toInt(),0)
               }
          }
          requestLayout()
          return this
     }

     /**
      * The setter runs on every assignment, even when the value does not change, so it can be
      * called repeatedly to resync the views.
      */
     var setSelected = false
          set(value) {
               field = value
               binding.apply {
                    if (value){
                         // Image tabs swap the two icons, and text tabs swap the two titles. The
                         // pair not in use stays as create left it.
                         if (currentType == TYPESHOWIMAGE){
                              selectedIcon.visibility = View.VISIBLE
                              unselectedIcon.visibility = View.INVISIBLE
                         }else{
                              titleSelected.isVisible = true
                              titleUnselected.isInvisible = true
                         }
                    }else{
                         if (currentType == TYPESHOWIMAGE){
                              unselectedIcon.visibility = View.VISIBLE
                              selectedIcon.visibility = View.INVISIBLE
                         }else{
                              titleUnselected.isVisible = true
                              titleSelected.isInvisible = true
                         }
                    }
               }
          }
}
