/*
 * Backs the article-publish screen's list with three row kinds: one cover header, one row per Q&A
 * entry and one trailing "add" footer. BaseMultipleItemAdapter asks for header, data and footer
 * holders through the onCreate* overrides and sizes the data section from getDataCount.
 * onBindViewHolder picks the fill step by holder class. Every holder passes its clicks to the one
 * editClickListener, which tells rows and elements apart by the R.id.tag_type and R.id.tag_item
 * tags written during binding. The cover data sits in a companion field, so all instances of the
 * adapter share it.
 */
package com.lorroro.m.ui.publish.publishArticle.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.entity.ArticleHeadEntity
import com.entity.ArticleQAEntity
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.databinding.AdapterArticlePublishCoverBinding
import com.lorroro.m.databinding.AdapterArticlePublishQaAddBinding
import com.lorroro.m.databinding.AdapterArticlePublishQaBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ArticleHeadAdapter(
    ctx: Context,
    var qaList: List<ArticleQAEntity>?,
    var editClickListener: View.OnClickListener
) :
    BaseMultipleItemAdapter(ctx) {

    companion object {
        /**
         * Companion storage, so setHeadEntity on any instance changes what every
         * ArticleHeadAdapter binds into its cover header.
         */
        var headEntity: ArticleHeadEntity? = null
    }

    var context: Context = ctx

    init {
        // One cover header and one "add" footer
        headerCount = 1
        footerCount = 1
        footerViewTypes.add(1)
        headerViewTypes.add(1)
    }

    /**
     * Only stores the entity; the header shows it the next time it is bound.
     */
    fun setHeadEntity(entity: ArticleHeadEntity?) {
        headEntity = entity
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ArticleCoverViewHolder.create(parent, editClickListener)
    }

    /**
     * Data rows come after the single header, so position 1 maps to qaList[0] and position 3 maps
     * to qaList[2]. The footer gets only its tag, and the header reads the shared headEntity.
     */
    override fun onBindViewHolder(holder: ViewHolder, position_: Int) {
        if (holder is ArticleHeadAdapter.ArticleQaBottomViewHolder) {
            holder.tagAsAddItem()
        } else if (holder is ArticleHeadAdapter.ArticleQaViewHolder) {
            val index = position_ - headerCount
            qaList?.apply {
                holder.bindEntity(this[index])
            }

        } else if (holder is ArticleHeadAdapter.ArticleCoverViewHolder) {
            val entity = headEntity
            holder.bindEntity(entity)

        }
    }

    override fun getDataCount(): Int {
        // A null list gives null != false, which is true, so both a null list and an empty list
        // report 0 data rows. Otherwise the list size is used.
        return if (qaList?.isEmpty() != false) 0 else qaList?.size ?: 0
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ArticleHeadAdapter.ArticleQaViewHolder.create(parent, editClickListener)
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ArticleHeadAdapter.ArticleQaBottomViewHolder.create(parent, editClickListener)
    }

    class ArticleQaViewHolder constructor(
        private val vb: AdapterArticlePublishQaBinding,
        var editClickListener: View.OnClickListener
    ) : RecyclerView.ViewHolder(vb.root) {
        companion object {
            fun create(
                parent: ViewGroup?,
                editClickListener: View.OnClickListener
            ): ArticleQaViewHolder {
                val binding = AdapterArticlePublishQaBinding.inflate(
                    LayoutInflater.from(parent?.context),
                    parent,
                    false
                )
                return ArticleQaViewHolder(
                    binding,
                    editClickListener
                )
            }
        }

        /**
         * Each holder wires its clicks once at creation, so binding only has to update the tags
         * the listener reads.
         */
        init {
            vb.clbase.setOnClickListener {
                editClickListener.onClick(it)
            }
            vb.tvTitleNull.setOnClickListener {
                editClickListener.onClick(it)
            }
            // When the cached config has no step_three block, empty strings are passed explicitly.
            // The string-resource defaults of setTitle and setDescription therefore do not apply
            // on this path.
            val config = AppConfigCache.getInstance()
            var t = ""
            var d = ""
            config?.appConfig?.article_publish?.step_three?.apply {
                t = title
                d = content
            }
            setTitle(t)
            setDescription(d)
        }


        fun setDescription(content: String = itemView.resources.getString(R.string.article_publish_three_step_desc)) {
            vb.tvDesc.setText(content)
        }


        fun setTitle(title: String = itemView.resources.getString(R.string.article_publish_three_step_title)) {
            vb.tvTitle.setText(title)
        }

        /**
         * Tag type 2 marks a Q&A row for the shared listener. Both clickable views carry the
         * entity, so either view can open it for editing.
         */
        fun bindEntity(entity: ArticleQAEntity?) {
            // Tags let the shared click listener identify the clicked item
            vb.clbase.setTag(R.id.tag_type, 2)
            vb.clbase.setTag(R.id.tag_item, entity)
            vb.tvTitleNull.setTag(R.id.tag_type, 2)
            vb.tvTitleNull.setTag(R.id.tag_item, entity)


            // An entry with no text collapses to the single title view. An entry with text shows
            // the full block with title and description.
            if (entity?.text.isNullOrEmpty()) {
                vb.tvDesc.setText(entity?.text)
                vb.clbase.visibility = View.GONE
                vb.tvTitleNull.visibility = View.VISIBLE
                vb.tvTitleNull.setText(entity?.title)
            } else {
                vb.clbase.visibility = View.VISIBLE
                vb.tvTitleNull.visibility = View.GONE
                vb.tvTitle.setText(entity?.title)
                vb.tvDesc.setText(entity?.text)
            }
        }
    }

    /**
     * Holds the footer row that sits after every Q&A row.
     */
    class ArticleQaBottomViewHolder constructor(
        private val vb: AdapterArticlePublishQaAddBinding,
        var editClickListener: View.OnClickListener
    ) : RecyclerView.ViewHolder(vb.root) {
        companion object {
            fun create(
                parent: ViewGroup?,
                editClickListener: View.OnClickListener
            ): ArticleQaBottomViewHolder {
                val binding = AdapterArticlePublishQaAddBinding.inflate(
                    LayoutInflater.from(parent?.context),
                    parent,
                    false
                )
                return ArticleQaBottomViewHolder(
                    binding,
                    editClickListener
                )
            }
        }

        init {
            vb.root.setOnClickListener {
                editClickListener.onClick(it)
            }
        }

        /**
         * Tag type 3 marks the add row. It carries no item tag, because there is no entry to edit
         * yet.
         */
        fun tagAsAddItem() {
            vb.root.setTag(R.id.tag_type, 3)
        }
    }

    /**
     * Holds the cover header. Tag types 1, 4 and 5 let the listener tell the cover image, the
     * title and the description apart.
     */
    class ArticleCoverViewHolder constructor(
        private val vb: AdapterArticlePublishCoverBinding,
        var editClickListener: View.OnClickListener
    ) : RecyclerView.ViewHolder(vb.root) {
        companion object {
            fun create(parent: ViewGroup?, editClickListener: View.OnClickListener): ArticleCoverViewHolder {
                val binding = AdapterArticlePublishCoverBinding.inflate(LayoutInflater.from(parent?.context), parent,
                    false)
                return ArticleCoverViewHolder(binding, editClickListener)
            }
        }

        init {
            vb.ivCover.setOnClickListener {
                editClickListener.onClick(it)
            }
            vb.tvTitleD.setOnClickListener {
                editClickListener.onClick(it)
            }
            vb.tvDescD.setOnClickListener {
                editClickListener.onClick(it)
            }
        }


        fun setFamilyDescText(content: String = itemView.resources.getString(R.string.article_publish_three_step_family)) {
            vb.tvDescD.setText(content)
        }

        fun setCoverDescText(content: String= itemView.resources.getString(R.string.article_publish_three_step_cover)) {
            vb.tvCover.setText(content)
        }

        /**
         * Tags are written even when the entity is null, so a click still reports its element type
         * with a null item. With a null entity, the texts and images are left as they were.
         */
        fun bindEntity(entity: ArticleHeadEntity?) {
            // Tags let the shared click listener identify the clicked element
            vb.tvTitleD.setTag(R.id.tag_type, 4)
            vb.tvDescD.setTag(R.id.tag_type, 5)
            vb.ivCover.setTag(R.id.tag_type, 1)
            vb.tvTitleD.setTag(R.id.tag_item, entity)
            vb.tvDescD.setTag(R.id.tag_item, entity)
            vb.ivCover.setTag(R.id.tag_item, entity)
            entity?.let {
                vb.tvTitleD.text = it.title
                vb.tvDescD.text = it.description
                // The placeholder state is used only when neither a local path nor a remote URL
                // exists. It shows the tips and the cover hint and hides the change label.
                if (it.cover_pic_path.isNullOrEmpty() && it.cover_pic_url.isNullOrEmpty()) {
                    vb.ivCoverTips.visibility = View.VISIBLE
                    vb.tvCover.visibility = View.VISIBLE
                    vb.tvChange.visibility = View.GONE
                    var familyDesc = ""
                    var coverDesc = ""
                    // Here it is the config's step_three block, which shadows the outer entity.
                    // Without that block, both hint texts are set to empty strings.
                    AppConfigCache.getInstance()?.appConfig?.article_publish?.step_three?.let {
                        familyDesc = it.family_desc
                        coverDesc = it.cover_desc
                    }
                    setFamilyDescText(familyDesc)
                    setCoverDescText(coverDesc)
                    vb.ivCover.setBackgroundResource(R.color.color_f5)
                } else {
                    // A remote URL is used only when no local path is set. Whenever both exist,
                    // the local file takes precedence.
                    if (it.cover_pic_path.isNullOrEmpty()) {
                        vb.ivCoverTips.visibility = View.GONE
                        vb.tvCover.visibility = View.GONE
                        vb.tvChange.visibility = View.VISIBLE
                        BaseHhzImageLoader.loadImage(vb.ivCover, it.cover_pic_url)
                    } else {
                        // The memory cache is cleared before the local path is loaded. This stops
                        // a cached image from being shown when a newly picked file reuses the same
                        // path.
                        BaseHhzImageLoader.clearMemoryCache()
                        BaseHhzImageLoader.loadImageWithCache(
                            vb.ivCover,
                            it.cover_pic_path,
                            true
                        )
                        vb.ivCoverTips.visibility = View.GONE
                        vb.tvCover.visibility = View.GONE
                        vb.tvChange.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
