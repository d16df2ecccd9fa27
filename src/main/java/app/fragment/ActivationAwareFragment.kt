package app.fragment

/**
 * Marks the activation steps whose dependencies the activation activity's injector fills in
 * before they attach.
 */
interface ActivationAwareFragment
