/*
 * Binds a list of program models to item_programa rows in a RecyclerView, and each row shows the
 * program's photo and its schedule text for one weekday. tipo picks the weekday for the whole
 * adapter, from 0 for Monday through 6 for Sunday. index marks at most one position, whose time
 * label gets the live background. The photo URL is Keys.SERVER followed by the model's relative
 * path, and Glide loads it tied to the given FragmentActivity.
 */
package com.app.sprobolivia.programa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.sprobolivia.R
import com.app.sprobolivia.databinding.ItemProgramaBinding
import com.bumptech.glide.Glide

class ProgramaAdapter (var progs: ArrayList<ProgramaModel>, val fragmentActivity: FragmentActivity, val tipo: Int):
    RecyclerView.Adapter<ProgramaAdapter.ProgramaViewHolder>(){

    /**
     * -1 matches no position, so every row has the normal background until a caller sets an index.
     * Changing index alone does not redraw rows that are already bound.
     */
    var index = -1

    inner class ProgramaViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = ItemProgramaBinding.bind(itemView)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramaViewHolder {
        return ProgramaViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_programa,
                parent,
                false
            )
        ) }

    override fun onBindViewHolder(holder: ProgramaViewHolder, position: Int) {

        val model = progs[position]

        // A recycled holder may still show the image of an earlier row, so an empty photo clears
        // the view rather than leaving that image in place.
        if(!model.prog_foto.isNullOrEmpty()){
            Glide.with(fragmentActivity)
                .load(com.app.sprobolivia.utilities.Keys.SERVER + model.prog_foto)
                .into(holder.binding.imageItemTimeProg)
        }
        else Glide.with(fragmentActivity).clear(holder.binding.imageItemTimeProg)

        com.app.sprobolivia.utilities.Log.e("POS", "llego $index _ $position")
        // Both branches set a background because a recycled view keeps whatever its last row set.
        // For example, with index 2 only position 2 gets background_timeline_vivo.
        if(index == position){
            holder.binding.textItemTimeProg.setBackgroundResource(R.drawable.background_timeline_vivo)
        }
        else{
            holder.binding.textItemTimeProg.setBackgroundResource(R.drawable.background_timeline)
        }

        // The label is reset first, so a missing schedule for the day, or a tipo outside 0 to 6,
        // leaves it blank instead of showing a recycled row's text.
        holder.binding.textItemTimeProg.text = ""
        when(tipo){
            0 -> { if(!model.prog_horario_lu.isNullOrEmpty()) holder.binding.textItemTimeProg.text =  model.prog_horario_lu } // Lunes
            1 -> { if(!model.prog_horario_ma.isNullOrEmpty()) holder.binding.textItemTimeProg.text =  model.prog_horario_ma } // Martes
            2 -> {  if(!model.prog_horario_mi.isNullOrEmpty()) holder.binding.textItemTimeProg.text = model.prog_horario_mi } // Miercoles
            3 -> {  if(!model.prog_horario_ju.isNullOrEmpty()) holder.binding.textItemTimeProg.text = model.prog_horario_ju } // Jueves
            4 -> {  if(!model.prog_horario_vi.isNullOrEmpty()) holder.binding.textItemTimeProg.text = model.prog_horario_vi } // Viernes
            5 -> {  if(!model.prog_horario_sa.isNullOrEmpty()) holder.binding.textItemTimeProg.text = model.prog_horario_sa } // Sabado
            6 -> {  if(!model.prog_horario_do.isNullOrEmpty()) holder.binding.textItemTimeProg.text = model.prog_horario_do } // Domingo
        }

    }

    override fun getItemCount(): Int {
        return progs.size
    }



}
