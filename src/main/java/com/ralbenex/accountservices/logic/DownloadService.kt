package com.ralbenex.accountservices.logic

import okhttp3.ResponseBody
import x4.f_2
import x4.w_2
import x4.y_2

interface DownloadService {
    @f_2
    @w_2
    suspend fun download(@y_2 url: String): ResponseBody

}
