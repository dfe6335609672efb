/*
 * Mutable holder for a region and a sub-region string. Both start as empty strings, and either may
 * later be set to null.
 */
package com.lorroro.base.utils.location.typedata;

import org.jetbrains.annotations.Nullable;

public final class LocationData  {
   
    @Nullable
    private String region = "";
    @Nullable
    private String subRegion = "";

    @Nullable
    public final String getRegion() {
        return this.region;
    }

    /**
     * No check is made here: a null argument is stored as given and returned by the getter.
     */
    public final void setRegion(@Nullable String region) {
        this.region = region;
    }

    @Nullable
    public final String getSubRegion() {
        return this.subRegion;
    }

    public final void setSubRegion(@Nullable String subRegion) {
        this.subRegion = subRegion;
    }

}
