/*
 * Drives invitations through the UI on top of AddressesTest's helpers: the hub reached from the
 * profile, the list of sent invitations, and inviting in three steps (premises, phone, role).
 * invite() must start on the role screen. It reopens the role sheet until all three roles are
 * listed, since a sheet opened before they load stays empty. Results are checked on screen through
 * dialog texts and list rows, and in the server's invitationStore. The store keeps invitations in
 * the order sent, while the on-screen list shows the newest first.
 */
package me.brilalia.invitation

import android.view.View
import android.widget.EditText
import me.brilalia.R
import me.brilalia.apartments.AddressesTest
import me.brilalia.backend.invitationStore
import me.brilalia.invitation.address.InvitationAddressFragment
import me.brilalia.invitation.info.InvitationInfoFragment
import me.brilalia.invitation.invite.role.InvitationRoleFragment
import me.brilalia.invitation.list.InvitationListFragment
import me.brilalia.join_ssk.bottom_sheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Invitations: the hub, the list of what I sent, inviting a person to premises I own. */
class InvitationTest : AddressesTest() {

    /**
     * The hub is reached through the profile, so this needs a signed-in main screen.
     */
    private fun openHub() {
        openProfile()
        tap(R.id.invitationTextView)
        waitUntil("the invitations hub") { screen() is InvitationInfoFragment }
    }

    /**
     * The phone is typed without its plus sign; 7017776655 is later listed as +77017776655.
     */
    private fun invite(phone: String, role: String) {
        waitUntil("the role screen") { screen() is InvitationRoleFragment }
        type(R.id.inputEditText, phone)
        // The sheet lists the roles loaded by the time of the tap; opened before they came, it is
        // empty, and the user closes it and taps again.
        lateinit var sheet: BottomSheetDialog
        // Each pass taps the field, waits for a sheet with a view and compares its rows. On a
        // mismatch the sheet is dismissed and pending transactions run, so the next pass's
        // lastOrNull cannot find the old sheet.
        waitUntil("the roles") {
            tap(R.id.roleEditText)
            sheet = waitFor { screen()!!.childFragmentManager.fragments.filterIsInstance<BottomSheetDialog>().lastOrNull()?.takeIf { it.view != null } }
            (rows(R.id.filterItems, sheet.requireView()) == listOf("Owner", "Confidant", "Employee")).also { if (!it) sheet.dismiss().also { screen()!!.childFragmentManager.executePendingTransactions() } }
        }
        tapText(role, sheet.requireView())
        // Next is tapped only once the role shows in the field and the button is enabled, that is
        // after both phone and role are set.
        waitUntil("the role picked") { view<EditText>(R.id.roleEditText).text.toString() == role && view<View>(R.id.nextButton).isEnabled }
        tap(R.id.nextButton)
    }

    /**
     * waitUntil only takes a Boolean, so the value found is captured in the closure and returned;
     * it fails only if waitUntil gives up.
     */
    private fun <T : Any> waitFor(what: () -> T?): T {
        var found: T? = null
        waitUntil("it") { what().also { found = it } != null }
        return found!!
    }

    @Test
    fun anOwnerSeesNoInvitationsThenInvitesTwoPeopleAndSeesThemListed() {
        // Signs in with a phone the server knows as an owner of premises.
        signIn("+77019990001")
        openHub()
        tap(R.id.myInvitationsButton)
        waitUntil("the empty list") { screen() is InvitationListFragment && view<View>(R.id.emptyTextView).isShown }

        tap(R.id.inviteButton)
        // Exactly one premises row is expected for this user.
        waitUntil("my premises") { screen() is InvitationAddressFragment && rows(R.id.addresses) == listOf("Alatau Service LLP") }
        tapText("Alatau Service LLP")
        invite("7017776655", "Employee")
        // The success dialog must be closed with answer() before the hub comes back.
        waitUntil("user added") { dialogMessage() == "Пользователь успешно приглашён" }
        answer()
        waitUntil("back at the hub") { screen() is InvitationInfoFragment }

        tap(R.id.inviteButton)
        waitUntil("my premises") { rows(R.id.addresses) == listOf("Alatau Service LLP") }
        tapText("Alatau Service LLP")
        invite("7017776644", "Confidant")
        waitUntil("user added") { dialogMessage() == "Пользователь успешно приглашён" }
        answer()

        waitUntil("back at the hub") { screen() is InvitationInfoFragment }
        tap(R.id.myInvitationsButton)
        // Waits for both rows before reading them, since the list loads asynchronously.
        waitUntil("the list") { screen() is InvitationListFragment && rows(R.id.invitations).size == 2 }
        val rows = rows(R.id.invitations)
        // A row is its fields joined by " | ": phone, address, premises name, a field left
        // unchecked, then role.
        assertTrue(rows.toString(), rows[0].startsWith("+77017776644 | Kabanbay Batyr Avenue, 15 | Alatau Service LLP | "))
        assertTrue(rows.toString(), rows[0].endsWith(" | Confidant"))
        assertTrue(rows.toString(), rows[1].startsWith("+77017776655 | ") && rows[1].endsWith(" | Employee"))
        // The store lists oldest first, the reverse of the screen's order.
        assertEquals(listOf("77017776655", "77017776644"), server.invitationStore.invitations.map { it.phone })
    }

    @Test
    fun invitingThePhoneAgainShowsTheStandInsAlreadyExistingMessage() {
        signIn("+77019990001")
        openHub()
        tap(R.id.inviteButton)
        waitUntil("my premises") { screen() is InvitationAddressFragment && rows(R.id.addresses).isNotEmpty() }
        tapText("Alatau Service LLP")
        // Aigerim works there already.
        invite("7015550101", "Employee")
        // The refusal names the phone in full international form.
        waitUntil("the refusal") { dialogMessage() == "Пользователь с номером +77015550101 уже приглашён" }
        // A refused invitation leaves nothing in the store.
        assertEquals(0, server.invitationStore.invitations.size)
    }

    @Test
    fun aUserWithNoConfirmedPremisesGetsTheNoAccessDialog() {
        logIn()
        // Holding this role and restarting with openApp still leaves the user with no premises to
        // invite to, as the dialog shows.
        holdRoles("ap-1001-1" to "owner")
        openApp()
        openHub()
        tap(R.id.inviteButton)
        waitUntil("no access") { dialogMessage() == "У вас нет объектов, в которые можно пригласить" }
        answer()
        waitUntil("back at the hub") { screen() is InvitationInfoFragment }
    }
}
