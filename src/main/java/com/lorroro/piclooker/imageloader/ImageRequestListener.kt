/*
 * Receives Fresco image pipeline events for one url. Only a successful finish of the network fetch
 * stage does work: it reads total_time and image_size from the extra map as numbers. Every other
 * callback is empty.
 */
package com.lorroro.piclooker.imageloader

import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.request.ImageRequest

class ImageRequestListener(val url: String) : RequestListener {
    override fun onProducerFinishWithSuccess(requestId: String, producerName: String, extraMap: MutableMap<String, String>?) {
        // Fresco reports its network download stage under this producer name; other stages are
        // skipped.
        if (producerName == "NetworkFetchProducer") {
            try {
                // A missing map or key gives null, while a non-numeric value makes toLong throw
                // NumberFormatException, which the catch below prints.
                val totalTime = extraMap?.get("total_time")?.toLong()
                val imageSize = extraMap?.get("image_size")?.toLong()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returning true asks the pipeline to fill extraMap for each request; with false the maps read
     * above may not be built.
     */
    override fun requiresExtraMap(requestId: String): Boolean {
        return true
    }

    override fun onRequestStart(request: ImageRequest, callerContext: Any?, requestId: String, isPrefetch: Boolean) {

    }

    override fun onRequestSuccess(request: ImageRequest, requestId: String, isPrefetch: Boolean) {

    }

    override fun onProducerFinishWithFailure(requestId: String, producerName: String, t: Throwable, extraMap: MutableMap<String, String>?) {
        if (producerName == "NetworkFetchProducer") {
        }
    }

    override fun onUltimateProducerReached(requestId: String, producerName: String, successful: Boolean) {

    }

    override fun onProducerEvent(requestId: String, producerName: String, eventName: String) {

    }


    override fun onRequestCancellation(requestId: String) {

    }

    override fun onProducerStart(requestId: String, producerName: String) {

    }

    override fun onRequestFailure(request: ImageRequest, requestId: String, throwable: Throwable, isPrefetch: Boolean) {

    }

    override fun onProducerFinishWithCancellation(requestId: String, producerName: String, extraMap: MutableMap<String, String>?) {

    }
}
