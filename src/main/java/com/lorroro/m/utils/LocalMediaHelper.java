/*
 * Merges the image and video scans into one media index: all items newest first, per-folder lists,
 * and folder names ordered by size. initMedia starts both scanners with one shared listener, and a
 * helper is built on a background thread only after both scanners have reported completion. The
 * same listener later forwards newly scanned media to addNewMedia, and on removals it prunes
 * entries whose files are gone and posts a RefreshMedia event. getInstance stays null until that
 * build finishes, so callers must check for null.
 */
package com.lorroro.m.utils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorroro.m.entity.LocalVideoModel;
import com.lorroro.m.event.RefreshMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LocalMediaHelper {


    /**
     * Wraps one local image or one local video; each constructor sets one field and nulls the
     * other, and the getters return 0 or "" only when both are null, such as after reading an
     * empty parcel.
     */
    public static class MediaData implements Parcelable {
        private LocalImageHelper.LocalFile image;
        private LocalVideoModel video;

        public boolean isImage() {
            return image != null;
        }

        public boolean isVideo() {
            return video != null;
        }

        public MediaData(LocalImageHelper.LocalFile image) {
            this.image = image;
            this.video = null;
        }

        public MediaData(LocalVideoModel video) {
            this.video = video;
            this.image = null;
        }

        public long getTime() {
            return image != null ? image.getModifyTime() : video != null ? video.getModifyTime() : 0;
        }

        public String getPath() {
            return image != null ? image.getImagePath() : video != null ? video.getVideoPath() : "";
        }

        public String getParentFolder() {
            return image != null ? image.getParentFolder() : video != null ? video.getVideoFolderPath() : "";
        }

        public LocalImageHelper.LocalFile getImage() {
            return image;
        }

        public LocalVideoModel getVideo() {
            return video;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Image is written before video, and the Parcel constructor reads them in that same
            // order; changing only one side would misread the parcel.
            dest.writeParcelable(this.image, flags);
            dest.writeParcelable(this.video, flags);
        }

        protected MediaData(Parcel in) {
            this.image = in.readParcelable(LocalImageHelper.LocalFile.class.getClassLoader());
            this.video = in.readParcelable(LocalVideoModel.class.getClassLoader());
        }

        public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
            @Override
            public MediaData createFromParcel(Parcel source) {
                return new MediaData(source);
            }

            @Override
            public MediaData[] newArray(int size) {
                return new MediaData[size];
            }
        };
    }

    public interface LoadDataListener {
        static final int IMAGE = 0;
        static final int VIDEO = 1;

        void loadCompleted(int what);

        void refreshData(MediaData mediaData);

        void removeNotExistData();
    }
    private static LocalMediaHelper instance;
    private final ArrayList<MediaData> paths;
    private final ArrayList<String> folderNames;
    private final Map<String, ArrayList<MediaData>> folders;
    private boolean isInitFinished = false;
    /**
     * Both flags are static and only ever set to true, so once both scans have reported, later
     * completion calls start a thread again but the null check there stops a second build.
     */
    private static boolean imgLoadCompleted = false;
    private static boolean videoLoadCompleted = false;

    public static void initMedia(Context context) {

        LoadDataListener loadDataListener = new LoadDataListener() {

            @Override
            public void loadCompleted(int what) {
                if (what == IMAGE) {
                    imgLoadCompleted = true;
                } else if (what == VIDEO) {
                    videoLoadCompleted = true;
                }
                if (imgLoadCompleted && videoLoadCompleted) {
                    // instance is assigned only after init() returns, so getInstance keeps
                    // returning null for the whole build.
                    new Thread(() -> {
                        if (getInstance() == null) {
                            LocalMediaHelper helper = new LocalMediaHelper();
                            helper.init();
                            instance = helper;
                        }
                    }).start();
                }

            }

            @Override
            public void refreshData(MediaData mediaData) {
                if (getInstance() != null) {
                    getInstance().addNewMedia(mediaData);
                }
            }

            @Override
            public synchronized void removeNotExistData() {
                if (instance != null) {
                    // Each folder list is walked by index. When a file is missing, the item leaves
                    // the all-items list and, if this folder list is a separate list, index i too;
                    // i is then stepped back so the element shifted into slot i is not skipped.
                    // For the combined key the folder list is paths itself, so the first removal
                    // already drops it.
                    for (String key : instance.getFolderMap().keySet()) {
                        List<MediaData> data = instance.getFolder(key);
                        for (int i = 0; i < data.size(); i++) {
                            MediaData info = data.get(i);
                            File file = new File(info.getPath());
                            if (!file.exists()) {
                                // MediaData does not override equals, so this removes the very
                                // object that init copied in by reference from the scanner lists.
                                instance.getPaths().remove(info);
                                if (data != instance.getPaths() && i < data.size()) {
                                    data.remove(i);
                                }
                                i--;
                            }
                        }
                    }
                    EventBus.getDefault().post(new RefreshMedia());
                }
            }
        };

        // Each scanner is started only when its getInstance returns null, so repeated initMedia
        // calls do not start it twice.
        if (LocalImageHelper.getInstance() == null) {
            LocalImageHelper.init(context, loadDataListener);
        }

        if (LocalVideoHelper.getInstance() == null) {
            LocalVideoHelper.init(loadDataListener);
        }
    }

    public static LocalMediaHelper getInstance() {
        return instance;
    }

    private LocalMediaHelper() {
        paths = new ArrayList<>();
        folderNames = new ArrayList<>();
        folders = new HashMap<>();
        isInitFinished = false;
    }

    public boolean isInitFinished() {
        return isInitFinished;
    }

    public Map<String, ArrayList<MediaData>> getFolderMap() {
        return folders;
    }

    public ArrayList<MediaData> getFolder(String folder) {
        return folders.get(folder);
    }

    public ArrayList<String> getFolderNames() {
        return folderNames;
    }

    public ArrayList<MediaData> getPaths() {
        return paths;
    }

    /**
     * Rebuilds everything from the scanners' current results: images first, then videos merged in,
     * skipping each scanner's own all-items key. The lists are new ArrayLists, so later edits here
     * do not change the scanners' lists.
     */
    public void init() {
        LocalImageHelper localImageHelper = LocalImageHelper.getInstance();
        LocalVideoHelper videoHelper = LocalVideoHelper.getInstance();
        paths.clear();
        folders.clear();
        folderNames.clear();

        if (localImageHelper != null) {
            paths.addAll(localImageHelper.getImgInfo());
            for (String folder : localImageHelper.getFolderNames()) {
                if (!TextUtils.equals(folder, "所有图片")) {
                    folderNames.add(folder);
                    ArrayList<MediaData> imgList = new ArrayList<>();
                    imgList.addAll(localImageHelper.getFolder(folder));
                    folders.put(folder, imgList);
                }
            }
        }

        if (videoHelper != null) {
            paths.addAll(videoHelper.getVideoInfos());
            // Newest first by getTime, e.g. times 30, 10, 20 become 30, 20, 10; this sort runs
            // only when the video scanner exists, otherwise paths keeps the image scanner's order.
            Collections.sort(paths, (o1, o2) -> Long.valueOf(o2.getTime()).compareTo(Long.valueOf(o1.getTime())));
            for (String folder : videoHelper.getFolderNames()) {
                if (!TextUtils.equals(folder, "所有视频")) {
                    // A folder name reported by both scanners gets one merged list, re-sorted
                    // newest first, instead of two entries.
                    if (folderNames.contains(folder)) {
                        List<MediaData> data = folders.get(folder);
                        data.addAll(videoHelper.getFolder(folder));
                        Collections.sort(data, (o1, o2) -> Long.valueOf(o2.getTime()).compareTo(Long.valueOf(o1.getTime())));
                    } else {
                        folderNames.add(folder);
                        ArrayList<MediaData> videoList = new ArrayList<>();
                        videoList.addAll(videoHelper.getFolder(folder));
                        folders.put(folder, videoList);
                    }
                }
            }
        }

        // Largest folder first, e.g. sizes 3, 12, 7 give 12, 7, 3; the combined key is put into
        // the map only after this, so it never appears in folderNames.
        Collections.sort(folderNames, (arg0, arg1) -> {
            Integer l1 = getFolder(arg0).size();
            Integer l2 = getFolder(arg1).size();
            return l2.compareTo(l1);
        });
        // The combined key maps to paths itself, so changes made through either one affect the
        // same list.
        folders.put("图片与视频", paths);
        isInitFinished = true;
    }

    /**
     * Prepends the item to the combined list and to the list for its parent folder, skipping a
     * list whose first item already has the same path so a repeated callback does not duplicate
     * it. An unknown parent folder gets a new list and its name is appended at the end of
     * folderNames, outside the size order. init must have run first, since the combined key has to
     * exist.
     */
    public synchronized void addNewMedia(MediaData mediaData) {
        if (folders.get("图片与视频").isEmpty() || !TextUtils.equals(folders.get("图片与视频").get(0).getPath(), mediaData.getPath())) {
            folders.get("图片与视频").add(0, mediaData);
        }

        if (folders.get(mediaData.getParentFolder()) != null) {
            if (folders.get(mediaData.getParentFolder()).isEmpty() || !TextUtils.equals(folders.get(mediaData.getParentFolder()).get(0).getPath(), mediaData.getPath())) {
                folders.get(mediaData.getParentFolder()).add(0, mediaData);
            }
        } else {
            ArrayList<MediaData> newLocalFiles = new ArrayList<>();
            newLocalFiles.add(mediaData);
            folders.put(mediaData.getParentFolder(), newLocalFiles);
            folderNames.add(mediaData.getParentFolder());
        }
    }
}
