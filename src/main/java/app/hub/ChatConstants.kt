/*
 * Holds the event string used to label chat messages.
 */
package app.hub

class ChatConstants {
    companion object {
        const val eventChatMessage  = "CHAT_MESSAGE"
    }

}
