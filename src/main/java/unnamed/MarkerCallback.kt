/*
 * Marks callbacks whose result type is left untyped as Any?.
 */
package unnamed

interface MarkerCallback: BaseCallback<Any?> {
}
