/*
 * Holds a single client string, which is empty by default.
 */
package com.utils.aop.analysis.log

class Params {
    var client :String = ""
}
