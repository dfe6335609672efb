/*
 * A RecyclerView that decides, move by move, whether a horizontal drag goes to the list or stays
 * with the HHZZoomableImageView inside the current item. Both dispatchTouchEvent and
 * onInterceptTouchEvent update the shared multiTouch flag, so a gesture with a second finger is
 * never intercepted. The host must call setItemSize and setItemView: a size of 1 turns
 * interception off, and the view is searched for the zoomable image. lastScrollOffset carries the
 * image's horizontal scroll offset from one move to the next within a gesture.
 */
package com.lorroro.piclooker.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.piclooker.R
import kotlin.math.abs

class LargeImageViewRecycleView:RecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    private var lastX = 0
    private var lastY = 0

    private var multiTouch = false
    
    /**
     * An item count of exactly 1 makes onInterceptTouchEvent return false for every event.
     */
    private var itemSize = 0
    /**
     * Searched for the zoomable image on each horizontal move; while null, horizontal moves fall
     * through to the default RecyclerView handling.
     */
    private var itemView:View? = null

    /**
     * -1 means no offset has been recorded yet in this gesture; ACTION_DOWN resets it to -1.
     */
    private var lastScrollOffset= -1

    fun setItemSize(itemSize: Int) {
        this.itemSize = itemSize
    }

    fun setItemView(itemView: View) {
        this.itemView = itemView
    }

    /**
     * Marks the gesture as multi-touch on a second finger; ACTION_UP or ACTION_CANCEL clears it, so
     * the whole gesture stays marked until every finger lifts or the gesture is cancelled.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when(event?.actionMasked){
            MotionEvent.ACTION_POINTER_DOWN->{
                multiTouch = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL->{
                multiTouch = false
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when(event?.actionMasked){
            MotionEvent.ACTION_POINTER_DOWN->{
                multiTouch = true
            }
            MotionEvent.ACTION_UP->{
                multiTouch = false
            }
        }

        if(multiTouch){
            return false
        }

        if(itemSize == 1){
            return false
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x.toInt()
                lastY = event.y.toInt()
                lastScrollOffset = -1
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x.toInt()
                val currentY = event.y.toInt()
                // lastX and lastY are set only on ACTION_DOWN, so the distance is measured from
                // where the gesture started, not from the previous move.
                if (abs(currentX - lastX) > abs(currentY - lastY)) {
                    val imageView = itemView?.findViewById<HHZZoomableImageView>(R.id.hhz_zoomable_image_view)
                    if(imageView != null){
                        // When sizeChanged() is false, the default RecyclerView decision applies
                        // and the offset checks below are skipped.
                        if(!imageView.sizeChanged()) {
                            return super.onInterceptTouchEvent(event)
                        }
                    }

                    if(currentX - lastX < 0){
                        if(imageView != null) {
                            // Swiping left intercepts only when the offset is positive and
                            // unchanged since the previous move of this gesture (e.g. 300 then
                            // 300); the -1 set at ACTION_DOWN never matches.
                            if(lastScrollOffset > 0 && lastScrollOffset == imageView.getZoomableController().computeHorizontalScrollOffset()){
                                return true
                            }

                            lastScrollOffset = imageView.getZoomableController().computeHorizontalScrollOffset()
                            return false

                        }
                    }
                    else if(imageView != null) {
                        lastScrollOffset = imageView.getZoomableController().computeHorizontalScrollOffset()

                        if(imageView.getZoomableController().computeHorizontalScrollOffset() != 0) {
                            return false
                        }

                        return true
                    }

                }
            }
        }
        // Vertical moves, a leftward move without an image view, and every other action get
        // RecyclerView's own decision.
        return super.onInterceptTouchEvent(event)
    }
}
