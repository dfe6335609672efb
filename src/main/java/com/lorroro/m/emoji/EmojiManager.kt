/*
 * Keeps the app's emoji categories and common emojis, installs a matching provider into the emoji
 * library, and caches the server payload as JSON under the app cache directory. init sets cacheDir
 * and picks the provider. applyEntity writes the cache and, if any category has emojis, replaces
 * commonEmojis and assigns categories. That setter calls init again, which installs the
 * categorized provider. The cache helpers build their path from cacheDir, so init must run before
 * them.
 */
package com.lorroro.m.emoji

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import emoji.EmojiGroup
import com.google.gson.JsonParseException
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.io.FileStorage
import com.lorroro.base.permission.PermissionChecker
import com.lorroro.emoji.entity.Emoji
import com.lorroro.emoji.googlecompat.EmojiSupportList
import com.lorroro.emoji.googlecompat.EmojiSupportList4LessL
import com.lorroro.m.app.JApplication
import com.lorroro.m.emoji.entity.EmojiCategory
import com.lorroro.m.emoji.entity.EmojiEntity
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import provider.BasicEmojiProvider
import provider.CategorizedEmojiProvider

object EmojiManager {
    private const val EMOJI_DIR = "/emoji"
    private var cacheDir: String? = null
    /**
     * Any assignment reruns init with the application context, so the provider is reinstalled from
     * the new list each time.
     */
    var categories = ArrayList<EmojiCategory>()
        set(value) {
            field = value
            val context = JApplication.getInstance().context
            init(context)
        }


    /**
     * Filled only by setCommonEmojis; it is typed Any even though it receives Emoji items.
     */
    val commonEmojis = ArrayList<Any>()
    private fun setCommonEmojis(commonEmojis: ArrayList<Emoji>) {
        EmojiManager.commonEmojis.clear()
        EmojiManager.commonEmojis.addAll(commonEmojis)
    }


    /**
     * Returns null unless the storage permission check returns 1 and the file exists; an
     * IOException or malformed JSON also yields null.
     */
    private fun loadCachedEntity(): EmojiEntity? {
        // cacheDir stays null until init has run.
        val cacheFile = File(cacheDir, "emoji.txt")
        var json = ""
        try {
            if (PermissionChecker.checkPermissions(
                    JApplication.getInstance().context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == 1 &&
                cacheFile.exists()
            ) {
                val instream = FileInputStream(cacheFile)
                val inputreader = InputStreamReader(instream)
                val buffreader = BufferedReader(inputreader)
                var line: String?
                while (buffreader.readLine().also { line = it } != null) {
                    json += line
                }
                instream.close()
                return GsonFactory.getSingletonGson().fromJson<EmojiEntity>(
                    json,
                    EmojiEntity::class.java
                )
            }
        } catch (ignored: IOException) {
        } catch (ignored: JsonParseException) {
        }

        return null
    }

    @SuppressLint("SimpleDateFormat")
    private fun saveCache(json: String) {
        if (PermissionChecker.checkPermissions(
                JApplication.getInstance().context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == 1
        ) {
            val path = "$cacheDir/emoji.txt"
            val cacheFile = File(cacheDir, "emoji.txt")
            if (!cacheFile.exists()) {
                // Creates the emoji folder under the cache directory before the first write.
                cacheFile.parentFile.mkdirs()
                cacheFile.createNewFile()
            }
            FileStorage.write(path, json, false)
        }
    }


    /**
     * Installs the emoji provider: the loaded categories if there are any,
     * otherwise the cached list, otherwise the basic built-in set.
     */
    fun init(context: Context) {

        // The categories setter calls init, so every category update refreshes this path as well.
        cacheDir = (context.cacheDir.absolutePath + EMOJI_DIR)

        val emojiSupport: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            EmojiSupportList.getSupportedEmojis()
        else
            EmojiSupportList4LessL.getSupportedEmojis()

        // This branch is taken after applyEntity assigns categories, because the setter calls
        // init.
        if (categories.isNotEmpty()) {
            val provider = CategorizedEmojiProvider(emojiSupport)
            val groups = categories.map {
                EmojiGroup(it.list, it.type, it.title)
            }.toTypedArray()

            provider.setCategories(*groups)

            com.lorroro.emoji.EmojiManager.install(provider, context)
        } else {
            // If the cached entity is applied, assigning categories runs a nested init that
            // installs the categorized provider.
            val entity = loadCachedEntity()
            if (entity != null && !entity.list.isNullOrEmpty()) {
                applyEntity(entity, false)
            }

            // Checked again because the cache may have just filled categories, in which case the
            // nested init has already installed a provider.
            if (categories.isEmpty())
                com.lorroro.emoji.EmojiManager.install(
                    BasicEmojiProvider(emojiSupport),
                    context
                )
        }
    }

    fun update(emojiEntity: EmojiEntity) {
        applyEntity(emojiEntity, true)
    }

    fun applyEntity(emojiEntity: EmojiEntity, save: Boolean) {
        // A null or empty category list returns before anything is written to the cache.
        if (emojiEntity.list.isNullOrEmpty()) return

        val json = GsonFactory.getSingletonGson().toJson(emojiEntity)
        // The cache is written before the check below, so a payload whose categories are all empty
        // is still saved.
        saveCache(json)

        // Apply only when at least one category contains emojis
        var success = false
        // For example, categories of sizes 0, 0 and 3 set success at the third one; if all sizes
        // are 0, commonEmojis and categories stay as they were.
        for (category in emojiEntity.list) {
            if (success || category.list.size > 0) {
                success = true
            }
        }

        if (!success) return
        setCommonEmojis(emojiEntity.common)
        // Assigning through the setter triggers init, which installs the new categories.
        categories = emojiEntity.list

    }
}
