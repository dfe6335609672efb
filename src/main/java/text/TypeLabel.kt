package text

/**
 * The label of the search-type filter for the comma-joined type keys that the filter popup sends
 * ("photo,video" reads "图片/视频"); no type reads "筛选".
 */
fun toTypeLabel(type: String?): String {
    if (type.isNullOrEmpty()) return "筛选"
    return type.split(",").joinToString("/") {
        when (it) {
            "photo" -> "图片"
            "video" -> "视频"
            "blank" -> "文章"
            "article" -> "整屋"
            "answer" -> "回答"
            "diary" -> "日记"
            else -> it
        }
    }
}
