/*
 * A list of CategoriesItem, each a named category with its subcategories.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.utils

class Categories : ArrayList<CategoriesItem>()
