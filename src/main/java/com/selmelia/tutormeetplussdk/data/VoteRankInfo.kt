/*
 * Mutable data holder for a vote ranking, with one entry per client holding its answer, hit and
 * miss counts and time spent.
 */
package com.selmelia.tutormeetplussdk.data

data class VoteRankInfo(
    var data: List<VoteRankItem> = arrayListOf()
) {
    /**
     * Counts and times default to zero, and nothing here checks that hit plus miss equals total.
     */
    data class VoteRankItem(
        var clientSn: Long = 0,
        var name: String = "",
        /** 投票答案*/
        var voteSort: Int = 0,
        /** 測驗題組總數*/
        var total: Int = 0,
        var hit: Int = 0, // 答對
        var miss: Int = 0, // 答錯
        /** 花費總時間*/
        var totalCost: Float = 0f,
        /** 平均花費時間*/
        var avgCost: Float = 0f
    )
}
