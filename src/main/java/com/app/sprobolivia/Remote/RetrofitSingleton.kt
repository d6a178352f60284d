/*
 * Builds one shared Retrofit client for the server's api/ path, parsing JSON with Gson and
 * allowing 120 seconds to connect and to read.
 */
package com.app.sprobolivia.Remote

import com.app.sprobolivia.utilities.Keys
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitSingleton {

    /**
     * Created once, on first use of the object; the base URL only works if Keys.SERVER ends with a
     * slash.
     */
    val request : RetrofitRequest =
        Retrofit.Builder()
            .baseUrl(Keys.SERVER + "api/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .build())
            .build()
            .create(RetrofitRequest::class.java)


}
