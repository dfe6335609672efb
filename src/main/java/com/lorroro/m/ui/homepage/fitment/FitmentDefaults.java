/*
 * Empty final class with no members, so it supplies no default values.
 */
package com.lorroro.m.ui.homepage.fitment;

public final class FitmentDefaults {
}
