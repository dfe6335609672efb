/*
 * Feeds a ViewPager2 with one page per entry in liveRooms. A live room becomes a LiveFragment, and
 * a room marked destroyed becomes a UserLiveFinishFragment. The constructor seeds the first room,
 * addLiveRoom appends more, and markRoomDestroyed flips one entry and refreshes its page. Item ids
 * carry the destroyed flag in their sign, so the pager treats a destroyed page as a new item and
 * recreates its fragment.
 */
package com.lorroro.m.ui.live

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.entity.FromAnalysisInfo
import com.entity.LiveRoomState

class LiveFragmentAdapter(
    liveRoomId: Int,
    private val analysisInfo: FromAnalysisInfo?,
    fragment: Fragment,
    private val commentPool: RecyclerView.RecycledViewPool,
    private val audiencePool: RecyclerView.RecycledViewPool
) : FragmentStateAdapter(fragment) {
    private val liveRooms = mutableListOf<LiveRoomState>()

    override fun containsItem(itemId: Long): Boolean {
        // Reverses getItemId. For position 2, both 102 and -102 map back to 2, and the base class
        // then checks that 2 is a valid position.
        return super.containsItem(Math.abs(itemId) - ITEM_ID_OFFSET)
    }

    init {
        liveRooms.add(LiveRoomState().apply {
            this.liveRoomId = liveRoomId
            isDestroy = false
        })
    }

    override fun createFragment(position: Int): Fragment {
        // A destroyed room shows the finish page for the room's anchor.
        return if (liveRooms[position].isDestroy) {
            UserLiveFinishFragment.newInstance(
                liveRooms[position].anchor,
                analysisInfo ?: FromAnalysisInfo()
            )
        } else {
            LiveFragment.newInstance(
                liveRooms[position].liveRoomId,
                false,
                analysisInfo ?: FromAnalysisInfo(),
                commentPool,
                audiencePool
            )
        }
    }

    override fun getItemCount(): Int {
        return liveRooms.size
    }

    override fun getItemId(position: Int): Long {
        // The base id is the position. Position 0 gives 100, or -100 once destroyed.
        return (super.getItemId(position) + ITEM_ID_OFFSET) * (if (liveRooms[position].isDestroy) -1 else 1)
    }

    fun addLiveRoom(liveRoomId: Int) {
        liveRooms.add(LiveRoomState().apply {
            this.liveRoomId = liveRoomId
            isDestroy = false
        })
        // Only the appended position is reported, so existing pages are not rebound.
        notifyItemInserted(liveRooms.size - 1)
    }

    @Synchronized
    fun getLiveRooms(): MutableList<LiveRoomState> {
        // Returns the backing list itself, so edits made through it are not reported to the pager.
        return liveRooms
    }

    /**
     * 将 groupId 对应的直播间标记为已销毁，并刷新该页
     */
    fun markRoomDestroyed(groupId: String) {
        // An empty id marks nothing.
        if (groupId.isEmpty()) return
        liveRooms.forEachIndexed { index, roomState ->
            if (TextUtils.equals(roomState.groupId, groupId)) {
                roomState.isDestroy = true
                notifyItemChanged(index)
                // Only the first room with a matching groupId is marked.
                return
            }
        }
    }

    companion object {
        /**
         * The offset keeps every id at 100 or more in magnitude, so position 0 still has a sign to
         * flip.
         */
        const val ITEM_ID_OFFSET = 100
    }
}
