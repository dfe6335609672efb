/*
 * Uploads a picture or a video as signed multipart requests. uploadPic first runs compressFile on
 * the io scheduler, which shrinks an oversized image or passes its path through. It then turns the
 * result into a File and posts it with crop values, rotation and a signature to Api.UploadPic on
 * the Iapi client. uploadVideo builds its request at call time and posts it to Api.UploadVideo on
 * the video client. Both sign a map that mirrors their text parts and includes a fresh nonce.
 */
package com.lorroro.m.ui.model;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.lorroro.m.app.JApplication;
import com.lorroro.m.cache.SettingCache;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.UploadImgInfo;
import com.entity.UploadPicInfo;
import com.lorroro.m.entity.VideoInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.lib.web.requestbody.ProgressRequestBody;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.utils.Constant;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.mobile.utils.SignatureUtils;
import com.lorroro.m.utils.imageCompressor.LGImgCompressor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class UploadPicModel {
    /*图片超过上传大小限制时先压缩，否则直接返回原路径*/
    public static Observable<String> compressFile(final String path) {
        return Observable.create(emitter -> {
            File file = new File(path);
            // The limit is upload_image_size megabytes in bytes: a setting of 2 gives 2 * 1024 *
            // 1024 = 2,097,152. A file of exactly that size is sent unchanged, and a missing file
            // has length 0 and passes through.
            if (file.length() > SettingCache.getInstance().getSettledData().upload_image_size * 1024 * 1024) {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the bounds are decoded, filling outWidth and outHeight for the compressor
                // without loading pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // In this branch the Observable emits only from the listener, so it stays pending
                // until the compressor calls onCompressEnd.
                LGImgCompressor.getInstance(JApplication.getInstance().getApplicationContext())
                        .withListener(new LGImgCompressor.CompressListener() {
                            @Override
                            public void onCompressStart() {

                            }

                            @Override
                            public void onCompressEnd(LGImgCompressor.CompressResult imageOutPath) {
                                // A null result becomes an error, so uploadPic's flatMap never
                                // runs for it.
                                if (imageOutPath == null) {
                                    emitter.onError(new RuntimeException("图片压缩出错"));
                                } else {
                                    emitter.onNext(imageOutPath.getOutPath());
                                    emitter.onComplete();
                                }
                            }
                        })
                        .starCompress(Uri.fromFile(new File(path)).toString(), options.outWidth, options.outHeight, SettingCache.getInstance().getSettledData().upload_image_size * 1024, 0);
            } else {
                emitter.onNext(path);
                emitter.onComplete();
            }
        });
    }

    public Observable<ApiModel<UploadImgInfo>> uploadPic(final UploadPicInfo uploadPicInfo, final ProgressRequestBody.ProgressListener progressListener) {

        // Subscribing on io moves the length check and the compressor start off the caller's
        // thread.
        Observable<File> compressFileObservable = compressFile(uploadPicInfo.filePath)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    // An empty path becomes an error rather than a File.
                    if (!TextUtils.isEmpty(s)) {
                        return new File(s);
                    } else {
                        throw new RuntimeException("图片压缩出错");
                    }
                });
        return compressFileObservable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(file -> {
                    MultipartBody.Part part;
                    // With a listener the body reports write progress. Both branches name the form
                    // field and the file name "file".
                    if (progressListener != null) {
                        ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, "multipart/form-data", progressListener);
                        part = MultipartBody.Part.createFormData("file", "file", progressRequestBody);
                    } else {
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        part = MultipartBody.Part.createFormData("file", "file", requestBody);
                    }

                    // map mirrors every signed text part with the same key and string value.
                    // SignatureUtils.signRequest signs this map, so a part sent but left out of map,
                    // or sent with a different value, no longer matches the signature.
                    Map<String, String> map = new HashMap<>();
                    RequestBody x = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"),uploadPicInfo.x + "");
                    map.put("x", uploadPicInfo.x + "");
                    RequestBody y = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), uploadPicInfo.y + "");
                    map.put("y", uploadPicInfo.y + "");
                    RequestBody w = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), uploadPicInfo.w + "");
                    map.put("w", uploadPicInfo.w + "");
                    RequestBody h = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), uploadPicInfo.h + "");
                    map.put("h", uploadPicInfo.h + "");
                    // The given angle is added to the EXIF rotation of the file actually sent,
                    // which is the compressed output when compression ran, and 360 is taken off
                    // once: 270 + 180 = 450 sends 90.
                    int angle = uploadPicInfo.angel + BitmapUtils.getExifRotation(file.getPath());
                    if (angle >= 360) {
                        angle = angle - 360;
                    }
                    RequestBody angles = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), angle + "");
                    // The key "angel" is used for both the part and the map, so the signed value
                    // matches the sent one.
                    map.put("angel",angle + "");
                    RequestBody hhzAccessId = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), "YOUR_UPLOAD_ACCESS_ID");
                    map.put("hhz_access_id","YOUR_UPLOAD_ACCESS_ID");
                    RequestBody module = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), "app");
                    map.put("module","app");
                    // A new nonce is made for each upload and put into map before signing, so the
                    // signature covers it.
                    int noice = SignatureUtils.generateNonce();
                    RequestBody signature_nonce = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), noice + "");
                    map.put("signature_nonce",noice + "");
                    // The signature part itself is not put into map, because it is computed from
                    // that map.
                    RequestBody signature = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), SignatureUtils.signRequest(map,"YOUR_SIGNATURE_KEY"));
                    return RetrofitFactory.createIapiClass(Api.UploadPic.class).upLoadPic(x, y, w, h, angles,hhzAccessId, module,signature_nonce,signature, part);
                });
    }

    public Observable<ApiModel<VideoInfo>> uploadVideo(String filePath, ProgressRequestBody.ProgressListener progressListener) {
        // Returns null when filePath is null or empty, so callers must check before subscribing;
        // nothing is sent in that case.
        Observable<ApiModel<VideoInfo>> observable = null;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            MultipartBody.Part part;
            if (progressListener != null) {
                // The video part is typed video/mp4 with the file name "file.mp4", with or without
                // a progress listener.
                ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, "video/mp4", progressListener);
                part = MultipartBody.Part.createFormData("file", "file.mp4", progressRequestBody);
            } else {
                RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
                part = MultipartBody.Part.createFormData("file", "file.mp4", requestBody);
            }

            Map<String, String> map = new HashMap<>();
            // uid is read from the current user cache at call time and is both sent and signed.
            String userId = JApplication.getInstance().getCurrentUserCache().getCurrentUserUid();
            RequestBody uid = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"),userId);
            map.put("uid",userId);
            RequestBody hhzAccessId = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), Constant.VIDEO_ACCESS_ID);
            map.put("hhz_access_id",Constant.VIDEO_ACCESS_ID);
            int noice = SignatureUtils.generateNonce();
            RequestBody signature_nonce = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), noice + "");
            map.put("signature_nonce",noice + "");
            // The signed map here holds only uid, hhz_access_id and signature_nonce, so any new
            // text part must be added to map as well.
            RequestBody signature = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), SignatureUtils.signRequest(map, "YOUR_SIGNATURE_KEY"));
            // The request is built now, but as a Retrofit Observable it is sent only when
            // subscribed.
            observable = RetrofitFactory.createVideoApiClass(Api.UploadVideo.class).uploadVideo(hhzAccessId, uid, signature_nonce, signature, part);
        }
        return observable;
    }


}
