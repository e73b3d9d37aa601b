/*
 * Fills MagnifyingAlbumActivity's imagePath from the launching intent's extras under a decoded
 * key. The current value is kept when there are no extras or the key is absent.
 */
package com.calvevan.major.module.font

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `MagnifyingAlbumActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        // The cast throws ClassCastException if inject is handed any other type.
        val substitute = target as MagnifyingAlbumActivity
        substitute.imagePath =
            if (substitute.intent.extras == null) substitute.imagePath else substitute.intent.extras!!
                .getString(StringDecoder.decode(""), substitute.imagePath)
    }
}
