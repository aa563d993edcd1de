/*
 * Suspends until SdkInitializer.initWithRetry finishes with the given coiatio and config.
 */
package com.zaldavik.drama

import j.drama.play.jowosdk.sdk.JOWOSdk
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

suspend fun initSdkLambda(coiatio: Coiatio, config: JOWOSdk.Config) { SdkInitializer.initWithRetry(coiatio, config) }
