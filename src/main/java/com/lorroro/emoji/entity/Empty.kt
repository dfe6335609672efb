/*
 * Declares a class with no properties, methods or constructor parameters.
 */
package com.lorroro.emoji.entity

class Empty
