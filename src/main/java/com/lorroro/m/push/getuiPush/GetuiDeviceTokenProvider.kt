/*
 * Keeps a push token in private SharedPreferences named "gt_token" and serves it through a content
 * URI, so other components can write it and read it back. onCreate first resolves this provider's
 * own authority from the package's declared providers, then registers the gt_token path under that
 * authority in a UriMatcher. insert stores the "token" value with a synchronous commit and
 * notifies observers. query returns the stored value in the extras of a cursor that has no columns
 * and no rows. update and delete change nothing and return 0.
 */
package com.lorroro.m.push.getuiPush

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle

/**
 * Description 用于传递msg的Iipc数据通道
 */
class GetuiDeviceTokenProvider : ContentProvider() {


    /**
     * Volatile lets the unlocked first check in initAuthority see a value written inside the
     * synchronized block.
     */
    @Volatile
    private var authorityUri: Uri? = null
    private var authority: String? = null

    private var uriMatcher: UriMatcher? = null
    /**
     * The single code that both insert and query compare a matched URI against.
     */
    private var matchCode: Int = 1

    /**
     * Double-checked initialization that runs once per instance. If the package lookup fails, pi
     * stays null, authority stays null, and the IllegalArgumentException below is thrown.
     */
    private fun initAuthority(context: Context) {
        if (authorityUri == null) {
            synchronized(this) {
                if (authorityUri == null) {
                    var pi: PackageInfo? = null
                    try {

                        pi = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)

                    } catch (e: PackageManager.NameNotFoundException) {
                        // Package not found
                    } catch (e: RuntimeException) {
                        throw e
                    }

                    // The manifest entry is matched by this class's fully qualified name, and only
                    // the first match is used.
                    pi?.providers?.firstOrNull { it.name == GetuiDeviceTokenProvider::class.java.name }?.let {
                        authority = it.authority
                    }

                    if (authority == null) {
                        throw IllegalArgumentException("'AUTHORITY' initialize failed, Unable to find explicit provider class " + GetuiDeviceTokenProvider::class.java.name + "; have you declared this provider in your AndroidManifest.xml?")
                    }
                    authorityUri = Uri.parse("content://$authority")

                }
            }
        }
    }

    /**
     * A URI that does not match is neither stored nor rejected. It is still passed to notifyChange
     * and returned unchanged. commit writes synchronously, so a query made right after sees the
     * new token.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val pre = context!!.getSharedPreferences("gt_token", Context.MODE_PRIVATE)
        val match = uriMatcher?.match(uri)

        if (match != null && match == matchCode) {
            val edit = pre.edit()
            edit.putString("token", values!!.get("token").toString()).commit()
        }
        context!!.contentResolver.notifyChange(uri, null)

        return uri
    }

    /**
     * initAuthority must run first, because addURI needs the resolved authority string.
     */
    override fun onCreate(): Boolean {
        initAuthority(context!!)
        uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        uriMatcher?.addURI(authority, "gt_token", matchCode)
        return true
    }

    /**
     * projection, selection and sortOrder are ignored. An unmatched URI gives empty extras, and a
     * matched URI before any insert gives a null token.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {

        val pre = context!!.getSharedPreferences("gt_token", Context.MODE_PRIVATE)
        val data = Bundle()
        val match = uriMatcher?.match(uri)

        if (match != null && match == matchCode) {
            val token = pre.getString("token", null)
            data.putString("token", token)
        }

        return BundleCursor(data)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return ""
    }


    /**
     * The cursor carries data only through getExtras. respond replaces the bundle with the
     * caller's one and returns it.
     */
    private class BundleCursor internal constructor(extras: Bundle) : MatrixCursor(arrayOfNulls(0), 0) {
        private var bundle: Bundle? = extras

        override fun getExtras(): Bundle {
            return bundle!!
        }

        override fun respond(extras: Bundle): Bundle {
            bundle = extras
            return bundle!!
        }
    }
}
