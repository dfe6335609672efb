/*
 * Bundles notice data, a banner and a tie card; each may be null.
 */
package com.lorroro.m.ui.main.model.entity

class SumMsgEntity(var notice_all: NoticeAllBean? = null, var banner: Banner? = null, var tie_card: TieCard? = null)
