/*
 * Saves an HTTP response body to temp.apk in the SDK context's cache directory and reports
 * progress as a Flow of DownloadState values that runs on the IO dispatcher. downloadFromUrl
 * splits a URL into a base and a relative path, builds a Retrofit client for that base, fetches
 * the body through DownloadService and passes it to download. Collectors see Progress(0) first,
 * then one Progress per chunk, then either Finished with the file path or Failed with the
 * exception.
 */
package com.ralbenex.accountservices.logic

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.login.AccountSdk
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

class ApkDownloader {


    sealed class DownloadState {
        object Idle : DownloadState()
        data class Progress(val percent: Int) : DownloadState()
        data class Finished(val path: String) : DownloadState()
        data class Failed(val error: Throwable?) : DownloadState()
    }

    val tag = "TestDownload"

    fun download(body: ResponseBody?): Flow<DownloadState> {
        return flow<DownloadState> {
            emit(DownloadState.Progress(0))
            val context = AccountSdk.instance.context!!
            // The file name is fixed, so each download writes over the previous temp.apk.
            val tempFile = File(context.cacheDir.path + "/temp.apk")
            if (!tempFile.exists()) {
                tempFile.createNewFile()
            }
            val data = ByteArray(2048)
            var len: Int
            // Opened without append, which truncates any earlier content of the file.
            val fos = FileOutputStream(tempFile)
            val input = body!!.byteStream()
            // contentLength is -1 when the server sends no length.
            val total = body.contentLength()
            var count: Long = 0
            try {
                fos.use { output ->
                    while (input.read(data).also { len = it } != -1) {
                        count += len.toLong()
                        output.write(data, 0, len)
                        // For example, with total 4096 the first 2048-byte chunk gives
                        // 2048*100/4096 = 50. With an unknown length the percent stays 0 until
                        // Finished.
                        emit(DownloadState.Progress(if (total > 0) ((count * 100) / total).toInt() else 0))
                    }
                    output.flush()
                    emit(DownloadState.Finished(tempFile.path))
                }
            } catch (e: Exception) {
                // Read or write errors become a Failed state instead of being thrown to the
                // collector.
                emit(DownloadState.Failed(e))
            } finally {
                // streams are closed again even after use, errors are only logged
                try {
                    input.close()
                    fos.close()
                } catch (e: IOException) {
                    Log.e(tag, "saveFile: ", e)
                    e.printStackTrace()
                }
            }

        }.flowOn(Dispatchers.IO)
    }


    suspend fun downloadFromUrl(url: String): Flow<DownloadState>? {
        // Captures the scheme and host up to and including the first slash after the host. URLs
        // that have no such slash or no http(s) scheme return null.
        val baseUrl = Regex("^(https?:\\/\\/[^\\/]+\\/)").find(url)?.value
        if (baseUrl.isNullOrEmpty())
            return null
        // Leaves only the path relative to baseUrl. Retrofit accepts the base because it ends with
        // a slash.
        val dUrl = url.replace(baseUrl, "")
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .build()
        val retrofit = Retrofit.Builder().client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
        val downloadService = retrofit.create(DownloadService::class.java)
        // Suspends until the response arrives. The body itself is read later by download.
        val body: ResponseBody = downloadService.download(dUrl)
        return download(body)
    }
}
