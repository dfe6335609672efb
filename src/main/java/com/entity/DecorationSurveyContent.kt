/*
 * Holds a title and a description, each of which defaults to an empty string.
 */
package com.entity

class DecorationSurveyContent(
        var title: String? = "",
        var desc: String? = ""
)
