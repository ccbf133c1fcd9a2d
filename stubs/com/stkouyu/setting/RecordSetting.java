// Plain stand-in for the SkEgn speech-scoring SDK's RecordSetting (com.stkouyu.setting): what one
// recording is scored against, and the format it is recorded in (the engine's 16 kHz mono). Only the
// members the project and the SkEgnManager stand-in call.
package com.stkouyu.setting;

public class RecordSetting {

    private final String coreType;
    private final String refText;

    public RecordSetting(String coreType, String refText) {
        this.coreType = coreType;
        this.refText = refText;
    }

    public String getCoreType() {
        return coreType;
    }

    public String getRefText() {
        return refText;
    }

    public int getSampleRate() {
        return 16000;
    }

    public int getChannel() {
        return 1;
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
