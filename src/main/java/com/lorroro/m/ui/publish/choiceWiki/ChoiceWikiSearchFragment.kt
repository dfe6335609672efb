/*
 * Holds a BaseFragment bound to FragmentChoiceWikiSearchBinding, created through newInstance
 * without arguments.
 */
package com.lorroro.m.ui.publish.choiceWiki

import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentChoiceWikiSearchBinding

class ChoiceWikiSearchFragment : BaseFragment<FragmentChoiceWikiSearchBinding>(){
    companion object {
        fun newInstance() = ChoiceWikiSearchFragment()
    }
}
