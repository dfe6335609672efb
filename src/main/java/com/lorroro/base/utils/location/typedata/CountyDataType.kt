package com.lorroro.base.utils.location.typedata

/**
 * A county: its code in region and its name in subRegion (the counties of a CityDataType).
 */
typealias CountyDataType = LocationData
