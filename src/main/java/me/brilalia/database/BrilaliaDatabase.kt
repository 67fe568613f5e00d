/*
 * Room database with one message table at schema version 1; it exposes that table only through its
 * DAO.
 */
package me.brilalia.database

import androidx.room.Database
import androidx.room.RoomDatabase

private const val VERSION = 1

@Database(
    entities = [MessageEntity::class],
    version = VERSION
)
abstract class BrilaliaDatabase : RoomDatabase() {

    abstract fun messageDao(): MessagesDao
}
