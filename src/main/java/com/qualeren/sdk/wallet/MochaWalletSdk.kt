/*
 * Each public method runs one WalletApi call synchronously inside userAuthorize.callAuthorized.
 * getResponseBody then converts the Retrofit response by applying a per-operation mapping function
 * to a non-null 2xx body. Error statuses and missing bodies become Result failures through
 * ApiError.toFailure, tagged with an operation name. Transaction queries format their Date bounds
 * as UTC day strings through one shared formatter and always pass 50 as the page size.
 */
package com.qualeren.sdk.wallet

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.framework.api.response.ApiError
import com.qualeren.sdk.wallet.internal.ApiWalletRedemptionRequest
import com.qualeren.sdk.wallet.internal.AuthorizedCaller
import com.qualeren.sdk.wallet.internal.WalletApi
import com.squareup.moshi.Moshi
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * MochaWalletSdk is a lightweight client that manages balance and transactions
 * Every call goes through the authorizing caller and must not be made on the main thread
 */
@Keep
class MochaWalletSdk internal constructor(
  private val moshi: Moshi,
  internal val walletApi: WalletApi,
  private val userAuthorize: AuthorizedCaller,
) {

  fun canRedeemCashBack(): Result<Boolean> {
    assertNotMainThread()

    return userAuthorize.callAuthorized {
      // This reuses the balance endpoint. The Boolean comes from PendingRedemptionCheck built with
      // this SDK.
      walletApi.getBalance().execute().getResponseBody("Can Redeem Cashback", PendingRedemptionCheck(this))
    }
  }

  fun getBalance(): Result<MonetaryAmount> {
    assertNotMainThread()

    return userAuthorize.callAuthorized {
      walletApi.getBalance().execute().getResponseBody("Get Balance", BalanceToAmountMapper)
    }
  }

  @SuppressLint("CheckResult")
  fun getCashBackTransactions(startUtc: Date, endUtc: Date, page: Int): Result<List<WalletTransaction>> {
    assertNotMainThread()

    // startUtc and endUtc are cut to their UTC day, so times within a day are ignored, and page is
    // passed through unchanged.
    return userAuthorize.callAuthorized {
      walletApi
        .getCashback(toServerDate(startUtc), toServerDate(endUtc), page, MAX_TRANSACTIONS_PER_PAGE)
        .execute()
        .getResponseBody("Get CashBack Transactions", TransactionListMapper)
    }
  }

  fun getRedemptionList(): Result<List<WalletRedemption>> {
    assertNotMainThread()

    return userAuthorize.callAuthorized {
      walletApi.getRedemption().execute().getResponseBody("Get Redemption List", RedemptionListMapper)
    }
  }

  fun getSalesTransactions(startUtc: Date, endUtc: Date, page: Int): Result<List<WalletTransaction>> {
    assertNotMainThread()

    return userAuthorize.callAuthorized {
      walletApi
        .getSales(toServerDate(startUtc), toServerDate(endUtc), page, MAX_TRANSACTIONS_PER_PAGE)
        .execute()
        .getResponseBody("Get Sales Transactions", TransactionListConverter)
    }
  }

  fun redeemCashBack(amount: Int): Result<Boolean> {
    assertNotMainThread()

    return userAuthorize.callAuthorized {
      // The Boolean comes from AlwaysTruePredicate applied to the 2xx body. Error statuses and
      // null bodies still return failures.
      walletApi.postRedemption(ApiWalletRedemptionRequest(amount)).execute()
        .getResponseBody("Redeem CashBack", AlwaysTruePredicate)
    }
  }

  /**
   * A 2xx response with a null body is still a failure. mapping runs only on a present body, and
   * any exception it throws propagates out of this function.
   */
  internal fun <Input, Output> Response<Input>.getResponseBody(
    operation: String,
    mapping: (Input) -> Output,
  ): Result<Output> {
    return if (isSuccessful) {
      body()?.let { body -> Result.success(mapping(body)) }
        ?: Exception("Empty response body").parseError(operation)
    } else {
      val message = errorBody()?.string() ?: "Empty error body"
      Exception(message).parseError(operation)
    }
  }

  private fun <Data> Throwable.parseError(operation: String): Result<Data> {
    return ApiError.toFailure(moshi, this, operation)
  }

  private fun toServerDate(date: Date): String {
    // SimpleDateFormat keeps mutable state, and this formatter is shared by all instances through
    // the companion, so formatting is synchronized on it. For example, an instant at 01:00 in
    // UTC+3 formats as the previous UTC day.
    return synchronized(dateTimeFormatter) { dateTimeFormatter.format(date) }
  }

  companion object Companion {
    private const val STATUS_REQUESTED = "requested"
    private const val MAX_TRANSACTIONS_PER_PAGE = 50
    private val dateTimeFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
      timeZone = TimeZone.getTimeZone("UTC")
    }
  }
}
