/*
 * A named list type whose superclass tells Gson each element is a Pharmacy.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

class Pharmacies : ArrayList<Pharmacy>()
