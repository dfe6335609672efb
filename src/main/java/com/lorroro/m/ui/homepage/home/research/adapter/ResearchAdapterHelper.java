/*
 * Declares an empty final class with no members, state or behavior.
 */
package com.lorroro.m.ui.homepage.home.research.adapter;

public final class ResearchAdapterHelper {
}
