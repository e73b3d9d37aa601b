/*
 * Turns compiler-generated reference objects into kotlin.reflect.jvm.internal implementations.
 * These cover package facades, functions, read-only and mutable properties with zero to two
 * receivers, lambdas and classes. The property and function overrides get their declaring
 * container from the companion's ownerContainer extension. Lambda rendering tries full reflection
 * first and falls back to the superclass text.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.reflect.jvm.reflect
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KMutableProperty0Impl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KMutableProperty2Impl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.KProperty2Impl
import kotlin.reflect.jvm.internal.ReflectionObjectRenderer

open class u9446u965d : u9238u6f93u60e0u7ffb() {
    /**
     * A package reference becomes a KPackageImpl built from its Java facade class and module name.
     */
    override fun 剞繞薥殭萉欝櫋鑣塔儑(c: Class<*>, moduleName: String): u68bdu8449u8964u889bu8973u56abu5453u9294u9f86u9bd1u629f =
        KPackageImpl(c, moduleName)

    /**
     * Lambda instances are routed to the generic overload below, so both share one rendering path.
     */
    override fun 撃钗鮷抂桳槖侖(lambda: Lambda<*>): String =
        鑸攴錼遙訑鴬(lambda)

    /**
     * When lambda.reflect() or the helper lookup yields null, the lambda is rendered by super's
     * version instead. The lambda still gets a string when metadata is missing.
     */
    override fun 鑸攴錼遙訑鴬(lambda: u583du71bau9af7u6883u5bafu784du8fc2u8d2fu96a6<*>): String {
        val kotlinFunction = lambda.reflect()
        return if (kotlinFunction != null) {
            u5d40u9481u6445u62deu7f35u6767u71a8u56ef.剞繞薥殭萉欝櫋鑣塔儑(kotlinFunction)
                ?.let { ReflectionObjectRenderer.脫梓(it.洐嗜鷘()) }
                ?: super.鑸攴錼遙訑鴬(lambda)
        } else {
            super.鑸攴錼遙訑鴬(lambda)
        }
    }

    /**
     * The function reference keeps its bound receiver, so a call through the resulting
     * KFunctionImpl targets the same instance.
     */
    override fun 栞踆(f: FunctionReference): u7a8du7e89u703eu9256u4f8au5238u8cc5u8ac5u6324u8781<*> =
        KFunctionImpl(f.ownerContainer(), f.name, f.signature, f.boundReceiver)

    override fun 綺礖峦(p: PropertyReference0): u56d3u90f5u5d5eu9b0bu59e7u6d62<*> =
        KProperty0Impl<Any?>(p.ownerContainer(), p.name, p.signature, p.boundReceiver)

    override fun 糰襋炆尶躒黈旞龕岑澼颯糌(p: PropertyReference1): u8b69u6216u9d03u859cu96b9<*, *> =
        KProperty1Impl<Any?, Any?>(p.ownerContainer(), p.name, p.signature, p.boundReceiver)

    /**
     * Two-receiver properties, read-only and mutable alike, are built without a bound receiver,
     * unlike the zero- and one-receiver kinds.
     */
    override fun 瑏粨簝舫疔拔扚(p: PropertyReference2): u9802u6cae<*, *, *> =
        KProperty2Impl<Any?, Any?, Any?>(p.ownerContainer(), p.name, p.signature)

    override fun 闁栻廭飠郓雯訉瀑篰魔浒荐(p: MutablePropertyReference0): u6b1cu8d5du9f32u5070<*> =
        KMutableProperty0Impl<Any?>(p.ownerContainer(), p.name, p.signature, p.boundReceiver)

    override fun 脫梓(p: MutablePropertyReference1): u7fa1u54b3u7ed3u506d<*, *> =
        KMutableProperty1Impl<Any?, Any?>(p.ownerContainer(), p.name, p.signature, p.boundReceiver)

    override fun 鹯剙璫绂媇(p: MutablePropertyReference2): u582fu5fcfu9274u65b0u5321<*, *, *> =
        KMutableProperty2Impl<Any?, Any?, Any?>(p.ownerContainer(), p.name, p.signature)

    /**
     * Class lookups are delegated to u8ad3u65ebu7d34u7653u9d2eu70dbu6bc4u661b rather than built
     * here.
     */
    override fun 艐鈶緥虞苈(javaClass: Class<*>): u9648u7e88u7a09u9cadu5d99u7b78u5a3cu7c35u8a8fu6df9<*> =
        u8ad3u65ebu7d34u7653u9d2eu70dbu6bc4u661b.栞踆(javaClass)

    companion object {
        // Uses the reference's owner when it already is a KDeclarationContainerImpl. Any other
        // owner, including null, falls back to the value read from u9b8du67eau6bffu7fed.
        @JvmStatic
        fun CallableReference.ownerContainer(): KDeclarationContainerImpl =
            owner as? KDeclarationContainerImpl ?: u9b8du67eau6bffu7fed.鑸攴錼遙訑鴬
    }
}
