/*
 * Mirrors each favourite-state value onto the dialog: a value of 1 shows a toast and the red star,
 * and any other value, null included, shows the plain star.
 */
package com.lorroro.m.ui.brand.fragment

import com.lorroro.m.utils.ToastUtil
import androidx.lifecycle.Observer
import com.lorroro.m.R
import com.lorroro.m.ui.brand.viewModel.WikiContentViewModel

internal class FavoriteStateObserver(private val model: WikiContentViewModel, private val fragment: WikiContentBottomDialogFragment) : Observer<Int> {
    override fun onChanged(integer: Int?) {
        if (integer == 1) {
            ToastUtil.show(fragment.context, "收藏成功")
        }
        fragment.viewBinding.ivCollect.setImageResource(if (integer == 1) R.drawable.icon_bottom_wiki_star_red else R.drawable.icon_wiki_star)
        // Forwards the model's own stored flag, not the observed value, to the activity-scoped
        // view model shared with the host.
        fragment.findWikiTranslateViewModel.translateResult.postValue(Pair(model.getWikiId(), model.getIsFav() == 1))
    }
}
