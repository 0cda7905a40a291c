package com.lanvinex.gravity.lanvinex_fullscreen.data

/**
 * value is untyped and may be null, and equality compares it too.
 */
data class ProductsFilter (
        val value: Any?,
        val text: String,
        val type: String
)
