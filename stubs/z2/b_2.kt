// Stand-in for com.bumptech.glide.load.HttpException under the shortened name the code uses. Kotlin,
// because the code only tests errors against it (`is z2.b_2`), which only an alias of the real
// class can answer for the exceptions that Glide throws.
package z2

typealias b_2 = com.bumptech.glide.load.HttpException
