/*
 * Both selections live only in memory and are lost when the process ends; @Volatile makes a save
 * on one thread visible to loads on others.
 */
package com.lorroro.app.cache

import com.entity.DesignerSearchEntity

/**
 * 进程内保存的两个已选地区：找设计师用的地区（save/load），以及文章和商城列表选的地区（saveLocationAddress）。
 */
object AreaCache {

    @Volatile
    private var designerEntity: DesignerSearchEntity? = null

    @Volatile
    private var locationAddress: DesignerSearchEntity? = null

    /**
     * Passing null clears the designer selection.
     */
    fun save(entity: DesignerSearchEntity?) {
        designerEntity = entity
    }

    fun load(): DesignerSearchEntity? = designerEntity

    fun saveLocationAddress(entity: DesignerSearchEntity?) {
        locationAddress = entity
    }

    fun getLocationAddress(): DesignerSearchEntity? = locationAddress
}
