/*
 * Mutable holder with a single client field that defaults to empty text.
 */
package com.lorroro.analysis.log

class Params {
    /**
     * 应用端
     */
    var client: String = ""

}
