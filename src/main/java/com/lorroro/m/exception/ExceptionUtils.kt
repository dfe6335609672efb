/*
 * Writes exception reports as JSON trace files and sends them to the crash endpoint as multipart
 * uploads. saveException works only with a context and a passing write-permission check. It writes
 * the file through writeTraceFile, then either uploads it at once or stores a database row that
 * points to it. checkUnUpload later resends every stored row through upload and passes the row id,
 * so a successful upload removes both the file and the row. typeOf turns string keys into type
 * codes, and typeName turns codes into names.
 */
package com.lorroro.m.exception

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserNick
import com.lorroro.account.api.currentUserUid
import com.lorroro.base.io.FileStorage
import com.lorroro.base.permission.PermissionChecker
import com.lorroro.device.DeviceInfo2
import com.lorroro.m.app.JApplication
import com.lorroro.m.monitor.Monitor
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.sqLite.DatabaseManager
import com.lorroro.m.sqLite.entity.ExceptionDao
import com.tencent.smtt.sdk.WebView
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

object ExceptionUtils {

    const val TAG = "ExceptionUtils"

    private const val TRACE_DIR = "/Trace"
    private const val FILE_SUFFIX = ".txt"

    const val TYPE_CRASH = 1//crash
    const val TYPE_IO = 2//IO繁忙
    const val TYPE_EVIL_METHOD = 3
    const val TYPE_STARTUP = 4
    const val TYPE_MEMORY = 5
    const val TYPE_JSON = 6
    const val TYPE_OTHER = 7//其他

    /**
     * Matching is case-sensitive: "io" gives 2, but "IO" gives -1. No key maps to TYPE_OTHER.
     */
    private fun typeOf (type: String) : Int = when (type) {
        "Trace_EvilMethod" -> TYPE_EVIL_METHOD
        "Trace_StartUp" -> TYPE_STARTUP
        "Crash" -> TYPE_CRASH
        "io" -> TYPE_IO
        "memory" -> TYPE_MEMORY
        "json" -> TYPE_JSON
        else -> -1
    }

    /**
     * Returns at once, while the query and the uploads run on an IO coroutine in ascending id
     * order.
     */
    fun checkUnUpload() {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                val query = DatabaseManager.getInstance().daoSession.queryBuilder(com.lorroro.m.sqLite.entity.Exception::class.java).orderAsc(ExceptionDao.Properties.Id).build()
                val allExceptionList = query.list()

                allExceptionList.forEach {
                    // The row id lets the success handler in upload delete this row. A failed
                    // upload leaves the row for the next call.
                    upload(it.type, it.path, it.id)
                }
            }
        }
    }

    /**
     * 保存异常
     */
    @JvmOverloads fun saveException(context: Context?, exception: String, type: Int, isOnline: Boolean) {
        // If context is null or the check returns anything but 1, nothing is written and the
        // exception is dropped.
        if (null != context && PermissionChecker.checkPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 1) {
            val path = writeTraceFile(context, exception, typeName(type))

            //如果online立刻上传，不保存
            if (isOnline) {
                upload(type, path, null)
            } else {
                // Stores the row with a null id and the file path, so checkUnUpload can resend it
                // later.
                DatabaseManager.getInstance().daoSession.exceptionDao.insert(com.lorroro.m.sqLite.entity.Exception(null, type, typeName(type), "", path))
            }
        }
    }

    /**
     * 保存异常
     */
    @JvmOverloads fun saveExceptionByType(context: Context?, exception: String, type: String, isOnline: Boolean) {
        // For example, "Crash" gives 1 and is filed as Crash, while an unknown key gives -1 and is
        // filed as other.
        saveException(context, exception, typeOf(type), isOnline)
    }

    /**
     * 上传异常
     * @param type
     * @param exceptionId 防止在保存文件的时候需要写入，但未写入，return，需要上传
     * 再次调用这个方法，需要删除原异常，所以这里加入了exceptionId，默认传null
     */
    fun upload(type: Int, path: String, exceptionId: Long?) {
        // Runs asynchronously. If the file no longer exists, nothing is sent and any stored row is
        // kept.
        CoroutineScope(Dispatchers.IO).launch {
            val partMap = HashMap<String, RequestBody>()
            // For example, type 5 sends title=memory, and type -1 sends type=-1 with title=other.
            val url = "/appCrash?type=${type}&env=release&title=${typeName(type)}"

            val file = File(path)
            if (file.exists()) {
                val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)
                val urlEncoder = URLEncoder.encode(file.name, "utf-8")
                // The key puts the filename into the part header, so the part is named info and
                // its filename is the URL-encoded file name.
                partMap["info\"; filename=\"$urlEncoder"] = requestBody

                val observable = RetrofitManager.createServiceZ(Api.Catch::class.java).uploadMultipart(url, partMap)
                    .subscribeOn(Schedulers.io())

                // On success the file is deleted, and so is the row when an id was given. The
                // error handler is empty, so on failure both stay as they were.
                observable.subscribe({
                    file.delete()
                    exceptionId?.let {
                        DatabaseManager.getInstance().daoSession.exceptionDao.deleteByKeyInTx(it)
                    }
                }, {
                })
            }

        }
    }

    /**
     * 写异常文件
     *
     * @param context
     */
    @SuppressLint("SimpleDateFormat")
    fun writeTraceFile(context: Context?, exception: String, type: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss")
        // With a null context the file goes under the FileStorage root instead of the cache dir.
        // Names look like Crash_<millis>.txt.
        val dir = if (null == context) FileStorage.getRootDir() + TRACE_DIR else context.cacheDir.absolutePath + TRACE_DIR
        val time = System.currentTimeMillis()
        val fileName = type + "_" + time + FILE_SUFFIX
        val pathName = dir + "/" + fileName
        // Device info with the current uid and nick, followed by a ca: line naming the resumed
        // activity.
        val baseInfo = DeviceInfo2.buildDeviceInfo(context, currentUserUid(), currentUserNick()) + "\nca:" + JApplication.getInstance().resumedActivity
        val date = sdf.format(Date())
        val file = File(dir, fileName)
        if (!file.exists()) {
            // 确保文件父目录存在
            file.parentFile.mkdirs()
            file.createNewFile()
        }

        val x5msg = WebView.getCrashExtraMessage(context)

        val jsonString = GsonFactory.getSingletonGson()
        // A null log list becomes empty, so the stack field still serializes as an array.
        val logs = (Monitor.getLogs() ?: arrayListOf())
        val info = jsonString.toJson(ExceptionBean(baseInfo, exception, date, logs, x5msg))
        FileStorage.writeText(pathName, info, false)
        // Returns the written path, which the callers upload or store.
        return pathName
    }

    /**
     * Used in file names and upload titles. TYPE_JSON and TYPE_OTHER both fall through to "other",
     * so a json exception is written as other_<millis>.txt.
     */
    private fun typeName(type: Int): String {
        return when (type) {
            TYPE_CRASH -> "Crash"
            TYPE_IO -> "IO"
            TYPE_EVIL_METHOD -> "EvilMethod"
            TYPE_STARTUP -> "StartUp"
            TYPE_MEMORY -> "memory"
            else -> "other"
        }
    }
}
