package com.lorroro.base.eventbus

/**
 * Base of the events that HHZEventBus observes by class.
 */
open class Event
