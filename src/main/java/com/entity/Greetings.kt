/*
 * Immutable pair of a greeting's title and description text.
 */
package com.entity

class Greetings(val title: String, val desc: String)
