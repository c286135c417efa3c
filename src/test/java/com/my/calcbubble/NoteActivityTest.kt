/*
 * Robolectric tests drive NoteActivity through its views and check what it shows, toasts and
 * stores. Notes persist as a JSON array under notes_json in the notes_db preferences, so a fresh
 * start() within one test reads back what an earlier instance saved. Helpers either fill the title
 * and content fields and press Save, or fire the list's long-press listener and answer the
 * confirmation dialog. Assertions then read the adapter, the latest toast, the per-line results
 * view and the started share intent.
 */
package com.my.calcbubble

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NoteActivityTest {

    /**
     * setup() runs the activity through create, start and resume, so each call gives a new,
     * visible instance over the same stored preferences.
     */
    private fun start(): NoteActivity = Robolectric.buildActivity(NoteActivity::class.java).setup().get()

    private fun NoteActivity.title() = findViewById<EditText>(R.id.etNoteTitle)
    private fun NoteActivity.content() = findViewById<EditText>(R.id.etNoteContent)
    private fun NoteActivity.list() = findViewById<ListView>(R.id.lvSavedNotes)
    private fun NoteActivity.titles() = (0 until list().adapter.count).map { list().adapter.getItem(it) }

    private fun NoteActivity.save(title: String, content: String) {
        title().setText(title)
        content().setText(content)
        findViewById<Button>(R.id.btnSave).performClick()
    }

    /**
     * The listener is called directly with a null view at position 0. Idling the main looper
     * afterwards lets work posted by the dialog button run before the caller asserts.
     */
    private fun NoteActivity.longPressFirstAndAnswer(button: Int) {
        list().onItemLongClickListener.onItemLongClick(list(), null, 0, 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun opensWithFieldsAndStoredNotes() {
        // commit() writes synchronously, so the seeded note is in storage before the activity
        // starts and loads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("notes_db", Context.MODE_PRIVATE).edit()
            .putString("notes_json", """[{"title":"Rent","content":"500"}]""").commit()
        val activity = start()
        assertEquals("Save", activity.findViewById<Button>(R.id.btnSave).text.toString())
        assertEquals("Share", activity.findViewById<Button>(R.id.btnShare).text.toString())
        // With no recycled view passed in, getView inflates a fresh row whose txtNoteName shows
        // the stored title.
        val item = activity.list().adapter.getView(0, null, activity.list())
        assertEquals("Rent", item.findViewById<TextView>(R.id.txtNoteName).text.toString())
    }

    @Test
    fun savedNoteIsListedAndReadBackByNewStart() {
        start().save("Food", "12+3")
        assertEquals("Note Saved", ShadowToast.getTextOfLatestToast())
        val again = start()
        assertEquals(listOf("Food"), again.titles())
        again.list().performItemClick(null, 0, 0)
        assertEquals("12+3", again.content().text.toString())
    }

    @Test
    fun saveRefusesEmptyTitle() {
        val activity = start()
        activity.save("  ", "5")
        assertEquals("Please enter note title", ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.list().adapter.count)
    }

    @Test
    fun savingListedTitleInOtherCaseReplacesContent() {
        val activity = start()
        activity.save("Food", "1")
        // Title matching ignores case: the listed title stays Food and only the content becomes 2.
        activity.save("FOOD", "2")
        assertEquals(listOf("Food"), activity.titles())
        activity.list().performItemClick(null, 0, 0)
        assertEquals("2", activity.content().text.toString())
    }

    @Test
    fun tapRestoresNote() {
        val activity = start()
        activity.save("Trip", "7*3")
        activity.save("Other", "1")
        // Position 0 is Trip, the first note saved, so the list keeps save order here.
        activity.list().performItemClick(null, 0, 0)
        assertEquals("Trip", activity.title().text.toString())
        assertEquals("7*3", activity.content().text.toString())
        assertEquals("Restore: Trip", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun longPressYesDeletesNoteFromListAndStorage() {
        val activity = start()
        activity.save("Trip", "1")
        activity.longPressFirstAndAnswer(AlertDialog.BUTTON_POSITIVE)
        assertEquals(0, activity.list().adapter.count)
        assertEquals("Note Deleted", ShadowToast.getTextOfLatestToast())
        assertEquals(0, start().list().adapter.count)
    }

    @Test
    fun longPressNoKeepsNote() {
        val activity = start()
        activity.save("Trip", "1")
        activity.longPressFirstAndAnswer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(listOf("Trip"), activity.titles())
    }

    @Test
    fun typingShowsColouredRunningTotalPerLine() {
        val activity = start()
        activity.content().setText("5\n\n1.2.3\n-10\n5")
        val results = activity.findViewById<TextView>(R.id.tvLineResults).text as Spanned
        // Traced line by line: 5 gives a total of 5, the blank line and the malformed 1.2.3 give
        // empty lines and leave the total alone, -10 brings it to -5 and the last 5 brings it to
        // 0. Every line ends in a newline.
        assertEquals("5\n\n\n-5\n0\n", results.toString())
        val colours = results.getSpans(0, results.length, ForegroundColorSpan::class.java)
            .sortedBy { results.getSpanStart(it) }.map { it.foregroundColor }
        // Only the three non-empty results get a colour span: green for positive, red for negative
        // and grey for zero.
        assertEquals(listOf(Color.parseColor("#2E7D32"), Color.RED, Color.GRAY), colours)
        val total = activity.findViewById<TextView>(R.id.tvTotalResult)
        assertEquals("0", total.text.toString())
        assertEquals(Color.GRAY, total.currentTextColor)
    }

    @Test
    fun shareSendsNoteWithRunningTotals() {
        val activity = start()
        activity.title().setText("Shop")
        activity.content().setText("5\n3")
        activity.findViewById<Button>(R.id.btnShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share Note", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The chooser wraps the plain-text send intent as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // Each line is shared as line = running total, here 5 = 5 and 3 = 8, followed by the final
        // total.
        assertTrue(text, text.contains("Title: Shop") && text.contains("5 = 5\n3 = 8") && text.contains("Total: 8"))
    }
}
