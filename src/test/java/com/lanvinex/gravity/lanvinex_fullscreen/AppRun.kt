package com.lanvinex.gravity.lanvinex_fullscreen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.StubBackend
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import keystore.AndroidKeyStoreProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Runs the app as its start does here: the stub backend started and the app pointed at it, the
 * key store stand-in installed, then the main looper idled until the screen settles and the
 * network has answered.
 */
object AppRun {
    val backend: StubBackend by lazy { StubBackend.start().apply { pointApp() } }
    private var lastApplication: Any? = null

    /**
     * Each test starts on the seed: Robolectric gives every test a new Application, and the
     * backend is reset the first time a test calls this.
     */
    fun prepare() {
        if (RuntimeEnvironment.getApplication() !== lastApplication) {
            backend.reset()
            lastApplication = RuntimeEnvironment.getApplication()
        }
        AndroidKeyStoreProvider.install()
    }

    /** Answers of the app's own RetrofitAPIClient, awaited on the main looper. */
    fun <T> call(request: (Callback<T>) -> Unit): Response<T> {
        var answer: Response<T>? = null
        request(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) { answer = response }
            override fun onFailure(call: Call<T>, t: Throwable) = throw AssertionError(t)
        })
        check(waitFor { answer != null }) { "no answer" }
        return answer!!
    }

    /**
     * Stores what an e-mail login leaves behind (user with its token, customer, addresses), so the
     * app starts as a returning signed-in user.
     */
    fun signIn(email: String, password: String) {
        prepare()
        val app = RuntimeEnvironment.getApplication()
        val client = RetrofitAPIClient(app)
        val prefs = Util(app).initEncryptedPrefs()
        val user = User(null, email, password, "robolectric", "token-robolectric")
        user.token_user = call { client.login(it, user) }.body()!!.tokenUser
        user.Password = null
        prefs.write("user", user)
        prefs.write("customer", call { client.getCustomer(it) }.body())
        prefs.write("addresses", call { client.getFavoriteUserAddress(it) }.body())
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles the main looper until condition holds, letting network callbacks arrive. */
    fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        idle()
        return condition()
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: AppCompatActivity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
