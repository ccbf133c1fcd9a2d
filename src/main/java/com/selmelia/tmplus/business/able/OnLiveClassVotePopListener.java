/*
 * Callback that passes on a chosen option id together with its survey id.
 */
package com.selmelia.tmplus.business.able;

public interface OnLiveClassVotePopListener {

    void submitAnswer(String optionId, String surveyId);

}
