package unnamed

object UnitValue {
    override fun toString(): String = "kotlin.Unit"
}
