/*
 * Renders a room's chat history in a RecyclerView, one message per row, and every row holds both a
 * received bubble and a sent bubble. onBindViewHolder reads the message's role and shows one side:
 * roles 0 and 1 use the teacher side with the teacher avatar, and role 2 uses the student side
 * with the student avatar. Before either side is filled, getFace turns emoticon codes in the text
 * into inline images from the app's assets. Glide loads the avatar with a center crop and a
 * placeholder.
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
import com.caldevia.JapanVillage.bean.RoomChatDataBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  聊天记录 房间详情
 */
public class RoomChatDataRecyclerViewAdapter extends RecyclerView.Adapter<RoomChatDataRecyclerViewAdapter.ViewHolder> {

    /**
     * The context serves both Glide requests and asset reads for face images. The list is the
     * caller's and is indexed by adapter position.
     */
    Context mContext;
    List<RoomChatDataBean.DataBean> mRoomChatDatalist;
    public RoomChatDataRecyclerViewAdapter(Context context, List<RoomChatDataBean.DataBean> RoomChatDatalist){
        mContext = context;
        mRoomChatDatalist = RoomChatDatalist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the RecyclerView's
        // layout parameters while the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roomchatdata_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //2是学生自己的消息，0或1是老师的消息
        //获取角色身份 msg type time
        int role = mRoomChatDatalist.get(position).getRole();
        int type = mRoomChatDatalist.get(position).getType();
        String msg = mRoomChatDatalist.get(position).getMsg();
        String time = mRoomChatDatalist.get(position).getTime();
        String nickname = mRoomChatDatalist.get(position).getNickname();
        String ossteacherImg = mRoomChatDatalist.get(position).getOssteacherImg();
        String ossstudentImg = mRoomChatDatalist.get(position).getOssstudentImg();
        //如果消息带表情包 则进行转换
        SpannableStringBuilder sb = getFace(msg);
            //如果是老师的消息
            if (role == 0){
                // Both bubbles sit in each row, so each branch sets both visibilities. Without
                // that, a recycled row that last showed the other side would show two bubbles.
                holder.ll_receive.setVisibility(View.VISIBLE);
                holder.ll_send.setVisibility(View.GONE);
                //设置消息
                holder.tv_receive.setText(sb);
                //加载头像
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.def_home_banner);
                Glide.with(mContext)
                        .load(ossteacherImg)
                        .apply(options)
                        .into(holder.item_roomchatdata_teacher_touxiang);
                //设置老师昵称
                holder.item_roomchatdata_teacher_name.setText(nickname);
                holder.item_roomchatdata_teacher_time.setText(time);

            }else if (role == 2){
                holder.ll_receive.setVisibility(View.GONE);
                holder.ll_send.setVisibility(View.VISIBLE);
                //设置消息
                holder.tv_send.setText(sb);
                //加载头像
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.def_home_banner);
                Glide.with(mContext)
                        .load(ossstudentImg)
                        .apply(options)
                        .into(holder.item_roomchatdata_student_touxiang);
                //设置学生昵称
                holder.item_roomchatdata_student_name.setText(nickname);
                holder.item_roomchatdata_student_time.setText(time);
            }else if(role == 1){
                holder.ll_receive.setVisibility(View.VISIBLE);
                holder.ll_send.setVisibility(View.GONE);
                //设置消息
                holder.tv_receive.setText(sb);
                //加载头像
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.def_home_banner);
                Glide.with(mContext)
                        .load(ossteacherImg)
                        .apply(options)
                        .into(holder.item_roomchatdata_teacher_touxiang);
                //设置老师昵称
                holder.item_roomchatdata_teacher_name.setText(nickname);
                holder.item_roomchatdata_teacher_time.setText(time);
            }

    }

    /**
     * Scans for codes of the form "[em_" plus one digit plus "]" and lays an image span over each.
     * For "hi[em_3]" the match covers indexes 2 to 8, and the brackets are trimmed to give "em_3".
     * "face/em_3.png" is then read from assets, decoded and set as a span over those six
     * characters, leaving the underlying text unchanged.
     */
    private SpannableStringBuilder getFace(String msg) {
        SpannableStringBuilder sb = new SpannableStringBuilder(msg);
        // A two-digit code such as "[em_12]" does not match, since exactly one digit is allowed
        // between the prefix and the closing bracket.
        String regex = "(\\[em_)\\d{1}(\\])";
        Pattern pattern = Pattern.compile(regex);// 匹配的模式
        Matcher m = pattern.matcher(msg);
        while (m.find()) {
            int tempStart = m.start();
            int tempEnd = m.end();
            String faceName = m.group();
            String tempText = faceName.substring(1, faceName.length() - 1) + ".png";
            // Try-with-resources closes the stream after decoding. If the asset cannot be opened,
            // the exception is printed, that code stays as plain text, and later codes are still
            // tried.
            try (InputStream is = mContext.getAssets().open("face/" + tempText)) {
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                MyIm imageSpan = new MyIm(mContext, bitmap);
                sb.setSpan(imageSpan, tempStart, tempEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb;
    }

    @Override
    public int getItemCount() {
        // The count is the list size, so the list must be non-null.
        return mRoomChatDatalist.size();
    }

    /**
     * Looks up all ten views once when the row is created, so each bind only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_receive;
        private final LinearLayout ll_send;
        private final TextView tv_receive;
        private final TextView tv_send;
        private final CircleImageView item_roomchatdata_teacher_touxiang;
        private final TextView item_roomchatdata_teacher_name;
        private final TextView item_roomchatdata_teacher_time;
        private final CircleImageView item_roomchatdata_student_touxiang;
        private final TextView item_roomchatdata_student_name;
        private final TextView item_roomchatdata_student_time;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_receive = (LinearLayout) itemView.findViewById(R.id.ll_receive);
            ll_send = (LinearLayout) itemView.findViewById(R.id.ll_send);
            tv_receive = (TextView) itemView.findViewById(R.id.tv_receive);
            tv_send = (TextView) itemView.findViewById(R.id.tv_send);
            item_roomchatdata_teacher_touxiang = (CircleImageView) itemView.findViewById(R.id.item_roomchatdata_teacher_touxiang);
            item_roomchatdata_teacher_name = (TextView) itemView.findViewById(R.id.item_roomchatdata_teacher_name);
            item_roomchatdata_teacher_time = (TextView) itemView.findViewById(R.id.item_roomchatdata_teacher_time);
            item_roomchatdata_student_touxiang = (CircleImageView) itemView.findViewById(R.id.item_roomchatdata_student_touxiang);
            item_roomchatdata_student_name = (TextView) itemView.findViewById(R.id.item_roomchatdata_student_name);
            item_roomchatdata_student_time = (TextView) itemView.findViewById(R.id.item_roomchatdata_student_time);
        }
    }
}
