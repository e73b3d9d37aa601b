package unnamed

/** kotlin 的单参数函数类型 (P1) -> R 的另一个名字 */
typealias UnaryFunction<P1, R> = (P1) -> R
