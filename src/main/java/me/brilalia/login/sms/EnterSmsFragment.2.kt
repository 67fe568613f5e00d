package me.brilalia.login.sms

/**
 * Both keys are file-private and each name matches its own string value.
 */
private const val EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER"
private const val EXTRA_CODE_INFO = "EXTRA_CODE_INFO"
