/*
 * Vote result with counts, per-option details and top entries. Every field has a default, so a
 * no-argument constructor exists.
 */
package com.selmelia.tutormeetplussdk.data

data class VoteAnnounce(
    var voteId: String = "",
    var type: Int = 0,
    var corrects: Int = 0,
    var total: Int = 0,
    var details: List<ItemDetails> = ArrayList(),
    var tops: List<ItemTops> = ArrayList()
) {
    data class ItemDetails(
        var id: String = "",
        var voted: Int = 0,
        var percent: Int = 0
    )

    data class ItemTops(
        var avatar: String = "",
        var name: String = "",
        var dura: Int = 0,
        var token: String = ""
    )
}
