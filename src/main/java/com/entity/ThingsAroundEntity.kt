/*
 * Bundles an HZUserInfo and a ResourceInfo into one immutable, non-null record.
 */
package com.entity

data class ThingsAroundEntity(
    val operation_user_info: HZUserInfo,
    val resource_info: ResourceInfo,
)
