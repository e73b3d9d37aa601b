/*
 * Kotlin forms of the same lookup: two extension properties and one top-level function, each
 * forwarding to StringDecoder.decode.
 */
package unnamed

/**
 * 隐藏字符串的扩展属性写法（`"".decode`、`"".sd`）。字面量均为空串：这里不解码，原样返回。
 */
val String.decode: String
    get() = StringDecoder.decode(this)

val String.sd: String
    get() = StringDecoder.decode(this)

/**
 * 顶层函数写法 `decode("")`
 */
fun decode(text: String): String = StringDecoder.decode(text)
