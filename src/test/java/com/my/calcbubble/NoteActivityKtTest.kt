/*
 * Unit tests pin down the top-level evalSimple and formatNumber functions. Evaluation runs
 * strictly left to right with no operator precedence, and a trailing percent is resolved against
 * the number before it. A malformed number throws instead of yielding a value.
 */
package com.my.calcbubble

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class NoteActivityKtTest {

    @Test
    fun calculatesLineAndFormatsIt() {
        // 1000 + 234.567 = 1234.567, shown with thousands grouping and rounded to two decimals.
        assertEquals("1,234.57", formatNumber(evalSimple("1000 + 234.567")))
    }

    @Test
    fun evaluatesLeftToRightWithoutPrecedence() {
        assertEquals(20.0, evalSimple("2+3*4"), 0.0)
        assertEquals(3.0, evalSimple("10-4/2"), 0.0)
        assertEquals(-3.0, evalSimple("-5+2"), 0.0)
        assertEquals(-6.0, evalSimple("2*-3"), 0.0)
        // Division by zero leaves the value so far.
        assertEquals(8.0, evalSimple("8/0"), 0.0)
    }

    @Test
    fun appliesFirstPercentForm() {
        assertEquals(220.0, evalSimple("200+10%"), 1e-9)
        assertEquals(180.0, evalSimple("200-10%"), 1e-9)
        assertEquals(10.0, evalSimple("50*20%"), 1e-9)
        assertEquals(250.0, evalSimple("50/20%"), 1e-9)
        assertEquals(0.0, evalSimple("50/0%"), 0.0)
        assertEquals(220.0, evalSimple("1+200+10%"), 1e-9)
    }

    @Test
    fun malformedNumberThrows() {
        assertThrows(NumberFormatException::class.java) { evalSimple("1.2.3+4") }
    }
}
