/*
 * Casts the configuration to its b_2.c_2.d_2 subtype, so any other subtype throws
 * ClassCastException, then builds two components from fixed a4.a_2 values. One of them is also
 * tied to the context and a file named last_view_event.
 */
package app.analytics4

import a4.c_2
import android.content.Context
import h4.i_2
import java.io.File
import z3.b_2

object AnalyticsComponentFactory : c_2() {
  override fun b(configuration: b_2.c_2): f4.b_2 {
    val config = configuration as b_2.c_2.d_2
    return p5.a_2(
      config.a,
      a4.a_2.n,
      a4.a_2.r,
      a4.a_2.s,
      a4.a_2.l,
    )
  }

  override fun a(context: Context, configuration: b_2.c_2): i_2 {
    val dispatchConfig = configuration as b_2.c_2.d_2
    return j5.c_2(
      a4.a_2.j,
      context,
      a4.a_2.a(),
      r4.c_2.a,
      File(o5.a_2.c(context), "last_view_event")
    )
  }
}
