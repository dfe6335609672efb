/*
 * Stand-in for NewbieGuide (com.app.hubert.guide:NewbieGuide, published on JitPack only; no registry that this build
 * reaches serves it): with(fragment) starts a builder of a guide shown over the
 * fragment's activity.
 */
package com.app.hubert.guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
