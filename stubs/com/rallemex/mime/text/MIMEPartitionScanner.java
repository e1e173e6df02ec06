// Stand-in for the IDE's markup partition scanner: markup is the default partition, the content of
// a tag for which isScriptTag holds is a partition of the script content type.
package com.rallemex.mime.text;

import com.rallemex.xml.XMLUtils;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.rules.IPartitionTokenScanner;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;

public class MIMEPartitionScanner implements IPartitionTokenScanner {

	protected final Characters fScanner = new Characters();
	protected final char[] fNameBuffer = new char[64];
	private final IToken fScript;
	private int fOffset, fEnd, fTokenOffset;
	private boolean fInScript;

	public MIMEPartitionScanner(String contentType) {
		fScript = new Token(contentType);
	}

	/**
	 * offset is the first character of a tag name; true for "script".
	 */
	protected boolean isScriptTag(int offset) {
		int c = fScanner.getChar(offset + 6);
		return (c == '>' || XMLUtils.isSpace(c)) && fScanner.startsWith(offset, "script");
	}

	public void setRange(IDocument document, int offset, int length) {
		setPartialRange(document, offset, length, null, offset);
	}

	public void setPartialRange(IDocument document, int offset, int length, String contentType, int partitionOffset) {
		fScanner.fDocument = document;
		fEnd = offset + length;
		fInScript = fScript.getData().equals(contentType);
		fOffset = fInScript ? partitionOffset : offset;
	}

	public IToken nextToken() {
		fTokenOffset = fOffset;
		if (fOffset >= fEnd)
			return Token.EOF;
		if (fInScript) {
			fInScript = false;
			// the script runs to the next end tag outside CDATA
			while (fOffset < fEnd && !fScanner.startsWith(fOffset, "</"))
				fOffset = fScanner.startsWith(fOffset, "<![CDATA[") ? skip("]]>", fOffset) : fOffset + 1;
			if (fOffset > fTokenOffset)
				return fScript;
		}
		while (fOffset < fEnd) {
			if (fScanner.startsWith(fOffset, "<!--"))
				fOffset = skip("-->", fOffset);
			else if (fScanner.getChar(fOffset) == '<' && XMLUtils.isValidNameChar(fScanner.getChar(fOffset + 1))) {
				boolean script = isScriptTag(fOffset + 1);
				char quote = 0;
				for (int c; fOffset < fEnd && ((c = fScanner.getChar(fOffset++)) != '>' || quote != 0);)
					if (c == '"' || c == '\'')
						quote = quote == c ? 0 : quote == 0 ? (char) c : quote;
				if (script && fScanner.getChar(fOffset - 2) != '/') {
					fInScript = true;
					break;
				}
			} else
				fOffset++;
		}
		return Token.UNDEFINED;
	}

	private int skip(String end, int offset) {
		while (offset < fEnd && !fScanner.startsWith(offset, end))
			offset++;
		return Math.min(offset + end.length(), fEnd);
	}

	public int getTokenOffset() {
		return fTokenOffset;
	}

	public int getTokenLength() {
		return fOffset - fTokenOffset;
	}

	/**
	 * The characters of the scanned document.
	 */
	public static class Characters {
		IDocument fDocument;

		/**
		 * -1 outside the document.
		 */
		public int getChar(int offset) {
			try {
				return fDocument.getChar(offset);
			} catch (BadLocationException e) {
				return -1;
			}
		}

		public boolean startsWith(int offset, String s) {
			for (int i = 0; i < s.length(); i++)
				if (getChar(offset + i) != s.charAt(i))
					return false;
			return true;
		}
	}
}
