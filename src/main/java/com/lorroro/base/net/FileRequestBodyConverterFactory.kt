package com.lorroro.base.net

import java.io.File
import java.lang.reflect.Type

import okhttp3.RequestBody

import retrofit2.Converter
import retrofit2.Retrofit

class FileRequestBodyConverterFactory : Converter.Factory() {
    /**
     * Returns the File converter whatever the declared type or annotations are.
     */
    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<File, RequestBody> {
        return FileRequestBodyConverter()
    }
}
