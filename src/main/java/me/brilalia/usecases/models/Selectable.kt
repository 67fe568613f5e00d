/*
 * Base class giving subclasses a mutable selected flag that starts false.
 */
package me.brilalia.usecases.models

abstract class Selectable(var selected: Boolean = false)
