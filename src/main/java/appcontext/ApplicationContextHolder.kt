package appcontext

/**
 * The module of the SDK's framework graph: the providers that build the context-bound bindings
 * (encrypted preferences, the user agent, the activity launcher, the quick links stream) take it,
 * and only check that it is there. It carries no state.
 */
class ApplicationContextHolder
