package com.zaldavik.drama

import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<WrappedValue>.flowErrorHandler(
            error: Throwable,
            errorType: Int,
            viewModel: FeedRepository
        ) {
            when (errorType) {
                0 -> {
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    viewModel.pageIndex
                }
                1 -> {
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    viewModel.pageCount
                }
                else -> {
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                    viewModel.pageSize
                }
            }
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            Objects.toString(error)
            emit(
                WrappedValue(
                    when (errorType) {
                        0 -> {
                            ErrorInfo2.GENERIC
                        }
                        1 -> {
                            ErrorInfo2.GENERIC
                        }
                        else -> {
                            error.fromThrowable()
                        }
                    }
                )
            )
        }
