// Stand-in for the IDE's lexer provider base: the model, the offset and what lies there.
package com.rallemex.mime.text;

import com.rallemex.js.model.ILexerProvider;
import com.rallemex.xml.PositionInfo;
import com.rallemex.xml.XMLModel;

public abstract class LexerProvider implements ILexerProvider {

	protected final XMLModel fModel;
	protected final int fOffset;
	private PositionInfo fPosition;

	public LexerProvider(XMLModel model, int offset) {
		fModel = model;
		fOffset = offset;
	}

	public PositionInfo getPosition() {
		if (fPosition == null)
			fPosition = fModel.getPositionInfo(fOffset);
		return fPosition;
	}

	/**
	 * The provider holds for offsets from getStart() to getEnd(), both included.
	 */
	public int getStart() {
		return getPosition().start;
	}

	public int getEnd() {
		return getPosition().end;
	}

	/**
	 * True when the offset lies in script.
	 */
	protected abstract boolean isScript();
}
