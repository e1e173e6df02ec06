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
		int offset2 = offset;
		int c0 = fScanner.getChar(offset2++);
		if(c0 == 'o') {
			int c1 = fScanner.getChar(offset2++);
			if(c1 == 'n') {
				int length = 0;
				fNameBuffer[length++] = 'o';
				fNameBuffer[length++] = 'n';
				while(true) {
					int c2 = fScanner.getChar(offset2++);
					if(c2 == '>' || XMLUtils.isSpace(c2)) {
						break;
					}
					if(XMLUtils.isValidNameChar(c2)) {
						fNameBuffer[length++] = (char)c2;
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
		else if(c0 == 'a') { //action
			// offset2 is now offset + 1, so offset2 + 5 is the char right after the six letters of
			// "action". startsWith then checks the whole word from offset.
			int n = fScanner.getChar(offset2 + 5);
			if(n == '>' || XMLUtils.isSpace(n)) {
				return fScanner.startsWith(offset2 - 1, "action");
			}
		}
		return false;
	}

}
