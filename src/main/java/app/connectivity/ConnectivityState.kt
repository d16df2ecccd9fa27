/*
 * Lets callers read connectivity once or observe it as Connected/Disconnected states.
 */
package app.connectivity

import io.reactivex.rxjava3.core.Observable

interface ConnectivityState {
    fun isConnected(): Boolean

    fun observeState(): Observable<State>

    sealed class State {
        object Connected : State()

        object Disconnected : State()
    }
}
