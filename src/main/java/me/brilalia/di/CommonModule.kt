package me.brilalia.di

/**
 * Private to this file, so only code in CommonModule.kt can use this name.
 */
private const val PREFERENCE_NAME = "prefs"
