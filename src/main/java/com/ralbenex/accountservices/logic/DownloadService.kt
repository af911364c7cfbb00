/*
 * Retrofit GET for the given URL, returning the response body streamed rather than buffered.
 */
package com.ralbenex.accountservices.logic

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {
    @GET
    @Streaming
    suspend fun download(@Url url: String): ResponseBody

}
