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
        // Only File bodies get this converter; other types go to the next registered factory.
        if (type != File::class.java) {
            return retrofit!!.nextRequestBodyConverter(this, type, parameterAnnotations, methodAnnotations)
        }
        return FileRequestBodyConverter()
    }
}
