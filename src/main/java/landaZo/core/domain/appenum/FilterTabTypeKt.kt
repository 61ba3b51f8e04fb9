/*
 * Converts filter tabs both ways between this domain sealed class and the common module's
 * FilterType. Each fixed case maps to its counterpart, and an Other carries its customId across.
 */
@file:JvmName("FilterTabTypeKt")

package landaZo.core.domain.appenum

import landaZo.common.filters.FilterType

/**
 * Fixed tabs are single objects here but get a new FilterType instance on each call. Other keeps
 * its customId, so Other("x") becomes FilterType.Other("x").
 */
fun FilterTabType.toCommon(): FilterType = when(this) {
    FilterTabType.All -> FilterType.All()
    FilterTabType.AllNewest -> FilterType.AllNewest()
    FilterTabType.AllOldest -> FilterType.AllOldest()
    FilterTabType.MyComments -> FilterType.MyComments()
    FilterTabType.Featured -> FilterType.Featured()
    FilterTabType.MostDiscussed -> FilterType.MostDiscussed()
    FilterTabType.Popular -> FilterType.Popular()
    FilterTabType.Controversial -> FilterType.Controversial()
    is FilterTabType.Other -> FilterType.Other(customId)
}

/**
 * Matching uses is checks, so any FilterType.All instance maps back to the single All object.
 * Going to common and back gives an equal tab.
 */
fun FilterType.toDomain(): FilterTabType = when(this) {
    is FilterType.All -> FilterTabType.All
    is FilterType.AllNewest -> FilterTabType.AllNewest
    is FilterType.AllOldest -> FilterTabType.AllOldest
    is FilterType.MyComments -> FilterTabType.MyComments
    is FilterType.Featured -> FilterTabType.Featured
    is FilterType.MostDiscussed -> FilterTabType.MostDiscussed
    is FilterType.Popular -> FilterTabType.Popular
    is FilterType.Controversial -> FilterTabType.Controversial
    is FilterType.Other -> FilterTabType.Other(customId)
}
