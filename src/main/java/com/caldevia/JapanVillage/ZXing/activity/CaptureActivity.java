/*
 * Scans QR codes from the camera preview or from a picked gallery image. surfaceCreated opens the
 * camera and feeds preview frames to onPreviewFrame, while decodeImage decodes a downsampled
 * bitmap; both go through decode, which uses the one MultiFormatReader set up in getView and calls
 * handleResult on success. mDecoded latches after the first result so later frames are ignored.
 * The camera is released in onPause and surfaceDestroyed and reopened in onResume when the surface
 * is still valid.
 */
package com.caldevia.JapanVillage.ZXing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.utils.FitStateUI;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫描二维码：相机预览中识别二维码，也可从相册选图识别；识别到后以 "12234" 返回结果（RESULT_OK）
 */
public class CaptureActivity extends BasicActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, View.OnClickListener {

    /**
     * Request code tying the gallery pick started in onClick to its answer in onActivityResult.
     */
    private static final int REQUEST_ALBUM = 201;
    /** 返回扫描结果用的键，首页按这个键取结果 */
    private static final String RESULT_KEY = "12234";

    private RelativeLayout rl_back;
    private TextView tv_title;
    private TextView tv_scan_hint;
    private TextView tv_album;
    private SurfaceView preview_view;
    private Camera mCamera;
    private final MultiFormatReader mReader = new MultiFormatReader();
    /**
     * Set once a result has been handed back; later frames and a second result are then ignored.
     */
    private boolean mDecoded;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        tv_scan_hint = findViewById(R.id.tv_scan_hint);
        tv_album = findViewById(R.id.tv_album);
        preview_view = findViewById(R.id.preview_view);
        tv_title.setText("扫一扫");
        tv_scan_hint.setText("将二维码放入框内，即可自动扫描");
        tv_album.setText("相册");
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);
    }

    @Override
    protected void setListener() {
        rl_back.setOnClickListener(this);
        tv_album.setOnClickListener(this);
        preview_view.getHolder().addCallback(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none, in which case no preview starts.
            mCamera = Camera.open();
            if (mCamera == null) {
                return;
            }
            // Rotates only what is shown, for portrait; frames delivered to onPreviewFrame keep
            // the sensor's orientation, which QR detection tolerates.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mDecoded || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The first width*height bytes of a preview frame are the luminance plane, which is all
        // PlanarYUVLuminanceSource reads; shorter buffers are skipped.
        if (size == null || data.length < size.width * size.height) {
            return;
        }
        decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
    }

    private void decode(LuminanceSource source) {
        try {
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            handleResult(result.getText());
        } catch (NotFoundException e) {
            // 这一帧没有二维码
        } finally {
            // reset in finally clears the reader's per-image state whether or not a code was
            // found.
            mReader.reset();
        }
    }

    private void handleResult(String text) {
        if (mDecoded) {
            return;
        }
        mDecoded = true;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_KEY, text);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick with an image URI is decoded; cancelling returns to the
        // preview.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            decodeImage(data.getData());
        }
    }

    /**
     * 识别相册图片中的二维码
     */
    private void decodeImage(Uri uri) {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, so no full bitmap is allocated yet.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            // 取不到尺寸时按原尺寸解码
        }
        int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        int sampleSize = 1;
        // Doubles the sample size while halving again would still leave a side at least the larger
        // screen side. E.g. screen side 2340 and a 6000x8000 image: 6000/2=3000 gives 2; 6000/4
        // and 8000/4 are below 2340, so it decodes near 3000x4000. Unread sizes are not positive,
        // so the loop never runs.
        while (options.outWidth / (sampleSize * 2) >= maxSide || options.outHeight / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        decode(new RGBLuminanceSource(width, height, pixels));
        // On success handleResult has already called finish(); otherwise the user is told nothing
        // was found.
        if (!mDecoded) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // Clearing the callback first stops frames arriving for a camera being released;
            // nulling the field lets onResume or surfaceCreated open it again.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_album) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_ALBUM);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = preview_view.getHolder();
        // After a pause the surface can outlive the released camera, and then surfaceCreated is
        // not called again, so it is called here; an invalid surface waits for the real callback.
        if (mCamera == null && holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released on every pause, e.g. while the gallery picker is in front, so other apps can
        // use the camera.
        releaseCamera();
    }
}
