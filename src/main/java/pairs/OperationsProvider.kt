/*
 * Exposes one PairOperations instance through its operations property.
 */
package pairs

interface OperationsProvider {
    val operations: PairOperations
}
