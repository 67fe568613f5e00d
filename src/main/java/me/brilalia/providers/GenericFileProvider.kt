/*
 * Adds no behaviour; inherits all URI handling from AndroidX FileProvider.
 */
package me.brilalia.providers

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
