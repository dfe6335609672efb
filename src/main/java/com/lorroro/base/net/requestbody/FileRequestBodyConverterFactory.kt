package com.lorroro.base.net.requestbody

import java.io.File
import java.lang.reflect.Type

import okhttp3.RequestBody

import retrofit2.Converter
import retrofit2.Retrofit

class FileRequestBodyConverterFactory : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type?,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Converter<File, RequestBody> {
        // Type and annotations are never inspected; every request-body parameter gets this File
        // converter.
        return FileRequestBodyConverter()
    }
}
