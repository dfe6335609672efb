/*
 * Plain holder for seven nullable string properties, all null until set. A caller fills them
 * either through the named-argument constructor or by assigning each property after construction.
 */
package com.lorroro.m.ui.main.model.entity

class Banner {

    var id: String? = null
    var title: String? = null
    var sub_title: String? = null
    var tag: String? = null
    var icon: String? = null
    var link: String? = null
    var statSign: String? = null

    constructor()

    /**
     * Every parameter defaults to null, so a caller can set any subset by name and the rest stay
     * null.
     */
    constructor(
        id: String? = null,
        title: String? = null,
        sub_title: String? = null,
        tag: String? = null,
        icon: String? = null,
        link: String? = null,
        statSign: String? = null
    ) {
        this.id = id
        this.title = title
        this.sub_title = sub_title
        this.tag = tag
        this.icon = icon
        this.link = link
        this.statSign = statSign
    }
}
