package com.qualeren.sdk.internal

/** An empty, insertion-ordered set. */
@JvmField val EmptyLinkedSets = LinkedHashSet<Any>()
