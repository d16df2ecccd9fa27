// The long-press Runnable of app.keyboard.support.PopupController (a compiler-made lambda
// class that sits in this package under the shortened name the code uses). The touch listener posts it
// 300 ms after a press on a view and removes it when the finger moves away or lifts; when it runs, the
// press has become a long press: the popup is marked as showing and the pressed view is long-clicked,
// as the listener does for each view the finger then slides onto.
package androidx.appcompat.widget

import app.keyboard.support.PopupController

class a1_2(private val controller: PopupController) : Runnable {
    override fun run() {
        if (controller.dismissed || controller.showing) return
        val anchor = controller.anchorView ?: return
        controller.showing = true
        anchor.performLongClick()
    }
}
