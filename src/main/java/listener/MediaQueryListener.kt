package listener

/**
 * Answer of a media query; isCache tells a result read from memory from a fresh one.
 */
abstract class MediaQueryListener<T> {
    open fun onComplete(data: ArrayList<T>?, isCache: Boolean) {
    }
}
