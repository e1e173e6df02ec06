/*
 * Assigns fixed numeric IDs to a set of element names and a set of attribute names, and converts
 * in both directions. Two static blocks run in order: the first fills the name arrays, and the
 * second builds HashMaps from each name to its 1-based position, so an ID is always the array
 * index plus one. Name-to-ID lookups go through the maps and ID-to-name lookups index the arrays,
 * returning null or Integer.MIN_VALUE for unknown input. initSymbolTable copies every name into a
 * Xerces SymbolTable.
 */
package com.rallemex.ywt.model;

import java.util.HashMap;
import java.util.Map;

import org.apache.xerces.util.SymbolTable;

public class YWTHelper implements YWTConstants {

	// Element names, in alphabetical order
	private final static String[] tags;
	
	// Attribute names, also in alphabetical order
	private static final String[] attrs;
	
	static {
		// Position in this array fixes each tag's ID, so inserting a name shifts the ID of every
		// later one; lookups never search the array, so the code does not rely on the sort order.
		tags = new String[] {
			"about-box",
			"about-image",
			"about-text",
			"about-version",
			"action",
			"api",
			"contextMenuItems",
			"extension",
			"frame",
			"hotkey",
			"image",
			"menuItem",
			"option",
			"optionValue",
			"preference",
			"preferenceGroup",
			"scrollbar",
			"security",
			"shadow",
			"text",
			"textarea",
			"timer",
			"widget",
			"window"
		};
		
		// Attribute IDs follow the same scheme as tag IDs, counted separately, so an attribute and
		// a tag can share a number.
		attrs = new String[] {
			"alignment",
			"author",
			"autoHide",
			"bgColor",
			"bgOpacity",
			"checked",
			"clipRect",
			"color",
			"colorize",
			"colour",
			"columns",
			"company",
			"copyright",
			"data",
			"debug",
			"defaultTracking",
			"defaultValue",
			"description",
			"directory",
			"editable",
			"enabled",
			"file",
			"fillMode",
			"font",
			"group",
			"hAlign",
			"hLineSize",
			"hOffset",
			"hRegistrationPoint",
			"hScrollBar",
			"height",
			"hidden",
			"hslAdjustment",
			"hslTinting",
			"icon",
			"image",
			"interval",
			"key",
			"kind",
			"level",
			"lines",
			"loadingSrc",
			"max",
			"maxLength",
			"min",
			"minLength",
			"minimumVersion",
			"missingSrc",
			"modifier",
			"name",
			"notSaved",
			"onContextMenu",
			"onDragDrop",
			"onDragEnter",
			"onDragExit",
			"onFirstDisplay",
			"onGainFocus",
			"onImageLoaded",
			"onKeyDown",
			"onKeyPress",
			"onKeyUp",
			"onLoseFocus",
			"onMouseDown",
			"onMouseEnter",
			"onMouseExit",
			"onMouseMove",
			"onMouseUp",
			"onMouseWheel",
			"onMultiClick",
			"onSelect",
			"onTimerFired",
			"onValueChanged",
			"opacity",
			"option",
			"order",
			"orientation",
			"pageSize",
			"remoteAsync",
			"requiredPlatform",
			"rotation",
			"scrollX",
			"scrollY",
			"scrollbar",
			"secure",
			"shadow",
			"size",
			"spellcheck",
			"src",
			"srcHeight",
			"srcWidth",
			"style",
			"thumbColor",
			"tickLabel",
			"ticking",
			"ticks",
			"tileOrigin",
			"title",
			"tooltip",
			"tracking",
			"trigger",
			"truncation",
			"type",
			"url",
			"useFileIcon",
			"vAlign",
			"vLineSize",
			"vOffset",
			"vRegistrationPoint",
			"vScrollBar",
			"value",
			"version",
			"visible",
			"width",
			"window",
			"zOrder"
		};
	}
	
	/**
	 * Runs after the first static block because static initializers execute in textual order;
	 * placed before it, tags.length would throw on the still-null array.
	 */
	private static Map tagMap = new HashMap(tags.length);
	private static Map attrMap = new HashMap(attrs.length);
	
	static {
		// IDs start at 1, so 0 is never an ID: 'about-box' gets 1 and 'window', the 24th tag, gets
		// 24.
		for (int i = 0; i < tags.length; i++)
			tagMap.put(tags[i], new Integer(i+1));
		for (int i = 0; i < attrs.length; i++)
			attrMap.put(attrs[i], new Integer(i+1));
	}
	
	public static Integer getTagID(String tagName) {
		if (null == tagName)
			return null;
		return (Integer) tagMap.get(tagName);
	}
	
	/**
	 * Primitive form of getTagID; a null or unknown name gives Integer.MIN_VALUE, which no valid
	 * ID can equal.
	 */
	public static int getTagId(String tagName) {
		Integer id = getTagID(tagName);
		return null == id ? Integer.MIN_VALUE : id.intValue();
	}
	
	/**
	 * Rejects IDs outside 1..tags.length, so 0 or 25 give null, then undoes the 1-based shift.
	 */
	public static String getTagName(int tagId) {
		if (tagId <= 0 || tagId > tags.length)
			return null;
		return tags[tagId - 1];
	}
	
	public static Integer getAttrID(String attrName) {
		if (null == attrName)
			return null;
		return (Integer) attrMap.get(attrName);
	}
	
	public static int getAttrId(String attrName) {
		Integer id = getAttrID(attrName);
		return null == id ? Integer.MIN_VALUE : id.intValue();
	}
	
	public static String getAttrName(int attrId) {
		if (attrId <= 0 || attrId > attrs.length)
			return null;
		return attrs[attrId - 1];
	}
	
	/**
	 * Names present in both arrays, such as 'image' or 'window', are added twice; Xerces returns
	 * the existing symbol on the second add.
	 */
	public static void initSymbolTable(SymbolTable symbolTable) {
		for (int i = 0; i < tags.length; i++)
			symbolTable.addSymbol(tags[i]);
		for (int i = 0; i < attrs.length; i++)
			symbolTable.addSymbol(attrs[i]);
	}
}
