/*
 * A Retrofit converter that sends a File as a request body typed application/octet-stream.
 */
package app.network

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class FileRequestBodyConverter : Converter<File, RequestBody> {

    override fun convert(file: File): RequestBody {
        return RequestBody.create(MediaType.parse("application/octet-stream"), file)
    }
}
