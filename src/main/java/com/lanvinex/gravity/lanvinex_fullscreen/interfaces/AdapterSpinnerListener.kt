/*
 * Callback reporting a spinner's type, its newly chosen value and the selected position.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.interfaces

interface AdapterSpinnerListener {
    fun onSpinnerChanged(spinnerType: String?, spinnerValue: String?, position: Int)
}
