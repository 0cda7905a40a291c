// Stand-in for Zendesk Chat (a support chat service that can't be had here): the engine that the
// chat screen talks through. No agent can be reached, so it carries nothing.
package zendesk.chat

class ChatEngine private constructor() {
    companion object {
        @JvmStatic
        fun engine() = ChatEngine()
    }
}
