/*
 * Holds four strings set at run time; reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package me.brilalia.erc

class ErcManager {
    lateinit var email: String
    lateinit var apartmentId: String
    lateinit var accountErcId: String
    lateinit var accountErc: String
}
