/*
 * Sets an EditText's text with the cursor at its end.
 */
package app.client.core.ext

import android.widget.EditText

/** Sets the text and puts the cursor after it. */
fun EditText.setTextContent(text: CharSequence?) {
    setText(text)
    setSelection(length())
}
