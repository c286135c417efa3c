/*
 * Keeps a list of titled notes whose content lines are read as arithmetic, and shows a running
 * total beside each line. Saved notes live in two parallel in-memory lists: Note objects, and
 * titles for the ListView adapter. Every change rewrites both lists' data as JSON into the
 * "notes_db" preferences. onCreate must build the adapter before loading stored notes, then wires
 * the save, delete, restore and share actions. Each edit of the content field recomputes the
 * totals through evalSimple and formatNumber.
 */
package com.my.calcbubble

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import org.json.JSONArray
import org.json.JSONObject

class NoteActivity : Activity() {

    private lateinit var etNoteTitle: EditText
    private lateinit var etNoteContent: EditText
    private lateinit var tvLineResults: TextView
    private lateinit var tvTotalResult: TextView
    private lateinit var btnSave: Button
    private lateinit var lvSavedNotes: ListView
    private lateinit var btnShare: Button
    private lateinit var adapter: ArrayAdapter<String>
    /**
     * notesList and displayList must keep the same length and order, since a ListView position
     * indexes both; every add or remove touches both.
     */
    private val notesList = ArrayList<Note>()
    private val displayList = ArrayList<String>()
    /**
     * Rewrites the whole list on each call as one JSON array of title/content objects under
     * "notes_json"; apply() returns before the write reaches disk.
     */
    private fun saveNotesToPrefs() {
        val arr = JSONArray()
        for (n in notesList) {
            val o = JSONObject()
            o.put("title", n.title)
            o.put("content", n.content)
            arr.put(o)
        }
        val prefs = getSharedPreferences("notes_db", MODE_PRIVATE)
        prefs.edit().putString("notes_json", arr.toString()).apply()
    }

    /**
     * Replaces both lists with the stored array and refreshes the adapter; if nothing was stored
     * yet it returns before clearing, leaving the lists as they were.
     */
    private fun loadNotesFromPrefs() {
        val prefs = getSharedPreferences("notes_db", MODE_PRIVATE)
        val json = prefs.getString("notes_json", null) ?: return
        notesList.clear()
        displayList.clear()
        val arr = JSONArray(json)
        for (i in 0 until arr.length()) {
            val o = arr.getJSONObject(i)
            val title   = o.getString("title")
            val content = o.getString("content")
            notesList.add(Note(title, content))
            displayList.add(title)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_note)

        etNoteTitle = findViewById(R.id.etNoteTitle)
        etNoteContent = findViewById(R.id.etNoteContent)
        tvLineResults = findViewById(R.id.tvLineResults)
        tvTotalResult = findViewById(R.id.tvTotalResult)
        btnShare = findViewById(R.id.btnShare)
        btnSave = findViewById(R.id.btnSave)
        btnSave.setOnClickListener {
            // Title is trimmed and must be non-empty, while content is kept as typed so its line
            // layout survives.
            val title = etNoteTitle.text.toString().trim()
            val content = etNoteContent.text.toString()
            if (title.isEmpty()) {
                Toast.makeText(this, "Please enter note title", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
// save as current note
            val prefs = getSharedPreferences("notes", MODE_PRIVATE)
            prefs.edit()
                .putString("title", title)
                .putString("content", content)
                .apply()

// save into list OR replace if exists
            var found = false
            // Titles match ignoring case, so saving "Rent" while "rent" exists only replaces that
            // note's content and keeps the old title text; only an unmatched title appends to both
            // lists.
            for (n in notesList) {
                if (n.title.equals(title, true)) {
                    n.content = etNoteContent.text.toString()
                    found = true
                    break
                }
            }
            if (!found) {
                notesList.add(Note(title, etNoteContent.text.toString()))
                displayList.add(title)
            }
            adapter.notifyDataSetChanged()
            saveNotesToPrefs()
            Toast.makeText(this, "Note Saved", Toast.LENGTH_SHORT).show()
        }
        lvSavedNotes = findViewById(R.id.lvSavedNotes)
        adapter = ArrayAdapter(this, R.layout.item_note, R.id.txtNoteName, displayList)
        lvSavedNotes.adapter = adapter
        // Returning true consumes the long press so the item click listener does not also fire;
        // pos indexes both lists when YES is pressed.
        lvSavedNotes.setOnItemLongClickListener { parent, view, pos, id ->

            AlertDialog.Builder(this)
                .setTitle("Delete Note")
                .setMessage("Are you sure?")
                .setNegativeButton("NO", null)
                .setPositiveButton("YES") { dialog, which ->
                    notesList.removeAt(pos)
                    displayList.removeAt(pos)
                    saveNotesToPrefs()
                    adapter.notifyDataSetChanged()
                    Toast.makeText(this, "Note Deleted", Toast.LENGTH_SHORT).show()
                }
                .show()

            true
        }
        // Runs only after adapter is assigned, since loadNotesFromPrefs calls notifyDataSetChanged
        // on it and reading an unassigned lateinit throws.
        loadNotesFromPrefs()
        // Setting the content fires the TextWatcher, so the results panel is recomputed for the
        // restored note.
        lvSavedNotes.setOnItemClickListener { parent, view, pos, id ->
            val selectedNote = notesList[pos]
            etNoteTitle.setText(selectedNote.title)
            etNoteContent.setText(selectedNote.content)
            Toast.makeText(this, "Restore: ${selectedNote.title}", Toast.LENGTH_SHORT).show()
        }
        btnShare.setOnClickListener {
            val title = etNoteTitle.text.toString().trim()
            val content = etNoteContent.text.toString()

            val lines = content.split("\n")
            val resultBuilder = StringBuilder()
            var runningTotal = 0.0

            // Each line shows the running total so far, not its own value: lines "10" and "5" give
            // "10 = 10" and "5 = 15". Blank lines and lines evalSimple throws on become empty
            // lines.
            for (line in lines) {
                val expression = line.trim()
                if (expression.isEmpty()) {
                    resultBuilder.append("\n")
                    continue
                }
                try {
                    val lineResult = evalSimple(expression)
                    runningTotal += lineResult
                    resultBuilder.append("$expression = ${formatNumber(runningTotal)}\n")
                } catch (e: Exception) {
                    resultBuilder.append("\n")
                }
            }

            val shareText = """
📒 Note

Title: $title
------------------

${resultBuilder.toString().trimEnd()}
━━━━━━━━━━━━━━
Total: ${formatNumber(runningTotal)}
""".trimIndent()

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareText)
            }

            startActivity(Intent.createChooser(shareIntent, "Share Note"))
        }
        // Every keystroke or setText recomputes all lines from scratch.
        etNoteContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateResults()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Builds one output row per input line so results line up with the text. Each parsable line
     * gets the running total, coloured by its sign: positive uses the parsed hex colour, negative
     * red, zero gray. Other lines get an empty row. The span covers only the number, not the
     * newline after it. Lines "5" and "-8" give rows "5" and "-3", the second red.
     */
    private fun updateResults() {
        val lines = etNoteContent.text.toString().split("\n")
        val fullResult = SpannableStringBuilder()
        var total = 0.0

        for (line in lines) {
            val expression = line.trim()
            if (expression.isEmpty()) {
                fullResult.append("\n")
                continue
            }
            try {
                val lineResult = evalSimple(expression)
                total += lineResult
                val formatted = formatNumber(total)

                val start = fullResult.length
                fullResult.append(formatted)
                val end = fullResult.length

                val color = when {
                    total > 0 -> Color.parseColor("#2E7D32")
                    total < 0 -> Color.RED
                    else -> Color.GRAY
                }
                fullResult.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                fullResult.append("\n")

            } catch (e: Exception) {
                fullResult.append("\n")
            }
        }

        tvLineResults.text = fullResult
        tvTotalResult.text = formatNumber(total)
        tvTotalResult.setTextColor(
            when {
                total > 0 -> Color.parseColor("#2E7D32")
                total < 0 -> Color.RED
                else -> Color.GRAY
            }
        )
    }
}
