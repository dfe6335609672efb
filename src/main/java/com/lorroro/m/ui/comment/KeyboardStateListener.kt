package com.lorroro.m.ui.comment

import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.lorroro.m.databinding.FragmentCommentDetailBinding

class KeyboardStateListener(fragment: PublicCommentFragment) : OnKeyboardStateListener {
  private val fragment: PublicCommentFragment = fragment

  /**
   * mHelper must be non-null by the first keyboard show, or the !! throws NullPointerException.
   */
  override fun onKeyboardChange(visible: Boolean, height: Int) {
    // The flag is updated on both show and hide.
    fragment.isShowKeyboard = visible
    if (visible) {
      // Keyboard took over from the panel: clear the panel toggle's selected state
      if (fragment.mHelper!!.e()) {
        fragment.viewBinding.editCommentBar.ivEmoji.setSelected(false)
      }
    }
  }
}
