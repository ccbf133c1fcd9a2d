/*
 * Holds material for a demo class as a nested tree: one record with a catalog of lists, each
 * holding items, every property defaulting to empty.
 */
package com.selmelia.tutormeetplussdk.data

import java.util.ArrayList

data class DemoClassMaterialInfo(var revision: String = "", var vdir: String = "", var canfile: String = "", var catalog: List<MaterialItemList> = ArrayList()) {
    
    /**
     * One catalog entry, grouping its items under a brandId and title.
     */
    data class MaterialItemList(var brandId: String = "",
                                var title: String = "",
                                var vindex: String = "",
                                var items: List<MaterialItemListItem> = ArrayList()
    ) {
        
        data class MaterialItemListItem(var code: String = "", var title: String = "", var dir: String = "")
    }
}
