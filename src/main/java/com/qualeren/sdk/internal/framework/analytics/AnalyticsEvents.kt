package com.qualeren.sdk.internal.framework.analytics

internal class AnalyticsEvents
