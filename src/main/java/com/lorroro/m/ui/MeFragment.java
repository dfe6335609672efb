/*
 * Abstract fragment type that adds no members to its base class.
 */
package com.lorroro.m.ui;

import com.lorroro.m.base.BaseLifeCycleSupportFragment;

public abstract class MeFragment extends BaseLifeCycleSupportFragment {
}
