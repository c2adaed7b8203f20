package com.google.ik_sdk.loader

/** Init mediation (initAdapter trước khi load) */
val InitMediationLog: () -> String = { "initMediation" }
