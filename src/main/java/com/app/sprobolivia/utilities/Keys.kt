/*
 * Constants shared across screens: the intent extra key for the radio and the server base URL.
 */
package com.app.sprobolivia.utilities

object Keys {

    const val DATA_RADIO = "DATA_RADIO"

    /** The radio server's public folder; the JVM property sprobolivia.server points elsewhere. */
    val SERVER: String = System.getProperty("sprobolivia.server", "https://radio-server.example/sprobolivia/server/public/")
}
