package com.lorroro.base.utils.location.typedata

/**
 * A picked area (code and name), as the area choosers hand it back.
 */
typealias AreaType = DefaultAreaDataType
