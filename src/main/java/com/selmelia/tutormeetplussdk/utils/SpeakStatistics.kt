/*
 * Finds speech segments from a stream of volume samples and records their start and end in whole
 * seconds. Each sample passed to add moves a two-state detector: it waits for two consecutive loud
 * samples to mark a start, then two consecutive quiet samples to mark an end. It then appends the
 * segment to statisticsList and resets all counters.
 */
package com.selmelia.tutormeetplussdk.utils

import com.selmelia.tutormeetplussdk.data.SpeakStatisticsData

internal class SpeakStatistics {
    val statisticsList: MutableList<SpeakStatisticsData> = mutableListOf()
    private var beginTime: Int = 0
    private var endTime: Int = 0
    private var validTimes: Int = 0     //累计有效说话次数
    private var invalidTimes: Int = 0   //累计无效说话次数
    private val VALID_SPEAKERVOLUME: Int = 2   //有效音频阀值

    /**
     * Empties only the recorded list; a segment still in progress keeps its counters and start
     * time.
     */
    fun clearStatisticsList() {
        statisticsList.clear()
    }

    fun add(speakVolume: Int) {
        // beginTime of 0 means no segment is open. For volumes 3,1,3,3, the 1 resets the count, so
        // the start is set on the last 3.
        if (beginTime == 0) {
            if (speakVolume > VALID_SPEAKERVOLUME) {
                validTimes++
                if (validTimes == 2) {   //连续两次有效数据，则设置为说话开始
                    beginTime = (System.currentTimeMillis() / 1000).toInt()
                }
            } else {
                validTimes = 0
            }
        } else {
            if (endTime == 0) {
                // Any loud sample resets the quiet count, so for volumes 1,5,0,0 the segment ends
                // on the second 0. Since times are in seconds, begin and end can be equal.
                if (speakVolume > VALID_SPEAKERVOLUME) {
                    invalidTimes = 0
                } else {
                    invalidTimes++
                    if (invalidTimes == 2) {   //连续两次无效数据，则设置为说话结束
                        endTime = (System.currentTimeMillis() / 1000).toInt()

                        val statisticsData = SpeakStatisticsData(beginTime, endTime)
                        statisticsList.add(statisticsData)

                        beginTime = 0
                        endTime = 0
                        validTimes = 0
                        invalidTimes = 0
                    }
                }
            }
        }
    }
}
