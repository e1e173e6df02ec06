// Stand-in for the IDE's symbol provider: registered beside a grammar, it seeds a model's symbol table.
package com.rallemex.xml.grammars;

import org.apache.xerces.util.SymbolTable;

public interface ISymbolProvider {

	void initialize(SymbolTable table);
}
