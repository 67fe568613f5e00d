/*
 * Holds two fixed backend environments, each an id plus host address; getEnvironment always
 * returns the prod one on port 443.
 */
package me.brilalia.base.manager

import me.brilalia.base.model.Address
import me.brilalia.base.model.Environment

class EnvironmentManager {
	
	fun getEnvironment() = PROD
	
	companion object {
		private val DEV = Environment(
			"dev",
			Address("api.example", 44300)
		)
		
		private val PROD = Environment(
			"prod",
			Address("api.example", 443)
		)
	}
}
