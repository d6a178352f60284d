/*
 * A programme's photo path and its time text for each weekday, Serializable along with the radio.
 */
package com.app.sprobolivia.programa

import java.io.Serializable

class ProgramaModel(
    var prog_foto: String? = null,
    var prog_horario_lu: String? = null,
    var prog_horario_ma: String? = null,
    var prog_horario_mi: String? = null,
    var prog_horario_ju: String? = null,
    var prog_horario_vi: String? = null,
    var prog_horario_sa: String? = null,
    var prog_horario_do: String? = null
): Serializable {

    /**
     * Whether the minute of the day falls in the "HH:mm - HH:mm" of the day tipo (0 Lunes to 6
     * Domingo). An end at or before the start runs past midnight; an unreadable time never airs.
     */
    fun onAir(tipo: Int, minute: Int): Boolean {
        val horario = listOf(prog_horario_lu, prog_horario_ma, prog_horario_mi, prog_horario_ju, prog_horario_vi,
            prog_horario_sa, prog_horario_do).getOrNull(tipo)
        // Splitting on both separators turns "06:00 - 10:00" into 6, 0, 10, 0. A part that is not
        // a number, or a tipo outside 0..6, makes onAir return false at once.
        val parts = horario?.split("-", ":")?.map { it.trim().toIntOrNull() ?: return false } ?: return false
        if (parts.size != 4) return false
        val start = parts[0] * 60 + parts[1]
        val end = parts[2] * 60 + parts[3]
        // 22:00 - 02:00 gives start 1320 and end 120, so 23:30 (1410) and 01:00 (60) are on air
        // and 12:00 (720) is not.
        return if (start < end) minute in start until end else minute >= start || minute < end
    }
}
