package apimodule

/**
 * The module of the SDK's sync graph: the providers of the sync APIs and the sync configuration
 * are built with it and only check that it is there. It carries no state.
 */
class ApiModule
