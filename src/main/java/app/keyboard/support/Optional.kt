/*
 * Wraps a value that may be null, so equality follows the wrapped data; a null data hashes to
 * zero.
 */
package app.keyboard.support

class Optional < T> ( val data : T )
{
    override fun equals ( other : Any? ) : Boolean
    {
        if ( this === other ) return true
        if ( other !is Optional < * > ) return false

        if ( data != other.data ) return false

        return true
    }

    override fun hashCode () : Int = data?.hashCode () ?: 0

    override fun toString () : String = "Optional(data=$data)"
}
