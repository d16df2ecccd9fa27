// Stand-in for androidx.fragment.app.FragmentManager under the shortened name the code uses. Callers
// pass the activity's real FragmentManager, so only a type alias can match it.
package androidx.fragment.app

typealias r_2 = FragmentManager
