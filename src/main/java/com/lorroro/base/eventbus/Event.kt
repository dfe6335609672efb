package com.lorroro.base.eventbus

/**
 * Base of the event classes that HHZEventBus.observeClass keys by class name.
 */
open class Event
