/*
 * Carries a single integer, designerTotal, and nothing else at all.
 */
package com.lorroro.m.ui.trade.store.model.entity

class StoreHomeTabEntity(val designerTotal: Int)
