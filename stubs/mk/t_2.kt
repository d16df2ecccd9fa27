// Stand-in for retrofit2.http.Query under the shortened name the code uses: a type alias,
// so that the callers' named arguments, companion-object uses and annotations reach the real class.
package mk

typealias t_2 = retrofit2.http.Query
