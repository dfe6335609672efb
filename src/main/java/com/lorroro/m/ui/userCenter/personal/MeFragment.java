/*
 * Declares an abstract, member-free fragment base extending BaseLifeCycleSupportFragment.
 */
package com.lorroro.m.ui.userCenter.personal;

import com.lorroro.m.base.BaseLifeCycleSupportFragment;

public abstract class MeFragment extends BaseLifeCycleSupportFragment {
}
