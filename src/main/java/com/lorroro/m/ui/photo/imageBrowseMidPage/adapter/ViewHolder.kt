/*
 * Looks up every view of one browse page once, when the holder is created, so binds reuse the
 * references. The properties are non-null, so a layout lacking any of these ids fails at
 * construction.
 */
package com.lorroro.m.ui.photo.imageBrowseMidPage.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.lorroro.m.R
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView
import com.lorroro.piclooker.ui.CircleProgress
import com.lorroro.piclooker.ui.HHZZoomableImageView
import com.lorroro.piclooker.ui.sticker.DraggableRootView

class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
    var progressView: CircleProgress = itemView.findViewById (R.id.progress)
    var zoomableImageView: HHZZoomableImageView = itemView.findViewById (R.id.hhz_zoomable_image_view)
    /**
     * ZoomTagListener moves and scales this layer to follow the zoomed image.
     */
    var tagLayout: RelativeLayout = itemView.findViewById (R.id.tag_layout)
    /**
     * Overlay for tag items: bindTagOverlay clears, resizes and refills it, and the watermark
     * branch sets its height.
     */
    var rootView: DraggableRootView = itemView.findViewById (R.id.rootView)
    var waterMarkView: TextView = itemView.findViewById (R.id.tv_water_mark)
    //底部
    var titleView: TextView = itemView.findViewById(R.id.tv_title)
    var contentLine1View: SimpleDraweeSpanTextView = itemView.findViewById(R.id.tv_content_line1)
    var contentLine2View: SimpleDraweeSpanTextView = itemView.findViewById(R.id.tv_content_line2)
    var photoCountView: TextView  = itemView.findViewById (R.id.tv_photo_count)
    var bottomActionView: HhzBottomWithWikiActionView  = itemView.findViewById(R.id.bottom_action_view)
    var bottomLayout : LinearLayout  = itemView.findViewById(R.id.rl_bottom)
}
