package emoji

import com.lorroro.emoji.EmojiCategory
import com.lorroro.emoji.entity.Emoji

/**
 * Exposes an emoji list with a fixed type and name as an EmojiCategory. setEmojis swaps the stored
 * list reference, so getEmojis returns whichever list was set last.
 */
class EmojiGroup(var list: ArrayList<Emoji>, val cType: Int, val cName: String) :
    EmojiCategory {

    override fun getName(): String {
        return cName
    }

    override fun getEmojis(): ArrayList<Emoji> {
        return list
    }

    override fun setEmojis(data: ArrayList<Emoji>) {
        list = data
    }

    override fun getType(): Int {
        return cType
    }
}
