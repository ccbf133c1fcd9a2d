/*
 * Plays a list of radio programs streamed from URLs through one static MediaPlayer, as an Android
 * service that can be both started and bound. refeshMusicList parses the server JSON into the
 * static musicList. playMusic or playMusic2 then reset the player, prepare it synchronously, start
 * it, flag the item as playing, serialize the whole list into mMusicJson and broadcast the
 * position. When a track ends, the completion listener picks the next one according to Mode.
 * playOrPause, stop and play move between the states kept in currStatus. Bound clients reach the
 * instance through MyBinder, and because the player and list are static, every instance shares
 * them.
 */
package com.caldevia.JapanVillage.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.caldevia.JapanVillage.bean.DianTaiBoFangListBean;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//播放网络音乐


public class MusicService extends Service {
    /**
     * These codes are stored in currStatus; STOP and PAUSE decide what play() and playOrPause()
     * must do before they call start().
     */
    private static final  int  UNPLAY = -1;
    private static final  int  STOP = 2;
    public static int currStatus =  UNPLAY;   //当前状态，-1未播放；1暂停；2停止；3播放中；4播放完成
    private static final int PLAYING = 3;

    private static final int PAUSE = 1;

    private static final int  PLAYCOM = 4;

    /**
     * onBind hands this out, and its getService is how bound clients reach the playback methods.
     */
    public MyBinder binder = new MyBinder();

    String url ="https://uat.audio.example/upload/video/20180823/6367062130421853956994272.mp3";
    String url2 ="https://uat.audio.example/upload/video/20180907/6367193486398488286125988.mp3";

    /**
     * Holds the RadioList array from the last successful parse; each refresh call overwrites it.
     */
    private static JSONArray mRadioList;
    /**
     * Static, so all instances and every caller share one list; both refresh methods return this
     * same object, so callers see its later in-place changes.
     */
    private static List<DianTaiBoFangListBean.DataBean.RadioListBean> musicList = new ArrayList<>();
    /**
     * The item last loaded by playMusic or playMusic2; stop() reuses its URL as the player's data
     * source.
     */
    private DianTaiBoFangListBean.DataBean.RadioListBean currMusic;

    //当前正在播放的音乐下标

    public static int currIndex = -1;
    //音乐播放类
    public static MediaPlayer mediaPlayer;
    /*播放模式：顺序播放、单曲循环、随机播放*/
    public static final int OPER_PREVIOUS = -1;
    /**
     * These are operCode values for playNew: -1 steps back and 1 steps forward.
     */
    public static final int OPER_NEXT = 1;
    /**
     * playNew compares currMode with these, while track completion reads the separate Mode field.
     */
    public static final int SINGLE_RECICLE = 2;
    public static final int RADOM = 3;
    /*当前播放模式*/
    private int currMode = MENU_RECICLE;
    /*列表循环*/
    public static final int MENU_RECICLE=1;
    /**
     * Set to false each time a track starts playing.
     */
    public static boolean tag;
    /**
     * Read when a track completes: 0 moves to the next item and wraps to the first, 1 replays
     * currIndex, and 2 picks a random index; any other value stops after the track.
     */
    public static int Mode=0;
    /**
     * The whole list with status 1, serialized by Gson after each successful start; onStartCommand
     * broadcasts it again.
     */
    public static String mMusicJson;
    public static String musicname;
    /**
     * Holds the next index for Mode 0; it is an instance field so the anonymous listener can
     * assign it.
     */
    public int XinIndex = 0;


    /**
     * Only the first instance creates the player, or a later one after release() or onDestroy
     * cleared it; every constructor call still installs its own completion listener, replacing the
     * earlier one.
     */
    public MusicService() {
        //初始化音乐播放
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        //一首歌播放结束，通过各种模式自动播放下一首歌(列表顺序播放、单曲循环、随机播放)
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The status is marked complete first; playMusic2 changes it to PLAYING only if
                // the next track starts.
                currStatus = PLAYCOM;
                if (Mode == 0) {
                    // Example: with 5 items and currIndex 4, XinIndex becomes 5 and wraps to 0, so
                    // the list loops.
                    XinIndex = currIndex + 1;
                    if (XinIndex >= musicList.size()) {
                        XinIndex = 0;
                    }
                    try {
                        // Checking size before get(currIndex) keeps an empty list from throwing;
                        // the old item's flag is cleared before the new one is set.
                        if (musicList.size() > 0) {
                            musicList.get(currIndex).setIsPlaying(false);
                            playMusic2(XinIndex, MusicService.this);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (Mode == 1) {
                    try {
                        // playMusic2 resets the player and prepares the same URL again.
                        playMusic2(currIndex, MusicService.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (Mode == 2) {
                    // The random index falls in [0, size) and can equal currIndex, which replays
                    // the same track.
                    int nextInt2 = new Random().nextInt(musicList.size());
                    try {
                        musicList.get(currIndex).setIsPlaying(false);
                        playMusic2(nextInt2, MusicService.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * 播放或者暂停
     */

    public void playOrPause() {
        // Toggles on isPlaying and records PAUSE or PLAYING in currStatus.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currStatus = PAUSE;
        }else{
            try {
                // A stopped player has only its source set, so it is prepared again first.
                if (currStatus == STOP) {
                    mediaPlayer.prepare();
                }
                mediaPlayer.start();
                currStatus = PLAYING;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Leaves the player reset with the current track as its source, for play() to prepare.
     * currStatus becomes STOP and errors are only printed.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            currStatus = STOP;
            try {
                mediaPlayer.reset();
                // When no track has been played yet, the url field is used as the source instead.
                mediaPlayer.setDataSource(currMusic != null ? currMusic.getMp3Url() : url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Unlike release(), this leaves currStatus as it was.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String json=null;
        String mp3Url1=null;
        int itemposition=0;
        if(intent!=null){
             json = intent.getStringExtra("json");
             mp3Url1 = intent.getStringExtra("mp3Url1");
             itemposition = intent.getIntExtra("itemposition",0);
        }

         // The playing broadcast goes out only when the player reports that it is playing.
         if(mediaPlayer.isPlaying()){
             FaSongShiFouBoFangGuangBo();
         }
        //在子线程中发送当前播放位置的广播
        try {
            // The position broadcast is sent from a new thread using currIndex and the last
            // mMusicJson; it is skipped while mMusicJson is still null, before any track has
            // started.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FaSongBoFangPositionGuangBo(currIndex,mMusicJson);
                }
            }).start();
        }catch (Exception e){
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void FaSongShiFouBoFangGuangBo(){
        Intent intent = new Intent();//创建Intent对象
        intent.setAction("diantaizhengzaibofang");//diantaizhengzaibofang
        intent.putExtra("name", "diantaizhengzaibofang");
        sendBroadcast(intent);
    }

    public void release() {
        // The shared player is released here and the field is cleared.
        mediaPlayer.release();//销毁资源到空闲状态
        // Once the field is null, later playback calls need a new service instance, whose
        // constructor creates a fresh player.
        mediaPlayer = null;
        currStatus = UNPLAY;//更改当前状态
    }
    /*选择播放模式*/
    public static void changeMode(int position) {
        // The new value takes effect the next time a track completes.
        Mode = position;
    }

    /**
     * Rebuilds the shared list in place from Data.RadioList, with every item starting as not
     * playing. Bad JSON or a missing key is caught and printed; items added before the failure
     * stay, and the list is returned either way.
     */
    public static List<DianTaiBoFangListBean.DataBean.RadioListBean> refeshMusicList(String musicJson) {
        try {
            JSONObject jsonObject = new JSONObject(musicJson);
            JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
            mRadioList = jsonObject1.getJSONArray("RadioList");
            // The list is cleared only after Data.RadioList has been found, so JSON that lacks it
            // leaves the old list untouched.
            if (musicList.size() > 0) { //刷新播放列表
                musicList.clear();//清空集合数据
            }
            for(int i = 0;i<mRadioList.length();i++){
                JSONObject jsonObject2 = mRadioList.getJSONObject(i);
                int id = jsonObject2.getInt("Id");
                String programName = jsonObject2.getString("ProgramName");
                String mp3Url = jsonObject2.getString("Mp3Url");
                String timeLength = jsonObject2.getString("TimeLength");
                String isActive = jsonObject2.getString("IsActive");
                String createTime = jsonObject2.getString("CreateTime");
                int playbackNum = jsonObject2.getInt("PlaybackNum");

                DianTaiBoFangListBean.DataBean.RadioListBean musicBean = new DianTaiBoFangListBean.DataBean.RadioListBean();
                musicBean.setId(id);
                musicBean.setProgramName(programName);
                musicBean.setMp3Url(mp3Url);
                musicBean.setTimeLength(timeLength);
                musicBean.setIsActive(isActive);
                musicBean.setCreateTime(createTime);
                musicBean.setPlaybackNum(playbackNum);
                musicBean.setIsPlaying(false);
                musicList.add(musicBean);
            }
            Log.d("ContentValues", "搜到" + musicList.size() + "首歌");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return musicList;
    }

    /**
     * Parses and rebuilds the shared list exactly as refeshMusicList does.
     */
    public static List<DianTaiBoFangListBean.DataBean.RadioListBean> refeshMusicList2(String musicJson) {
        try {
            JSONObject jsonObject = new JSONObject(musicJson);
            JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
            mRadioList = jsonObject1.getJSONArray("RadioList");
            if (musicList.size() > 0) { //刷新播放列表
                musicList.clear();//清空集合数据
            }
            for(int i = 0;i<mRadioList.length();i++){
                JSONObject jsonObject2 = mRadioList.getJSONObject(i);
                int id = jsonObject2.getInt("Id");
                String programName = jsonObject2.getString("ProgramName");
                String mp3Url = jsonObject2.getString("Mp3Url");
                String timeLength = jsonObject2.getString("TimeLength");
                String isActive = jsonObject2.getString("IsActive");
                String createTime = jsonObject2.getString("CreateTime");
                int playbackNum = jsonObject2.getInt("PlaybackNum");

                DianTaiBoFangListBean.DataBean.RadioListBean musicBean = new DianTaiBoFangListBean.DataBean.RadioListBean();
                musicBean.setId(id);
                musicBean.setProgramName(programName);
                musicBean.setMp3Url(mp3Url);
                musicBean.setTimeLength(timeLength);
                musicBean.setIsActive(isActive);
                musicBean.setCreateTime(createTime);
                musicBean.setPlaybackNum(playbackNum);
                musicBean.setIsPlaying(false);
                musicList.add(musicBean);
            }
            Log.d("ContentValues", "搜到" + musicList.size() + "首歌");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return musicList;
    }

    /**
     * 播放音乐
     *
     * @param musicPo
     * @throws IllegalArgumentException
     * @throws SecurityException
     * @throws IllegalStateException
     * @throws IOException
     */
    public void playMusic(int musicPo, Context mContext) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
        //获取音乐网络播放地址
        currMusic = musicList.get(musicPo);
        // An index outside the list makes get throw before the player is touched; failures from
        // reset, setDataSource, prepare or start propagate and leave currIndex and currStatus
        // unchanged.
        String musicUrl = currMusic.getMp3Url();
        String musicName = currMusic.getProgramName();
        //音频来源：网络
        mediaPlayer.reset();
        mediaPlayer.setDataSource(musicUrl);
        // prepare() is synchronous, so the calling thread waits while the network stream buffers.
        mediaPlayer.prepare();
        mediaPlayer.start();

        currIndex = musicPo;
        musicname = musicName;
        currStatus = PLAYING;
        tag = false;
        // Only the new item's flag is set here; clearing the previous item's flag is left to the
        // caller.
        currMusic.setIsPlaying(true);
        musicList.set(musicPo, currMusic);
        //发广播
        DianTaiBoFangListBean musicPos = new DianTaiBoFangListBean();
        musicPos.setStatus(1);
        DianTaiBoFangListBean.DataBean dataBean = new DianTaiBoFangListBean.DataBean();
        dataBean.setRadioList(musicList);
        musicPos.setData(dataBean);
        Gson gson = new Gson();
        mMusicJson =gson.toJson(musicPos);
        if(mContext!=null){
            FaSongBoFangPositionGuangBo(musicPo,mContext,musicName, mMusicJson);
        }
    }

    public void playMusic2(int musicPo, Context mContext) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
       // Unlike playMusic, a null context returns before anything changes.
       if(mContext==null){
           return;
       }
        if(musicList==null){
           return;
        }
        // Example: with 3 items, musicPo 3 does nothing and returns without error; musicPo must
        // not be negative, because a negative value passes this check and get then throws.
        if(musicList.size()>musicPo){
            currMusic = musicList.get(musicPo);
            String musicUrl = currMusic.getMp3Url();
            String musicName = currMusic.getProgramName();

            String musicUrl2 = ServerUrlUtils.SERVER_URL;
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(musicUrl);
                // Returning false lets MediaPlayer call the completion listener after an error, so
                // the Mode-based advance also runs then.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {

                        return false;
                    }
                });
                mediaPlayer.prepare();
                mediaPlayer.start();
            }catch (Exception ex){
                ex.printStackTrace();
                // The failed track still becomes the current one, so next and previous move on
                // from it.
                currIndex = musicPo;
                return;
            }

            // Runs only when prepare and start succeeded.
            currIndex = musicPo;
            currStatus = PLAYING;
            musicname = musicName;
            tag = false;
            currMusic.setIsPlaying(true);
            musicList.set(musicPo, currMusic);
            //发广播
            DianTaiBoFangListBean musicPos = new DianTaiBoFangListBean();
            musicPos.setStatus(1);
            DianTaiBoFangListBean.DataBean dataBean = new DianTaiBoFangListBean.DataBean();
            dataBean.setRadioList(musicList);
            musicPos.setData(dataBean);
            Gson gson = new Gson();
            mMusicJson =gson.toJson(musicPos);

            // State is updated before the broadcast, and a failure while sending is only printed;
            // the state is not rolled back.
            if(mContext!=null){
                try {
                    FaSongBoFangPositionGuangBo(musicPo,mContext,musicName, mMusicJson);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }



    }

    private void FaSongBoFangPositionGuangBo(int musicPo, Context mContext,String musicname,String mMusicJson){
        // Nothing is sent unless both the program name and the JSON are non-empty.
        if(TextUtils.isEmpty(musicname) ||TextUtils.isEmpty(mMusicJson) ){
            return;
        }
        Intent intent = new Intent();//创建Intent对象
        intent.setAction("diantaizhengzaibofangdeposition");
        intent.putExtra("musicnameprogramName", musicname);
        intent.putExtra("BoFangPosition", musicPo);
        intent.putExtra("mMusicJson", mMusicJson);
        if(mContext!=null){
            mContext.sendBroadcast(intent);
        }

    }

    /**
     * Sends through the service's own context and leaves out the program-name extra.
     */
    private void FaSongBoFangPositionGuangBo(int musicPo,String mMusicJson){
        if(TextUtils.isEmpty(mMusicJson) ){
            return;
        }
        Intent intent = new Intent();//创建Intent对象
        intent.setAction("diantaizhengzaibofangdeposition");
        intent.putExtra("BoFangPosition", musicPo);
        intent.putExtra("mMusicJson", mMusicJson);
        sendBroadcast(intent);

    }

    public void play() throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
        // With an empty list, play does nothing.
        if (musicList.size() > 0) {
            // Only PAUSE and STOP resume playback; UNPLAY, PLAYING and PLAYCOM return without
            // touching the player.
            switch (currStatus) {
                case PAUSE://如果音乐暂停
                    break;
                case STOP://如果音乐停止
                    // After stop() the player holds only a data source, so it must be prepared
                    // before start; seekTo(0) restarts the track from the beginning.
                    mediaPlayer.prepare();
                    mediaPlayer.seekTo(0);
                    break;
                default:
                    return;
            }
            mediaPlayer.start();
            currStatus = PLAYING;
        }
    }

    public void playNew(int operCode, Context mContext) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
        if(mContext==null){
            return;
        }
        // moveTo stays 0 for any operCode other than OPER_PREVIOUS or OPER_NEXT, so list mode then
        // jumps to the first item.
        int moveTo = 0;
        if (musicList.size() > 0) {
            //切换播放的位置
            switch (currMode) {
                case MENU_RECICLE: {
                    if (operCode == OPER_PREVIOUS) {//上一首
                        // Example: with 4 items and currIndex 0, previous gives -1, which wraps to
                        // 3; with currIndex -1, before anything has played, next gives 0.
                        moveTo = currIndex - 1;
                        if (moveTo < 0) {
                            moveTo = musicList.size() - 1;
                        }
                    } else if (operCode == OPER_NEXT) {//下一首
                        moveTo = currIndex + 1;
                        if (moveTo >= musicList.size()) {
                            moveTo = 0;
                        }
                    }
                    // Clears the flag only when a track has been played.
                    if (currIndex >= 0) {
                        musicList.get(currIndex).setIsPlaying(false);
                    }
                    playMusic2(moveTo, mContext);
                    break;
                }
                case SINGLE_RECICLE://单曲循环
                    // Replays currIndex through playMusic2 without clearing any playing flag
                    // first.
                    playMusic2(currIndex, mContext);
                    break;
                case RADOM:
                    // The random index falls in [0, size) and may repeat the current track.
                    playMusic2( new Random().nextInt(musicList.size()), mContext);//随机播放
                    break;
                default:
                    break;
            }
        }
    }




    /**
     * Calls made through the returned instance are plain method calls within the client's process.
     */
    public class MyBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

}
