package com.lorroro.m.multimedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.entity.UploadPicInfo;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.router.RouteNavigator;
import com.yalantis.ucrop.view.FrameCropImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyMatrix;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/** The photo wall as the article editor opens it for a cover: the first picture of the gallery, 下一步 crops it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhotoWallCropTest.SelfSetMatrix.class)
public class PhotoWallCropTest {

    /**
     * Robolectric's legacy Matrix shadow empties a matrix that is set from itself, as uCrop's setImageMatrix(mCurrentImageMatrix)
     * does: the crop then reads scale 1 and an unmoved image, and cuts past the picture. A device keeps the matrix.
     */
    @Implements(Matrix.class)
    public static class SelfSetMatrix extends ShadowLegacyMatrix {
        @RealObject
        Matrix real;

        @Implementation
        @Override
        protected void set(Matrix src) {
            if (src != real) {
                super.set(src);
            }
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    /** The phone's gallery (MediaStore): its files, the first the newest, with ids from 1; an .mp4 is a video of duration ms. */
    public static class Gallery extends ContentProvider {
        static List<File> files = List.of();
        static long duration;

        /** The gallery holding these files, as the app's content resolver reaches it. */
        public static void holding(long videoDuration, File... held) {
            files = List.of(held);
            duration = videoDuration;
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int n = 0; n < files.size(); n++) {
                File file = files.get(n);
                boolean video = file.getName().endsWith(".mp4");
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.Files.FileColumns._ID: row[i] = n + 1L; break;
                        case MediaStore.Files.FileColumns.MEDIA_TYPE: row[i] = video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                                : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; break;
                        case MediaStore.MediaColumns.MIME_TYPE: row[i] = video ? "video/mp4" : "image/png"; break;
                        case MediaStore.MediaColumns.SIZE: row[i] = file.length(); break;
                        case MediaStore.MediaColumns.BUCKET_ID: row[i] = 7L; break;
                        case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: row[i] = "Camera"; break;
                        case MediaStore.MediaColumns.DURATION: row[i] = video ? duration : 0L; break;
                        case MediaStore.MediaColumns.DATA: row[i] = file.getPath(); break;
                        default: row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getType(Uri uri) {
            return file(uri).getName().endsWith(".mp4") ? "video/mp4" : "image/png";
        }

        private static File file(Uri uri) {
            return files.get((int) ContentUris.parseId(uri) - 1);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theCoverPictureIsCroppedAndHandedBack() throws Exception {
        FragmentActivity home = (FragmentActivity) TestHost.home();
        Gallery.holding(0, picture(3));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        RouteNavigator.toPhotoWall("test", new PhotoWallActivity.EntryParams("articleCover"), home, null, 1);
        PhotoWallActivity wall = Robolectric.buildActivity(PhotoWallActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> wall.findViewById(R.id.cropImageView) != null
                && ((FrameCropImageView) wall.findViewById(R.id.cropImageView)).getDrawable() != null);
        wall.findViewById(R.id.tvNext).performClick();
        TestHost.idleUntil(wall::isFinishing);
        assertTrue(wall.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wall).getResultCode());
        UploadPicInfo cover = shadowOf(wall).getResultIntent().getParcelableExtra("result_cover_info");
        assertTrue(new File(cover.corpPath).length() > 0);
        // the cover's frame (aspect 2) across the whole width of the 100-pixel picture, in its middle
        assertEquals(100, cover.w);
        assertEquals(50, cover.h);
        assertEquals(25, cover.y);
    }

    /** One of the stand-in's plain pictures, saved on the phone. */
    public static File picture(int n) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery" + n + ".png");
        try (InputStream in = new URL(System.getProperty("lorroro.server") + "pics/" + n + ".png").openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        return file;
    }
}
