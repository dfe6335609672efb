/*
 * Scans the device media store for MP4 videos and keeps them as MediaData in an all-videos list,
 * in per-folder lists keyed by parent directory name, and in folder names ordered by count. init
 * creates the single instance, stores the listener, runs the scan on a new thread and then reports
 * VIDEO completion. refresh either prunes entries whose files no longer exist and tells the
 * listener, or has the system scan one file, rescans, and hands the matching item to the listener.
 * The scan and the prune both hold the instance lock, so they do not interleave.
 */
package com.lorroro.m.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.LocalVideoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalVideoHelper {

    /**
     * Filled only by initVideo; the same list object is also stored in folders under the
     * all-videos key.
     */
    final ArrayList<LocalMediaHelper.MediaData> videoInfos;
    final ArrayList<String> folderNames;
    final Map<String, ArrayList<LocalMediaHelper.MediaData>> folders;

    private LocalMediaHelper.LoadDataListener loadDataListener;
    private static LocalVideoHelper instance = null;
    private final Context context;
    /**
     * initVideo is synchronized and resets this on both the cursor and the no-cursor path, so it
     * only blocks a re-entrant call from the thread already scanning.
     */
    private boolean isRunning = false;
    private boolean isInitFinished = false;
    private final String[] type = new String[]{"video/mp4"};

    private LocalVideoHelper(Context context) {
        this.videoInfos = new ArrayList<>();
        this.folderNames = new ArrayList<>();
        this.folders = new ConcurrentHashMap<>();
        this.context = context;
    }

    public static LocalVideoHelper getInstance() {
        return instance;
    }

    /**
     * Reuses an existing instance but replaces its listener; every call starts a new scan thread
     * and reports VIDEO completion once initVideo returns.
     */
    public static void init(LocalMediaHelper.LoadDataListener loadDataListener) {
        if (instance == null) {
            instance = new LocalVideoHelper(JApplication.getInstance().getApplicationContext());
        }
        instance.loadDataListener = loadDataListener;
        new Thread(() -> {
            instance.initVideo();
            instance.loadDataListener.loadCompleted(LocalMediaHelper.LoadDataListener.VIDEO);
        }).start();
    }

    public ArrayList<LocalMediaHelper.MediaData> getVideoInfos() {
        return videoInfos;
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

    /**
     * True as soon as one video is listed, so it tells whether old results must be cleared, not
     * whether a scan has finished.
     */
    public boolean isInited() {
        return videoInfos.size() > 0;
    }

    public boolean isInitFinished() {
        return isInitFinished;
    }

    private synchronized void initVideo() {
        if (!isRunning) {
            isRunning = true;
            //初始化前
            if (isInited()) {
                videoInfos.clear();
                folderNames.clear();
                folders.clear();
            }

            // 媒体库查询语句
            Uri mImageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] proj = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DATE_ADDED};
            // Only MP4 rows are queried, newest modification first, and rows are appended in
            // cursor order, so every list keeps that order.
            Cursor mCursor = context.getContentResolver().query(mImageUri, proj, MediaStore.Video.Media.MIME_TYPE + "=?", new String[]{"video/mp4"}, MediaStore.Video.Media.DATE_MODIFIED + " desc");
            if (mCursor != null) {
                try {
                    while (mCursor.moveToNext()) {
                        int videoId = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media._ID));
                        // 获取视频的路径
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        int duration = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                        // Integer division to KB, e.g. 5,000 bytes gives 4; a negative store value
                        // falls back to the file's own length.
                        long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.SIZE)) / 1024;
                        if (size < 0) {
                            Log.e("dml", "this video size < 0 " + path);
                            size = new File(path).length() / 1024;
                        }
                        String displayName = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                        // The DATE_ADDED column, in seconds, is stored as the model's modify time.
                        long modifyTime = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
                        //缩略图
                        MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), videoId, MediaStore.Video.Thumbnails.MICRO_KIND, null);
                        String[] projection = {MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA};
                        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, MediaStore.Video.Thumbnails.VIDEO_ID + "=?", new String[]{videoId + ""}, null);
                        String thumbPath = "";
                        if (cursor != null) {
                            // If several thumbnail rows match, the last one wins; with none,
                            // thumbPath stays "".
                            while (cursor.moveToNext()) {
                                thumbPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                            }
                            cursor.close();
                        }
                        File file = new File(path);
                        String dirPath = file.getParentFile().getAbsolutePath();
                        LocalVideoModel localVideoModel = new LocalVideoModel();
                        localVideoModel.setVideoPath(path);
                        localVideoModel.setDuration(duration);
                        localVideoModel.setVideoName(displayName);
                        localVideoModel.setVideoFolderPath(dirPath);
                        localVideoModel.setThumbPath(thumbPath);
                        localVideoModel.setModifyTime(modifyTime);
                        LocalMediaHelper.MediaData mediaData = new LocalMediaHelper.MediaData(localVideoModel);
                        // Keyed by the directory's short name, so directories with the same name
                        // in different places share one list.
                        String folder = file.getParentFile().getName();
                        //跳过 haohaozhu 目录下的视频
                        if (folder.equals("haohaozhu")){
                         continue;
                        }
                        videoInfos.add(mediaData);
                        if (folders.containsKey(folder)) {
                            folders.get(folder).add(mediaData);
                        } else {
                            ArrayList<LocalMediaHelper.MediaData> files = new ArrayList<>();
                            files.add(mediaData);
                            folders.put(folder, files);
                        }
                    }
                    // Added before names are collected, so the all-videos key is in folderNames,
                    // and having at least as many items as any folder it sorts to the front unless
                    // tied.
                    folders.put("所有视频", videoInfos);
                    folderNames.clear();
                    Iterator<Map.Entry<String, ArrayList<LocalMediaHelper.MediaData>>> iter = folders.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, ArrayList<LocalMediaHelper.MediaData>> entry = iter.next();
                        String key = entry.getKey();
                        folderNames.add(key);
                    }
                    Collections.sort(folderNames, new Comparator<String>() {
                        @Override
                        public int compare(String arg0, String arg1) {
                            Integer l1 = getFolder(arg0).size();
                            Integer l2 = getFolder(arg1).size();
                            return l2.compareTo(l1);
                        }
                    });
                } catch (Exception e) {

                } finally {
                    mCursor.close();
                    isRunning = false;
                    isInitFinished = true;
                }
            } else {
                isRunning = false;
                isInitFinished = true;
            }
        }
    }

    /**
     * The work runs on a new thread, so the method's own lock covers only starting that thread; a
     * null model means prune, otherwise scan that one file.
     */
    public synchronized void refresh(LocalVideoModel localVideoModel) {
        new Thread(() -> {
            isInitFinished = false;
            if (localVideoModel == null) {
                // Both this branch and the scan callback take the folders lock before the instance
                // lock, so the two paths lock in the same order.
                synchronized (folders) {
                  synchronized (LocalVideoHelper.this) {
                    boolean deleteFile = false;
                    for (String key : folders.keySet()) {
                        List<LocalMediaHelper.MediaData> data = getFolder(key);
                        for (int i = 0; i < data.size(); i++) {
                            LocalMediaHelper.MediaData info = data.get(i);
                            File file = new File(info.getPath());
                            if (!file.exists()) {
                                deleteFile = true;
                                // Items found through a folder list are also removed from the
                                // all-videos list; when the loop is on the all-videos list itself,
                                // data.remove handles it, and i-- keeps the shifted next element
                                // from being skipped.
                                if (data != getVideoInfos()) {
                                    getVideoInfos().remove(info);
                                }
                                data.remove(i--);
                            }
                        }
                    }
                    // The listener hears only when something was removed; in LocalMediaHelper that
                    // prunes the merged index and posts a refresh event.
                    if (deleteFile) {
                        loadDataListener.removeNotExistData();
                    }
                    isInitFinished = true;
                  }
                }
            } else {
                // The callback runs after the system has indexed the file, then a full rescan and
                // a lookup by path follow; only the first match is forwarded, and nothing is
                // forwarded if the path was not picked up.
                MediaScannerConnection.scanFile(context, new String[]{localVideoModel.getVideoPath()}, type, (path, uri) -> {
                    synchronized (folders) {
                        initVideo();
                        for (LocalMediaHelper.MediaData model : instance.getVideoInfos()) {
                            if (TextUtils.equals(model.getPath(), path)) {
                                loadDataListener.refreshData(model);
                                break;
                            }
                        }
                    }
                });
            }
        }).start();
    }
}
