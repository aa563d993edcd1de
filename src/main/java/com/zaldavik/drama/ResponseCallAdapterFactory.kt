/*
 * Chooses a return-type converter by reflection, with firstResult selecting which wrapper shape is
 * accepted: CompletableFuture for 0, Flow for 1 and 2, Call2 for 3 and any other value. Each
 * branch unwraps the type arguments, builds a BodyAdapter, FlowAdapter, FlowTransform,
 * ResultFlowAdapter or Interceptor2 from the inner type, and returns null when the outer raw type
 * does not match. A wrapper that must carry a type argument but is raw throws
 * IllegalStateException.
 */
package com.zaldavik.drama

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.flow.Flow

class ResponseCallAdapterFactory(
    val firstResult: Int,
) : AdapterFactory() {
    override fun createConverter(
        type: Type,
        annotations: Array<Annotation>,
    ): Converter? {
        when (this.firstResult) {
            // For example CompletableFuture<User> gives BodyAdapter(0, User), while
            // CompletableFuture<ApiResponse<User>> gives FlowTransform(0, User).
            0 -> {
                if (ReflectionUtils.getRawType2(type) != CompletableFuture::class.java) return null
                if (type !is ParameterizedType) throw IllegalStateException("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>")

                val future = ReflectionUtils.getTypeArgument(0, type)
                return if (ReflectionUtils.getRawType2(future) != ApiResponse::class.java) {
                    BodyAdapter(0, future)
                } else {
                    if (future !is ParameterizedType) throw IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>")
                    
                    val responseType = ReflectionUtils.getTypeArgument(0, future)
                    FlowTransform(0, responseType)
                }
            }
            // Flow<ApiResponse<T>> maps to BodyAdapter(2, T), Flow<Outcome<T>> to FlowAdapter(0,
            // T), and any other Flow<X> to FlowAdapter(1, X) with X kept whole.
            1 -> {
                if (ReflectionUtils.getRawType2(type) != Flow::class.java) return null
                // The exception message comes from StringDecoder.xorDecode with
                // Utf8Constants.keyBytes; mode 2 and the last branch use ByteConstantsG.keyBytes
                // instead.
                if (type !is ParameterizedType) throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), Utf8Constants.keyBytes))

                val flow = ReflectionUtils.getTypeArgument(0, type)
                val data = ReflectionUtils.getRawType2(flow)
                if (data == ApiResponse::class.java) {
                    if (flow !is ParameterizedType) throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), Utf8Constants.keyBytes))

                    return BodyAdapter(2, ReflectionUtils.getTypeArgument(0, flow))
                } else {
                    return if (data == Outcome::class.java) {
                        if (flow !is ParameterizedType) throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), Utf8Constants.keyBytes))

                        FlowAdapter(0, ReflectionUtils.getTypeArgument(0, flow))
                    } else {
                        FlowAdapter(1, flow)
                    }
                }
            }
            // Same Flow checks as mode 1 with different results: ApiResponse<T> gives
            // BodyAdapter(1, T) and Outcome<T> gives FlowTransform(1, T); only the fallback
            // FlowAdapter(1, X) is shared.
            2 -> {
                if (ReflectionUtils.getRawType2(type) != Flow::class.java) return null
                if (type !is ParameterizedType) throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsG.keyBytes))

                val flow2 = ReflectionUtils.getTypeArgument(0, type)
                val data2 = ReflectionUtils.getRawType2(flow2)
                if (data2 == ApiResponse::class.java) {
                    if (flow2 !is ParameterizedType) throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsG.keyBytes))

                    return BodyAdapter(1, ReflectionUtils.getTypeArgument(0, flow2))
                } else if (data2 == Outcome::class.java) {
                    if (flow2 !is ParameterizedType) throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsG.keyBytes))

                    return FlowTransform(1, ReflectionUtils.getTypeArgument(0, flow2))
                } else {
                    return FlowAdapter(1, flow2)
                }
            }
            3 -> {
                // Unlike the earlier modes, a raw Call2 returns null here instead of throwing, and
                // so does a Call2 whose argument is not Outcome.
                if (ReflectionUtils.getRawType2(type) != Call2::class.java || type !is ParameterizedType) return null
                val cancellable = ReflectionUtils.getTypeArgument(0, type)
                return if (ReflectionUtils.getRawType2(cancellable) == Outcome::class.java) {
                    if (cancellable !is ParameterizedType) throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), Utf8Constants.keyBytes))
                    
                    val dataType = ReflectionUtils.getTypeArgument(0, cancellable)
                    // Call2<Outcome<T>> yields ResultFlowAdapter(T).
                    ResultFlowAdapter(dataType)
                } else {
                    null
                }
            }
            else -> {
                // Reached for every firstResult outside 0 to 3; matching is the same as mode 3,
                // but Call2<Outcome<T>> yields Interceptor2(T).
                if (ReflectionUtils.getRawType2(type) != Call2::class.java || type !is ParameterizedType) return null

                val returnType = ReflectionUtils.getTypeArgument(0, type)
                return if (ReflectionUtils.getRawType2(returnType) == Outcome::class.java) {
                    if (returnType !is ParameterizedType) throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsG.keyBytes))
                    
                    val innerType = ReflectionUtils.getTypeArgument(0, returnType)
                    Interceptor2(innerType)
                } else {
                    null
                }
            }
        }
    }
}
