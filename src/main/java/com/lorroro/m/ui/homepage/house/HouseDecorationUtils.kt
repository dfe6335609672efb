/*
 * Two helpers for the house page. One compares banner lists by id. The other turns a user's
 * decoration record into the icon, label and value rows the page shows. Each empty field shows as
 * "--". Budget and area go through NumberFormatUtils.formatPrice, with 万 or 平米 appended, and house
 * type goes through formatHouseType. Only decoration_status 1 or 2 adds a start-time row.
 */
@file:JvmName("HouseDecorationUtils")

package com.lorroro.m.ui.homepage.house

import android.text.TextUtils
import com.entity.ItemBannerInfo
import com.lorroro.lib.utils.NumberFormatUtils
import com.lorroro.m.R
import com.lorroro.m.ui.homepage.house.bean.DecorationInfoItem
import com.lorroro.m.ui.homepage.house.bean.UserDecorationInfo

/**
 * Only ids are compared, position by position, so two lists with the same ids in the same order
 * count as equal even if other banner fields differ.
 */
fun isSameBannerList(
    listA: ArrayList<ItemBannerInfo>?,
    listB: ArrayList<ItemBannerInfo>?
): Boolean {
    // A null on either side, or lists of different length, gives false; two empty lists skip the
    // loop and return true.
    if (listA == null || listB == null || listA.size != listB.size) {
        return false
    }

    for (i in 0 until listA.size) {
        if (listA[i].id != listB[i].id) {
            return false
        }
    }

    return true
}

/**
 * Row order here is the display order. Status 1 or 2 gives six rows, with the start-time row
 * fourth, between area and house type. Any other status gives five rows.
 */
fun buildDecorationItems(decorationInfo: UserDecorationInfo): ArrayList<DecorationInfoItem> {
    return if (decorationInfo.decoration_status != 1
        && decorationInfo.decoration_status != 2
    ) {
        // Covers every status other than 1 or 2, including 0 and negative values. For example, an
        // empty budget shows "--", while a non-empty one shows the formatted value followed by 万.
        arrayListOf(
            DecorationInfoItem(
                R.mipmap.ic_house_price, "装修预算", if (TextUtils.isEmpty(
                        decorationInfo.budget
                    )
                )
                    "--"
                else
                    NumberFormatUtils.formatPrice(decorationInfo.budget) + "万"
            ),
            DecorationInfoItem(
                R.mipmap.ic_house_check_in_time, "入住时间", if (TextUtils.isEmpty(
                        decorationInfo.checkin_time
                    )
                )
                    "--"
                else
                    decorationInfo.checkin_time
            ),
            DecorationInfoItem(
                R.mipmap.ic_house_size, "房屋面积", if (TextUtils.isEmpty(
                        decorationInfo.space
                    )
                )
                    "--"
                else
                    NumberFormatUtils.formatPrice(decorationInfo.space) + "平米"
            ),
            DecorationInfoItem(
                R.mipmap.ic_house_house, "房屋户型", if (TextUtils.isEmpty(
                        decorationInfo.house_type
                    )
                )
                    "--"
                else
                    formatHouseType(decorationInfo.house_type)
            ),
            DecorationInfoItem(
                R.mipmap.ic_house_location, "房屋地址", if (TextUtils.isEmpty(
                        decorationInfo.area_name
                    )
                )
                    "--"
                else
                    decorationInfo.area_name
            )
        )
    } else {
        // Identical to the branch above except for the inserted start-time row, so a change to any
        // shared row must be made in both lists.
        arrayListOf(
            DecorationInfoItem(
                R.mipmap.ic_house_price, "装修预算", if (TextUtils.isEmpty(
                        decorationInfo.budget
                    )
                )
                    "--"
                else
                    NumberFormatUtils.formatPrice(decorationInfo.budget) + "万"
            ),
            DecorationInfoItem(
                R.mipmap.ic_house_check_in_time, "入住时间", if (TextUtils.isEmpty(
                        decorationInfo.checkin_time
                    )
                )
                    "--"
                else
                    decorationInfo.checkin_time
            ),
            DecorationInfoItem(
                R.mipmap.ic_house_size, "房屋面积", if (TextUtils.isEmpty(
                        decorationInfo.space
                    )
                )
                    "--"
                else
                    NumberFormatUtils.formatPrice(decorationInfo.space) + "平米"
            ),
            DecorationInfoItem(
                R.mipmap.ic_house_start_time, "开工时间", if (TextUtils.isEmpty(
                        decorationInfo.start_time
                    )
                )
                    "--"
                else
                    decorationInfo.start_time
            ),
            DecorationInfoItem(
                R.mipmap.ic_house_house, "房屋户型", if (TextUtils.isEmpty(
                        decorationInfo.house_type
                    )
                )
                    "--"
                else
                    formatHouseType(decorationInfo.house_type)
            ),
            DecorationInfoItem(
                R.mipmap.ic_house_location, "房屋地址", if (TextUtils.isEmpty(
                        decorationInfo.area_name
                    )
                )
                    "--"
                else
                    decorationInfo.area_name
            )
        )
    }
}

// Turns a "rooms,halls" pair such as "3,2" into "3室2厅"
private fun formatHouseType(houseType: String): String {
    if (houseType.contains(",")) {
        // The comma check guarantees at least two parts, so subList(0, 2) stays in range. Parts
        // past the second are dropped, so "3,2,1" gives "3室2厅", and "3," gives "3室厅".
        val split = houseType.split(",").subList(0, 2)
        return "${split[0]}室${split[1]}厅"
    }
    // Text without a comma is returned as is, so "3" stays "3".
    return houseType
}
