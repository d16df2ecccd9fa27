// Stand-in for com.bumptech.glide.load.engine.GlideException under the shortened name the code uses.
// GlideException is final and is what Glide throws, so only a type alias can match it at run time.
package b3

typealias q_2 = com.bumptech.glide.load.engine.GlideException
