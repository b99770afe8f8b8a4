/*
 * Holds a rectangular grid of on/off dots with edge-clamped point access, and serves as the base
 * for glyphs, rendered messages and the screen. resize replaces the array and clears it, so every
 * resize discards the previous dots.
 */
package com.solteto.ledbelt.dotmatrix;

import android.util.Log;

/**********	Virtual representation of a Dot Matrix	**********/
public class DotMatrix {
	protected boolean[][] mMatrix;
	
	protected int mRows = 0;
	protected int mCols = 0;
	
	// -- METHODS
	
	/********************	CONSTRUCTORS	********************/
	public DotMatrix(int row, int col) {		
		resize(row, col);
		reset();
	}
	
	/********************	GETTERS/SETTERS METHODS	********************/
	public int getRows() {
		return mRows;
	}
	
	public int getCols() {
		return mCols;
	}
	
	/**
	 * Returns the backing array itself, so writes through it change this matrix.
	 */
	public boolean[][] get() {
		return mMatrix;
	}
		
	/**
	 * Out-of-range indices are clamped to the nearest edge rather than rejected: on a 7x5 matrix,
	 * setPoint(true, 9, -2) writes row 6, column 0.
	 */
	public void setPoint(boolean value, int row, int col) {		
		// Prevent from setting points outside boundaries
		if (row >= mRows) {
			row = mRows - 1;
		}
		if (col >= mCols) {
			col = mCols - 1;
		}
		
		if (row < 0)
			row = 0;
		
		if (col < 0)
			col = 0;
		
		mMatrix[row][col] = value;
	}
	
	public boolean getPoint(int row, int col) {
		// Prevent from reading points outside boundaries
		if (row >= mRows) {
			row = mRows - 1;
		}
		if (col >= mCols) {
			col = mCols - 1;
		}
		
		if (row < 0) 
			row = 0;
		
		if (col < 0)
			col = 0;
		
		return mMatrix[row][col];
	}
	
	/********************	GENERAL PURPOSE METHODS	********************/
	public void resize(int row, int col) {
		mRows = row;
		mCols = col;
		
		// Create new matrix
		mMatrix = new boolean[mRows][mCols];
		reset();
	}
	
	public void reset() {
		// Reset matrix
		for(int r = 0; r < (mRows); r++) {
			for(int c = 0; c < (mCols); c++) {
				mMatrix[r][c] = false;
			}
		}
	}
	
	/**
	 * Unlike setPoint, this does no clamping, so the indices must already be in range.
	 */
	public void toggleDot(int row, int col) {
		mMatrix[row][col] = !mMatrix[row][col];
	}
	
	/**
	 * Logs one line per row under the tag DotMatrixPrint, as the row number in brackets followed
	 * by a 1 or 0 for each column.
	 */
	public void print() {
		String strRow; 
		
		for(int row = 0; row < mRows; row++) {
			strRow = "[" + row + "] ";
			for(int col = 0; col < mCols; col++) {
				strRow += getPoint(row, col) ? 1 : 0;
			}
			
			Log.d("DotMatrixPrint", strRow);
		}
	}
}
