/*
 * RecyclerView adapter for a radio program list. Each row shows the program name, duration and
 * play count. Tapping a row posts a play-count increment to the server and starts
 * DianTaiBoFangActivity2 with the playlist id and the tapped position. The token and id given to
 * the constructor are sent as request headers, and the list is read by reference, so the caller
 * owns updates and must notify.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.DianTaiBoFangActivity2;
import com.caldevia.JapanVillage.bean.DianTaiBoFangListBean;
import com.caldevia.JapanVillage.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DianTaiBoFangListAdapter2 extends RecyclerView.Adapter<DianTaiBoFangListAdapter2.ViewHolder>{

    Context mContext;
    List<DianTaiBoFangListBean.DataBean.RadioListBean> radioLists;
    /**
     * The token is sent as the Access-Token header on the play-count request.
     */
    private String token;
    /**
     * This id is sent as the Access-Value header. The id local variables in onBindViewHolder and
     * the click handler shadow this field.
     */
    private String id;
    /**
     * The playlist id is passed unchanged to the player activity as "bofanglistID".
     */
    private int bofanglistID;
    /**
     * Set to the tapped index just before the activity starts, then sent as "itemposition".
     */
    private int itemposition;

    Map<String, Object> item = new HashMap<>();
    /**
     * This list grows by one entry on every row click, and each entry is the same item map.
     */
    private List<Map<String,Object>> musicList = new ArrayList<Map<String, Object>>();


    public DianTaiBoFangListAdapter2(Context mContext, List<DianTaiBoFangListBean.DataBean.RadioListBean> radioLists,String token,String id,int bofanglistID) {
        this.mContext = mContext;
        this.radioLists = radioLists;
        this.token = token;
        this.id = id;
        this.bofanglistID = bofanglistID;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_diantaibofanglist, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        String programName = radioLists.get(i).getProgramName();
        int id = radioLists.get(i).getId();
        String mp3Url = radioLists.get(i).getMp3Url();
        String timeLength = radioLists.get(i).getTimeLength();
        String createTime = radioLists.get(i).getCreateTime();
        // parseInt throws NumberFormatException during binding if isActive is null or not a
        // numeric string.
        int isActive = Integer.parseInt(radioLists.get(i).getIsActive());
        int playbackNum = radioLists.get(i).getPlaybackNum();
        viewHolder.item_tv_diantaibofanglist_programname.setText(programName);
        viewHolder.item_tv_diantaibofanglist_timelength.setText(timeLength);
        viewHolder.item_tv_diantaibofanglist_bofangliang.setText(String.valueOf(playbackNum));


        // The index i is captured per bind. The click re-reads the program at that index when the
        // tap happens.
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = radioLists.get(i).getId();

                // The request is asynchronous, so the activity starts without waiting for the
                // count update or its result.
                AddPlayBackNum(id);//增加播放量
                itemposition=i;
                String mp3Url2 = radioLists.get(i).getMp3Url();

                Intent intent = new Intent(mContext, DianTaiBoFangActivity2.class);

                // Every pass writes the same key, "mp3Url2", so afterwards the shared map holds
                // only the last program's URL.
                for (int j = 0; j < radioLists.size(); j++) {
                    String mp3Url1 = radioLists.get(j).getMp3Url();
                    item.put("mp3Url2",mp3Url1);
                }

                musicList.add(item);
                // The intent carries only the playlist id and the position. Neither musicList nor
                // any URL goes into it.
                intent.putExtra("bofanglistID", bofanglistID);
                intent.putExtra("itemposition", itemposition);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * 电台点击播放后，数量增加
     */
    private void AddPlayBackNum(int id) {
        // Posts the program id as the "Id" form parameter. A successful response body is only
        // logged, and errors go to the base callback handling.
        PostRequest request = OkHttpUtils.post("https://app-server.example/rbg/api/AppRadioStation/AddPlayBackNum")
                .headers("Access-Token", token)
                .headers("Access-Value", this.id)
                .params("Id", id);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("点击后，播放数增加--" + s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    public int getItemCount() {
        return radioLists.size();
    }

    /**
     * Looks up the four row views once per inflated view, so binding never calls findViewById
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        private final LinearLayout ll_item;
        private final TextView item_tv_diantaibofanglist_programname;
        private final TextView item_tv_diantaibofanglist_bofangliang;
        private final TextView item_tv_diantaibofanglist_timelength;

        public ViewHolder(View view) {
            super(view);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            item_tv_diantaibofanglist_programname = (TextView) view.findViewById(R.id.item_tv_diantaibofanglist_programname);
            item_tv_diantaibofanglist_bofangliang = (TextView) view.findViewById(R.id.item_tv_diantaibofanglist_bofangliang);
            item_tv_diantaibofanglist_timelength = (TextView) view.findViewById(R.id.item_tv_diantaibofanglist_timelength);
        }
    }
}
