/*
 * Runs the activation screen. On creation it injects itself through a Dagger subcomponent, watches
 * the lifecycles of every fragment it hosts, and then inflates its layout. Start and stop are
 * passed to the injected presenter, and each fires the shared holder callback. Each resume fires a
 * separate registry callback.
 */
package com.qualeren.keyboard.framework.activation.internal

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import app.activation.ActivationCallbackHolder
import app.activation.ActivationCallbackRegistry
import app.activation.ActivationFragmentCallbacks

import com.calsara.wrc.keyboard.databinding.MochaActivationActivityBinding

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import app.di.AppComponent

import javax.inject.Inject

import resultflow.ActivationFlowPresenter

class ActivationActivity : FragmentActivity(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var presenter: ActivationFlowPresenter

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that androidInjector is ready when fragments
        // restored by super.onCreate ask it for their dependencies.
        AppComponent.component
            .activationComponentBuilder()
            .activity(this)
            .build()
            .inject(this)

        // The true flag makes the callbacks cover nested child fragments too. Registering before
        // super.onCreate lets fragments restored there be seen.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            ActivationFragmentCallbacks(),
            true
        )
        super.onCreate(savedInstanceState)
        val binding = MochaActivationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // This runs only when a callback is registered. A null callback means nothing happens.
        ActivationCallbackRegistry.callback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        // The same callback runs on both start and stop; it schedules the activation reminders
        // anew, and the reminder worker reads the state when it runs.
        ActivationCallbackHolder.callback?.invoke()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        ActivationCallbackHolder.callback?.invoke()
    }
}
