package com.lorroro.emoji

import android.content.Context

import androidx.annotation.NonNull
import androidx.annotation.Nullable

import com.lorroro.emoji.entity.Emoji

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.regex.Pattern

object EmojiManager {

    /**
     * Size hint for the name index, so loading a large set does not rehash repeatedly.
     */
    private const val initialCapacity = 3000
    private val emojisByName = LinkedHashMap<String, Emoji>(initialCapacity)
    private var categories: Array<EmojiCategory>? = null
    private var categoryList: ArrayList<EmojiCategory> = ArrayList()
    /**
     * Non-greedy, so "[a] and [b]" yields two matches, "[a]" and "[b]", not one.
     */
    private val bracketPattern = Pattern.compile("""\[.*?\]""")

    /**
     * This is used to store unicode comparisons/shortcuts.
     */
    private val unicodes = LinkedHashMap<String, String>()

    /**
     * This method installs a [EmojiProvider].
     *
     * @param provider The [EmojiProvider] to install.
     */
    fun install(@NonNull provider: EmojiProvider, context: Context) {
        // A new install replaces all previous state.
        categories = provider.categories
        categoryList.clear()
        emojisByName.clear()
        unicodes.clear()

        loadUnicodes(provider)

        categories?.let {
            it.forEach { category ->
                val emojis = ArrayList<Emoji>()
                emojis.addAll(category.emojis)
                emojis.forEach { emoji ->
                    emojisByName[emoji.name] = emoji
                    removeEmoji(emoji, category)
                }
            }
        }
        categories?.let { categoryArray ->
            categoryArray.forEach {
                // Categories emptied by removal stay in the array but are left out of the list.
                if (it.emojis.size > 0) {
                    categoryList.add(it)
                }
            }
        }
    }

    /**
     * This method removes a single [Emoji] from a [EmojiCategory] when its status is 9.
     *
     * @param emoji    The Emoji to be removed.
     * @param category The EmojiCategory.
     */
    private fun removeEmoji(emoji: Emoji, category: EmojiCategory) {
        if (emoji.emo_status == 9) {
            category.emojis.remove(emoji)
        }
        category.emojis = category.emojis
    }

    /**
     * This method loads up the unicode names.
     */
    private fun loadUnicodes(emojiProvider: EmojiProvider) {
        val unicodeList = emojiProvider.categoryNames ?: return
        for (unicode in unicodeList) {
            // Each name maps to itself.
            unicodes[unicode] = unicode
        }
    }

    /**
     * This method checks if a [EmojiProvider] has been installed.
     */
    private fun checkInstalled() {
        checkNotNull(categoryList) { "Please install an EmojiProvider through the EmojiManager.install() method first." }
    }

    /**
     * This method searches for an [Emoji] given its name.
     *
     * @param candidate the name to find
     * @return the [Emoji]
     */
    @Nullable
    fun findEmoji(@NonNull candidate: CharSequence): Emoji? {
        checkInstalled()
        return emojisByName[candidate.toString()]
    }

    /**
     * This returns the installed [EmojiCategory] list, holding only categories that contain emojis.
     *
     * @return A [EmojiCategory] list.
     */
    fun getCategories(): ArrayList<EmojiCategory> {
        // This is the live list, so callers that change it change the manager's state.
        return categoryList
    }

    /**
     * This method checks to see if there are any emojis installed.
     */
    fun hasEmojis(): Boolean {
        // Despite the name, this becomes true once any listed category holds an emoji.
        var empty = false
        categoryList.forEach {
            if (it.emojis.size > 0) {
                empty = true
            }
        }
        return empty
    }

    /**
     * This pattern matches text in square brackets.
     */
    fun getBracketPattern(): Pattern {
        return bracketPattern
    }

    /**
     * This method returns the [EmojiCategory] array of the installed [EmojiProvider], or null.
     *
     * @return A [EmojiCategory] array.
     */
    fun getCategoryArray(): Array<EmojiCategory>? {
        return categories
    }

    /**
     * Replaces the list without rebuilding the name index.
     */
    fun setCategories(categories: ArrayList<EmojiCategory>) {
        this.categoryList = categories
    }

    /**
     * Replaces the array only. The name index and category list are left as they were.
     */
    fun setCategoryArray(categories: Array<EmojiCategory>?) {
        this.categories = categories
    }

}
