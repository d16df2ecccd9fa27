package com.qualeren.sdk.wallet.internal

/**
 * The wallet service as the API module builds it against the wallet base address; the calls
 * themselves go through [WalletApi] and [UserApi].
 */
internal interface WalletService
