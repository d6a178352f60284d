/*
 * Radio data from the server, Serializable so it can travel as an intent extra.
 */
package com.app.sprobolivia.Remote

import com.app.sprobolivia.programa.ProgramaModel
import java.io.Serializable

class RadioModel(
    var radio_splash_color: String? = null,
    var radio_splash: String? = null,
    var radio_programas: ArrayList<ProgramaModel>? = null
): Serializable
