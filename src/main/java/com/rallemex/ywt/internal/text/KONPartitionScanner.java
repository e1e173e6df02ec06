package com.rallemex.ywt.internal.text;

import com.rallemex.mime.text.MIMEPartitionScanner;
import com.rallemex.xml.XMLUtils;
import com.rallemex.ywt.model.KONModel;

public class KONPartitionScanner extends MIMEPartitionScanner {

	public KONPartitionScanner(String contentType) {
		super(contentType);
	}
	
	/**
	 * True when the tag name at offset opens script content. That is an "on..." name found in the
	 * shared symbol table, or exactly "action".
	 */
	protected boolean isScriptTag(int offset) {
		int pos = offset;
		int first = fScanner.getChar(pos++);
		if(first == 'o') {
			int second = fScanner.getChar(pos++);
			if(second == 'n') {
				int length = 0;
				fNameBuffer[length++] = 'o';
				fNameBuffer[length++] = 'n';
				while(true) {
					int c = fScanner.getChar(pos++);
					if(c == '>' || XMLUtils.isSpace(c)) {
						break;
					}
					if(XMLUtils.isValidNameChar(c)) {
						fNameBuffer[length++] = (char)c;
					}
					else {
						return false;
					}
					// names longer than this are never event tags
					if(length > 32) {
						return false;
					}
				}
				// Only the first length chars of fNameBuffer are compared. Left-over chars from
				// earlier calls are ignored.
				return KONModel.gSymbolTable.containsSymbol(fNameBuffer, 0, length);
			}
		}
		else if(first == 'a') { //action
			// pos is now offset + 1, so pos + 5 is the char right after the six letters of
			// "action". startsWith then checks the whole word from offset.
			int next = fScanner.getChar(pos + 5);
			if(next == '>' || XMLUtils.isSpace(next)) {
				return fScanner.startsWith(pos - 1, "action");
			}
		}
		return false;
	}

}
