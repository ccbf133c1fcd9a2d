/*
 * Mutable data holder for one vote and its options, each of which can be marked correct.
 */
package com.selmelia.tutormeetplussdk.data

/**
 * Every field has a default, so a no-argument instance is valid.
 */
data class VoteInfo(
    var voteId: String = "",
    var title: String = "",

    /**
     * 選項類型
     */
    var type: Int = 0,

    /**
     * 個人投票的時間限制
     */
    var timeLimit: Int = 0,

    var details: List<ItemDetails> = arrayListOf()
) {
    /**
     * 投票選項
     */
    data class ItemDetails(
        var id: String = "",
        var option: String = "",
        var content: String = "",
        var isCorrect: Boolean = false

    )
}
