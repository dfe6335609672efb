/*
 * Bundles a survey and its service content, both null until assigned, with a link string.
 */
package com.entity

class DecorationSurveyCard {
    var decoration_survey: DecorationSurvey? = null
    var service_content: DecorationServiceContent? = null
    var link = ""
}
