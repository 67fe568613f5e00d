package me.brilalia.base

/**
 * A one-time event a view model sends to its screen, such as opening another screen.
 */
interface Action
