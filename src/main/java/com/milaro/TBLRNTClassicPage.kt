package com.milaro

/**
 * A page of content units, each kept by the id JS names it by.
 */
class TBLRNTClassicPage {
  private val units = HashMap<String, TBLRNTClassicUnit>()

  fun addUnit(unitId: String, unit: TBLRNTClassicUnit) {
    units[unitId] = unit
  }

  fun getUnit(unitId: String): TBLRNTClassicUnit? = units[unitId]
}
