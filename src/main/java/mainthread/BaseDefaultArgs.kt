/*
 * Abstract base joining AbstractBase with DefaultArgs, adding no members of its own.
 */
package mainthread

import core.AbstractBase
import core.DefaultArgs

abstract class BaseDefaultArgs : AbstractBase(), DefaultArgs
