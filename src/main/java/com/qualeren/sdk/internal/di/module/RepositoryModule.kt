package com.qualeren.sdk.internal.di.module

/**
 * The module of the repository graph: the repository providers are built with it and only check
 * that it is there. It carries no state.
 */
class RepositoryModule
