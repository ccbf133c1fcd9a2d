/*
 * Renders a chat history as a RecyclerView list. Each message picks one of two bubbles in a shared
 * row: the received side for roles 0 and 1, the sent side for role 2, each with avatar, nickname
 * and time. Message text passes through getFace, which turns emoticon markers into inline images
 * read from the app's assets. The list is held by reference, so the caller edits it and notifies
 * the adapter, and getItemCount reads its size each time.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.eduhdsdk.ui.view.MyIm;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.VideoPlayBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoPlayAdapter extends RecyclerView.Adapter<VideoPlayAdapter.ViewHolder> {

    Context mContext;
    /**
     * The same list instance the caller passed in; the constructor stores it without copying.
     */
    List<VideoPlayBean.DataBean.ChatsBean> mRoomChatDatalist;

    public VideoPlayAdapter(Context context, List<VideoPlayBean.DataBean.ChatsBean> mRoomChatDatalist) {
        this.mContext = context;
        this.mRoomChatDatalist = mRoomChatDatalist;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //生成视图
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roomchatdata_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        int id = mRoomChatDatalist.get(position).getRole();  //0老师  2学生  1班主任
        int type=mRoomChatDatalist.get(position).getType();
        String msg = mRoomChatDatalist.get(position).getMsg();//内容
        String time = mRoomChatDatalist.get(position).getTime();//时间
        String nickname = mRoomChatDatalist.get(position).getNickname();//昵称
        String ossteacherImg = mRoomChatDatalist.get(position).getOssteacherImg();//老师头像
        String ossstudentImg = mRoomChatDatalist.get(position).getOssstudentImg();//学生头像


        // Built once before branching, so every role shows the same emoticon-processed text.
        SpannableStringBuilder stringBuilder=getFace(msg);
        // Each branch shows one bubble and hides the other, which matters because a row can be
        // recycled between roles. A role other than 0, 1 or 2 changes nothing, so the row keeps
        // the previous message's content.
        if (id == 0) {
            holder.ll_receive.setVisibility(View.VISIBLE);
            holder.ll_send.setVisibility(View.GONE);

            holder.tv_receive.setText(stringBuilder);

            // centerCrop fills the circular avatar, and the placeholder shows while the image
            // loads.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.def_home_banner);
            Glide.with(mContext).
                    load(ossteacherImg)
                    .apply(options)
                    .into(holder.item_roomchatdata_teacher_touxiang);
            holder.item_roomchatdata_teacher_name.setText(nickname);
            holder.item_roomchatdata_teacher_time.setText(time);


        } else if (id == 2) {
            holder.ll_receive.setVisibility(View.GONE);
            holder.ll_send.setVisibility(View.VISIBLE);
            holder.tv_send.setText(stringBuilder);

            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.def_home_banner);
            Glide.with(mContext).
                    load(ossstudentImg)
                    .apply(options)
                    .into(holder.item_roomchatdata_student_touxiang);
            holder.item_roomchatdata_student_name.setText(nickname);
            holder.item_roomchatdata_student_time.setText(time);
        } else if (id == 1) {
            holder.ll_receive.setVisibility(View.VISIBLE);
            holder.ll_send.setVisibility(View.GONE);
            holder.tv_receive.setText(stringBuilder);

            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.def_home_banner);
            Glide.with(mContext).
                    load(ossteacherImg)
                    .apply(options)
                    .into(holder.item_roomchatdata_teacher_touxiang);
            holder.item_roomchatdata_teacher_name.setText(nickname);
            holder.item_roomchatdata_teacher_time.setText(time);
        }
    }

    /**
     * Returns a builder over the whole message with an image span on each recognised marker; all
     * other text stays as it is.
     */
    private SpannableStringBuilder getFace( String content)
    {
        SpannableStringBuilder spannableStringBuilder_count=new SpannableStringBuilder(content);

        //匹配 [em_1] 这样的表情标记
        Pattern pattern = Pattern.compile("(\\[em_)\\d{1}(\\])");
        // The pattern accepts exactly one digit, so [em_5] matches while [em_12] stays plain text.
        Matcher matcher = pattern.matcher(content);
        while(matcher.find())
        {
            String key = matcher.group();
            try
            {
                //去掉首尾的 [ ]
                key = key.substring(1, key.length() - 1)+".png";
                // For the match [em_5] the key becomes em_5.png, and the asset face/em_5.png is
                // opened.
                InputStream is = mContext.getAssets().open("face/" + key);
                // 获取图片
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                // The span covers the marker's exact start and end, so the image replaces the
                // whole marker. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
                // the span.
                spannableStringBuilder_count.setSpan(new MyIm(mContext, bitmap), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            catch(Exception e)
            {
                // A missing or unreadable asset is only printed. That marker keeps its plain text,
                // and later markers are still processed.
                e.printStackTrace();
            }
        }
        return spannableStringBuilder_count;
    }


    @Override
    public int getItemCount() {
        return mRoomChatDatalist.size();
    }

    /**
     * Looks up every view once per row, so binding never calls findViewById again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_receive;
        private final LinearLayout ll_send;
        private final TextView tv_receive;
        private final TextView tv_send;
        private final CircleImageView item_roomchatdata_teacher_touxiang;//老师头像
        private final TextView item_roomchatdata_teacher_name;//老师名字
        private final TextView item_roomchatdata_teacher_time;//老师时间
        private final CircleImageView item_roomchatdata_student_touxiang;//学生头像
        private final TextView item_roomchatdata_student_name;//学生名字
        private final TextView item_roomchatdata_student_time;//学生时间


        public ViewHolder(View itemView) {
            super(itemView);
            ll_receive = itemView.findViewById(R.id.ll_receive);
            ll_send = itemView.findViewById(R.id.ll_send);
            tv_receive = itemView.findViewById(R.id.tv_receive);
            tv_send = itemView.findViewById(R.id.tv_send);
            item_roomchatdata_teacher_touxiang = itemView.findViewById(R.id.item_roomchatdata_teacher_touxiang);
            item_roomchatdata_teacher_name = itemView.findViewById(R.id.item_roomchatdata_teacher_name);
            item_roomchatdata_teacher_time = itemView.findViewById(R.id.item_roomchatdata_teacher_time);
            item_roomchatdata_student_touxiang = itemView.findViewById(R.id.item_roomchatdata_student_touxiang);
            item_roomchatdata_student_name = itemView.findViewById(R.id.item_roomchatdata_student_name);
            item_roomchatdata_student_time = itemView.findViewById(R.id.item_roomchatdata_student_time);



        }
    }
}
