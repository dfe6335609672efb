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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/**
 * The photo wall as the article editor opens it for a cover: the first picture of the gallery or one tapped after it, 下一步 crops it.
 * Native graphics decode a picture at its own size (the legacy shadows make every picture 100 pixels square).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** The phone's gallery (MediaStore): its files, the first the newest, with ids from 1 (an item's URI answers its row alone); an .mp4 is a video of duration ms. */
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
            String item = uri.getLastPathSegment();
            for (int n = 0; n < files.size(); n++) {
                if (item != null && item.matches("\\d+") && Long.parseLong(item) != n + 1) {
                    continue;
                }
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
        // the newest a landscape picture, then a portrait one (400x600, which the crop view decodes at 200x300)
        Gallery.holding(0, picture("landscape", 480, 320), picture("portrait", 400, 600));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // the cover's frame (aspect 2) across the whole width of each picture, in its middle: the landscape one as the wall opens,
        // then the portrait one tapped after it in the same crop view
        assertCover(coverOf(home, -1), 480, 240, 40);
        assertCover(coverOf(home, 1), 200, 100, 100);
    }

    /** The cover that a newly opened wall hands back for its first picture, or for the one at position tapped after it. */
    private static UploadPicInfo coverOf(FragmentActivity home, int tapped) throws Exception {
        RouteNavigator.toPhotoWall("test", new PhotoWallActivity.EntryParams("articleCover"), home, null, 1);
        PhotoWallActivity wall = Robolectric.buildActivity(PhotoWallActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> wall.findViewById(R.id.cropImageView) != null
                && ((FrameCropImageView) wall.findViewById(R.id.cropImageView)).getDrawable() != null);
        FrameCropImageView crop = wall.findViewById(R.id.cropImageView);
        RecyclerView grid = wall.findViewById(R.id.rvPhotoList);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Integer.valueOf(tapped).equals(grid.getChildAt(i).getTag(R.id.tag_position))) {
                grid.getChildAt(i).performClick();
                TestHost.idleUntil(() -> crop.getDrawable().getIntrinsicHeight() > crop.getDrawable().getIntrinsicWidth());
                break;
            }
        }
        wall.findViewById(R.id.tvNext).performClick();
        TestHost.idleUntil(wall::isFinishing);
        assertTrue(wall.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wall).getResultCode());
        return shadowOf(wall).getResultIntent().getParcelableExtra("result_cover_info");
    }

    /** The cover's frame in the picture's pixels, and the cropped picture of that size. */
    private static void assertCover(UploadPicInfo cover, int w, int h, int y) {
        assertEquals(w, cover.w);
        assertEquals(h, cover.h);
        assertEquals(y, cover.y);
        BitmapFactory.Options cropped = new BitmapFactory.Options();
        cropped.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cover.corpPath, cropped);
        assertEquals(w, cropped.outWidth);
        assertEquals(h, cropped.outHeight);
    }

    /** A plain picture of that size in the phone's storage. */
    private static File picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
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
