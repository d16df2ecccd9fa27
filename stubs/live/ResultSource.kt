// Stand-in for androidx.lifecycle.Observer under the renamed name SearchWidgetViewModel types its
// quick-link and search-result observers with. A type alias, so the real observers (d1.p_2) pass.
package live

typealias ResultSource<T> = androidx.lifecycle.Observer<T>
