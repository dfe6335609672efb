package com.lorroro.base.livedata

/**
 * The state of a Stateful value, by the name the LiveDataCallback screens use.
 */
typealias LiveDataState = State
