package com.lorroro.m.ui.homepage.house

/**
 * The current user's decoration stage (decoration_status of /User/DecorationInfo), kept for the
 * screens that branch on it; 0 until the server has answered.
 */
object DecorationStatusManager {
    var status: Int = 0
}
