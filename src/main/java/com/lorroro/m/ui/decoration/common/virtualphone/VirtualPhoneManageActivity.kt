/*
 * Shows one of two fragments in a single container, chosen at first creation from a boolean intent
 * extra: an edit fragment started with an empty list, or a list fragment. Edit fragments are added
 * on top of what the container already holds, by default with a back stack entry, so Back removes
 * them and reveals the fragment below.
 */
package com.lorroro.m.ui.decoration.common.virtualphone

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityVirtualPhoneManageBinding
import com.lorroro.m.ui.decoration.model.entity.VirtualPhoneInfo

@Route(path = "/decoration/virtual_phone_manage")
class VirtualPhoneManageActivity : BaseLifyCycleActivity() {

    companion object {
        /**
         * Intent extra read in onCreate; when true the edit fragment opens instead of the list,
         * and it defaults to false when absent.
         */
        const val PARAM_IS_SHOW_ADD_VIRTUAL_PHONE_PAGER = "param_is_show_add_virtual_phone_pager"
    }

    // Inflates the binding through its static inflate method and sets it as content view
    private val viewBinding: ActivityVirtualPhoneManageBinding by lazy {
        (ActivityVirtualPhoneManageBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityVirtualPhoneManageBinding).apply {
            setContentView(root)
        }
    }

    private fun showVirtualPhoneListFragment() {
        supportFragmentManager.beginTransaction().apply {
            // The four animations are enter, exit, pop enter and pop exit, so the same slide plays
            // when Back undoes the transaction.
            setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_right,
                R.anim.slide_in_right, R.anim.slide_out_right
            )
            // No back stack entry is made, so Back from the list finishes the activity.
            add(
                R.id.fragment_container, VirtualPhoneListFragment.newInstance(),
                VirtualPhoneListFragment::class.java.simpleName
            ).commit()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // On recreation the fragment manager restores earlier fragments itself, and adding again
        // would stack a duplicate in the container.
        if (savedInstanceState != null) return
        if (intent.getBooleanExtra(PARAM_IS_SHOW_ADD_VIRTUAL_PHONE_PAGER, false)) {
            // Kept off the back stack, so Back leaves the activity instead of showing an empty
            // container.
            showVirtualPhoneEditFragment(arrayListOf(), -1, false)
        } else {
            showVirtualPhoneListFragment()
        }
    }

    fun showVirtualPhoneEditFragment(data: ArrayList<VirtualPhoneInfo>, index: Int, addToBackStack: Boolean = true) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_right,
                R.anim.slide_in_right, R.anim.slide_out_right
            )
            val fragment = VirtualPhoneEditFragment.newInstance(data, index)
            // Adding rather than replacing keeps the fragment below alive, so popping this entry
            // shows it again unchanged.
            add(R.id.fragment_container, fragment, VirtualPhoneEditFragment::class.java.simpleName)
            if (addToBackStack) {
                addToBackStack(VirtualPhoneEditFragment::class.java.simpleName).commit()
            } else {
                commit()
            }
        }
    }

}
