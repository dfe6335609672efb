/*
 * Price range for a house type, with a toString that renders it as JSON-like text.
 */
package com.entity

class DesignerPrice(
        var house_type: Int = 0,
        var min_price: Int = 0,
        var max_price: Int = 0,
        var space_type: Int? = 0
) {
    /**
     * Codes for house_type; 5 and 6 mark minimum-size and space-type entries instead of a building
     * kind.
     */
    companion object {
        const val HOUSE_TYPE_NORMAL = 1
        const val HOUSE_TYPE_COMPOUND = 2
        const val HOUSE_TYPE_VILLA = 3
        const val HOUSE_TYPE_SELF_BUILT = 4
        const val HOUSE_TYPE_MIN_SIZE = 5 //最小尺寸
        const val HOUSE_TYPE_SPACE_TYPE = 6 //空间类型
    }

    /**
     * Builds the text by hand in the key order house_type, max_price, min_price, space_type; a
     * null space_type prints as null, so (1, 100, 500, null) gives {"house_type": 1,
     * "max_price": 500,    "min_price": 100,    "space_type": null}.
     */
    override fun toString(): String {
        return "{\"house_type\": $house_type," +
                "    \"max_price\": $max_price," +
                "    \"min_price\": $min_price," +
                "    \"space_type\": $space_type}"
    }
}
