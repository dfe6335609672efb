/*
 * Loads the home page tab configuration and stores it as JSON in shared preferences. In festival
 * mode it also downloads every tab's four icon images into the image loader's cache directory
 * ahead of time. fetchHomePage runs the request on the IO scheduler and posts failures to the
 * error LiveData. cacheTabIcons passes each URL to cacheGif, which skips files already on disk.
 * downloadGif fetches the encoded bytes through the Fresco image pipeline and hands them to
 * writeToFile.
 */
package com.lorroro.m.ui.account.logo

import android.app.Application
import android.net.Uri
import com.entity.StartTabBean
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.memory.PooledByteBufferInputStream
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSubscriber
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.gson.Gson
import com.lorroro.base.io.CloseUtils
import com.lorroro.base.utils.Md5Utils
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitFactory
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.m.utils.ApiConstants
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class StartViewModel(application: Application) : BaseAndroidViewModel(application) {

    fun fetchHomePage() {
        val homePageApi = RetrofitFactory.create(Api.HomePage::class.java)
        // The subscription is registered with the view model's composite disposable.
        getCompositeDisposable().b(homePageApi.getHomePage()
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { v ->
                            // Festival tabs use animated icons that are cached ahead of time
                            if (v.data.festival == 1) {
                                // The icon downloads only start here and finish asynchronously, so
                                // the config below is saved without waiting for them.
                                this.cacheTabIcons(v.data.icon_list)
                            }
                            // The full data object is stored whether or not festival mode is on.
                            SpUtils.put(getApplication<Application>(), ApiConstants.START_TAB_CONFIG, Gson().toJson(v.data))
                        },
                        { e ->
                            getErrorLiveData().postValue(e)
                        }))
    }

    /**
     * Each tab has four icon URLs, covering dark and normal themes in plain and selected states,
     * and each one is cached on its own.
     */
    private fun cacheTabIcons(list: ArrayList<StartTabBean>){
        for (item in list){
            cacheGif(item.dark_icon)
            cacheGif(item.dark_icon_sel)
            cacheGif(item.icon)
            cacheGif(item.icon_sel)
        }
    }

    /**
     * Null URLs are skipped. The file name is the MD5 of the URL, so one URL always maps to one
     * file, and the exists check stops repeat downloads. Errors are only logged.
     */
    private fun cacheGif(url: String?){
        if (url != null) {
            try {
                val cacheFile = File(BaseHhzImageLoader.getCacheDir())
                val md5 = Md5Utils.md5(url)
                val file = File(cacheFile, "hhz_" + md5 + ".gif")
                if (!file.exists()){
                    downloadGif(url, file)
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    private fun downloadGif(url: String, file: File) {
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build()
        val imagePipeline = ImagePipelineFactory.getInstance().getImagePipeline()
        // fetchEncodedImage returns the undecoded bytes, so the file holds the image exactly as
        // served.
        val dataSource = imagePipeline.fetchEncodedImage(imageRequest, "Context")
        dataSource.subscribe(object : DataSubscriber<CloseableReference<PooledByteBuffer>> {
            override fun onFailure(dataSource1: DataSource<CloseableReference<PooledByteBuffer>>) {
                dataSource1.close()
            }

            override fun onNewResult(dataSource1: DataSource<CloseableReference<PooledByteBuffer>>) {
                // Intermediate progressive results are ignored; bytes are written only once the
                // source has finished.
                if (dataSource1.isFinished) {
                    val result = dataSource1.result
                    if (result != null) {
                        try {
                            val pooledByteBuffer = result.get()
                            val inputStream = PooledByteBufferInputStream(pooledByteBuffer)
                            writeToFile(inputStream, file)
                        } finally {
                            // The reference is released in finally, so the pooled buffer is freed
                            // even if writing throws.
                            CloseableReference.closeSafely(result)
                        }
                    }
                    dataSource1.close()
                }
            }

            override fun onCancellation(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
                dataSource.close()
            }

            override fun onProgressUpdate(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {

            }
        }, CallerThreadExecutor.getInstance())
    }


    /**
     * Returns the written file's path, or null when the stream is null or copying fails. On
     * failure the partial file is deleted, so cacheGif's exists check will not treat it as cached.
     */
    private fun writeToFile(stream: InputStream?, file: File): String? {
        var fos: FileOutputStream? = null
        if (null == stream) {
            return null
        }
        try {
            CloseUtils.createOrExistsFile(file)
            fos = FileOutputStream(file)
            val buffer = ByteArray(1024)
            // Copies in chunks of up to 1024 bytes. A 2500-byte image reads 1024, 1024 and 452
            // bytes, then -1 ends the loop.
            var len = stream.read(buffer)
            while (len != -1) {
                fos.write(buffer, 0, len)
                len = stream.read(buffer)
            }
            return file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            CloseUtils.closeQuietly(fos)
            file.delete()
            return null
        } finally {
            // The input stream is closed on every path, including the early failures.
            CloseUtils.closeQuietly(stream)
            CloseUtils.closeQuietly(fos)
        }
    }
}
