/*
 * Holds four constant keys and one mutable string, each set through StringDecoder when the object
 * is first used.
 */
package unnamed

object StringHolder {

    @JvmField
    val keyOne: String = StringDecoder.decode("")
    @JvmField
    val keyTwo: String = StringDecoder.decode("")
    @JvmField
    val keyThree: String = StringDecoder.decode("")
    @JvmField
    val keyFour: String = StringDecoder.decode("")

    var value: String = StringDecoder.decode("")
}
