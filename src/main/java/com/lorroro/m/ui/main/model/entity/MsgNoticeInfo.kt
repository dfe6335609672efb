/*
 * Mutable settings-style holder with one nullable uid and twelve other properties. Five are
 * nullable strings that start as null, and seven are Ints that start at 0. Either constructor can
 * build it: the empty one leaves every default in place, and the named-argument one sets any
 * subset. No property is checked against another, so a caller can combine any string and Int
 * values freely. The class has no methods beyond these constructors.
 */
package com.lorroro.m.ui.main.model.entity

class MsgNoticeInfo {

    var uid: String? = null

    var befollowed_notice: String? = null

    var befollowed_push: Int = 0

    var beliked_notice: String? = null

    var beliked_push: Int = 0

    var becommented_notice: String? = null

    /**
     * This third Int sits beside becommented_notice and becommented_push. It is set and read on
     * its own, like every other property.
     */
    var becommented_notice_all: Int = 0

    var becommented_push: Int = 0

    var bementioned_notice: String? = null

    var bementioned_push: Int = 0

    var befavorited_notice: String? = null

    var befavorited_push: Int = 0

    /**
     * This Int has no matching String property, unlike most of the others.
     */
    var befollowed_topic_push: Int = 0

    constructor()

    /**
     * Omitted arguments fall back to null for String? parameters and to 0 for Int parameters. The
     * result matches the empty constructor, apart from whatever is passed.
     */
    constructor(
        uid: String? = null,
        befollowed_notice: String? = null,
        befollowed_push: Int = 0,
        beliked_notice: String? = null,
        beliked_push: Int = 0,
        becommented_notice: String? = null,
        becommented_notice_all: Int = 0,
        becommented_push: Int = 0,
        bementioned_notice: String? = null,
        bementioned_push: Int = 0,
        befavorited_notice: String? = null,
        befavorited_push: Int = 0,
        befollowed_topic_push: Int = 0
    ) {
        this.uid = uid
        this.befollowed_notice = befollowed_notice
        this.befollowed_push = befollowed_push
        this.beliked_notice = beliked_notice
        this.beliked_push = beliked_push
        this.becommented_notice = becommented_notice
        this.becommented_notice_all = becommented_notice_all
        this.becommented_push = becommented_push
        this.bementioned_notice = bementioned_notice
        this.bementioned_push = bementioned_push
        this.befavorited_notice = befavorited_notice
        this.befavorited_push = befavorited_push
        this.befollowed_topic_push = befollowed_topic_push
    }
}
