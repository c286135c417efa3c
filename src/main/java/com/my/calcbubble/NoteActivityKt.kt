/*
 * Turns one line of calculator text into a number and formats numbers for display; evalSimple
 * tries a percent form first, else folds left to right with no operator precedence.
 */
@file:JvmName("NoteActivityKt")

package com.my.calcbubble

import java.text.DecimalFormat
import java.util.regex.Pattern

fun evalSimple(expr: String): Double {
    val e = expr.replace(" ", "")
    if (e.isEmpty()) return 0.0

    // The first match anywhere in the line wins: "200+10%" gives 220, "50*10%" gives 5.
    val percentPattern = Pattern.compile("(-?\\d+(?:\\.\\d+)?)([+\\-*/])(\\d+(?:\\.\\d+)?)%")
    val percentMatch = percentPattern.matcher(e)
    if (percentMatch.find()) {
        val base = percentMatch.group(1)!!.toDouble()
        val op = percentMatch.group(2)!![0]
        val percent = percentMatch.group(3)!!.toDouble()
        return when (op) {
            '+' -> base + base * percent / 100.0
            '-' -> base - base * percent / 100.0
            '*' -> base * (percent / 100.0)
            '/' -> if (percent != 0.0) base / (percent / 100.0) else 0.0
            else -> base
        }
    }

    var result = 0.0
    var current = 0.0
    var lastOp = '+'
    val num = StringBuilder()

    // Each operator applies the pending one to the number just read: "2+3*4" gives 2, then 5, then
    // 20; division by zero leaves the result unchanged.
    for (i in e.indices) {
        val c = e[i]
        if (c.isDigit() || c == '.') num.append(c)
        // A minus right after an operator is the sign of the next number.
        else if (c == '-' && i > 0 && e[i - 1] in "+-*/") { num.append(c); continue }
        if ((!c.isDigit() && c != '.') || i == e.length - 1) {
            if (num.isNotEmpty()) {
                current = num.toString().toDouble()
                num.setLength(0)
            }
            when (lastOp) {
                '+' -> result += current
                '-' -> result -= current
                '*' -> result *= current
                '/' -> if (current != 0.0) result /= current
            }
            lastOp = c
        }
    }
    return result
}

fun formatNumber(value: Double): String {
    // At most two decimals with grouping in default-locale symbols, e.g. 1234.5 gives "1,234.5" in
    // an English locale.
    val df = DecimalFormat("#,##0.##")
    return df.format(value)
}
