package com.caldevia.fifty.tone.basemodel.utils;

/**
 * 地址与环境配置
 * Configure holds the environment switch and the ids handed to SDKs; WebViewInterface holds the
 * default H5 pages, used when the server's H5Url list (home_xx) has no entry. All pages are on
 * ServerUrlUtils.SERVER_H5_URL, read once when this class is loaded.
 */
public class URLAdress {

    public static class Configure {

        //true 正式环境，false 测试环境（支付宝沙箱、日志）
        public static boolean isNormal = true;

        //在线客服，后面直接拼 &product_id=...
        public static String IM_CLIENT = ServerUrlUtils.SERVER_H5_URL + "/cont/ImClient/index.html?channel=app";

        /**
         * 小程序版本类型 正式版:0，测试版:1，体验版:2
         */
        public static int Applets() {
            return isNormal ? 0 : 2;
        }

        //友盟 AppKey
        public static String UMConfigure() {
            return "YOUR_UMENG_APP_KEY";
        }

        //意见反馈页面
        public static String PRODUCT_URL() {
            return ServerUrlUtils.SERVER_H5_URL + "/cont/Feedback/index.html";
        }

        //意见反馈提交后落到的页面，返回时在这里直接关闭
        public static String PRODUCT_URLNew() {
            return ServerUrlUtils.SERVER_H5_URL + "/cont/Feedback/list.html";
        }
    }

    public static class WebViewInterface {

        private static final String H5 = ServerUrlUtils.SERVER_H5_URL;

        //水平测试，后面拼总分
        public static String LevelTest2 = H5 + "/cont/JapaneseTest2/test.html?total=";
        //水平测试结果页
        public static String LevelTestResult2 = H5 + "/cont/JapaneseTest2/report.html?isResult=1";
        //水平测试结果分享页
        public static String LevelTestIsShare2 = H5 + "/cont/JapaneseTest2/report.html?isShow=1";
        //邀请分享 / 领取，后面拼 ?id=&token=&InviteCode=
        public static String share_url = H5 + "/cont/Invite/share.html";
        public static String join_url = H5 + "/cont/Invite/join.html";
        //用户协议、隐私政策
        public static String user_agreement_url = H5 + "/cont/UserAgreement/index.html";
        public static String user_hide_protocol_url = H5 + "/cont/PrivacyPolicy/index.html";
        //消息
        public static String msg_url = H5 + "/cont/Message/index.html";
        //签合同 / 查看合同，后面拼 ?orderId=
        public static String sign_url = H5 + "/cont/Contract/sign.html";
        public static String look_contract_url = H5 + "/cont/Contract/look.html";
        //大班课
        public static String largeclass_url = H5 + "/cont/LargeClass/index.html";
        public static String largeclass_network_url = H5 + "/cont/LargeClass/network.html";
        //公开课分享
        public static String publicShareApp_url = H5 + "/cont/PublicClass/share.html";
        //推送页面
        public static String push1 = H5 + "/cont/Push/push1.html";
        public static String push2 = H5 + "/cont/Push/push2.html";
        public static String push3 = H5 + "/cont/Push/push3.html";
        public static String push4 = H5 + "/cont/Push/push4.html";
        //免费资料、日语交流
        public static String URL_FREE_DOCUMENT = H5 + "/cont/FreeDocument/index.html";
        public static String URL_JAPAN_COMMUNICATE = H5 + "/cont/JapanCommunicate/index.html";
        //新人礼包
        public static String NewPersonGift = H5 + "/cont/NewPersonGift/";
        //答题、抽奖
        public static String power_url = H5 + "/cont/Power/index.html";
        public static String turntable_url = H5 + "/cont/Turntable/index.html";
        //零零购分期
        public static String linglinggou_url = H5 + "/cont/LingLingGou/index.html";
    }
}
