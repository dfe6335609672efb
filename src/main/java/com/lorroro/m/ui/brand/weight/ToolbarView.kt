/*
 * Shows a brand toolbar with back, share, follow and message controls. bindBrand fills in its
 * content, and setListeners routes each control's clicks to one shared ToolbarListener. Setting
 * process clamps the value and animates the brand block in or out only when process crosses 1.
 * onLayout keeps the block pushed down while process stays below 1.
 */
package com.lorroro.m.ui.brand.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.FloatRange
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader

class ToolbarView : ConstraintLayout {

    /**
     * process 0..1
     */
    @FloatRange(from = 0.0, to = 1.0)
    var process: Float = 1f
        set(value) {
            // Clamps the value into 0..1: for example, -0.3 becomes 0 and 1.4 becomes 1.
            val p = when {
                value < 0 -> 0f
                value > 1 -> 1f
                else -> value
            }
            // This must run before the field is stored, because animateToolbar compares the old
            // value in this.process with the new p.
            animateToolbar(p)
            field = p
        }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_brand_toolbar, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_brand_toolbar, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_brand_toolbar, this)
    }

    /**
     * signId goes straight to setImageResource. The message icon is shown only when msgStatus is 1
     * and is hidden for any other value.
     */
    fun bindBrand(name: CharSequence?, iconUrl: String?, uid: String,  signId: Int, followStatus: Int, msgStatus: Int) {
        ImageLoader.loadImage(findViewById<HhzImageView>(R.id.ivBrandIcon), iconUrl)
        findViewById<AppCompatTextView>(R.id.tvBrandName).text = name
        findViewById<AppCompatImageView>(R.id.ivBrandSign).setImageResource(signId)
        updateFollowButton(followStatus,uid)
        findViewById<ImageView>(R.id.ivMsg).isVisible = msgStatus == 1
    }

    /**
     * Each control gets its own listener object, and all of them wrap the same toolbarListener.
     */
    fun setListeners(toolbarListener: ToolbarListener?) {
        findViewById<AppCompatImageView>(R.id.ivBack)
                .setOnClickListener(BackClickListener(toolbarListener))
        findViewById<AppCompatImageView>(R.id.ivShare)
                .setOnClickListener(ShareClickListener(toolbarListener))
        findViewById<TextView>(R.id.tvFollow)
                .setOnClickListener(FollowClickListener(toolbarListener))
        findViewById<AppCompatImageView>(R.id.ivMsg)
                .setOnClickListener(MsgClickListener(toolbarListener))
    }

    /**
     * Hides the button for the current user; text and selection follow the status.
     */
    private fun updateFollowButton(status: Int, uid: String) {
        val followButton = findViewById<TextView>(R.id.tvFollow)
        // The button is hidden when currentUserCache reports uid as the current user.
        val followVisibility = if (JApplication.getInstance().currentUserCache.isCurrentUser(uid)) View.GONE else View.VISIBLE
        followButton.visibility = followVisibility
        // Reports the visibility change to the tracking SDK.
        VdsAgent.onSetViewVisibility(followButton, followVisibility)
        // Status 2 or 12 shows str_follow_relation, 0 shows str_follow_brand unselected, and any
        // other value shows unfollow. Every status except 0 leaves the button selected.
        when (status) {
            2, 12 -> {
                followButton.text = context.getString(R.string.str_follow_relation)
                followButton.isSelected = true
            }
            0 -> {
                followButton.text = followButton.context.getString(R.string.str_follow_brand)
                followButton.isSelected = false
            }
            else -> {
                followButton.text = followButton.context.getString(R.string.unfollow)
                followButton.isSelected = true
            }
        }
    }

    // Animates only when the process reaches 1 or leaves it.
    private fun animateToolbar(process: Float) {
        val msgAlpha: Float
        val toolbarAlpha: Float
        val toolbarY: Float
        // For example, going from 0.4 to 1 slides clBrand to y 0 at full alpha and fades ivMsg
        // out. Going from 1 to 0.8 does the reverse, and going from 0.4 to 0.7 returns without
        // animating.
        if (this.process != 1f && process == 1f) {
            msgAlpha = 0f
            toolbarAlpha = 1f
            toolbarY = 0f
        } else if (this.process == 1f && process != 1f) {
            msgAlpha = 1f
            toolbarAlpha = 0f
            // Pushes the block down by its own height, measured at the moment the transition
            // happens.
            toolbarY = findViewById<ConstraintLayout>(R.id.clBrand).height.toFloat()
        } else {
            return
        }
        findViewById<ImageView>(R.id.ivMsg).animate()
                .alpha(msgAlpha)
                .setDuration(100)
                .start()
        findViewById<ConstraintLayout>(R.id.clBrand).animate()
                .y(toolbarY)
                .alpha(toolbarAlpha)
                .setDuration(100)
                .start()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // animateToolbar moves the block only on a transition, so each layout pass re-applies the
        // pushed-down y while process is below 1.
        if (process < 1){
            findViewById<ConstraintLayout>(R.id.clBrand).y = findViewById<ConstraintLayout>(R.id.clBrand).height.toFloat()
        }

    }
}
