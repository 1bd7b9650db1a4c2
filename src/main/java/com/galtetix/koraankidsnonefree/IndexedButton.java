package com.galtetix.koraankidsnonefree;

import android.content.Context;
import android.widget.Button;

/**
 * a Button that carries an integer index
 *
 */

public class IndexedButton extends Button{
	/**
	 * There is no (Context, AttributeSet) constructor, so this class cannot be inflated from XML.
	 */
	public IndexedButton(Context aContext){
		super(aContext);
		
	}
	public int i=0;
}
