/*
 * Success callback that pairs the group-name response with the task item given at construction and
 * passes both to handleApiPair for groupNameWithItem.
 */
package com.lorroro.m.decorationTask.viewModel

import android.util.Pair
import com.entity.DecorationTaskGroupName
import com.entity.DecorationTaskItem
import com.lorroro.lib.web.ApiModel

internal class DecorationNameListWithItemSuccess(private val viewModel: DecorationTaskToolViewModel,
                                        private val decorationTaskItem: DecorationTaskItem
): Function1<ApiModel<List<DecorationTaskGroupName>>, Unit> {
    override fun invoke(data: ApiModel<List<DecorationTaskGroupName>>) {
        // The item is fixed for each callback instance, so each request needs its own callback to
        // carry the right item.
        viewModel.handleApiPair(Pair<ApiModel<List<DecorationTaskGroupName>>, DecorationTaskItem>(
            data, decorationTaskItem
        ), viewModel.groupNameWithItem)
    }
}
