/*
 * Text settings for publishing; every field starts as an empty string, not null.
 */
package com.entity

class PublishConfig {
    var default_content = ""
    var popup_title = ""
    var popup_content = ""
    var family_desc = ""
    var cover_desc = ""
    var space_desc = ""
    var title = ""
    var content = ""
}
