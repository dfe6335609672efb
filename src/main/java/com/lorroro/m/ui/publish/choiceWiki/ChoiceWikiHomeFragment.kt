/*
 * Holds a BaseFragment bound to FragmentChoiceWikiHomeBinding, created through newInstance without
 * arguments.
 */
package com.lorroro.m.ui.publish.choiceWiki

import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentChoiceWikiHomeBinding

class ChoiceWikiHomeFragment :BaseFragment<FragmentChoiceWikiHomeBinding>(){
    companion object {
        fun newInstance() = ChoiceWikiHomeFragment()
    }
}
