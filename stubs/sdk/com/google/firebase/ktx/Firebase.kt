// Stand-in for Firebase (a push and analytics service that can't be had here): the entry object
// that the ktx extensions hang on.
package com.google.firebase.ktx

object Firebase
