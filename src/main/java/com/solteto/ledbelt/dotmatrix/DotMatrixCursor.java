/*
 * Tracks a row/column position bounded by a maximum size. A border mode decides what happens when
 * a set or move goes out of range: wrap, clamp, or store as is. Relative moves and resets all pass
 * through setRow and setCol, so the same rule applies to every change.
 */
package com.solteto.ledbelt.dotmatrix;

/**********	Coordinates cursor of a DotMatrix object	**********/
public class DotMatrixCursor {
	protected int mInitRow = 0, mInitCol = 0;
	protected int mMaxRow = 0, mMaxCol = 0;
	protected int mRow = 0, mCol = 0;
	protected int mBorder = BORDER_STOP;
	
	public static final int BORDER_CYCLE = 0, BORDER_STOP = 1, BORDER_UNLIMITED = 2;
	
	// -- METHODS
	
	/********************	CONSTRUCTORS	********************/
	
	public DotMatrixCursor(int initRow, int initCol, int maxRows, int maxCols, int border) {
		// The initial coordinates, bounds and mode are stored before set, because set applies the
		// border rule using them.
		setInitCoordinates(initRow, initCol);
		mMaxRow = maxRows;
		mMaxCol = maxCols;
		mBorder = border;
		
		set(mInitRow, mInitCol);
	}
	
	/********************	GETTER/SETTER METHODS	********************/
	
	public int getRow() {
		return mRow;
	}
	public void setRow(int row) {
		// With max 5, CYCLE maps 5 or 7 to 0 and -1 to 4, and STOP maps 7 to 4 and -1 to 0. An
		// unknown mode leaves the row unchanged.
		switch (mBorder) {
			case BORDER_CYCLE:
				mRow = row < mMaxRow ? row : 0;
				mRow = row < 0 ? mMaxRow - 1 : mRow;
				break;
			case BORDER_STOP:
				mRow = row >= mMaxRow ? mMaxRow - 1 : row;
				mRow = row >= 0 ? mRow : 0;
				break;
			case BORDER_UNLIMITED:
				mRow = row;
				break;
		}		
	}
	
	public int getCol() {
		return mCol;
	}
	public void setCol(int col) {
		switch (mBorder) {
			case BORDER_CYCLE:
				mCol = col < mMaxCol ? col : 0;
				mCol = col < 0 ? mMaxCol - 1 : mCol;
				break;
			case BORDER_STOP:
				mCol = col >= mMaxCol ? mMaxCol - 1 : col;
				mCol = col >= 0 ? mCol : 0;
				break;
			case BORDER_UNLIMITED:
				mCol = col;
				break;
		}
	}
	
	/********************	GENERAL PURPOSE METHODS	********************/
	
	public void reset() {
		set(mInitRow, mInitCol);
	}
	
	public void resetCol() {
		setCol(mInitCol);
	}
	
	public void resetRow() {
		setRow(mInitRow);
	}
	
	public void set(int row, int col) {
		setRow(row);
		setCol(col);
	}
	
	public void move(int row, int col) {
		setRow(getRow() + row);
		setCol(getCol() + col);
	}
	
	public void setInitCoordinates(int row, int col) {
		mInitRow = row;
		mInitCol = col;
	}
}
