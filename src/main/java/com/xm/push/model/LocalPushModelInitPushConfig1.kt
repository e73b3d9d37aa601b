package com.xm.push.model

import com.xm.push.bean.PushConfig

object LocalPushModelInitPushConfig1: Function1<List<PushConfig>, Unit> {

    override fun invoke(it: List<PushConfig>) {

    }

}
