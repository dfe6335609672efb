/*
 * Sends images and videos to the server as signed multipart requests, and fetches a picture by id.
 * uploadPic runs compressImage, which emits either the original path or a compressed copy when the
 * file is over the configured size. It then turns that path into a File and hands it to
 * buildUploadBody, which adds crop, rotation and signing fields to a multipart form. getPic and
 * uploadVideo sign the same way: the fields are collected in a map with a fresh nonce and passed
 * to SignatureUtils.signRequest. Nothing is stored between calls; each method builds its request
 * and returns the Retrofit stream.
 */
package com.lorroro.m.ui.model;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.entity.PicEntity;
import com.entity.UploadImgInfo;
import com.entity.UploadPicInfo;
import com.entity.VideoInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.base.io.FileUtils2;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.lib.web.requestbody.ProgressRequestBody;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.SignatureUtils;
import com.lorroro.m.utils.imageCompressor.LGImgCompressor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

public class PicUploadModel {

    /**
     * Wraps the callback-based compressor in a Flowable that emits one path and completes, or
     * signals an error; each branch of compressIfNeeded emits at most one item, so the DROP
     * strategy has little to discard.
     */
    public static Flowable<String> compressImage(String photoUrl) {
        return Flowable.create(e -> compressIfNeeded(photoUrl, e), BackpressureStrategy.DROP);
    }


    // Files above the size limit are compressed first; smaller ones are emitted unchanged.
    private static void compressIfNeeded(String photoUrl, FlowableEmitter<? super String> e) throws Exception {
        File file = new File(photoUrl);
        // The limit is in megabytes and is converted to bytes. With a limit of 2 the threshold is
        // 2,097,152 bytes, so a 3,000,000-byte photo is compressed and a 1,500,000-byte one passes
        // through unchanged.
        if (file.length() > AppConstants.maxImageSizeMb * 1024 * 1024) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding bounds only fills outWidth and outHeight without loading pixels, so the
            // compressor gets the original dimensions cheaply.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoUrl, options);
            // The result arrives through the listener, so the emitter is finished from
            // onCompressEnd, possibly after this method has returned.
            LGImgCompressor.getInstance(JApplication.getInstance().getApplicationContext())
                    .withListener(new LGImgCompressor.CompressListener() {
                        @Override
                        public void onCompressStart() {

                        }

                        @Override
                        public void onCompressEnd(LGImgCompressor.CompressResult result) {
                            // A null result becomes an error on the stream; otherwise the
                            // compressed file's path is emitted and the stream completes.
                            if (result == null) {
                                e.onError(new RuntimeException("图片压缩出错"));
                            } else {
                                e.onNext(result.getOutPath());
                                e.onComplete();
                            }
                        }
                    })
                    .compress(Uri.fromFile(file).toString()
                            , options.outWidth, options.outHeight, AppConstants.maxImageSizeMb * 1024, 0);

        } else {
            // Files within the limit are emitted as the original path, so downstream code cannot
            // assume it received a new file.
            e.onNext(photoUrl);
            e.onComplete();
        }
    }

    /**
     * Turns the emitted path into a File; an empty path yields null.
     */
    private static File toFile(String filePath) throws Exception {
        if (!TextUtils.isEmpty(filePath)) {
            return new File(filePath);
        } else {
            return null;
        }
    }

    /**
     * Used with onErrorReturn but never returns a value: it rethrows the error, wrapping a
     * non-Exception Throwable to fit the checked signature, so a compression failure still reaches
     * the subscriber as an error.
     */
    private static File toFileOnError(Throwable throwable) throws Exception {
        throw throwable instanceof Exception ? (Exception) throwable : new Exception(throwable);
    }

    /**
     * Builds the crop-upload request for one image and returns the Retrofit Publisher for flatMap.
     * With a listener, the file part is wrapped in ProgressRequestBody so progress is reported;
     * otherwise a plain body is used. Both branches send a form field named file with file name
     * file.
     */
    private static Publisher buildUploadBody(ProgressRequestBody.ProgressListener uploadCallbacks, UploadPicInfo uploadPicInfo, File imagefile) throws Exception {
        MultipartBody.Part requestFile;
        if (uploadCallbacks != null) {
            requestFile = MultipartBody.Part.createFormData("file", "file",
                    new ProgressRequestBody(imagefile,"multipart/form-data",uploadCallbacks));

        } else {
            RequestBody requestBodyAgent = RequestBody.create(MediaType.parse("multipart/form-data"), imagefile);
            requestFile = MultipartBody.Part.createFormData("file", "file", requestBodyAgent);

        }

        // Every text part is also put into signatureParams under its field name, so the signature
        // is computed over the values sent. A field added to the request without a matching map
        // entry would be left out of the signature.
        Map<String, String> signatureParams = new HashMap<>();
        RequestBody x = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), "" + uploadPicInfo.x);
        signatureParams.put("x", "" + uploadPicInfo.x);
        RequestBody y = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), "" + uploadPicInfo.y);
        signatureParams.put("y", "" + uploadPicInfo.y);
        RequestBody w = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), "" + uploadPicInfo.w);
        signatureParams.put("w", "" + uploadPicInfo.w);
        RequestBody h = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), "" + uploadPicInfo.h);
        signatureParams.put("h", "" + uploadPicInfo.h);

        // The requested rotation is added to the file's EXIF rotation, and one subtraction wraps
        // the sum. For example, 270 + 180 = 450 becomes 90. The result stays below 360 as long as
        // each part is below 360.
        int fixedRotation = uploadPicInfo.angel + FileUtils2.getExifRotation(JApplication.getInstance(), imagefile.getPath());
        if (fixedRotation >= 360) {
            fixedRotation -= 360;
        }
        RequestBody angel = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), "" + fixedRotation);
        signatureParams.put("angel", "" + fixedRotation);
        RequestBody accessId = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), "ACCESS_ID_PLACEHOLDER");
        signatureParams.put("hhz_access_id", "ACCESS_ID_PLACEHOLDER");
        RequestBody module = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), "app");
        signatureParams.put("module", "app");
        RequestBody android_pos = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), "" + uploadPicInfo.android_pos);
        signatureParams.put("android_pos", "" + uploadPicInfo.android_pos);
        // The nonce has to be in the map before signRequest runs, because the signature covers the
        // map's contents at that moment.
        int signatureNonce = SignatureUtils.generateNonce();
        RequestBody signatureNonceBody = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), "" + signatureNonce);
        signatureParams.put("signature_nonce", "" + signatureNonce);
        String signature = SignatureUtils.signRequest(signatureParams, "SIGNATURE_SECRET_PLACEHOLDER");
        RequestBody signatureBody = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), signature);

        // The parts are passed by position, so this order must match the parameter order of
        // cropPic.
        return RetrofitManager.<Api.UploadPic>createTokenService(Api.UploadPic.class)
                .cropPic(x, y, w, h,
                         android_pos, angel,
                         accessId, module,
                         signatureNonceBody, signatureBody,

                         requestFile);
    }

    /**
     * Signs pic_id, the access id, the module and a fresh nonce, then calls copyPic with the same
     * values. Here they go as plain arguments rather than multipart bodies, and the nonce is
     * passed as an int.
     */
    public Flowable<ApiModel<PicEntity>> getPic(String pic_id) {
        int signatureNonce = SignatureUtils.generateNonce();
        Map<String, String> signatureParams = new HashMap<>();
        signatureParams.put("pic_id", pic_id);
        signatureParams.put("hhz_access_id", "ACCESS_ID_PLACEHOLDER");
        signatureParams.put("module", "app");
        signatureParams.put("signature_nonce", "" + signatureNonce);
        String signature = SignatureUtils.signRequest(signatureParams, "SIGNATURE_SECRET_PLACEHOLDER");
        return RetrofitManager.<Api.UploadPic>createTokenService(Api.UploadPic.class).copyPic(pic_id, "ACCESS_ID_PLACEHOLDER", "app", signatureNonce, signature);
    }


    /**
     * In RxJava only the subscribeOn nearest the source takes effect, so compression starts on the
     * io scheduler. observeOn then moves buildUploadBody, including EXIF reading and signing, onto
     * io as well.
     */
    public Flowable<ApiModel<UploadImgInfo>> uploadPic(UploadPicInfo uploadPicInfo, ProgressRequestBody.ProgressListener uploadCallbacks) {
        return compressImage(uploadPicInfo.filePath)
                .subscribeOn(Schedulers.io())
                .map(PicUploadModel::toFile)
                .onErrorReturn(PicUploadModel::toFileOnError)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(imagefile -> buildUploadBody(uploadCallbacks, uploadPicInfo, imagefile));


    }

    public Observable<ApiModel<VideoInfo>> uploadVideo(String videoPath, final ProgressRequestBody.ProgressListener uploadCallbacks) {


        // An empty path returns null instead of a stream, so callers must check the result before
        // subscribing.
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }

        File videofile = new File(videoPath);
        MultipartBody.Part requestFile;
        // The video goes as field file with file name file.mp4 and type video/mp4, with progress
        // reporting only when a listener is given.
        if (uploadCallbacks != null) {
            requestFile = MultipartBody.Part.createFormData("file", "file.mp4",
                    new ProgressRequestBody(videofile,"video/mp4",uploadCallbacks));
        } else {
            RequestBody requestBodyAgent = RequestBody.create(MediaType.parse("video/mp4"), videofile);
            requestFile = MultipartBody.Part.createFormData("file", "file.mp4", requestBodyAgent);
        }

        Map<String, String> signatureParams = new HashMap<>();
        String uid = HHZAccountKitKt.currentUserUid();
        RequestBody userIdBody = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), uid);
        signatureParams.put("uid", uid);

        RequestBody accessId = RequestBody.create(
                MediaType.parse("text/x-markdown; charset=utf-8"), AppConstants.accessId);
        signatureParams.put("hhz_access_id", AppConstants.accessId);
        // As in the image upload, the nonce and access id are in the map before signing, so the
        // signature matches the parts sent.
        int signatureNonce = SignatureUtils.generateNonce();
        RequestBody signatureNonceBody = RequestBody.create(
                MediaType.parse("text/x-markdown; charset=utf-8"), "" + signatureNonce);
        signatureParams.put("signature_nonce", "" + signatureNonce);
        String signature = SignatureUtils.signRequest(signatureParams,
                "SIGNATURE_SECRET_PLACEHOLDER");
        RequestBody signatureBody = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"),
                signature);

        // Video goes through the OSS service factory, while image requests use the token service.
        return RetrofitManager.<Api.UploadVideo>createOssService(Api.UploadVideo.class).uploadVideo(
                accessId,
                signatureNonceBody,
                signatureBody,
                requestFile
        );
    }
}
