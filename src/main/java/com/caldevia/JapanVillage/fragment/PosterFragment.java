/*
 * Builds a share poster by drawing a QR code onto a cover picture and shows the result. getView
 * reads the cover URL, the QR code URL and the QR code's position and size, which arrive as
 * strings in the arguments, then sizes the image view and starts compositePoster. compositePoster
 * downloads the cover and then the QR code through Glide, scales the QR code to the given width
 * and height, and hands both images to compoundBitmap, which draws the code at the given x and y
 * on a copy of the cover.
 */
package com.caldevia.JapanVillage.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.SystemUtils;

import java.io.File;

public class PosterFragment extends BasicFragment {


    private String imgPath = "";
    /**
     * QR code placement and size in the cover bitmap's own pixels, not screen pixels; kept as
     * strings and parsed at draw time, so a non-numeric value makes parseInt or parseFloat throw.
     */
    private String positionX;  //二维码位置
    private String positionY;
    private String positionW;
    private String positionH;
    private String qRcodeAddress;
    private ImageView poster_img;
    private Bitmap bitmap1;
    private Bitmap bitmap2;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_poster;
    }

    @Override
    protected void getView(View view) {

        getArguments().getInt("position");
        imgPath = getArguments().getString("CoverPicture");
        qRcodeAddress = getArguments().getString("qRcodeAddress");
        positionX = getArguments().getString("positionX");
        positionY = getArguments().getString("positionY");
        positionH = getArguments().getString("positionH");
        positionW = getArguments().getString("positionW");
        poster_img = view.findViewById(R.id.poster_img);
        int phoneScreenWidth = SystemUtils.getPhoneScreenWidth(getActivity());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) poster_img.getLayoutParams();
        // The view is 90 percent of the screen width with a 0.74 width-to-height ratio: a
        // 1080-pixel screen gives 972 by 1313 (972 / 0.74 = 1313.5, truncated).
        layoutParams.width = (int) (phoneScreenWidth * 0.9);
        layoutParams.height = (int) ((phoneScreenWidth * 0.9) / 0.74) ;
        poster_img.setLayoutParams(layoutParams);

        compositePoster();
    }

    @Override
    protected void setData(boolean isNetWork) {
    }

    private void compositePoster() {
        // The QR code download starts only after the cover file is ready, so both bitmaps exist
        // when they are combined.
        Glide.with(this).load(imgPath).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                // If the cover cannot be decoded, bitmap1 is null and the check before composing
                // skips the poster.
                bitmap1 = BitmapFactory.decodeFile(resource.getAbsolutePath(), null);

                Glide.with(getActivity()).load(qRcodeAddress).downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        bitmap2 = BitmapFactory.decodeFile(resource.getAbsolutePath(), null);
                        if (bitmap2 == null) {
                            return;
                        }


//      转换bitmap2尺寸
                        // 获得图片的宽高
                        int width2 = bitmap2.getWidth();
                        int height2 = bitmap2.getHeight();
                        // 设置想要的大小
                        int newWidth = Integer.parseInt(positionW);
                        int newHeight = Integer.parseInt(positionH);
                        // 计算缩放比例
                        float scaleWidth = ((float) newWidth) / width2;
                        float scaleHeight = ((float) newHeight) / height2;
                        // 取得想要缩放的matrix参数
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleWidth, scaleHeight);
                        // 得到新的图片
                        bitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, width2, height2, matrix, true);
                        int bitmapWidth = bitmap2.getWidth();
                        int bitmapHeight = bitmap2.getHeight();

                        if (bitmap1 != null && bitmap2 != null) {
                            Bitmap bitmap = compoundBitmap(bitmap1, bitmap2);
                            poster_img.setImageBitmap(bitmap);
                        }
                    }
                });

            }
        });
    }

    /**
     * 将第二张图绘制到第一张图的指定位置
     */
    private Bitmap compoundBitmap(Bitmap headBitmap, Bitmap endBitmap) {
        Bitmap newBitmap = null;
        int width = headBitmap.getWidth();
        int height = headBitmap.getHeight();// 获取第一张图片的宽,高
        int width2 = endBitmap.getWidth();
        int height2 = endBitmap.getHeight();// 获取第二张图片的宽,高
        // Decoded bitmaps are immutable and Canvas needs a mutable bitmap, so the cover is drawn
        // on via an ARGB_8888 copy.
        newBitmap = headBitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(newBitmap);// 创建画布
        Paint paint = new Paint();
        // positionX and positionY place the code's top-left corner in cover pixels; a code that
        // extends past the cover's edge is clipped.
        canvas.drawBitmap(endBitmap, Float.parseFloat(positionX), Float.parseFloat(positionY), paint);
        canvas.save();
        canvas.restore();
        return newBitmap;
    }
    /**
     * The bundle must hold the string keys read in getView, and positionW and positionH must parse
     * as integers.
     */
    public static PosterFragment newInstance(Bundle bundle) {
        PosterFragment poster = new PosterFragment();
        poster.setArguments(bundle);
        return poster;
    }

    @Override
    protected void setListener() {

    }


}
