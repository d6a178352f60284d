/*
 * Holds one programme row's picture and time text, looked up once from the row view so a view
 * holder can reuse them on every bind.
 */
package com.app.sprobolivia.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.sprobolivia.R

/** View binding over layout/item_programa, written by hand: no generator runs here. */
class ItemProgramaBinding(val root: View) {

    val imageItemTimeProg: ImageView = root.findViewById(R.id.imageItemTimeProg)

    val textItemTimeProg: TextView = root.findViewById(R.id.textItemTimeProg)

    companion object {
        fun bind(view: View) = ItemProgramaBinding(view)
    }
}
