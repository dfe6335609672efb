/*
 * Fetches start-tab data as soon as the view model is created and stores it in SpUtils as JSON.
 * When the festival flag is 1, it also pre-downloads each tab's four icon URLs into the app cache.
 * Each file is named by the MD5 of its URL, and a file that already exists is not downloaded
 * again. Downloads go through Fresco's encoded-image pipeline, and the bytes are copied to disk by
 * copyStream on the thread that delivers the result.
 */
package com.lorroro.m.ui.logo

import android.app.Application
import android.net.Uri
import com.entity.StartTabBean
import com.entity.StartTabBeans
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.memory.PooledByteBufferInputStream
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSubscriber
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lorroro.base.io.FileStorage
import com.lorroro.base.utils.Md5Utils
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.AppConstants
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.ArrayList

class StartViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * The load starts in init, so creating the view model is enough to trigger the request.
     */
    init {
        loadHomePage()
    }

    private fun cacheIcon(icon: String?) {
        // Null URLs are skipped, so a tab may leave any of its four icons empty.
        if (icon != null) {
            try {
                // The sub-directory is joined to the cache path by plain string concatenation. The
                // file name is built from the MD5 of the URL, so the same URL always maps to the
                // same file.
                var path = getApplication<Application>().cacheDir.absolutePath + FileStorage.getCacheSubDir()
                var md5 = Md5Utils.md5(icon)
                val file = File(path, "hhz_$md5.gif")
                // An existing file counts as cached and is never refreshed, even if the content
                // behind the URL has changed.
                if (!file.exists()) {
                    downloadImage(icon, file)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun cacheIcons(dataList: ArrayList<StartTabBean>) {
        for (item in dataList) {
            cacheIcon(item.dark_icon)
            cacheIcon(item.dark_icon_sel)
            cacheIcon(item.icon)
            cacheIcon(item.icon_sel)
        }
    }

    private fun loadHomePage() {
        disposables.add(
            RetrofitManager.createServiceDefaultTimeout(Api.HomePage::class.java)
                .startIcon
                .subscribeOn(Schedulers.io())
                .subscribe({ apiModel: ApiModel<StartTabBeans> ->
                    if ((apiModel.data as StartTabBeans).festival==1){
                        cacheIcons((apiModel.data as StartTabBeans).icon_list)
                    }
                    // This runs right after cacheIcons returns, while the downloads it started may
                    // still be in progress.
                    SpUtils.putString(getApplication<Application>(),
                                      AppConstants.START_TAB_DATA_KEY,
                                      com.hjq.gson.factory.GsonFactory.getSingletonGson().toJson(apiModel.data)
                                     )
                }, { e: Throwable -> toastEvent.postValue(e) })
        )
    }

    private fun downloadImage(imageUrl: String, localFile: File) {
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).setProgressiveRenderingEnabled(true).build()
        // Requesting the encoded image yields the original bytes rather than a decoded bitmap, so
        // the file receives the image exactly as served.
        val dataSource = ImagePipelineFactory.getInstance().imagePipeline.fetchEncodedImage(imageRequest, "Context")
        dataSource.subscribe(object : DataSubscriber<CloseableReference<PooledByteBuffer?>?> {
            override fun onNewResult(dataSource: DataSource<CloseableReference<PooledByteBuffer?>?>) {
                // onNewResult can fire for intermediate results; only the finished one is written
                // to disk.
                if (dataSource.isFinished) {
                    val cer: CloseableReference<PooledByteBuffer?>? = dataSource.result
                    if (cer != null) {
                        try {
                            val pooledByteBuffer = cer.get()
                            val inputStream: InputStream = PooledByteBufferInputStream(pooledByteBuffer)
                            copyStream(inputStream, localFile)
                        } finally {
                            // Releases the pooled buffer reference even if reading from it throws.
                            CloseableReference.closeSafely(cer)
                        }
                    }
                    // Closed once the result is finished, whether or not that result was null.
                    dataSource.close()
                }
            }

            override fun onFailure(dataSource: DataSource<CloseableReference<PooledByteBuffer?>?>) { dataSource.close() }
            override fun onCancellation(dataSource: DataSource<CloseableReference<PooledByteBuffer?>?>) { dataSource.close() }
            override fun onProgressUpdate(dataSource: DataSource<CloseableReference<PooledByteBuffer?>?>) {}
        }, com.facebook.common.executors.CallerThreadExecutor.getInstance())
    }

    /**
     * Returns the file's absolute path on success, or null when the stream is null or copying
     * fails.
     */
    private fun copyStream(inputStream: InputStream?, localImg: File): String? {
        if (inputStream == null) {
            return null
        }
        var fos: FileOutputStream? = null
        return try {
            FileStorage.prepareFile(localImg)
            fos = FileOutputStream(localImg)
            val buf = ByteArray(1024)
            var count = 0
            // The loop reads until -1. For example, a 2500-byte image is written as 1024, 1024 and
            // 452 bytes.
            while (inputStream.read(buf).also { count = it } != -1) {
                fos.write(buf, 0, count)
            }
            localImg.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            FileStorage.closeQuietly(fos)
            // Deleting the partial file stops cacheIcon's exists check from treating a broken
            // download as cached.
            localImg.delete()
            null
        } finally {
            FileStorage.closeQuietly(inputStream)
            FileStorage.closeQuietly(fos)
        }
    }
}
