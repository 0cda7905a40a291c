/*
 * Gives Product lists a named type that behaves the same as ArrayList.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import java.util.ArrayList

/**
 * Each override only forwards to ArrayList, so lookups and removals still rely on Product
 * equality.
 */
class Products : ArrayList<Product>() {
    override fun contains(element: Product): Boolean = super.contains(element)
    override val size: Int
        get() = super.size
    override fun indexOf(element: Product): Int = super.indexOf(element)
    override fun lastIndexOf(element: Product): Int = super.lastIndexOf(element)
    override fun remove(element: Product): Boolean = super.remove(element)
    /**
     * removeAt drops the item at a position, while remove drops the first equal element.
     */
    override fun removeAt(index: Int): Product = super.removeAt(index)
}
