/*
 * A plain carrier: the code is fixed at construction and the sender sets data afterwards.
 */
package app.event

/**
 * The message posted on the default EventBus between screens: [code] says what happened,
 * [data] carries an optional payload.
 */
class EventMessage(val code: Int) {
    var data: Any? = null
}
