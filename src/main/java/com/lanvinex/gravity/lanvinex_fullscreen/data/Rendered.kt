/*
 * Holds a single string value named rendered and adds nothing beyond what a data class gives.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

data class Rendered(val rendered: String)
