/*
 * Turns a help item id into display text, either by searching a supplied list of help items or
 * from a fixed set of string resources. Both lookups return an empty string rather than null when
 * the id is not found.
 */
package com.selmelia.tmplus.widget.littlehelper.utils;

import android.content.Context;

import com.selmelia.tmplus.R;
import com.selmelia.tutormeetplussdk.data.HelpItemInfo;

import java.util.List;

public class HelpIssueUtils {
    /**
     * Linear scan where the first item with a matching id wins, so duplicate ids resolve to the
     * earlier entry; for example, a list holding ids 8 and 9 with id 9 returns the second item's
     * name. An empty list returns "".
     */
    public static String getHelpMsg(List<HelpItemInfo> videoInfoItems, int id) {
        for (HelpItemInfo helpItemInfo : videoInfoItems) {
            if (helpItemInfo.getHelpId() == id)
                return helpItemInfo.getHelpName();
        }
        return "";
    }

    // Maps a help request type id to its localized message.
    public static String getHelpMsg(Context context, int id) {
        // Only the ids 8 through 20 have entries, each mapped to one string resource; an id such
        // as 7 or 21 falls to the default.
        switch (id) {
            case 8:
                return context.getString(R.string.lblNoise);
            case 9:
                return context.getString(R.string.lblDelay);
            case 10:
                return context.getString(R.string.lblLostConVideo);
            case 11:
                return context.getString(R.string.lblConsultantNotInClassroom);
            case 12:
                return context.getString(R.string.lblConsultantCannotHearMe);
            case 13:
                return context.getString(R.string.lblCannotFearConsultant);
            case 14:
                return context.getString(R.string.lblCannotHearStudent);
            case 15:
                return context.getString(R.string.lblConsultantSoundTooLow);
            case 16:
                return context.getString(R.string.lblConsultantSoundTooLoud);
            case 17:
                return context.getString(R.string.lblSomeStudentSoundTooLoud);
            case 18:
                return context.getString(R.string.lblSomeStudentSoundTooLow);
            case 19:
                return context.getString(R.string.lblLostMat);
            case 20:
                return context.getString(R.string.lblContactMeNow);
            // Unknown ids give an empty string, the same as the list-based overload, so callers
            // get no null back from either method.
            default:
                return "";
        }
    }
}
