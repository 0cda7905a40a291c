/*
 * An ArrayList of SearchProduct that adds remove(index), which returns the removed element.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

class ListSearchProduct: ArrayList<SearchProduct>() {
    /**
     * This is renamed on the JVM, where remove(int) already exists.
     */
    @JvmName("removeIndex")
    fun remove(i: Int): SearchProduct
    {
        return removeAt(i)
    }
}
