package com.selmelia.tutormeetplussdk.data

// 上课求助项目状态
data class HelpItemStatus(
    var helpSN : Int = 0,                // 求助流水号
    var preHelpSN : Int = 0,             // 上一个求助流水号
    var itemCode : Int = 0,              // ITEMCODE
    var msg :String = "",                // 内容
    var status : Int = 0                 // STATUS
)
