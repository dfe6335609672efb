/*
 * Carries a service type, as numbered in the comment below, with its minimum price and space type.
 */
package com.entity

/**
 * 广场上服务类型
 */
class SquarePrice {
    //1:半小时 2:全程 3:全天 4:空间
    companion object {
        const val SERVICE_HALF = 1
        const val SERVICE_ALL = 2
        const val SERVICE_ALL_FULL = 3
        const val SERVICE_SPACE_TYPE = 4
    }

    var service_type: Int = 0
    var min_price: Int = 0
    var space_type: Int = 0

    /**
     * Every argument defaults to 0, so SquarePrice() leaves all three fields at 0.
     */
    constructor(
            service_type: Int = 0,
            min_price: Int = 0,
            space_type: Int = 0
    ) {
        this.service_type = service_type
        this.min_price = min_price
        this.space_type = space_type
    }

    /**
     * Numbers go in unquoted, so SquarePrice(2, 300, 0) prints {"service_type": 2,"min_price":
     * 300,"space_type": 0}.
     */
    override fun toString(): String {
        return "{" +
                "\"service_type\": $service_type" +
                ",\"min_price\": $min_price" +
                ",\"space_type\": $space_type" +
                "}"
    }

}
