// Plain stand-in for the app's Google sign-in feature, which the Application runs at start: the sign-in
// service is not rebuilt here, so running it signs nobody in.
package signin

import android.content.Context
import app.keyboard.support.Action
import app.keyboard.support.DualSource
import dagger.Lazy

class SignInFeature(private val schedulers: Lazy<DualSource>, private val context: Context) : Action {
    override fun invoke() = Unit
}
