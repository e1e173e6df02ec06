/*
 * Fills the given XML symbol table with every YWTHelper tag and attribute name.
 */
package com.rallemex.ywt.model;

import com.rallemex.xml.grammars.ISymbolProvider;

import org.apache.xerces.util.SymbolTable;

public class YWTSymbolProvider implements ISymbolProvider {

	public void initialize(SymbolTable table) {
		YWTHelper.initSymbolTable(table);
	}

}
