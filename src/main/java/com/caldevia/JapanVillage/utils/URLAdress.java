package com.caldevia.JapanVillage.utils;

import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;

/**
 * The app's H5 addresses are the shared module's: Configure and WebViewInterface hand on to
 * com.caldevia.fifty.tone.basemodel.utils.URLAdress.
 */
public class URLAdress {

    public static class Configure extends com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure {
    }

    public static class WebViewInterface extends com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface {
        //福利：海报分享页
        public static String PosterSharing = ServerUrlUtils.SERVER_H5_URL + "/cont/PosterSharing/index.html";
    }
}
