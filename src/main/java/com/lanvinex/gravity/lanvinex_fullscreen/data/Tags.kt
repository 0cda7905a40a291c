/*
 * Subclasses ArrayList of Tag, fixing the element type in a concrete class.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import java.util.ArrayList

class Tags : ArrayList<Tag>()
