// Stand-in for the zx SDK's Java2C annotation (com.zx.module.annotation), not served by any registry.
// It only marks methods whose bodies the SDK's build moves into native code; it does nothing at run time.
package com.zx.module.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public @interface Java2C {
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface Method2C {
    }
}
