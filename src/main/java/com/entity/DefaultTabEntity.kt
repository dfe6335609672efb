/*
 * Holds a tab position that defaults to zero; as a data class it gets value equality and copy.
 */
package com.entity

data class DefaultTabEntity(var tab_position: Int = 0)
