/*
 * Builds the conversation list with up to two header rows in front of it: a form header drawn from
 * a summary entity and an ad header drawn from a banner. updateSummary and clearBanner keep the
 * base adapter's headerCount and headerViewTypes matched to which of those values are set, and
 * onCreateHeaderViewHolder turns each header type into its holder. Every data row is a
 * ConversationViewHolder wired to the click and long-click listeners given here. onBindViewHolder
 * picks the data source by holder class, and no method here notifies the RecyclerView after state
 * changes.
 */
package com.lorroro.m.im.ui.chat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.im.bean.Conversation
import com.lorroro.m.im.socket.Client
import com.lorroro.m.im.ui.chat.viewholder.ConversationViewHolder
import com.lorroro.m.ui.main.model.entity.Banner
import com.lorroro.m.ui.main.model.entity.SumMsgEntity

// Header view types used in headerViewTypes
private const val HEADER_TYPE_FORM = 1
private const val HEADER_TYPE_AD = 2

/**
 * adClickListener may be null; it is handed unchanged to each ad header holder.
 */
class ConversationAdapter(
    val context: Context,
    var banner: Banner?,
    private val itemClickListener: View.OnClickListener,
    private val longItemClickListener: View.OnLongClickListener,
    private val adClickListener: View.OnClickListener?) : BaseMultipleItemAdapter(context) {

    /**
     * Non-null only while the last updateSummary call carried notice_all; the form header binds
     * from it.
     */
    var summary: SumMsgEntity? = null
    /**
     * A null list counts as zero data rows.
     */
    var conversations: List<Conversation>? = null
    /**
     * Starts at Client's connecting value and is passed as-is to
     * ConversationHeadViewHolder.bindState.
     */
    var connectionState = Client.getInstance().connectingState

    /**
     * Drops the banner and its header type, leaving headerCount at the form header row, if shown.
     */
    fun clearBanner(banner: Banner?) {
        this.banner = null
        // Recomputed rather than decremented, e.g. summary and banner both set gives 2, which
        // becomes 1 here.
        headerCount = if (summary != null) 1 else 0

        if (headerViewTypes.contains(HEADER_TYPE_AD)) {
            headerViewTypes.remove(HEADER_TYPE_AD)
        }
    }

    /**
     * Rebuilds headers from the summary. With notice_all: one form header. Without it: no headers
     * and all types cleared. A banner then adds one to the count, e.g. both present gives
     * headerCount 2.
     */
    fun updateSummary(sumMsgEntity: SumMsgEntity) {
        // The form branch resets headerCount first so the banner branch below adds to a fresh
        // count; the else branch also clears an earlier AD type, while the banner field itself
        // stays as it was unless the new entity carries one.
        if (sumMsgEntity.notice_all != null) {
            summary = sumMsgEntity
            headerCount = 1
            headerViewTypes.add(HEADER_TYPE_FORM)
        } else {
            summary = null
            headerCount = 0
            headerViewTypes.clear()
        }

        if (sumMsgEntity.banner != null) {
            banner = sumMsgEntity.banner
            headerCount = headerCount + 1
            headerViewTypes.add(HEADER_TYPE_AD)
        }
    }

    override fun onCreateDataViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ConversationViewHolder.create(parent, itemClickListener, longItemClickListener)
    }

    override fun onCreateHeaderViewHolder(
        parent: ViewGroup?,
        headerViewType: Int
    ): RecyclerView.ViewHolder? {
        return when (headerViewType) {
            HEADER_TYPE_FORM -> {
                ConversationFormViewHolder.create(parent)
            }

            HEADER_TYPE_AD -> {
                ConversationAdViewHolder.create(parent, adClickListener)
            }

            else -> null
        }
    }

    override fun onCreateFooterViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        return null
    }

    override fun getDataCount(): Int {
        return conversations?.size ?: 0
    }

    /**
     * Each check is independent, so a holder matching none of the classes is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, dataPosition: Int) {
        if (holder is ConversationViewHolder) {
            // The data index is dataPosition minus headerCount, e.g. headerCount 2 and
            // dataPosition 5 binds conversations[3]; conversations must be non-null here.
            holder.bind(conversations!![dataPosition - headerCount],dataPosition - headerCount)
        }

        if (holder is ConversationHeadViewHolder) {
            holder.bindState(connectionState)
        }

        if (holder is ConversationAdViewHolder) {
            // With no banner the holder keeps whatever it showed before.
            if (banner != null) {
                holder.bind(banner!!)
            }
        }

        if (holder is ConversationFormViewHolder) {
            if (summary != null){
                holder.bind(summary!!)
            }

        }

    }
}
