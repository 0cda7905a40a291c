/*
 * Keeps promoted search hits apart from ordinary results, as two read-only lists.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

data class ListSearchProductHighlighted (
    val promoResults : List<SearchProduct>,
    val searchResults : List<SearchProduct>)
