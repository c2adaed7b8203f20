package com.google.ik_sdk.loader

/** (3) End remove */
val EndRemoveLog: () -> String = { "3: end remove" }
