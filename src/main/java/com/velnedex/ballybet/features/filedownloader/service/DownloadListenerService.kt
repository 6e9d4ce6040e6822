/*
 * Receives any broadcast it is registered for and, when a context is given, sends a fresh
 * ACTION_DOWNLOAD_COMPLETE broadcast with no extras.
 */
package com.velnedex.ballybet.features.filedownloader.service

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DownloadListenerService : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        val completeIntent = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        context?.sendBroadcast(completeIntent)
    }
}
