/*
 * Sets HomeFragment's bottom sheet peek height once after layout, from where the autocomplete
 * field sits, then removes itself.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.view.ViewTreeObserver

class PeekHeightLayoutListener (val homeFragment: HomeFragment): ViewTreeObserver.OnGlobalLayoutListener{
	override fun onGlobalLayout() {

		val yCoorAutocomplete = homeFragment.absY(homeFragment.binding.autocompleteHome)
		val containerFragmentHomeHeight = homeFragment.binding.containerFragmentHome.height
		// Example: a container height of 2000 with the autocomplete at y 600 gives a peek height
		// of 1250.
		val peekHeight = containerFragmentHomeHeight - yCoorAutocomplete - 150
		homeFragment.bottomSheetBehavior.peekHeight = peekHeight

		homeFragment.binding.autocompleteHome.viewTreeObserver.removeOnGlobalLayoutListener(this)
	}

}
