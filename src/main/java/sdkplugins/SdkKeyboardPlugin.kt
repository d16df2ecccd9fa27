package sdkplugins

/** The SDK's keyboard plugin: the search bar shown in browser fields. */
typealias SdkKeyboardPlugin = app.search.SearchBarController
