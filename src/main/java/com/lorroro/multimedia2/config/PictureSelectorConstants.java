/*
 * Collects request codes, sentinel values, a size unit and intent extra keys for the picture
 * selector. Most extra keys are built from PACKAGE_NAME, while the camera-facing and quick-capture
 * keys are plain android.intent strings.
 */
package com.lorroro.multimedia2.config;

public final class PictureSelectorConstants {

    private static final String PACKAGE_NAME = "com.lorroro.multimedia2";

    /**
     * Same value as the literal 60 that PictureSelectionConfig.setDefaults assigns to
     * recordSeconds; that method does not read this constant.
     */
    public static final int DEFAULT_RECORD_SECONDS = 60;
    public static final int DEFAULT_SPAN_COUNT = 10;
    /**
     * Both sentinels are -1.
     */
    public static final int INVALID_ID = -1;
    public static final int INVALID_VALUE = -1;
    public static final int REQUEST_CODE_PICTURE = 909;
    /**
     * Written in hex, 0x04 is the decimal value 4.
     */
    public static final int REQUEST_CODE_PREVIEW = 0x04;
    public static final int REQUEST_CODE_CROP = 188;
    public static final int REQUEST_CODE_PREVIEW_RESULT = 1102;

    /**
     * 1024 × 1024 bytes.
     */
    public static final long ONE_MB = 1048576;

    public static final String EXTRA_RESULT_MEDIA = "extra_result_media";
    /**
     * Resolves to com.lorroro.multimedia2.PictureSelectorConfig.
     */
    public static final String EXTRA_CONFIG = PACKAGE_NAME + ".PictureSelectorConfig";
    /**
     * Not prefixed with PACKAGE_NAME, unlike most keys here.
     */
    public static final String EXTRA_CAMERA_FACING = "android.intent.extras.CAMERA_FACING";
    public static final String EXTRA_ALL_FOLDER_SIZE = PACKAGE_NAME + ".all_folder_size";

    public static final String EXTRA_QUICK_CAPTURE = "android.intent.extra.quickCapture";
    public static final String EXTRA_EXTERNAL_PREVIEW = PACKAGE_NAME + ".external_preview";
    public static final String EXTRA_DISPLAY_CAMERA = PACKAGE_NAME + ".display_camera";
    public static final String EXTRA_BOTTOM_PREVIEW = PACKAGE_NAME + ".bottom_preview";
    public static final String EXTRA_CURRENT_ALBUM_NAME = PACKAGE_NAME + ".current_album_name";
    public static final String EXTRA_CURRENT_PAGE = PACKAGE_NAME + ".current_page";
    public static final String EXTRA_CURRENT_BUCKET_ID = PACKAGE_NAME + ".current_bucketId";
    public static final String EXTRA_EXTERNAL_PREVIEW_DISPLAY_DELETE = PACKAGE_NAME + ".external_preview_display_delete";
    public static final String EXTRA_CURRENT_PREVIEW_POSITION = PACKAGE_NAME + ".current_preview_position";
    public static final String EXTRA_CURRENT_ALBUM_TOTAL = PACKAGE_NAME + ".current_album_total";
    public static final String EXTRA_CURRENT_CHOOSE_MODE = PACKAGE_NAME + ".current_choose_mode";

    public static final int MODE_SINGLE = 1;
}
