/*
 * Contract for objects that each build one Koin module of definitions.
 */
package me.brilalia.di

import org.koin.core.module.Module

interface InjectionModule {
	fun create(): Module
}
