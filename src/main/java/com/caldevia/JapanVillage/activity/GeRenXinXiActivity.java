/*
 * Shows the signed-in user's profile: avatar, nickname, real name, sex, signature and WeChat name.
 * The profile comes from a POST to UrlUtil.USERINFO_URL, using a token and id read from
 * SharedPreferencesUtil. Tapping a row starts a separate editing activity with the current value
 * as an extra. onCreate and onResume both run initView then initData, so the listeners are rebound
 * and the profile is fetched again whenever the screen comes back to the front. The avatar row
 * leads through a PermissionPopup, an RxPermissions request and a bottom camera/gallery sheet, and
 * both image sources end in gotoClipActivity, which starts ClipImageActivity with the shared type
 * field.
 */
package com.caldevia.JapanVillage.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jaiky.imagespickers.ImageConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.PersionInfoBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FileUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.popup.PermissionPopup;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 */
public class GeRenXinXiActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_gerenxinxi_iv_back;
    //定义Context上下文
    private Context mContext;
    //请求相机
    private static final int REQUEST_CAPTURE = 100;
    //请求相册
    private static final int REQUEST_PICK = 101;
    //请求裁剪
    private static final int REQUEST_CROP_PHOTO = 102;
    //type
    private int type;
    //权限请求码
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    /**
     * Request codes matched in onRequestPermissionsResult: a grant for 104 continues to
     * gotoCamera2 and a grant for 103 continues to phoneImage.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    //所选择的相册图片的路径
    private String cropImagePath;
    private ImageConfig imageConfig;
    //打开临时文件（用于储存从相机拍照得到的照片)
    private File tempFile;
    /**
     * Glide loads the avatar from imageUrl into this view after each successful profile fetch.
     */
    private CircleImageView headImage;
    private RelativeLayout rl_gerenxinxi_nicheng, rl_gerenxinxi_xingbie, rl_gerenxinxi_zhenshixingming, rl_gerenxinxi_xiugaitouxiang;
    private LinearLayout rl_gerenxinxi_gexingqianming;
    private Dialog mDialog;
    private LinearLayout rl_wechat;
    private TextView tv_gerenxinxi_nicheng;
    private TextView tv_gerenxinxi_zhenshixingming;
    private TextView tv_gerenxinxi_xingbie;
    /**
     * Values cached from the last successful fetch and passed to the editor activities in onClick;
     * until the first response arrives they are still null, so the extras carry null.
     */
    private String nickname;
    private String realName;
    /**
     * true is shown as "男" and false as "女" through xingbie, and both the boolean and the label
     * are sent to XingBieActivity2.
     */
    private boolean sex;
    private String xingbie;
    private String autograph;
    /**
     * Kept as a field so the two button listeners created in showPermissionGuideDialog can cancel
     * the same dialog instance.
     */
    private AlertDialog permissioGuidenDialog;
    private TextView tv_gerenxinxi_gexingqianming;

    /**
     * Reassigned from the freshly inflated sheet each time showShareDialog runs, so they always
     * refer to the most recently opened dialog.
     */
    private TextView btn_camera, btn_cancel, btn_photo;
    /**
     * Sent as the Access-Token and Access-Value headers of the profile request, and refreshed from
     * preferences in onResume.
     */
    private String token;
    private String id;

    private TextView wechat_tv;
    /**
     * Read from preferences under "UserWeChat" rather than from the server response.
     */
    private String userWeChat;
    /**
     * Rebuilt on every initView call and bound to this activity, which the library needs to host
     * its permission request.
     */
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gerenxinxi);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);

        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");

        // The application context is used for the editor intents and for Glide, so the avatar load
        // follows the application's lifecycle rather than this activity's.
        mContext = getApplicationContext();
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeats the whole setup on each resume, so values saved in the editor activities appear
        // once the user returns; this screen does not use onActivityResult for those edits.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");

        mContext = getApplicationContext();
        initView();
        initData();

    }


    private void initData() {
        getPerinformation();
    }


    private void initView() {

        // Created here because initView is the single place where this screen's helpers and views
        // are bound.
        rxPermissions = new RxPermissions(this);

        iv_gerenxinxi_iv_back = (ImageView) findViewById(R.id.iv_gerenxinxi_iv_back);

        rl_gerenxinxi_nicheng = (RelativeLayout) findViewById(R.id.rl_gerenxinxi_nicheng);
        //个性签名
        rl_gerenxinxi_gexingqianming = (LinearLayout) findViewById(R.id.rl_gerenxinxi_gexingqianming);
        rl_wechat = (LinearLayout) findViewById(R.id.rl_wechat);
        wechat_tv = findViewById(R.id.wechat_tv);
        //真实姓名
        rl_gerenxinxi_zhenshixingming = (RelativeLayout) findViewById(R.id.rl_gerenxinxi_zhenshixingming);
        //性别
        rl_gerenxinxi_xingbie = (RelativeLayout) findViewById(R.id.rl_gerenxinxi_xingbie);
        //头像
        rl_gerenxinxi_xiugaitouxiang = (RelativeLayout) findViewById(R.id.rl_gerenxinxi_xiugaitouxiang);
        headImage = (CircleImageView) findViewById(R.id.head_image1);


        //返回
        iv_gerenxinxi_iv_back.setOnClickListener(this);


        rl_gerenxinxi_nicheng.setOnClickListener(this);
        rl_gerenxinxi_gexingqianming.setOnClickListener(this);

        rl_gerenxinxi_zhenshixingming.setOnClickListener(this);
        rl_gerenxinxi_xingbie.setOnClickListener(this);
        rl_wechat.setOnClickListener(this);
        rl_gerenxinxi_xiugaitouxiang.setOnClickListener(this);

        tv_gerenxinxi_nicheng = (TextView) findViewById(R.id.tv_gerenxinxi_nicheng);
        tv_gerenxinxi_zhenshixingming = (TextView) findViewById(R.id.tv_gerenxinxi_zhenshixingming);
        tv_gerenxinxi_xingbie = (TextView) findViewById(R.id.tv_gerenxinxi_xingbie);
        tv_gerenxinxi_gexingqianming = (TextView) findViewById(R.id.tv_gerenxinxi_gexingqianming);

        // Shown as stored locally; the profile response never overwrites this row.
        userWeChat = SharedPreferencesUtil.getString(mContext, "UserWeChat", "");
        //设置用户微信名称
        wechat_tv.setText(userWeChat);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each row passes the cached value to its editor and relies on the re-fetch in onResume to
        // show the change.
        switch (v.getId()) {
            //返回
            case R.id.iv_gerenxinxi_iv_back:
                finish();
                break;
            //个性签名
            case R.id.rl_gerenxinxi_gexingqianming:
                intent = new Intent(mContext, GeXingQianMingActivity.class);
                intent.putExtra("autograph", autograph);
                startActivity(intent);
                break;
            //昵称
            case R.id.rl_gerenxinxi_nicheng:
                intent = new Intent(mContext, NiChengActivity.class);
                intent.putExtra("nickname", nickname);
                startActivity(intent);
                break;

            //性别
            case R.id.rl_gerenxinxi_xingbie:
                intent = new Intent(mContext, XingBieActivity2.class);
                // Sends both the raw boolean and its label, so the editor can show the current
                // choice without mapping it again.
                intent.putExtra("sex", sex);
                intent.putExtra("xingbie", xingbie);
                startActivity(intent);
                break;
            case R.id.rl_gerenxinxi_xiugaitouxiang:

                // The avatar row first shows a PermissionPopup, and the system permission request
                // starts only from that popup's click callback; a touch outside or Back dismisses
                // the popup without asking.
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new PermissionPopup(this, 2, new PermissionPopup.OnclickInterface() {
                            @Override
                            public void onClick() {
                                // The combined RxPermissions request emits true only when all
                                // three permissions are granted; a single refusal leads to the
                                // settings guide dialog from RegexUtil.
                                rxPermissions
                                        .request(Manifest.permission.READ_EXTERNAL_STORAGE
                                                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                , Manifest.permission.CAMERA)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                // Set before the sheet opens so that
                                                // gotoClipActivity can forward it to the crop screen
                                                // as the "type" extra.
                                                type = 1;
                                                showShareDialog();
                                            } else {
                                                RegexUtil.showPermissionGuideDialog(GeRenXinXiActivity.this, "此功能需要相机以及文件权限");
                                            }
                                        });
                            }
                        }))
                        .show();
                break;
            //真实姓名
            case R.id.rl_gerenxinxi_zhenshixingming:
                intent = new Intent(mContext, ZhenShiXingMingActivity.class);
                intent.putExtra("realName", realName);
                startActivity(intent);
                break;
            case R.id.rl_wechat:
                // Uses the activity itself as context, unlike the other rows, which use the
                // application context.
                startActivity(new Intent(GeRenXinXiActivity.this, SetWeChatActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The avatar URL from the latest successful fetch; it stays empty until one arrives.
     */
    String imageUrl = "";

    //警告对话框，跳到设置页面
    private void showPermissionGuideDialog() {
        LayoutInflater setVisibleInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View viewVisible = setVisibleInflater.inflate(R.layout.permission_guide_dialog, null);
        TextView tv_permission_guide_set = (TextView) viewVisible.findViewById(R.id.pgd_set);
        TextView tv_permission_guide_cancel = (TextView) viewVisible.findViewById(R.id.pgd_cancel);
        TextView permission_guide_remark = viewVisible.findViewById(R.id.per_remark);
        permission_guide_remark.setText("在使用前，我们需要获取相机权限，读写设备上的照片及文件权限以确保该功能正常使用，请打开相应权限");
        // The dialog is shown first, and then the window content is replaced with viewVisible, the
        // inflated instance whose two buttons get listeners below; the view passed to setView is a
        // separate inflation.
        permissioGuidenDialog = new AlertDialog.Builder(GeRenXinXiActivity.this, R.style.Dialog).create();
        permissioGuidenDialog.setView(setVisibleInflater.inflate(R.layout.permission_guide_dialog, null));
        permissioGuidenDialog.show();
        // Back presses and outside taps cannot close the dialog, so only the two buttons close it.
        permissioGuidenDialog.setCancelable(false);
        Window window = permissioGuidenDialog.getWindow();
        window.setContentView(viewVisible);
        tv_permission_guide_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到应用详情界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package:" URI with this app's package name opens this app's page in the
                // system settings.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                permissioGuidenDialog.cancel();
            }
        });
        tv_permission_guide_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissioGuidenDialog.cancel();
            }
        });
    }


    //		个人信息
    private void getPerinformation() {
        // POST with both identity headers; the body is parsed twice, with fastjson reading Status
        // and Gson mapping the full body into PersionInfoBean.
        PostRequest headers = OkGo.post(UrlUtil.USERINFO_URL).
                headers("Access-Token", token);
        headers.headers("Access-Value", id).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();

                        // An empty body is ignored silently: no toast, and the views keep their
                        // earlier text.
                        if (!TextUtils.isEmpty(response.body())) {
                            String s = JSONObject.parseObject(response.body()).getString("Status");
                            // Only Status "1" updates the screen; any other status leaves the
                            // cached fields and views unchanged.
                            if (!TextUtils.isEmpty(s) && s.equals("1")) {
                                PersionInfoBean persionInfo = gson.fromJson(response.body(), PersionInfoBean.class);
                                PersionInfoBean.DataBean data = persionInfo.getData();
                                imageUrl = data.getOssImgUrl();//头像地址
                                nickname = data.getNickname();
                                realName = data.getRealName();
                                autograph = data.getAutograph();
                                // For example, isSex() returning true sets xingbie to "男", and the
                                // sex row then shows that label.
                                sex = data.isSex();
                                if (sex) {
                                    xingbie = "男";
                                } else {
                                    xingbie = "女";
                                }
                                // The null check covers the case where the response arrives before
                                // mContext has been assigned, and skips only the avatar load.
                                if (null != mContext) {
                                    // centerCrop fills the circular view, and the placeholder
                                    // stays visible until the remote image loads.
                                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.pic_touxiang);
                                    Glide.with(mContext).load(imageUrl).apply(options).into(headImage);
                                }

                                tv_gerenxinxi_nicheng.setText(nickname);
                                tv_gerenxinxi_zhenshixingming.setText(realName);
                                tv_gerenxinxi_xingbie.setText(xingbie);
                                tv_gerenxinxi_gexingqianming.setText(autograph);

                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or HTTP failure only shows a toast, and the previous values
                        // stay on screen.
                        Toast.makeText(GeRenXinXiActivity.this, "获取个人信息失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }


    //弹取相机，图库。。。。。。。。。。
    private void showShareDialog() {
        // A new Dialog is built on each call, with the popup layout as a bottom sheet.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(inflate);
        dialog.show();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_camera:
                        if (!isDestroyed()) {
                            // This branch checks only storage write access; the camera permission
                            // itself is requested later inside gotoCamera2 through Acp.
                            if (ContextCompat.checkSelfPermission(GeRenXinXiActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                // When access is missing, the flow continues in
                                // onRequestPermissionsResult under code 104 instead of here.
                                ActivityCompat.requestPermissions(GeRenXinXiActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                            } else {
                                gotoCamera2();
                            }
                        }
                        break;
                    case R.id.btn_photo:
                        if (!isDestroyed()) {
                            if (ContextCompat.checkSelfPermission(GeRenXinXiActivity.this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(GeRenXinXiActivity.this,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        READ_EXTERNAL_STORAGE_REQUEST_CODE);
                            } else {
                                // Skips launching the gallery if the activity is already
                                // finishing, because the result could not be delivered to a live
                                // screen.
                                if (!isFinishing()) {
                                    phoneImage();
                                }

                            }
                        }

                        break;
                    case R.id.btn_cancel:
                        Toast.makeText(GeRenXinXiActivity.this, "取消", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
                // Runs after every branch, so the sheet closes whichever button is tapped, even
                // while a permission prompt is still pending.
                dialog.dismiss();
            }
        };
        btn_camera = inflate.findViewById(R.id.btn_camera);
        btn_photo = inflate.findViewById(R.id.btn_photo);
        btn_cancel = inflate.findViewById(R.id.btn_cancel);
        btn_camera.setOnClickListener(listener);
        btn_photo.setOnClickListener(listener);
        btn_cancel.setOnClickListener(listener);
        // Zero decor padding, MATCH_PARENT width and BOTTOM gravity make the sheet span the screen
        // width along the bottom edge.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for a single permission, so only the first entry of grantResults is
        // checked; an empty array counts as a refusal and nothing follows.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera2();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!isFinishing()) {
                    phoneImage();
                }

            }
        }
    }

    /**
     * 打开手机图库
     */
    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        // ACTION_PICK on the external images collection is wrapped in a chooser, and the result
        // returns under REQUEST_PICK.
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(openAlbumIntent, "请选择图片"), REQUEST_PICK);
    }

    private void phoneImage() {
        // Opens the system gallery limited to images; PictureSelector delivers the choice through
        // the callback instead of onActivityResult.
        PictureSelector.create(this)
                .openSystemGallery(SelectMimeType.ofImage())
                .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first selected item is used, and its path string is parsed into
                        // the Uri handed to the crop screen.
                        Uri uri = Uri.parse(result.get(0).getPath());
                        gotoClipActivity(uri);
                    }

                    // Cancelling leaves the avatar and every field untouched.
                    @Override
                    public void onCancel() {

                    }
                });

    }

    private void gotoCamera2() {
        // Asks for CAMERA through Acp; the capture intent is built only in onGranted.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // The file is named from the current millisecond count, so every shot gets
                        // a new .jpg in the image folder of external storage.
                        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                            // When mContext is null, no EXTRA_OUTPUT is attached and the camera
                            // still starts.
                            if (mContext != null) {
                                // Without storage write access the insert is skipped, a toast is
                                // shown and the camera is not launched.
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    Toast.makeText(mContext, "请开启存储权限", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            }
                        } else {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                        }
                        startActivityForResult(intent, REQUEST_CAPTURE);

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // The toast lists the denied permission names, taken from the list's
                        // toString.
                        Toasty.normal(mContext, permissions.toString() + "权限拒绝").show();
                    }
                });
    }

    /**
     * Same capture flow as gotoCamera2, but without the Acp camera request; it checks isDestroyed
     * and uses this activity as the context.
     */
    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,通过MediaStore获取Uri
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
            if (!isDestroyed()) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请开启存储权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //调用相机后返回
        if (requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK) {
            // The crop screen receives a file Uri for tempFile, whose path is also the DATA path
            // of the MediaStore row given to the camera on Android N and later.
            gotoClipActivity(Uri.fromFile(tempFile));
        }
    }

    /**
     * 打开截图界面
     *
     * @param uri
     */
    public void gotoClipActivity(Uri uri) {
        // A null Uri returns early without starting the crop screen.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        // Forwards the type set before the sheet opened, and the image travels as the intent data.
        intent.putExtra("type", type);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }


}
