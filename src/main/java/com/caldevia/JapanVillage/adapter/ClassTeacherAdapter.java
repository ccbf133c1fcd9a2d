/*
 * Binds one teacher card: avatar, name, gender icon, up to three teaching tags, description, a
 * video cover and a horizontal strip of certificate images. Each bind builds a fresh
 * TeacherCertificateAdapter for the inner list and hands it the certificate list. Tapping a
 * certificate opens an XPopup image viewer that uses the inner ImageLoader class to draw and save
 * images. Taps on the video cover go to the outer ItemClickInterfaces callback, and the class
 * implements that interface itself with an empty body so it can act as the inner adapter's
 * callback.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.model.bean.newhome.TeacherDetailsBean;

import java.io.File;
import java.util.List;

public class ClassTeacherAdapter extends BaseQuickAdapter<TeacherDetailsBean, BaseViewHolder> implements ItemClickInterfaces {

    private ItemClickInterfaces itemClickInterfaces;
    private Context context;

    public ClassTeacherAdapter(int layoutResId, @Nullable List<TeacherDetailsBean> data, ItemClickInterfaces itemClickInterfaces, Context context) {
        super(layoutResId, data);
        this.itemClickInterfaces = itemClickInterfaces;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailsBean item) {

        //老师详细证书
        RecyclerView teacherRecyclerView = helper.getView(R.id.ict_certificate_recyclerView);
        // A horizontal layout lets certificates scroll sideways; a new layout manager is created
        // on every bind, and the list is set disabled.
        teacherRecyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL, false));
        teacherRecyclerView.setEnabled(false);

        //老师证书adapter
        TeacherCertificateAdapter teacherCertificateAdapter = new TeacherCertificateAdapter(R.layout.teacher_certificate_items, null,context,this);
        // The inner adapter starts with null data and takes this class as its callback; because it
        // is new on each bind, a teacher without certificates gets an empty strip rather than the
        // previous row's images.
        teacherRecyclerView.setAdapter(teacherCertificateAdapter);

        ImageView head = helper.getView(R.id.etdh_head_img);                //头像
        ImageView videoImg = helper.getView(R.id.etdh_head_cover_img);      //视频封面
        // Read once at bind time and captured by the video-cover listener, so a tap reports the
        // position the row had when it was bound.
        int adapterPosition = helper.getAdapterPosition();              //按钮点击回调

        ImageView sexView = helper.getView(R.id.tssi_sex);                //性别
        TextView nameView = helper.getView(R.id.tssi_name);               //名字
        TextView label1View = helper.getView(R.id.tssi_tag1);
        TextView label2View = helper.getView(R.id.tssi_tag2);
        TextView label3View = helper.getView(R.id.tssi_tag3);

        TextView descView = helper.getView(R.id.ict_desc);                //老师介绍

        //老师头像
        String head_img = item.getTeacherImg();
        String videoImg_url = item.getVideoUrl();
        String name = item.getTeacherName();
        boolean sex = item.isSex();
        String description = item.getTeacherDesc();

        //加载头像
        GlideLoadUtil.getInstance().glideLoad(context,head_img,head,R.mipmap.default_headpic,R.mipmap.default_headpic);

        // The cover appears only when a video URL is present; a null or empty URL hides it with
        // GONE, and because the cover carries the click listener, no video tap is possible then.
        if (TextUtils.isEmpty(videoImg_url)) {
            videoImg.setVisibility(View.GONE);
        } else {
            videoImg.setVisibility(View.VISIBLE);
        }

        nameView.setText(name);                             //老师名字

        //性别
        if (sex) {
            sexView.setImageResource(R.mipmap.man);         //男
        } else {
            sexView.setImageResource(R.mipmap.women);       //女
        }

        List<String> teachTags = item.getTeachTags();

        // Up to three tags are shown in order, and any beyond the third are ignored; for example,
        // a list of two fills the first two labels and hides the third. Unused labels use
        // INVISIBLE, not GONE, so they keep their space, and a null list hides all three.
        if(teachTags != null){

            if(teachTags.size()>=3){

                label1View.setVisibility(View.VISIBLE);
                label2View.setVisibility(View.VISIBLE);
                label3View.setVisibility(View.VISIBLE);

                label1View.setText(teachTags.get(0));
                label2View.setText(teachTags.get(1));
                label3View.setText(teachTags.get(2));

            }else if(teachTags.size() == 2){

                label1View.setVisibility(View.VISIBLE);
                label2View.setVisibility(View.VISIBLE);
                label3View.setVisibility(View.INVISIBLE);

                label1View.setText(teachTags.get(0));
                label2View.setText(teachTags.get(1));

            }else if(teachTags.size() == 1){

                label1View.setVisibility(View.VISIBLE);
                label2View.setVisibility(View.INVISIBLE);
                label3View.setVisibility(View.INVISIBLE);

                label1View.setText(teachTags.get(0));

            }else{

                label1View.setVisibility(View.INVISIBLE);
                label2View.setVisibility(View.INVISIBLE);
                label3View.setVisibility(View.INVISIBLE);

            }
        }else{

            label1View.setVisibility(View.INVISIBLE);
            label2View.setVisibility(View.INVISIBLE);
            label3View.setVisibility(View.INVISIBLE);
        }

        descView.setText(description);                              //老师介绍

        // A raw List from the bean; the inner adapter receives it only when it holds at least one
        // image, and the click handler below reads the same list to choose single or gallery
        // viewing.
        List certificateImgs = item.getCertificateImgs();   //老师证书图
        if (certificateImgs != null && certificateImgs.size() > 0) {
            teacherCertificateAdapter.setNewData(certificateImgs);
        }

        // A listener is attached to the fresh inner adapter on each bind and acts only on taps
        // whose view is the certificate image of an item.
        teacherCertificateAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if(view.getId() == R.id.certificate_bg){

                    ImageView srcV = view.findViewById(R.id.certificate_bg);

                    // With one certificate the viewer opens on that image alone; with more it
                    // opens at the tapped position and can page through the whole list, so tapping
                    // the second of three starts at index 1.
                    if(certificateImgs.size() == 1){

                        new XPopup.Builder(context)
                                .asImageViewer(srcV,certificateImgs.get(0),false,-1, -1, -1, false, new ImageLoader())
                                .show();

                    }else{

                        new XPopup.Builder(context)
                                .asImageViewer(srcV, position,certificateImgs,true,-1,-1,-1, false, new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                        // When the viewer pages, the strip item at the new index
                                        // is looked up so the close animation returns to it; if
                                        // that item is off-screen there is no view and the source
                                        // view stays unchanged.
                                        View inflate = teacherRecyclerView.getLayoutManager().findViewByPosition(position);
                                        if (inflate != null) {
                                            ImageView srcView = inflate.findViewById(R.id.certificate_bg); //传到ImageViewer里面的图片
                                            popupView.updateSrcView(srcView); //更新ImageViewer中的源图
                                        }
                                    }
                                }, new ImageLoader()).show();
                    }
                }
            }
        });

        //按钮点击事件
        videoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Type 0 marks a video-cover tap for the outer callback.
                itemClickInterfaces.itemClickInterfaces(adapterPosition,0,helper);      //按钮的点击事件回调接口

            }
        });

    }

    /**
     * Empty body: any callback the certificate adapter makes through this adapter does nothing.
     */
    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
    }

    /**
     * Image loader for the XPopup viewer, loading images at full size and fetching files for
     * saving.
     */
    class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            //按原图尺寸加载
            try {
                // Loads at the image's original size with a placeholder; any exception while
                // starting the load is swallowed, leaving the view as it was.
                Glide.with(imageView).load(uri)
                        .apply(new RequestOptions().placeholder(R.mipmap.def_dajiaderiyu).override(Target.SIZE_ORIGINAL)) //设置占位图
                        .into(imageView);
            } catch (Exception e) {

            }

        }

        //图片保存
        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                // Downloads the image through Glide and blocks on the returned future until the
                // file is ready, so the calling thread waits; on any failure the stack trace is
                // printed and null is returned.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
