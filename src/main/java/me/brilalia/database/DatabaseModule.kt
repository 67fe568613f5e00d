/*
 * Koin module that builds one Room database on the application context under DATABASE_NAME. The
 * message DAO is registered as a separate singleton taken from that same instance, so every
 * injection point shares one database and one DAO.
 */
package me.brilalia.database

import androidx.room.Room
import me.brilalia.di.InjectionModule
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.bind
import org.koin.dsl.module

private const val DATABASE_NAME = "brilalia"

object DatabaseModule : InjectionModule {
    override fun create() = module {

        single<BrilaliaDatabase> {
            Room.databaseBuilder(
                androidApplication(),
                BrilaliaDatabase::class.java,
                DATABASE_NAME
            ).build()
        } bind BrilaliaDatabase::class

        single<MessagesDao> { get<BrilaliaDatabase>().messageDao() } bind MessagesDao::class
    }
}
