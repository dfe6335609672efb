/*
 * A panel with a seven-column emoji grid and a delete button, both reporting through
 * onEmojiItemClickListener. initViews inflates the layout, flattens EmojiManager's categories into
 * a header-then-emojis list for EmojiAdapter and wires the delete click. Both constructors call
 * it.
 */
package com.lorroro.emoji

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorroro.emoji.entity.Category
import com.lorroro.emoji.entity.Emoji
import com.lorroro.emoji.listeners.OnEmojiClickListener
import com.lorroro.emoji.listeners.OnEmojiItemClickListener

class EmojiView : RelativeLayout {
    /**
     * Property initializers run before either constructor's body, so the adapter exists by the
     * time initViews uses it.
     */
    private val adapter = EmojiAdapter(object : OnEmojiClickListener {
        override fun onEmojiClick(emojiView: View, emoji: Emoji) {
            // The listener is read at click time, so it can be set after construction.
            onEmojiItemClickListener?.onEmojiSelected(emoji)
        }
    })

    lateinit var rvEmoji: RecyclerView
    lateinit var ivDelete: ImageView

    @JvmOverloads
    constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews(){
        View.inflate(context, R.layout.emoji_view, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.emoji_color_ff))
        rvEmoji = findViewById(R.id.rvEmoji)
        ivDelete = findViewById(R.id.ivDelete)
        rvEmoji.layoutManager = StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL)
        val items = arrayListOf<Any>()
        val categories = EmojiManager.getCategories()
        // Example: category A with 2 emojis and category B with 1 give A, e, e, B, e, and setItems
        // then appends an Empty. A null result leaves only the Empty.
        categories?.forEach {
            items.add(Category(it.name))
            items.addAll(it.emojis)
        }
        rvEmoji.adapter = adapter
        adapter.setItems(items)
        ivDelete.setOnClickListener {
            onEmojiItemClickListener?.onDeleteClick()
        }
    }

    private var itemClickListener: OnEmojiItemClickListener? = null
    var onEmojiItemClickListener: OnEmojiItemClickListener?
        get() = itemClickListener
        set(value) {
            itemClickListener = value
        }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initViews()
    }
}
