/*
 * Declares a marker type that adds no members to ControllerHost.
 */
package app.di

import app.events.ControllerHost

interface ThemeSyncSource : ControllerHost
