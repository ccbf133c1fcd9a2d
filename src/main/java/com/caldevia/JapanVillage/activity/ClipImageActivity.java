/*
 * Lets the user confirm an avatar picture: the image at the intent's data Uri is decoded and
 * shown, and confirming crops its centred square, writes it as a JPEG in the cache directory and
 * uploads it as the user's avatar. Only an upload whose reply has Status 1 returns the file's Uri
 * to the caller with RESULT_OK. Any other reply, or a network error, shows a toast and keeps the
 * screen open so the user can retry or cancel. Back and cancel both finish without a result.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 裁剪头像：显示传来的图片（intent 的 data），确定后取图片中间的正方形保存为新图片，上传为用户的头像，
 * 成功后以 data 返回其 Uri（RESULT_OK）；取消则直接返回。"type" 为 1 时是圆形头像，取的区域相同。
 */
public class ClipImageActivity extends BasicActivity implements View.OnClickListener {

    private RelativeLayout rl_back;
    private TextView tv_title;
    private ImageView iv_clip;
    private TextView tv_cancel;
    private TextView tv_ok;
    /**
     * The decoded source image; it is non-null whenever the confirm button can be used, because
     * setData finishes the screen when decoding fails.
     */
    private Bitmap mBitmap;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_clip_image;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        iv_clip = findViewById(R.id.iv_clip);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_ok = findViewById(R.id.tv_ok);
        tv_title.setText("裁剪头像");
        tv_cancel.setText("取消");
        tv_ok.setText("确定");
    }

    @Override
    protected void setListener() {
        rl_back.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        Uri uri = getIntent().getData();
        if (uri != null) {
            // try-with-resources closes the stream; a missing file, a read failure or a denied
            // permission all end as a null bitmap.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                mBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                mBitmap = null;
            }
        }
        // Covers both a missing Uri and an image that cannot be decoded: a toast is shown and the
        // screen closes without a result.
        if (mBitmap == null) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        iv_clip.setImageBitmap(mBitmap);
    }

    /**
     * 取图片中间的正方形，保存到缓存目录，再上传为头像
     */
    private void clipAndReturn() {
        int size = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        // The square is centred: for an 800×600 image, size is 600, the left offset is (800-600)/2
        // = 100 and the top offset is 0.
        Bitmap clip = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - size) / 2, (mBitmap.getHeight() - size) / 2, size, size);
        // The timestamp gives each crop its own file name.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality setting.
            clip.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        OkGo.<String>post(UrlUtil.SaveUserInfoImgAPP_URL)
                .headers("Access-Token", SharedPreferencesUtil.getString(this, "Token", ""))
                .headers("Access-Value", SharedPreferencesUtil.getString(this, "id", ""))
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A missing Status, or any value other than 1, counts as failure; the
                        // server's Msg is shown when present, otherwise a default message.
                        if (JsonUtils.getInt(response.body(), "Status", 0) != 1) {
                            Toast.makeText(ClipImageActivity.this, JsonUtils.getString(response.body(), "Msg", "头像上传失败"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent();
                        // The caller receives a file Uri to the cached crop, not the copy stored
                        // by the server.
                        intent.setData(Uri.fromFile(file));
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(ClipImageActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ok) {
            clipAndReturn();
        } else if (id == R.id.rl_back || id == R.id.tv_cancel) {
            finish();
        }
    }
}
