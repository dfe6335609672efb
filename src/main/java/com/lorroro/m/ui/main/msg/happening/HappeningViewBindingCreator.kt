/*
 * Picks and inflates the row binding for a list item from its integer view type, returning it as
 * the common ViewBinding type. The single invoke method walks a when chain from top to bottom.
 * Each of the thirteen string-keyed branches first tests matchesScaledCode, then matchesCode with
 * the same string, and only the inner else of those branches yields ItemActionListMutiBinding.
 * Every other route, including the explicit integer lists and the final fallback, inflates
 * ItemMsgMutiBinding. The object holds no state, so one instance serves any number of calls.
 */
package com.lorroro.m.ui.main.msg.happening

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.lorroro.m.databinding.ItemActionListMutiBinding
import com.lorroro.m.databinding.ItemMsgMutiBinding

object HappeningViewBindingCreator : Function2<ViewGroup, Int, ViewBinding> {
    /**
     * Each route inflates from the parent's context with attachToParent false, so the root view
     * gets layout params sized for viewGroup but the caller decides when the view is added; the
     * result must be checked or cast to reach the concrete binding's fields.
     */
    override fun invoke(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        // For each known type family, the exact code uses the message layout and its other codes the action-list layout
        return when {
            // Branches are tried in order and the first true condition wins, so if a view type
            // satisfies matchesScaledCode for more than one string, the earlier string decides its
            // layout; moving a branch can change results.
            viewType matchesScaledCode "1" -> when {
                viewType matchesCode "1" -> ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                else -> ItemActionListMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }
            viewType matchesScaledCode "12" -> when {
                viewType matchesCode "12" -> ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                else -> ItemActionListMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }
            viewType matchesScaledCode "10022" -> when {
                viewType matchesCode "10022" -> ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                else -> ItemActionListMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }
            viewType matchesScaledCode "13" -> when {
                viewType matchesCode "13" -> ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                else -> ItemActionListMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }
            viewType matchesScaledCode "10023" -> when {
                viewType matchesCode "10023" -> ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                else -> ItemActionListMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }
            viewType matchesScaledCode "16" -> when {
                viewType matchesCode "16" -> ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                else -> ItemActionListMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }
            viewType matchesScaledCode "23" -> when {
                viewType matchesCode "23" -> ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                else -> ItemActionListMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }
            viewType matchesScaledCode "53" -> when {
                viewType matchesCode "53" -> ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                else -> ItemActionListMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }
            viewType matchesScaledCode "33" -> when {
                viewType matchesCode "33" -> ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                else -> ItemActionListMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }
            viewType matchesScaledCode "36" -> when {
                viewType matchesCode "36" -> ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                else -> ItemActionListMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }
            viewType matchesScaledCode "22" -> when {
                viewType matchesCode "22" -> ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                else -> ItemActionListMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }
            viewType matchesScaledCode "32" -> when {
                viewType matchesCode "32" -> ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                else -> ItemActionListMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }
            // Example: a view type for which matchesScaledCode "52" is true but matchesCode "52"
            // is false, and no earlier branch matched, gets the action-list binding here.
            viewType matchesScaledCode "52" -> when {
                viewType matchesCode "52" ->ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                else -> ItemActionListMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }
            // Reached only when none of the thirteen string checks above matched; these listed
            // values and everything below produce the same message binding as the fallback, so a
            // listed value never gets the action-list layout.
            viewType == 14 || viewType == 15 || viewType == 24 || viewType == 25 || viewType == 34 || viewType == 35 || viewType == 54 || viewType == 55 || viewType == 10024 || viewType == 10025 ->
                ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            // These four values likewise reach this check only after every earlier branch failed.
            viewType == 10021002 || viewType == 10012 || viewType == 10013 || viewType == 10014 -> ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            else -> ItemMsgMutiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        }
    }
}
