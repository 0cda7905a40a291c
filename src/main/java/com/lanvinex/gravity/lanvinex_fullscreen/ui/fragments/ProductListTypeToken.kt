/*
 * Gson type token carrying the generic type List<Product> for deserialization.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import com.google.gson.reflect.TypeToken
import com.lanvinex.gravity.lanvinex_fullscreen.data.Product

class ProductListTypeToken : TypeToken<List<Product>>() {}
