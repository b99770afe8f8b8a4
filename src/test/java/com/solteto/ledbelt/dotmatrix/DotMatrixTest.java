/*
 * Unit-tests the dot-matrix pieces without Android. It covers cursor border modes, point clamping
 * in a matrix, and how a glyph reads its rows from a string. It also covers string widths with
 * gaps, the underscore used for unmapped characters, and how a screen's message scroll wraps past
 * either end. The expected columns are drawn as strings, top row first.
 */
package com.solteto.ledbelt.dotmatrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

public class DotMatrixTest {

    @BeforeClass
    public static void fillCharTable() {
        // String2DotMatrix and getDotMatrixChar look glyphs up in this table, so it is filled once
        // before any test.
        DotMatrixUtils.initDotMatrixCharTable();
    }

    /** The columns of a matrix as strings of 'o' and ' ', top row first. */
    static String column(DotMatrix matrix, int col) {
        StringBuilder dots = new StringBuilder();
        for (int row = 0; row < matrix.getRows(); row++) {
            dots.append(matrix.get()[row][col] ? 'o' : ' ');
        }
        return dots.toString();
    }

    @Test
    public void cursorBordersCycleStopOrLetThrough() {
        // The cycle border jumps to the opposite edge, however far past it the target is. For
        // example, row 7 becomes 0 and column −3 becomes 4, not 7 mod 5 = 2.
        DotMatrixCursor cycle = new DotMatrixCursor(0, 0, 5, 5, DotMatrixCursor.BORDER_CYCLE);
        cycle.set(7, -3);
        assertEquals(0, cycle.getRow());
        assertEquals(4, cycle.getCol());
        cycle.move(-1, 1);
        assertEquals(4, cycle.getRow());
        assertEquals(0, cycle.getCol());

        DotMatrixCursor stop = new DotMatrixCursor(0, 0, 5, 5, DotMatrixCursor.BORDER_STOP);
        // The stop border clamps each axis to its nearest edge.
        stop.set(7, -3);
        assertEquals(4, stop.getRow());
        assertEquals(0, stop.getCol());

        DotMatrixCursor unlimited = new DotMatrixCursor(2, -6, 5, 5, DotMatrixCursor.BORDER_UNLIMITED);
        assertEquals(-6, unlimited.getCol());
        unlimited.move(-9, 20);
        assertEquals(-7, unlimited.getRow());
        assertEquals(14, unlimited.getCol());
        // Changing the initial coordinates leaves the current position alone. Only reset moves
        // there.
        unlimited.setInitCoordinates(1, 1);
        assertEquals(14, unlimited.getCol());
        unlimited.reset();
        assertEquals(1, unlimited.getRow());
        assertEquals(1, unlimited.getCol());

        // With a border code that matches none of the constants, set is expected to leave the
        // cursor at (0, 0), even for the in-range target (1, 1).
        DotMatrixCursor unknown = new DotMatrixCursor(3, 3, 5, 5, 7);
        unknown.set(1, 1);
        assertEquals(0, unknown.getRow());
        assertEquals(0, unknown.getCol());
    }

    @Test
    public void matrixClampsPointsButToggleDoesNot() {
        DotMatrix matrix = new DotMatrix(7, 5);
        // The matrix has 7 rows and 5 columns, so (9, −2) is clamped to row 6, column 0. getPoint
        // clamps (100, −100) to that same dot.
        matrix.setPoint(true, 9, -2);
        assertTrue(matrix.get()[6][0]);
        assertTrue(matrix.getPoint(100, -100));
        assertFalse(matrix.getPoint(0, 0));
        matrix.toggleDot(0, 4);
        assertTrue(matrix.getPoint(0, 4));
        try {
            // Unlike setPoint and getPoint, toggleDot indexes the array directly.
            matrix.toggleDot(7, 0);
            fail("toggleDot outside the matrix");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        matrix.resize(2, 3);
        assertFalse(matrix.getPoint(1, 2));
    }

    @Test
    public void charRowsComeFromTheStringAndOnlyOIsOn() {
        // With 3 columns, 14 characters give 4 rows, and the last 2 are dropped. The rows read
        // "o.x", "O o", " ig" and "nor". Only lowercase 'o' is on, so column 0 is on only at the
        // top, and column 2 is on only in row 1.
        DotMatrixChar glyph = new DotMatrixChar("o.xO o ignored", 3);
        assertEquals(4, glyph.getRows());
        assertEquals(3, glyph.getCols());
        assertEquals("o   ", column(glyph, 0));
        assertEquals(" o  ", column(glyph, 2));
    }

    @Test
    public void stringWidthsAddOneGapBetweenGlyphs() {
        // Each glyph is 5 wide, with one blank column between: 5 + 1 + 5 = 11, and column 5 is the
        // gap.
        DotMatrix ab = DotMatrixUtils.String2DotMatrix("AB", 1);
        assertEquals(7, ab.getRows());
        assertEquals(11, ab.getCols());
        assertEquals(" oooooo", column(ab, 0));
        assertEquals("o   o  ", column(ab, 2));
        assertEquals("       ", column(ab, 5));
        assertEquals("ooooooo", column(ab, 6));
        assertEquals(" oo oo ", column(ab, 10));

        // With a gap of 2, "I" takes columns 0 to 4, "." takes column 7 and "!" takes column 10.
        DotMatrix narrow = DotMatrixUtils.String2DotMatrix("I.!", 2);
        assertEquals(5 + 2 + 1 + 2 + 1, narrow.getCols());
        assertEquals("      o", column(narrow, 7));
        assertEquals("ooooo o", column(narrow, 10));

        DotMatrix empty = DotMatrixUtils.String2DotMatrix("", 1);
        assertEquals(0, empty.getRows());
        assertEquals(0, empty.getCols());
    }

    @Test
    public void unmappedCharactersShowAsUnderscore() {
        // The lowercase 'a' has no glyph, which is why BeltTestBase upper-cases messages. Both
        // characters become a 5-wide underscore lit only on the bottom row, with the gap at column
        // 5.
        DotMatrix underscores = DotMatrixUtils.String2DotMatrix("a?", 1);
        assertEquals(11, underscores.getCols());
        for (int col = 0; col < 11; col++) {
            assertEquals(col == 5 ? "       " : "      o", column(underscores, col));
        }
        assertNull(DotMatrixUtils.getDotMatrixChar("a"));
    }

    @Test
    public void scrollMsgWrapsAroundPastEitherEnd() {
        DotMatrixScreen screen = new DotMatrixScreen(9, 4);
        screen.setMessage("I", 1);
        // With an initial column of −4, screen column c shows message column c − 4 + steps.
        screen.setInitCoordinates(1, 0, 0, -4);
        screen.refreshScreen();
        assertEquals("         ", column(screen, 3));

        // Forward: the message enters from the right, one row below the top.
        screen.scrollMsg(0, 1);
        assertEquals(" o     o ", column(screen, 3));
        // After eight steps, screen column 0 shows message column 4, the glyph's last. Column 1
        // would show column 5, which is past the 5-wide glyph.
        for (int i = 0; i < 7; i++) {
            screen.scrollMsg(0, 1);
        }
        assertEquals(" o     o ", column(screen, 0));
        assertEquals("         ", column(screen, 1));
        screen.scrollMsg(0, 1);
        assertEquals("         ", column(screen, 0));
        // Past the end of the message it starts over from its initial column.
        screen.scrollMsg(0, 1);
        assertEquals(" o     o ", column(screen, 3));
        assertEquals("         ", column(screen, 0));

        // Backward: a full screen before the message start it starts over from its initial column.
        screen.setInitCoordinates(1, 0, 0, 4);
        screen.scrollMsg(0, -1);
        assertEquals("         ", column(screen, 3));
        screen.scrollMsg(0, -1);
        assertEquals(" o     o ", column(screen, 1));
        assertEquals("         ", column(screen, 2));
        screen.scrollMsg(0, -1);
        assertEquals(" ooooooo ", column(screen, 0));
    }
}
