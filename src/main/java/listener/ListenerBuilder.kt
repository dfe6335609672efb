package listener

import android.view.View
import com.entity.CommentInfo

/**
 * The click actions of the note detail list (NoteDetailAdapter), set in the adapter's builder
 * block. An action left null makes that click do nothing.
 */
class ListenerBuilder {
    var onContentClick: ((View) -> Unit)? = null
    var onContentActionClick: ((View) -> Unit)? = null
    var onCategoryClick: ((View) -> Unit)? = null
    var onBrandClick: ((View) -> Unit)? = null
    var onGoodsClick: ((View) -> Unit)? = null
    var onGoodsActionClick: ((View) -> Unit)? = null
    var onDesignerClick: ((View) -> Unit)? = null
    var onStoreClick: ((View) -> Unit)? = null

    /** A null comment is the comment title row: open the comment page with no reply target. */
    var onCommentClick: ((CommentInfo?) -> Unit)? = null
    var onInvalidationClick: ((View?) -> Unit)? = null
}
