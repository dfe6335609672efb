/*
 * Describes a parcelable provider-list row: display values and tags, plus mutable selection state
 * and optional id.
 */
package com.entity

import android.os.Parcelable

interface IServiceProviderListEntity : Parcelable {
    fun providerLogoUrl(): String
    fun providerName(): String
    fun providerPrice(): String
    fun providerLable(): List<CompanyTag>

    var state:Boolean
    var uid: String?
}
