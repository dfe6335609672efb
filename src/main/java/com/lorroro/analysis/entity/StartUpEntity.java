/*
 * Mutable holder for start-up timing values and a login flag, filled one setter at a time. Every
 * field starts at 0, so an unset time reads the same as a real zero. all_duration is stored as
 * given and never computed from the other timestamps.
 */
package com.lorroro.analysis.entity;

public final class StartUpEntity {
    private long proc_start_time;
    private long all_duration;
    private long objc_load_time;
    private long splash_start_time;
    private long splash_close_time;
    private long splash_init_time;
    private long first_page_start_time;
    private long first_page_last_render_time;
    /**
     * isLogin is an int, not a boolean; its getter is named isLogin() and its setter setLogin(),
     * and no range is enforced.
     */
    private int isLogin;

    public final long getAll_duration() {
        return this.all_duration;
    }

    public final long getFirst_page_last_render_time() {
        return this.first_page_last_render_time;
    }

    public final long getFirst_page_start_time() {
        return this.first_page_start_time;
    }

    public final long getObjc_load_time() {
        return this.objc_load_time;
    }

    public final long getProc_start_time() {
        return this.proc_start_time;
    }

    public final long getSplash_close_time() {
        return this.splash_close_time;
    }

    public final long getSplash_init_time() {
        return this.splash_init_time;
    }

    public final long getSplash_start_time() {
        return this.splash_start_time;
    }

    public final int isLogin() {
        return this.isLogin;
    }

    /**
     * Overwrites the total directly; callers that change the individual timestamps must update it
     * themselves to keep the values consistent.
     */
    public final void setAll_duration(long all_duration) {
        this.all_duration = all_duration;
    }

    public final void setFirst_page_last_render_time(long first_page_last_render_time) {
        this.first_page_last_render_time = first_page_last_render_time;
    }

    public final void setFirst_page_start_time(long first_page_start_time) {
        this.first_page_start_time = first_page_start_time;
    }

    public final void setLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public final void setObjc_load_time(long objc_load_time) {
        this.objc_load_time = objc_load_time;
    }

    /**
     * Accepts any long, including negative or out-of-order values; nothing compares it with the
     * splash or first-page times.
     */
    public final void setProc_start_time(long proc_start_time) {
        this.proc_start_time = proc_start_time;
    }

    public final void setSplash_close_time(long splash_close_time) {
        this.splash_close_time = splash_close_time;
    }

    public final void setSplash_init_time(long splash_init_time) {
        this.splash_init_time = splash_init_time;
    }

    public final void setSplash_start_time(long splash_start_time) {
        this.splash_start_time = splash_start_time;
    }
}
