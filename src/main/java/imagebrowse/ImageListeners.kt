package imagebrowse

import com.lorroro.piclooker.entity.ImageTagEntity

/**
 * The taps of a page of the middle image browser (HHZImageBrowseAdapterK): its host sets them
 * through the on* setters, the adapter reads them when a page is tapped. Each stays null until set.
 */
class ImageListeners {
    private var photoClick: ((Int) -> Unit)? = null
    private var longClick: ((Int) -> Unit)? = null
    private var itemClick: ((Int) -> Unit)? = null
    private var tagClickListener: ((String, ImageTagEntity) -> Unit)? = null
    private var favoriteClick: ((Int) -> Unit)? = null
    private var moreClick: ((Int) -> Unit)? = null
    private var likeClick: ((Int) -> Unit)? = null

    fun onPhotoClick(listener: (Int) -> Unit) {
        photoClick = listener
    }

    fun onLongClick(listener: (Int) -> Unit) {
        longClick = listener
    }

    fun onItemClick(listener: (Int) -> Unit) {
        itemClick = listener
    }

    fun onTagClick(listener: (String, ImageTagEntity) -> Unit) {
        tagClickListener = listener
    }

    fun onFavoriteClick(listener: (Int) -> Unit) {
        favoriteClick = listener
    }

    fun onMoreClick(listener: (Int) -> Unit) {
        moreClick = listener
    }

    fun onLikeClick(listener: (Int) -> Unit) {
        likeClick = listener
    }

    /** A tap on the picture. */
    fun imageClick() = photoClick

    /** A long press on the picture. */
    fun imageLongClick() = longClick

    /** A tap on the page's text area under the picture. */
    fun bottomClick() = itemClick

    /** A tap on a tag of the picture: the picture's url and the tag. */
    fun tagClick() = tagClickListener

    /** The action bar's collect button. */
    fun thirdBottomAction() = favoriteClick

    /** The action bar's comment count and comment box. */
    fun fourthBottomAction() = moreClick

    /** The action bar's like button. */
    fun fifthBottomAction() = likeClick
}
