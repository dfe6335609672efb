/*
 * A fragment bound to FragmentPublishNoteBinding that adds nothing to BaseFragment.
 */
package com.lorroro.m.ui.homepage.home.publish

import com.lorroro.base.base.BaseFragment
import com.lorroro.m.databinding.FragmentPublishNoteBinding

class PublishFragment : BaseFragment<FragmentPublishNoteBinding>()
