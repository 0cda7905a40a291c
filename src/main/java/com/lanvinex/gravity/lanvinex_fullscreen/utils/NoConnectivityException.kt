/*
 * An IOException subclass, so any handler that catches IOException also catches it.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.utils

import java.io.IOException

class NoConnectivityException : IOException("No internet connection")
