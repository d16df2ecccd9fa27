/*
 * An empty internal interface; implementing it adds no members or obligations.
 */
package com.qualeren.sdk.internal.di.component

internal interface SdkComponent
