/*
 * Mutable holder for a uid, an integer sign status and an evaluation id.
 */
package com.lorroro.m.ui.decoration.model.entity

class PublishEvaluateLinkEntity constructor(
        var uid: String? = "",
        var sign_status: Int = 0,
        var evaluation_id: String? = ""){

}
