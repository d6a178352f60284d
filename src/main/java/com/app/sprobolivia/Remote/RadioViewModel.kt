/*
 * Fetches one radio by id and publishes the outcome through two LiveData fields. A 2xx answer
 * posts its body to radioR, and any other answer or failure posts a text to errorR, so observers
 * watch both.
 */
package com.app.sprobolivia.Remote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RadioViewModel: ViewModel() {

    val radioR = MutableLiveData<RadioModel>()

    val errorR = MutableLiveData<String>()

    // Off-device, Retrofit calls back on a background thread, hence postValue.
    fun getRadio(id: Int) {
        RetrofitSingleton.request.getRadio(id).enqueue(object : Callback<RadioModel> {
            override fun onResponse(call: Call<RadioModel>, response: Response<RadioModel>) {
                // A 404 from the server gives errorR the text "HTTP 404".
                if (response.isSuccessful) radioR.postValue(response.body()) else errorR.postValue("HTTP ${response.code()}")
            }
            override fun onFailure(call: Call<RadioModel>, t: Throwable) { errorR.postValue(t.toString()) }
        })
    }
}
