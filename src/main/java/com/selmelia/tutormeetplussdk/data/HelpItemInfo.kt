/*
 * Data holder pairing a help item's numeric id with its display name.
 */
package com.selmelia.tutormeetplussdk.data

data class HelpItemInfo(var helpId : Int = 0 ,var helpName : String = "")
