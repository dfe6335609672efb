package com.lorroro.base.net.requestbody

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Converter

/**
 * Retrofit converter that wraps a File as an OkHttp request body sent from that file as
 * application/octet-stream.
 */
class FileRequestBodyConverter : Converter<File, RequestBody> {

    override fun convert(file: File): RequestBody {
        return RequestBody.create(MediaType.parse("application/octet-stream"), file)
    }
}
