package unnamed

/** kotlin 的无参函数类型 () -> R 的另一个名字 */
typealias NullaryFunction<R> = () -> R
