/*
 * One widget list row: display text, image address and tap link.
 */
package com.norlezo.komo

data class TeaserItem(
    val title: String,
    val updatedDate: String,
    val storyStatus: String? = null,
    val imageUrl: String,
    val deeplinkUrl: String
)
