package unnamed

/** kotlin.Unit 的另外两个名字 */
typealias UnitValue = Unit
typealias UnitResult = Unit
