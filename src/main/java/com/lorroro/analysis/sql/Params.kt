/*
 * Holds two mutable settings: an integer that starts at one and a client string.
 */
package com.lorroro.analysis.sql

class Params {
    var pop_up_2021_514: Int = 1
    var client = ""
}
