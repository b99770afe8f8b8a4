/*
 * Renders a window onto a message matrix. setMessage builds the message dots, setInitCoordinates
 * creates the two cursors, and scrollMsg moves the message cursor and redraws. setInitCoordinates
 * must run before scrollMsg or refreshScreen, because both use the two cursors.
 */
package com.solteto.ledbelt.dotmatrix;

/**********	Virtual representation of a Dot Matrix display specialized on showing messages	**********/
public class DotMatrixScreen extends DotMatrix {
	// Cursor of the DotMatrixScreen
	protected DotMatrixCursor mCurScreen;
	// Cursor of the DotMatrix of the message
	protected DotMatrixCursor mCurMsg;
	// The converted Message String to DotMatrix
	protected DotMatrix mMatrixMsg = new DotMatrix(0, 0);
	
	public DotMatrixScreen(int row, int col) {
		super(row, col);
	}
	
	/******************** GENERAL PURPOSE METHODS ********************/
	public void scrollMsg(int row, int col) {	
		// The message cursor has no bounds. Once the message has moved fully out of view on an
		// axis, that axis is sent back to its start position before the next step.
		if (mCurMsg.getRow() <= -mRows || mCurMsg.getRow() >= mMatrixMsg.getRows())
			mCurMsg.resetRow();
			
		if (mCurMsg.getCol() <= -mCols || mCurMsg.getCol() >= mMatrixMsg.getCols())
			mCurMsg.resetCol();
		
    	mCurMsg.move(row, col);
			    	
    	refreshScreen();
	}
	
	/******************** SETTERS/GETTERS METHODS ********************/
	public void setMessage(String msg, int space) {
		mMatrixMsg = DotMatrixUtils.String2DotMatrix(msg, space);
	}
	
	public void setInitCoordinates(int initRowScreen, int initColScreen, int initRowMsg, int initColMsg) {
		if (mCurScreen == null) {
			mCurScreen = new DotMatrixCursor(initRowScreen, initColScreen, mRows, mCols, DotMatrixCursor.BORDER_STOP);
		} else {
			mCurScreen.setInitCoordinates(initRowScreen, initColScreen);
		}
		
		if (mCurMsg == null) {
			// The bounds are taken from the message at creation time, but BORDER_UNLIMITED never
			// uses them.
			mCurMsg = new DotMatrixCursor(initRowMsg, initColMsg, mMatrixMsg.getRows(), mMatrixMsg.getCols(), DotMatrixCursor.BORDER_UNLIMITED);
		} else {
			mCurMsg.setInitCoordinates(initRowMsg, initColMsg);
		}
	}
	
	public DotMatrix getMessageMatrix() {
		return mMatrixMsg;
	}

	public void refreshScreen() {
    	int sCol, sRow;
    	int colMsg, rowMsg;
    	
    	reset();
    	
    	// Screen column sCol shows message column colMsg. With the message cursor at column -3,
    	// screen columns 0-2 stay off and screen column 3 shows message column 0.
    	for(sCol = mCurScreen.getCol(), colMsg = mCurMsg.getCol(); sCol < mCols; sCol++, colMsg++) {
    		for(sRow = mCurScreen.getRow(), rowMsg = mCurMsg.getRow(); (sRow >= 0) && sRow < mRows; sRow++, rowMsg++) {
    			if ((colMsg >= 0) && (colMsg < mMatrixMsg.getCols()) && (rowMsg >= 0) && (rowMsg < mMatrixMsg.getRows())) {
    				setPoint(mMatrixMsg.get()[rowMsg][colMsg], sRow, sCol);    				
    			} else {
    				setPoint(false, sRow, sCol);
    			}
    		}
    	}
    }
}
