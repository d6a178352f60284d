/*
 * Thin wrapper that forwards error messages to Android's log.
 */
package com.app.sprobolivia.utilities

object Log {

    fun e(tag: String, msg: String) { android.util.Log.e(tag, msg) }
}
