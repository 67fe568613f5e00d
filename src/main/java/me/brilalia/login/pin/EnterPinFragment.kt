package me.brilalia.login.pin

private const val EXTRA_PIN_MODE = "EXTRA_PIN_MODE"

private const val PIN_LENGTH = 4
