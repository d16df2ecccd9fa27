/*
 * Builds a WalletComponent on a local WalletServer and a SharedPreferences file, then drives the
 * user SDK and the wallet SDK through real calls to that server. The first test walks
 * registration, a wrong and a right confirmation code, a password change, logins with the old and
 * the new password, and logout. The second registers and confirms a user, adds one sale on the
 * server, and checks balance, transactions and a redemption.
 */
package com.qualeren.sdk.wallet

import android.app.Application
import android.content.Context
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter
import com.qualeren.sdk.internal.framework.data.Preferences
import com.qualeren.sdk.wallet.di.WalletComponent
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.WalletServer
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletAndUserTest {
    /**
     * A new single-thread executor runs each block; get() blocks the test thread, and a failed
     * assertion inside comes back wrapped in an ExecutionException, which still fails the test.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun component(server: WalletServer): WalletComponent {
        val context = RuntimeEnvironment.getApplication()
        // The SDK's Moshi reads the client config's implementation part through its own adapter.
        val moshi = Moshi.Builder().add(ApiClientConfig.ApiImplementationConfig::class.java, ApiImplementationConfigAdapter()).build()
        // Both tests use the same preferences file name, wallet-test.
        return WalletComponent(Preferences(moshi, context.getSharedPreferences("wallet-test", Context.MODE_PRIVATE)), moshi, server.url())
    }

    @Test
    fun userRegistersConfirmsAndLogsInAgainstTheServer() = WalletServer().use { server ->
        val user = component(server).userSdk
        offMain {
            assertTrue(user.register("a@b.example", "pw1", "0700", "Ann").isSuccess)
            // "000" is not the server's code, so confirmation fails; the next line asks the server
            // for the real one.
            assertFalse(user.confirm("a@b.example", "000").isSuccess)
            assertTrue(user.confirm("a@b.example", server.verificationCode("a@b.example")).isSuccess)
            assertTrue(user.changePassword("a@b.example", "pw1", "pw2").isSuccess)
            // After the change, the old password pw1 no longer logs in.
            assertFalse(user.login("a@b.example", "pw1").isSuccess)
            assertTrue(user.login("a@b.example", "pw2").isSuccess)
            assertTrue(user.logout("a@b.example").isSuccess)
        }
    }

    @Test
    fun walletReturnsWhatTheServerHoldsForTheLoggedInUser() = WalletServer().use { server ->
        val graph = component(server)
        offMain {
            // Before any user is registered, the balance call fails.
            assertTrue(graph.walletSdk.getBalance().isFailure)
            graph.userSdk.register("c@d.example", "pw", "0701", "Cy")
            graph.userSdk.confirm("c@d.example", server.verificationCode("c@d.example"))
            // One sale of 50.00 with 5.00 as the last argument, the amount the balance shows
            // below.
            server.addSale("c@d.example", "2024-05-01 10:00:00", "Shoe Shop", "50.00", "5.00")

            val wallet = graph.walletSdk
            assertEquals(BigDecimal("5.00"), wallet.getBalance().getOrThrow().amount)
            assertEquals("Shoe Shop", wallet.getCashBackTransactions(Date(0), Date(), 1).getOrThrow().single().merchant)
            assertEquals(WalletTransaction.Status.CONFIRMED, wallet.getSalesTransactions(Date(0), Date(), 1).getOrThrow().single().status)
            assertTrue(wallet.canRedeemCashBack().getOrThrow())
            // Redeeming 3 of the 5.00 leaves the 2.00 checked at the end.
            assertTrue(wallet.redeemCashBack(3).isSuccess)
            assertEquals("requested", wallet.getRedemptionList().getOrThrow().single().status)
            // A redemption is pending, so no second one can be made yet.
            assertFalse(wallet.canRedeemCashBack().getOrThrow())
            assertEquals(BigDecimal("2.00"), wallet.getBalance().getOrThrow().amount)
        }
    }
}
