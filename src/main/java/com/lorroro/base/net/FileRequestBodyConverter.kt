/*
 * Wraps a File as an OkHttp request body with octet-stream media type, for Retrofit.
 */
package com.lorroro.base.net

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Converter

class FileRequestBodyConverter : Converter<File, RequestBody> {
    override fun convert(file: File): RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)
}
