/*
 * Builds its view in code: a SquareCameraPreview fills the frame, with a shutter button at the
 * bottom centre. The camera follows the preview surface's life: surfaceCreated opens it and starts
 * the preview, and surfaceDestroyed releases it. takePicture writes the JPEG bytes to the external
 * pictures folder, or the internal files folder when that is missing, and passes the file's Uri to
 * the hosting CameraActivity.
 */
package com.lorroro.m.ui.publish.camera;

import android.app.Fragment;
import android.content.Context;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * CameraActivity's camera: a preview of the back camera and a shutter. The photo is written as a
 * JPEG into the app's pictures folder and handed to CameraActivity.returnPhotoUri.
 */
public class CameraFragment extends Fragment implements SurfaceHolder.Callback {

    /**
     * This is null whenever no camera is held, either before the surface exists, after a failed
     * open or after release. takePicture relies on that check.
     */
    private Camera camera;

    public static Fragment newInstance() {
        return new CameraFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        SquareCameraPreview preview = new SquareCameraPreview(context);
        // The fragment's surface callbacks are what open and free the camera.
        preview.getHolder().addCallback(this);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button shutter = new Button(context);
        shutter.setText("拍照");
        shutter.setOnClickListener(v -> takePicture());
        root.addView(shutter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return root;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open returns null when there is no back-facing camera. The next call then
            // throws a NullPointerException, which the RuntimeException branch catches.
            camera = Camera.open();
            // This turns the preview 90 degrees to fit the portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // No camera or no permission: the screen stays without a preview and the shutter does nothing.
            e.printStackTrace();
            // This frees a camera that opened but then failed, so it is not left held.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next surfaceCreated reopens the camera, for example when the fragment returns to the
        // screen.
        releaseCamera();
    }

    private void takePicture() {
        if (camera == null) {
            return;
        }
        // Only the JPEG callback is given, and its bytes are the compressed picture. The preview
        // stops after a capture.
        camera.takePicture(null, null, (data, taken) -> {
            File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = getActivity().getFilesDir();
            }
            // The file name is camera_ followed by the current milliseconds, so successive shots
            // do not overwrite each other.
            File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                e.printStackTrace();
                // When the write fails, the preview is restarted so the user can try again. On
                // success it stays stopped while the activity takes the Uri.
                taken.startPreview();
                return;
            }
            ((CameraActivity) getActivity()).returnPhotoUri(Uri.fromFile(file));
        });
    }

    /**
     * The preview stops before release, and the field is nulled so repeated calls do nothing.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
