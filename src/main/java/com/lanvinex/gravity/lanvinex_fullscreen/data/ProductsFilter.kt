package com.lanvinex.gravity.lanvinex_fullscreen.data

/**
 * value is untyped and may be null, and equality compares it too. isSelected is the checkbox
 * state, kept with the filter so a recycled row shows it again.
 */
data class ProductsFilter (
        val value: Any?,
        val text: String,
        val type: String
) {
        var isSelected: Boolean = false
}
