/*
 * Stand-in for the legacy-camera filter renderer camera.CameraPreview (outside code, not rebuilt):
 * it opens the camera, shows its frames in the TextureView, keeps the filter id given by setFilter
 * and hands each frame to the screen's view model for capture. It draws no filter effect and runs
 * no scan thread.
 */
package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.view.TextureView;

import com.pelnemex.wrap.scan.filter.filterutil.MainFilterActivity;

import java.io.ByteArrayOutputStream;

public class CameraPreview implements TextureView.SurfaceTextureListener, Camera.PreviewCallback {
    public final MainFilterActivity activity;
    public Camera camera;
    public Thread thread;
    public int filterId;

    public CameraPreview(MainFilterActivity activity) {
        this.activity = activity;
    }

    public void setFilter(int filterId) {
        this.filterId = filterId;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        int facing = CameraPrefs.isFrontCamera(activity)
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
                break;
            }
        }
        try {
            camera = Camera.open(cameraId);
            camera.setPreviewTexture(surface);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /** An NV21 preview frame becomes the view model's bitmap; a pending capture then saves it. */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        Camera.Size size = cam.getParameters().getPreviewSize();
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, size.width, size.height), 90, out);
        byte[] bytes = out.toByteArray();
        Bitmap frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (frame == null) {
            return;
        }
        activity.getViewModel().setBitmap(frame);
        if (activity.getPendingCapture()) {
            activity.setPendingCapture(false);
            MainFilterActivity.Companion.saveFilteredImage(activity, null);
        }
    }
}
