package com.solteto.ledbelt.dotmatrix;

/**********	Virtual representation of a Character in a Dot Matrix	**********/
public class DotMatrixChar extends DotMatrix {
	protected char mDotOn  = 'o';
	protected char mDotOff = ' ';
	
	// -- METHODS
	
	/********************	CONSTRUCTORS	********************/
	public DotMatrixChar(String chars, int cols) {
		// Rows come from the string length: 35 characters at 5 columns gives 7 rows. Characters
		// past rows*cols are ignored, and only 'o' turns a dot on.
		super(chars.length() / cols, cols);
		int idx = 0; 
		
		// Fill character info into the DotMatrix object
		for(int row = 0; row < mRows; row++) {
			for(int col = 0; col < mCols; col++) {
				setPoint(chars.charAt(idx) == mDotOn, row, col);
				idx++;
			}
		}
	}
}
