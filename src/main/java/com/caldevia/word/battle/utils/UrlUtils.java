/*
 * Endpoint addresses for word battles, each a fixed path appended to the shared server base. The
 * constants fall into groups by server area: home and user info, fight records, rankings, practice
 * questions and the wrong-word book. Callers pick one and post a JSON body to it.
 */
package com.caldevia.word.battle.utils;

import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;

/**
 * 单词对战接口
 * Each constant is built once from SERVER_URL when this class is loaded.
 */

public class UrlUtils {

    /**
     * 是否已添加顾问微信（Data 为 true 时直接退出），与五十音 getWechatState 同一接口
     */
    public final static String GetUserWechatUrl = ServerUrlUtils.SERVER_URL+"/rbg/api/WechatDrainage/WechatIsAdded";

    /**
     * 对战首页
     */
    public final static String GetFirstFightHomeData = ServerUrlUtils.SERVER_URL+"/api/Fight/App/FightIndex/GetFirstFightHomeData";
    public final static String GetFightHomeData = ServerUrlUtils.SERVER_URL+"/api/Fight/App/FightIndex/GetFightHomeData";//入围赛首页
    public final static String ClickCard = ServerUrlUtils.SERVER_URL+"/api/Fight/App/FightIndex/ClickCard";//领取卡片
    public final static String IsAttendExperience = ServerUrlUtils.SERVER_URL+"/api/Fight/App/FightIndex/IsAttendExperience";//是否参加体验
    /**
     * QualifyingPresenter posts to this endpoint.
     */
    public final static String GetFightUserInfo = ServerUrlUtils.SERVER_URL+"/api/Fight/App/FightIndex/GetFightUserInfo";//对战页本人信息（头像、段位、道具卡数）
    /**
     * FriendVsfriendPresenter posts to this endpoint.
     */
    public final static String GetInviteFriendInfo = ServerUrlUtils.SERVER_URL+"/api/Fight/App/FightIndex/GetInviteFriendInfo";//好友对战邀请信息

    /**
     * 对战结果与记录
     */
    public final static String GetFightResult = ServerUrlUtils.SERVER_URL+"/api/Fight/App/FightRecord/GetFightResult";
    /**
     * Its body comes from ParameterMap.GetFightReview and holds only a HomeId.
     */
    public final static String GetFightReview = ServerUrlUtils.SERVER_URL+"/api/Fight/App/FightRecord/GetFightReview";//复盘
    public final static String GetUserBattleRecord = ServerUrlUtils.SERVER_URL+"/api/Fight/App/FightRecord/GetUserBattleRecord";//我的战绩
    /**
     * Its body comes from ParameterMap.BringRecord and holds a numeric BringType.
     */
    public final static String ClickExperiRecord = ServerUrlUtils.SERVER_URL+"/api/Fight/App/FightRecord/ClickExperiRecord";//体验课点击记录

    /**
     * 排行榜：总榜 / 周榜
     */
    public final static String GetRanking = ServerUrlUtils.SERVER_URL+"/api/Fight/App/FightRank/GetRanking";
    /**
     * Takes the same paging body as GetRanking, built by ParameterMap.getRankList.
     */
    public final static String GetWeekRanking = ServerUrlUtils.SERVER_URL+"/api/Fight/App/FightRank/GetWeekRanking";

    /**
     * 私人陪练
     */
    public final static String GetPractiseQuestions = ServerUrlUtils.SERVER_URL+"/api/Fight/App/Practise/GetPractiseQuestions";

    /**
     * 错词本
     */
    public final static String SaveFightErrorWord = ServerUrlUtils.SERVER_URL+"/api/Fight/App/ErrorWord/SaveFightErrorWord";
    /**
     * Its body comes from ParameterMap.GetFightErrorWordRes and adds UserInfoId to the paging
     * fields.
     */
    public final static String GetFightErrorWordRes = ServerUrlUtils.SERVER_URL+"/api/Fight/App/ErrorWord/GetFightErrorWordRes";
    /**
     * Items to remove take the shape of WrongBookSubmitBean, one Id each.
     */
    public final static String RemoveErrorWord = ServerUrlUtils.SERVER_URL+"/api/Fight/App/ErrorWord/RemoveErrorWord";
}
