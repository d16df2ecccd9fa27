package toolbaritems

/** The emoji panel's button, built lazily from the panels' graph. */
typealias ExtraComponentProvider = app.vibes.NdComponentProvider
