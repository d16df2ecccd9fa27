/*
 * Names the four main tabs that the home screen's navigator can open.
 */
package com.calsara.keyboard.features.mainApp.core

enum class MainTab {
    Themes,
    Stickers,
    Home,
    Shop,
}
