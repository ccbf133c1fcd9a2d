// Plain stand-in for the SkEgn speech-scoring SDK's RecordSetting (com.stkouyu.setting): what one
// recording is scored against. Only the members the project calls.
package com.stkouyu.setting;

public class RecordSetting {

    private final String coreType;
    private final String refText;

    public RecordSetting(String coreType, String refText) {
        this.coreType = coreType;
        this.refText = refText;
    }

    public void setAgegroup(int agegroup) {
    }

    public void setNeedWordScoreInParagraph(boolean need) {
    }

    public void setNeedSoundIntensity(boolean need) {
    }

    public void setCoreProvideType(String type) {
    }
}
