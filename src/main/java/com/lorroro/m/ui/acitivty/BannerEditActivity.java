/*
 * Lets the user pick an image from the device's photo folders, shows it in a PhotoView, and saves
 * the part under a crop frame as a file. onCreate binds the views, registers with EventBus, and
 * fills the grid with recent DCIM images and the album list with one entry per folder found
 * through MediaStore. Choosing an album reloads the grid through updateView. An ImageEvent
 * delivered on the main thread sets orgImguri and loads that file into the view. The confirm
 * button requires orgImguri; cropImage then cuts the drawing cache at the crop frame, writes it
 * under Constant.FILE_PATH and finishes with result 102.
 */
package com.lorroro.m.ui.acitivty;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.camera.adapter.PhotoAlbumLVAdapter;
import com.lorroro.m.camera.model.PhotoAlbumLVItem;
import com.lorroro.m.camera.utils.Utility;
import com.lorroro.m.ui.adapter.PhotoBannerAdapter;
import com.lorroro.m.ui.eventbus.ImageEvent;
import com.lorroro.m.ui.view.PhotoView;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

public class BannerEditActivity extends AppCompatActivity{

	@BindView(R.id.topbar_left_btn)
	ImageView topbarLeftBtn;
	@BindView(R.id.topbar_title_tv)
	TextView topbarTitleTv;
	@BindView(R.id.iv_ablum)
	ImageView ivAblum;
	@BindView(R.id.topbar_right_btn)
	TextView topbarRightBtn;
	@BindView(R.id.ll_comm_topbar)
	RelativeLayout llCommTopbar;
	@BindView(R.id.ll_crop)
	RelativeLayout llCrop;
	@BindView(R.id.frame_photo)
	RelativeLayout framePhoto;
	@BindView(R.id.photo_wall_grid)
	GridView photoWallGrid;
	@BindView(R.id.select_img_listView)
	ListView selectImgListView;
	@BindView(R.id.crop)
	PhotoView crop;
	/**
	 * Intent keys; initData checks only whether each extra is present, never its value.
	 */
	private static final String PARAM_SHOWBACK = "showBack";
	private static final String PARAM_IMGNAME = "imgName";

	private Bitmap mBitmap;
	/**
	 * Stays "corp" unless the launching intent has an imgName extra, in which case it becomes
	 * "brand"; the passed name itself is not read.
	 */
	private String imgName="corp";
	private String orgImguri;
	
	/**
	 * pre_page carries the caller's simple class name; onCreate passes this intent to
	 * NetRequestUtil.addPageStatic.
	 */
	public static void LaunchActivityForResult(Activity context, int requestCode, boolean showBack, String imgName){
		Intent intent = new Intent(context, BannerEditActivity.class);
		intent.putExtra("pre_page", context.getClass().getSimpleName());
		intent.putExtra(PARAM_SHOWBACK, showBack);
		intent.putExtra(PARAM_IMGNAME, imgName);
		context.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * photoList feeds the album dropdown, while list holds the grid's paths and is the adapter's
	 * list, so it is changed in place and the adapter notified.
	 */
	private ArrayList<PhotoAlbumLVItem> photoList = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();
	private PhotoBannerAdapter adapter;
	/**
	 * Starts null so the first album tap always triggers a reload.
	 */
	private String currentFolder = null;
	private PhotoAlbumLVAdapter photoAlbumLVAdapter;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_brand_banner);

		ButterKnife.bind(this);
		// Registration must happen before an ImageEvent is posted for showPic to receive it;
		// onDestroy unregisters.
		EventBus.getDefault().register(this);
		initData();
		NetRequestUtil.addPageStatic(getIntent(), this);
	}
	private void initData() {

		crop.enable();
		Intent intent =getIntent();
		// Visibility depends only on whether the extra exists, so any launch through
		// LaunchActivityForResult shows the back button, even when false is passed.
		if(intent.hasExtra(PARAM_SHOWBACK)){
			topbarLeftBtn.setVisibility(View.VISIBLE);
		}else{
			topbarLeftBtn.setVisibility(View.GONE);
		}
		if(intent.hasExtra(PARAM_IMGNAME)){
			imgName = "brand";
		}
		DensityUtil.fitViewForDisplayPart(framePhoto,1, 1,1);
		DensityUtil.fitViewForDisplayPart(llCrop,75, 22, 1);
		
		topbarTitleTv.setText("选择相册");
		topbarRightBtn.setText("确定");
		
		selectImgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String folderPath = photoList.get(position).getPathName();
				if(!folderPath.equals(currentFolder)){
					currentFolder = folderPath;
					// The latest-images entry, matched by its label, reloads with code 200; real
					// folders use 100. The arrow turns back and the list closes whether or not the
					// folder changed.
					updateView(folderPath.equals(getResources().getString(R.string.latest_image)) ? 200 : 100, currentFolder);
				}
				rotateDrawable(ivAblum, 180, 0);
				selectImgListView.setVisibility(View.GONE);
			}
		});
		list.addAll(getLatestImagePaths(200));
		adapter = new PhotoBannerAdapter(list);
		photoWallGrid.setAdapter(adapter);
		if(list.size() > 1){
			// The entry counts list.size() - 1 images and uses list.get(1) as its cover, so it
			// needs at least two paths; with 5 recent images it shows a count of 4 and the second
			// path as cover.
			photoList.add(new PhotoAlbumLVItem(getResources().getString(R.string.latest_image), list.size() - 1, list.get(1)));
		}
		photoList.addAll(getImagePathsByContentProvider());
		photoAlbumLVAdapter = new PhotoAlbumLVAdapter(this, photoList);
		selectImgListView.setAdapter(photoAlbumLVAdapter);
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void showPic(ImageEvent imageEvent) {
		// A null or empty URL is ignored, which keeps any earlier selection.
		if (!TextUtils.isEmpty(imageEvent.getUrl())){
			orgImguri = imageEvent.getUrl();
			loadNewImage(orgImguri);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void loadNewImage(String filePath) {
		// decodeFile returns null for an unreadable file; that null is still set on the view,
		// clearing it, before the early return.
		this.mBitmap = BitmapFactory.decodeFile(filePath);
		crop.setImageBitmap(this.mBitmap);
		Logger.t("devuser").d(""+crop.getInfo());
		if(this.mBitmap == null){
			return;
		}

		// Landscape images fit inside the view; portrait and square ones fill it and are cropped,
		// since the test is strictly greater.
		if(this.mBitmap.getWidth()>this.mBitmap.getHeight()){
			crop.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}else{
			crop.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
	}
	
	private void updateView(int code, String folderPath){
		// The grid is emptied and redrawn before refilling, so stale paths are not shown while
		// loading.
		list.clear();
		adapter.notifyDataSetChanged();
		if(code == 100){
			int lastSeparator = folderPath.lastIndexOf(File.separator);
			// The title is the last path segment; for example "/sdcard/DCIM/Camera" gives
			// "Camera".
			String folderName = folderPath.substring(lastSeparator + 1);
			topbarTitleTv.setText(folderName);
			list.addAll(getAllImagePathsByFolder(folderPath));
		}else if(code == 200){
			topbarTitleTv.setText(R.string.latest_image);
			// Reloading the latest album fetches up to 100 paths, fewer than the 200 loaded in
			// initData.
			list.addAll(getLatestImagePaths(100));
		}
		// The first path is broadcast as img_uri and the grid selection reset to it only when more
		// than one path was loaded.
		if(list.size() > 1){
			// 发送选择的照片路径
			Intent intent = new Intent("com.lorroro.img");
			intent.putExtra("img_uri", list.get(0));
			sendBroadcast(intent);
			adapter.checkPosi = 0;
			photoWallGrid.smoothScrollToPosition(0);
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Rows come sorted by DATE_MODIFIED ascending, so walking back from the last row yields newest
	 * first; only paths containing "DCIM" are kept, and the walk stops after maxCount matches or
	 * at the first row.
	 */
	private ArrayList<String> getLatestImagePaths(int maxCount) {
		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		String key_MIME_TYPE = MediaStore.Images.Media.MIME_TYPE;
		String key_DATA = MediaStore.Images.Media.DATA;
		ContentResolver mContentResolver = getContentResolver();
		Cursor cursor = mContentResolver.query(mImageUri, new String[] { key_DATA },
				key_MIME_TYPE + "=? or " + key_MIME_TYPE + "=? or " + key_MIME_TYPE + "=?",
				new String[] { "image/jpg", "image/jpeg", "image/png" }, MediaStore.Images.Media.DATE_MODIFIED);
		ArrayList<String> latestImagePaths = new ArrayList<String>();
		if (cursor != null) {
			if (cursor.moveToLast()) {
				do {
					String path = cursor.getString(0);
					if(path.contains("DCIM")){
						latestImagePaths.add(path);
					}
				} while (latestImagePaths.size() < maxCount && cursor.moveToPrevious());
			}
			cursor.close();
		}
		return latestImagePaths;
	}
	
	/**
	 * Builds one album per distinct parent folder, ordered by each folder's newest image; a folder
	 * is added only if it holds at least one file that Utility.isImage accepts.
	 */
	private ArrayList<PhotoAlbumLVItem> getImagePathsByContentProvider() {

		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		String key_MIME_TYPE = MediaStore.Images.Media.MIME_TYPE;
		String key_DATA = MediaStore.Images.Media.DATA;
		ContentResolver mContentResolver = getContentResolver();
		Cursor cursor = mContentResolver.query(mImageUri, new String[] { key_DATA },
				key_MIME_TYPE + "=? or " + key_MIME_TYPE + "=? or " + key_MIME_TYPE + "=?",
				new String[] { "image/jpg", "image/jpeg", "image/png" }, MediaStore.Images.Media.DATE_MODIFIED);
		ArrayList<PhotoAlbumLVItem> list = new ArrayList<PhotoAlbumLVItem>();
		if (cursor != null) {
			if (cursor.moveToLast()) {
				HashSet<String> cachePath = new HashSet<String>();
				do {
					String imagePath = cursor.getString(0);

					File parentFile = new File(imagePath).getParentFile();
					String parentPath = parentFile.getAbsolutePath();
					// The set stops a folder from being counted and added again when later rows
					// share it.
					if (!cachePath.contains(parentPath)) {
						int imageCount = getImageCount(parentFile);
						String firstImagePath = getFirstImagePath(parentFile);
						if(imageCount > 0 && firstImagePath != null){
							list.add(new PhotoAlbumLVItem(parentPath, imageCount, firstImagePath));
							cachePath.add(parentPath);
						}
					}
				} while (cursor.moveToPrevious());
			}
			cursor.close();
		}
		return list;
	}
	
	private String getFirstImagePath(File folder) {
		File[] files = folder.listFiles();
		if (files != null && files.length > 0) {
			// Scans from the end of the listing and returns the first image name found, or null if
			// there is none; listFiles gives no guaranteed order.
			for (int i = files.length - 1; i >= 0; i--) {
				File file = files[i];
				if (Utility.isImage(file.getName())) {
					return file.getAbsolutePath();
				}
			}
		}
		return null;
	}
	
	private int getImageCount(File folder) {
		int count = 0;
		File[] files = folder.listFiles();
		// A null listing, such as for an unreadable folder, counts as zero images.
		if (files != null && files.length > 0) {
			for (int i = 0, length = files.length; i < length; i++) {
				File file = files[i];
				if (Utility.isImage(file.getName())) {
					count++;
				}
			}
		}
		return count;
	}
	
	/**
	 * Returns null when the folder cannot be listed or is empty, otherwise full paths in reverse
	 * listing order.
	 */
	private ArrayList<String> getAllImagePathsByFolder(String folderPath) {
		ArrayList<String> allImagePaths = null;
		File folder = new File(folderPath);
		String[] allFileNames = folder.list();
		if (allFileNames != null && allFileNames.length != 0) {
			allImagePaths = new ArrayList<String>();
			for (int i = allFileNames.length - 1; i >= 0; i--) {
				if (Utility.isImage(allFileNames[i])) {
					allImagePaths.add(folderPath + File.separator + allFileNames[i]);
				}
			}
		}
		return allImagePaths;
	}
	
	private void rotateDrawable(ImageView iv, float fromDegree, float toDegree) {
		// The pivot is the view's centre, and fill-after keeps the arrow at toDegree once the 300
		// ms turn ends, so 0 to 180 marks the list open and 180 to 0 marks it closed.
		RotateAnimation animation = new RotateAnimation(fromDegree, toDegree, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		animation.setRepeatCount(0);
		animation.setDuration(300);
		iv.startAnimation(animation);
	}

	@OnClick({R.id.topbar_left_btn, R.id.topbar_title_tv, R.id.topbar_right_btn})
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.topbar_left_btn:
				finish();
				break;

			case R.id.topbar_title_tv:
				if (selectImgListView.getVisibility() == View.VISIBLE) {
					rotateDrawable(ivAblum, 180, 0);
					selectImgListView.setVisibility(View.GONE);
				} else {
					rotateDrawable(ivAblum, 0, 180);
					selectImgListView.setVisibility(View.VISIBLE);
				}
				break;

			case R.id.topbar_right_btn:
				// Confirming requires an image chosen through an ImageEvent; otherwise a toast
				// asks for one.
				if(TextUtils.isEmpty(orgImguri)){
					ToastUtil.show(this,"请选择图片！");
				}else{
					cropImage();
				}
				break;

			default:
				break;
		}
	}

	private void cropImage() {
		
		crop.setDrawingCacheEnabled(true);
		crop.buildDrawingCache();
		// The drawing cache is copied so the bitmap stays usable after the cache is disabled.
		Bitmap bitmap = Bitmap.createBitmap(crop.getDrawingCache());
		
		// Cuts a region at llCrop's x and y within its parent, as wide as the display and as tall
		// as the crop frame.
		bitmap= Bitmap.createBitmap(bitmap, (int)llCrop.getX(), (int)llCrop.getY(), JApplication.displayWidth, llCrop.getHeight());
		try {
			// Saved at quality 90 to a file named "brand", whatever imgName holds.
			BitmapUtils.writeBitmapToFile(bitmap,new File(Constant.FILE_PATH+"/brand"), 90);
			crop.setDrawingCacheEnabled(false);
			// Result 102 tells the caller the file was written; on IOException the activity stays
			// open and shows a toast instead.
			setResult(102);
			finish();
		} catch (IOException e) {
			e.printStackTrace();
			crop.setDrawingCacheEnabled(false);
			ToastUtil.show(this,"图片保存失败！");
		}
	}

}
