package app.sdk

import com.velnedex.ballybet.ui.features.casino.footer.FooterComponentProvider
import footer.FooterProvider
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment

/** An interface answering the named members with the given values; any other call fails. */
inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.name in byName) byName[method.name] else throw UnsupportedOperationException(method.name)
    } as T
}

/** SdkServices holding the given APIs; every other API fails when called. */
fun fakeSdk(vararg apis: Any): SdkServices {
    val constructor = SdkServices::class.java.constructors.single()
    fun failing(type: Class<*>) = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> throw UnsupportedOperationException(m.name) }
    val args = constructor.parameterTypes.map { type ->
        apis.firstOrNull { type.isInstance(it) } ?: when {
            type.isInterface -> failing(type)
            type == FooterComponentProvider::class.java -> FooterComponentProvider(failing(FooterProvider::class.java) as FooterProvider)
            else -> RuntimeEnvironment.getApplication()
        }
    }
    return constructor.newInstance(*args.toTypedArray()) as SdkServices
}
