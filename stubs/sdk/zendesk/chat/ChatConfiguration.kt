// Stand-in for Zendesk Chat (a support chat service that can't be had here): how the chat screen
// behaves. With no agent reachable, the agent-availability and transcript prompts never come up,
// so only the menu actions show.
package zendesk.chat

class ChatConfiguration private constructor(val chatMenuActions: List<ChatMenuAction>) {
    class Builder internal constructor() {
        private var chatMenuActions = listOf<ChatMenuAction>()

        fun withAgentAvailabilityEnabled(enabled: Boolean) = this

        fun withTranscriptEnabled(enabled: Boolean) = this

        fun withChatMenuActions(vararg actions: ChatMenuAction) = apply { chatMenuActions = actions.toList() }

        fun build() = ChatConfiguration(chatMenuActions)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

enum class ChatMenuAction { END_CHAT }
