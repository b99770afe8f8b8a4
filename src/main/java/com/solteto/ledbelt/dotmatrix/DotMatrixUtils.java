/*
 * Turns text into a single dot matrix using a fixed table of glyphs up to five columns wide. The
 * glyphs are built once as static fields. initDotMatrixCharTable registers them under
 * single-character keys, and String2DotMatrix looks up each message character, lays the glyphs
 * side by side with a chosen gap and copies their dots column by column. The table is shared
 * static state, so it must be filled before any conversion.
 */
package com.solteto.ledbelt.dotmatrix;

import com.google.firebase.crash.FirebaseCrash;

import java.util.Hashtable;

/**********	Utilities to ease up different DotMatrix related operations	**********/
public class DotMatrixUtils {
	// -- ATTRIBUTES
	
	protected static Hashtable<String, DotMatrixChar> charsList = new Hashtable<String, DotMatrixChar>();
	
	// Characters of a 5x7 DotMatrix represented as a one-line String (for easy coding)
	private static final DotMatrixChar charA = new DotMatrixChar(" ooo o   oo   oo   ooooooo   oo   o", 5);
	private static final DotMatrixChar charB = new DotMatrixChar("oooo o   oo   ooooo o   oo   ooooo ", 5);
	private static final DotMatrixChar charC = new DotMatrixChar(" ooo o   oo    o    o    o   o ooo ", 5);
	private static final DotMatrixChar charD = new DotMatrixChar("oooo o   oo   oo   oo   oo   ooooo ", 5);
	private static final DotMatrixChar charE = new DotMatrixChar("oooooo    o    oooo o    o    ooooo", 5);
	private static final DotMatrixChar charF = new DotMatrixChar("oooooo    o    oooo o    o    o    ", 5);
	private static final DotMatrixChar charG = new DotMatrixChar(" ooo o   oo    o    o oooo   o ooo ", 5);
	private static final DotMatrixChar charH = new DotMatrixChar("o   oo   oo   ooooooo   oo   oo   o", 5);
	private static final DotMatrixChar charI = new DotMatrixChar("ooooo  o    o    o    o    o  ooooo", 5);
	private static final DotMatrixChar charJ = new DotMatrixChar("    o    o    o    oo   oo   o ooo ", 5);
	private static final DotMatrixChar charK = new DotMatrixChar("o   oo  o o o  oo   o o  o  o o   o", 5);
	private static final DotMatrixChar charL = new DotMatrixChar("o    o    o    o    o    o    ooooo", 5);
	private static final DotMatrixChar charM = new DotMatrixChar("o   ooo ooo o oo   oo   oo   oo   o", 5);
	private static final DotMatrixChar charN = new DotMatrixChar("o   oo   ooo  oo o oo  ooo   oo   o", 5);
	private static final DotMatrixChar charO = new DotMatrixChar(" ooo o   oo   oo   oo   oo   o ooo ", 5);
	private static final DotMatrixChar charP = new DotMatrixChar("oooo o   oo   oo   ooooo o    o    ", 5);
	private static final DotMatrixChar charQ = new DotMatrixChar(" ooo o   oo   oo   oo o oo  oo oooo", 5);
	private static final DotMatrixChar charR = new DotMatrixChar("oooo o   oo   oo   ooooo o   oo   o", 5);
	private static final DotMatrixChar charS = new DotMatrixChar(" ooo o   oo     ooo     oo   o ooo ", 5);
	private static final DotMatrixChar charT = new DotMatrixChar("ooooo  o    o    o    o    o    o  ", 5);
	private static final DotMatrixChar charU = new DotMatrixChar("o   oo   oo   oo   oo   oo   o ooo ", 5);
	private static final DotMatrixChar charV = new DotMatrixChar("o   oo   oo   oo   oo   o o o   o  ", 5);
	private static final DotMatrixChar charW = new DotMatrixChar("o   oo   oo   oo   oo o ooo ooo   o", 5);
	private static final DotMatrixChar charX = new DotMatrixChar("o   oo   o o o   o   o o o   oo   o", 5);
	private static final DotMatrixChar charY = new DotMatrixChar("o   oo   o o o   o    o    o    o  ", 5);
	private static final DotMatrixChar charZ = new DotMatrixChar("ooooo    o   o   o   o   o    ooooo", 5);
	/**
	 * Narrow glyphs use fewer columns, and the same rule sets their height: 14 characters over 2
	 * columns give 7 rows.
	 */
	private static final DotMatrixChar charParRoundOpen = 		new DotMatrixChar(" oo o o o o  o", 2);
	private static final DotMatrixChar charParRoundClose = 		new DotMatrixChar("o  o o o o oo ", 2);
	/**
	 * One column wide, so its 7 characters form 7 rows.
	 */
	private static final DotMatrixChar charDot = 				new DotMatrixChar("      o", 1);
	private static final DotMatrixChar charComma = 				new DotMatrixChar("           oo ", 2);
	/**
	 * One column wide: 7 characters, 7 rows.
	 */
	private static final DotMatrixChar charExclamationMark =	new DotMatrixChar("ooooo o", 1);
	private static final DotMatrixChar charAt = 				new DotMatrixChar(" ooo o   oo  ooo o oo  ooo     oooo", 5);
	/**
	 * 35 characters over 5 columns give the same 7 rows as the letters.
	 */
	private static final DotMatrixChar charDash = 				new DotMatrixChar("               ooooo               ", 5);
	private static final DotMatrixChar charUnderscore = 		new DotMatrixChar("                              ooooo", 5);
	private static final DotMatrixChar char0 = new DotMatrixChar("oooooo   oo   oo   oo   oo   oooooo", 5);
	private static final DotMatrixChar char1 = new DotMatrixChar("  o   oo    o    o    o    o  ooooo", 5);
	private static final DotMatrixChar char2 = new DotMatrixChar("ooooo    o    ooooooo    o    ooooo", 5);
	private static final DotMatrixChar char3 = new DotMatrixChar("ooooo    o    oooooo    o    oooooo", 5);
	private static final DotMatrixChar char4 = new DotMatrixChar("o   oo   oo   oooooo    o    o    o", 5);
	private static final DotMatrixChar char5 = new DotMatrixChar("oooooo    o    ooooo    o    oooooo", 5);
	private static final DotMatrixChar char6 = new DotMatrixChar("oooooo    o    oooooo   oo   oooooo", 5);
	private static final DotMatrixChar char7 = new DotMatrixChar("ooooo    o    o   o   o    o    o  ", 5);
	private static final DotMatrixChar char8 = new DotMatrixChar("oooooo   oo   ooooooo   oo   oooooo", 5);
	private static final DotMatrixChar char9 = new DotMatrixChar("oooooo   oo   oooooo    o    oooooo", 5);
	private static final DotMatrixChar charSlash = 				new DotMatrixChar("    o    o   o   o   o   o    o    ", 5);
	private static final DotMatrixChar charBackslash = 			new DotMatrixChar("o    o     o     o     o     o    o", 5);
	/**
	 * All dots off, so a space takes a full five-column blank slot plus the gap on each side.
	 */
	private static final DotMatrixChar charSpace = 				new DotMatrixChar("                                   ", 5);
	
	// -- METHODS
	
	/********************	GETTERS/SETTERS METHODS	********************/	
	public static DotMatrixChar getDotMatrixChar(String charName) {
		// Keys are single-character strings. This returns null for any character not registered,
		// or for every character before initDotMatrixCharTable has run.
		return charsList.get(charName);
	}
	
	/********************	GENERAL PURPOSE METHODS	********************/
	public static DotMatrix String2DotMatrix(String msg, int space) {		
		int mcol, mrow;
		int rowsChar, colsChar;
		boolean dotChar;
		int i, len = msg.length();
		DotMatrixChar dmcCurrent;
		DotMatrixChar[] dmcStrArray = new DotMatrixChar[len];
		int idx = 0;
		
		// Load all DotMatrix objects
		for(i = 0; i < len; i++) {
			// Lookup is per character and case-sensitive, so a lowercase letter or any unlisted
			// symbol is drawn with the underscore glyph.
			dmcCurrent = getDotMatrixChar(String.valueOf(msg.charAt(i)));
			// The table must already be filled. If it is empty, the fallback is null too, and the
			// dimension loop below fails on that entry.
			if (dmcCurrent == null) {
				dmcCurrent = getDotMatrixChar("_");
			}
			dmcStrArray[idx] = dmcCurrent;
			
			idx++;
		}
		
		// New dimensions
		rowsChar = 0;
		colsChar = 0;		
		for(i = 0; i < len; i++) {
			// The width is the sum of all glyph widths, and the height is that of the tallest
			// glyph.
			colsChar += dmcStrArray[i].getCols();
		
			if (dmcStrArray[i].getRows() > rowsChar) {
				rowsChar = dmcStrArray[i].getRows();
			}
		}
		// One gap of space columns sits between each pair of neighbours, so "AB" with space 1 is 5
		// + 5 + 1 = 11 columns by 7 rows. An empty message gives a 0x0 matrix and skips the copy
		// loops.
		colsChar += len > 0 ? (len - 1) * space : 0;
		
		DotMatrix dmOutput = new DotMatrix(rowsChar, colsChar);
		dmOutput.reset();
		
		// Copy the dots of each character into the output matrix, column by column
		idx = 0;
		// colsChar and rowsChar are reused here as the position inside the current glyph, while
		// idx selects the glyph.
		for(mcol = 0, colsChar = 0; mcol < dmOutput.getCols(); mcol++, colsChar++) {
			for(mrow = 0, rowsChar = 0; mrow < dmOutput.getRows(); mrow++, rowsChar++) {					
				try {
					// For "AB" with space 1, columns 0-4 copy A. At mcol 5, colsChar reaches 5, so
					// idx moves to B, colsChar restarts at 0 and mcol jumps to 6, leaving column 5
					// off from the reset. The jump happens on the column's first row and holds for
					// its remaining rows.
					if ((rowsChar >= dmcStrArray[idx].getRows()) ||
							(colsChar  >= dmcStrArray[idx].getCols())) {
						// Current char is over
						idx++;
						rowsChar = 0;
						colsChar = 0;
						
						// Skip spaces
						mcol += space;
					}
					
					dotChar = dmcStrArray[idx].getPoint(rowsChar, colsChar);
					dmOutput.setPoint(dotChar, mrow, mcol);
				} catch (Exception e) {
					// Any failure is reported to Firebase Crash Reporting, and the partly filled
					// matrix is returned as it stands.
					FirebaseCrash.report(e);
					return dmOutput;
				}
			}
		}
		
		return dmOutput;
	}
	
	/**
	 * Fills the shared lookup table. It must run before String2DotMatrix, and repeated calls just
	 * overwrite the same keys with the same glyphs.
	 */
	public static void initDotMatrixCharTable() {
		charsList.put("A", charA);
		charsList.put("B", charB);
		charsList.put("C", charC);
		charsList.put("D", charD);
		charsList.put("E", charE);
		charsList.put("F", charF);
		charsList.put("G", charG);
		charsList.put("H", charH);
		charsList.put("I", charI);
		charsList.put("J", charJ);
		charsList.put("K", charK);
		charsList.put("L", charL);
		charsList.put("M", charM);
		charsList.put("N", charN);
		charsList.put("O", charO);
		charsList.put("P", charP);
		charsList.put("Q", charQ);
		charsList.put("R", charR);
		charsList.put("S", charS);
		charsList.put("T", charT);
		charsList.put("U", charU);
		charsList.put("V", charV);
		charsList.put("W", charW);
		charsList.put("X", charX);
		charsList.put("Y", charY);
		charsList.put("Z", charZ);
		charsList.put("(", charParRoundOpen);
		charsList.put(")", charParRoundClose);
		charsList.put(".", charDot);
		charsList.put(",", charComma);
		charsList.put("!", charExclamationMark);
		charsList.put("@", charAt);
		charsList.put("-", charDash);
		charsList.put("_", charUnderscore);
		charsList.put("0", char0);
		charsList.put("1", char1);
		charsList.put("2", char2);
		charsList.put("3", char3);
		charsList.put("4", char4);
		charsList.put("5", char5);
		charsList.put("6", char6);
		charsList.put("7", char7);
		charsList.put("8", char8);
		charsList.put("9", char9);
		charsList.put("/", charSlash);
		charsList.put("\\", charBackslash);
		charsList.put(" ", charSpace);
	}
}
