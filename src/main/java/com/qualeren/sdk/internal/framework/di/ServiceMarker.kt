/*
 * Declares an empty marker interface; implementing it adds no behavior.
 */
package com.qualeren.sdk.internal.framework.di

interface ServiceMarker
