package com.dravitec.childgrowthstandards.room

import com.dravitec.childgrowthstandards.room.entities.GrowthTrace
import com.dravitec.childgrowthstandards.room.entities.Kid

/**
 * The content of a JSON backup file: every kid and every trace.
 */
class BackupSkeleton {
    var kids: List<Kid> = emptyList()
    var traces: List<GrowthTrace> = emptyList()
}
