package com.lanvinex.gravity.lanvinex_fullscreen.utils

/**
 * A subcategory of the raw categories files, with the id its product list is asked for.
 */
data class Subcategory(
    val name: String,
    val id: Long
)
