/*
 * Declares an abstract database type built on callbacks.DatabaseConnection whose four abstract
 * getters hand out its data-access objects, which a concrete subclass must supply.
 */
package com.qualeren.keyboard.framework.vibes.internal.db

import androidx.room.RoomDatabase
import packs.DownloadedPackDao
import packs.FormatDao
import packs.PackCollection
import packs.PackDao

abstract class VibesDB : callbacks.DatabaseConnection() {
    abstract fun getStickerDao(): PackDao
    abstract fun getGifDao(): FormatDao
    abstract fun getWallpaperDao(): PackCollection
    abstract fun getVibeDao(): DownloadedPackDao
}
