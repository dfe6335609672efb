/*
 * Wraps a single integer, designerTotal, with no other state or behaviour.
 */
package com.lorroro.m.ui.store.model.entity

class StoreHomeTabEntity(val designerTotal: Int)
