package com.lorroro.base.net

import java.io.File
import java.lang.reflect.Type

import okhttp3.RequestBody

import retrofit2.Converter
import retrofit2.Retrofit

class FileRequestBodyConverterFactory : Converter.Factory() {
    /**
     * Returns the File converter for File bodies; other types go to the next registered factory.
     */
    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<File, RequestBody> {
        if (type != File::class.java) {
            return retrofit.nextRequestBodyConverter(this, type, parameterAnnotations, methodAnnotations)
        }
        return FileRequestBodyConverter()
    }
}
