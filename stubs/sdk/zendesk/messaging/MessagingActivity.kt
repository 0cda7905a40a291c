// Stand-in for Zendesk Messaging (a support chat service that can't be had here): the chat screen
// that builder()...show() opens. It lists what the user sends (field android.R.id.edit, button
// android.R.id.button1); END_CHAT in the configurations adds "Termina chat" (android.R.id.button2),
// which closes it.
package zendesk.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.ChatMenuAction

class MessagingActivity : Activity() {
    class Builder internal constructor() {
        /**
         * The engines are ignored, so no conversation ever runs, whereas in the Zendesk SDK the
         * engines given here carry the chat with an agent.
         */
        fun withEngines(vararg engines: ChatEngine) = this

        fun show(context: Context, vararg configs: ChatConfiguration) {
            val actions = configs.flatMap { it.chatMenuActions }.map { it.name }
            val intent = Intent(context, MessagingActivity::class.java).putStringArrayListExtra("menu", ArrayList(actions))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val messages = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        val input = EditText(this).apply { id = android.R.id.edit; hint = "Scrivi un messaggio" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "Chat"; textSize = 20f })
            addView(ListView(context).apply { id = android.R.id.list; adapter = messages }, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(input)
            addView(Button(context).apply {
                id = android.R.id.button1
                text = "Invia"
                setOnClickListener {
                    if (input.text.isNotBlank()) messages.add(input.text.toString())
                    input.text.clear()
                }
            })
            if (intent.getStringArrayListExtra("menu")?.contains(ChatMenuAction.END_CHAT.name) == true) {
                addView(Button(context).apply { id = android.R.id.button2; text = "Termina chat"; setOnClickListener { finish() } })
            }
        })
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
