package com.lorroro.m.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Scans MediaStore for jpeg and png images and groups them by parent directory name, newest
 * first. It also keeps an aggregate "所有图片" entry; the image twin of LocalVideoHelper.
 */
public class LocalImageHelper {
    private static final String ALL = "所有图片";

    final ArrayList<LocalMediaHelper.MediaData> imgInfos;
    final ArrayList<String> folderNames;
    final Map<String, ArrayList<LocalMediaHelper.MediaData>> folders;

    private static LocalImageHelper instance = null;
    private final Context context;
    private boolean isInitFinished = false;

    private LocalImageHelper(Context context) {
        this.imgInfos = new ArrayList<>();
        this.folderNames = new ArrayList<>();
        this.folders = new ConcurrentHashMap<>();
        this.context = context;
    }

    public static LocalImageHelper getInstance() {
        return instance;
    }

    /**
     * Creates the instance once and scans on its own thread; IMAGE completion is reported even
     * when the query fails.
     */
    public static void init(Context context, LocalMediaHelper.LoadDataListener loadDataListener) {
        if (instance == null) {
            instance = new LocalImageHelper(context.getApplicationContext());
        }
        new Thread(() -> {
            instance.initImage();
            loadDataListener.loadCompleted(LocalMediaHelper.LoadDataListener.IMAGE);
        }).start();
    }

    public ArrayList<LocalMediaHelper.MediaData> getImgInfo() {
        return imgInfos;
    }

    public ArrayList<LocalMediaHelper.MediaData> getFolder(String folder) {
        return folders.get(folder);
    }

    public Map<String, ArrayList<LocalMediaHelper.MediaData>> getFolderMap() {
        return folders;
    }

    public ArrayList<String> getFolderNames() {
        return folderNames;
    }

    public boolean isInitFinished() {
        return isInitFinished;
    }

    /**
     * A photo that appeared after the scan goes first in "所有图片" and in its folder; a new folder
     * is added at the end of the folder names.
     */
    public synchronized void addNewPhoto(LocalFile localFile) {
        LocalMediaHelper.MediaData mediaData = new LocalMediaHelper.MediaData(localFile);
        imgInfos.add(0, mediaData);
        ArrayList<LocalMediaHelper.MediaData> folder = folders.get(localFile.getParentFolder());
        if (folder == null) {
            folder = new ArrayList<>();
            folders.put(localFile.getParentFolder(), folder);
            folderNames.add(localFile.getParentFolder());
        }
        folder.add(0, mediaData);
    }

    private synchronized void initImage() {
        imgInfos.clear();
        folderNames.clear();
        folders.clear();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED};
        try (Cursor cursor = context.getContentResolver().query(uri, proj,
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " desc")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                File file = new File(path);
                if (file.getParentFile() == null) {
                    continue;
                }
                LocalFile localFile = new LocalFile();
                localFile.setImagePath(path);
                localFile.parentFolder = file.getParentFile().getName();
                localFile.modifyTime = cursor.getLong(1);
                LocalMediaHelper.MediaData mediaData = new LocalMediaHelper.MediaData(localFile);
                imgInfos.add(mediaData);
                ArrayList<LocalMediaHelper.MediaData> folder = folders.get(localFile.parentFolder);
                if (folder == null) {
                    folder = new ArrayList<>();
                    folders.put(localFile.parentFolder, folder);
                }
                folder.add(mediaData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The aggregate shares the imgInfos list; folders with more images come first, so it
        // leads the names.
        folders.put(ALL, imgInfos);
        folderNames.addAll(folders.keySet());
        Collections.sort(folderNames, (a, b) -> Integer.compare(getFolder(b).size(), getFolder(a).size()));
        isInitFinished = true;
    }

    /**
     * One local image: its path, the name of its folder and its modification time in seconds.
     */
    public static class LocalFile implements Parcelable {
        private String imagePath;
        private String parentFolder;
        private long modifyTime;

        public LocalFile() {
        }

        public String getImagePath() {
            return imagePath;
        }

        /**
         * The folder follows the path, so a file made from a path alone still files under it.
         */
        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
            File parent = imagePath != null ? new File(imagePath).getParentFile() : null;
            this.parentFolder = parent != null ? parent.getName() : "";
        }

        public String getParentFolder() {
            return parentFolder;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imagePath);
            dest.writeString(parentFolder);
            dest.writeLong(modifyTime);
        }

        protected LocalFile(Parcel in) {
            imagePath = in.readString();
            parentFolder = in.readString();
            modifyTime = in.readLong();
        }

        public static final Creator<LocalFile> CREATOR = new Creator<LocalFile>() {
            @Override
            public LocalFile createFromParcel(Parcel source) {
                return new LocalFile(source);
            }

            @Override
            public LocalFile[] newArray(int size) {
                return new LocalFile[size];
            }
        };
    }
}
