/*
 * Holds one category name and its list of Subcategory entries.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.utils

data class CategoriesItem(
    val name: String,
    val subcategories: ArrayList<Subcategory>
)
