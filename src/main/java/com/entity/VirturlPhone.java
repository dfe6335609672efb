/*
 * Holds virtual phone details: the number, an expiry time, a decoration-tie value, reminder text
 * and a link, all read and written through getters and setters. Every field starts as an empty
 * string, but any setter can store null, so readers must handle both.
 */
package com.entity;

import org.jetbrains.annotations.Nullable;

public final class VirturlPhone {

    @Nullable
    private String virtual_phone = "";
    @Nullable
    private String virtual_expire_time = "";
    @Nullable
    private String is_decoration_tie = "";
    @Nullable
    private String remind_text = "";
    @Nullable
    private String link = "";

    public final void setVirtual_phone(@Nullable String virtual_phone) {
        this.virtual_phone = virtual_phone;

    }

    @Nullable
    public final String getVirtual_phone() {
        return this.virtual_phone;
    }

    @Nullable
    public final String getVirtual_expire_time() {
        return this.virtual_expire_time;
    }

    /**
     * This field's accessors are is_decoration_tie() and set_decoration_tie(), unlike the get/set
     * names used for the other fields. The value is a String, not a boolean.
     */
    @Nullable
    public final String is_decoration_tie() {
        return this.is_decoration_tie;
    }

    public final void setVirtual_expire_time( @Nullable String virtual_expire_time) {
        this.virtual_expire_time = virtual_expire_time;
    }

    public final void set_decoration_tie( @Nullable String is_decoration_tie) {
        this.is_decoration_tie = is_decoration_tie;
    }

    @Nullable
    public final String getRemind_text() {
        return this.remind_text;
    }

    public final void setRemind_text( @Nullable String remind_text) {
        this.remind_text = remind_text;
    }


    @Nullable
    public final String getLink() {
        return this.link;
    }

    public final void setLink( @Nullable String link) {
        this.link = link;
    }

}
