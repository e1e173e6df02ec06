/*
 * Declares numeric ids and matching name strings for the KON vocabulary, with tags named T_ and
 * TS_ and properties named P_ and PS_. Each id constant has a string constant with the same
 * suffix. Both groups are numbered one by one from 1 in the character-code order of their
 * suffixes, giving 24 tags and 115 properties. Because the numbering follows sort order, a new
 * name placed in the middle of a group renumbers every later id in that group.
 */
package com.rallemex.ywt.model;

public interface YWTConstants {
	
	/**
	 * Equal to Integer.MIN_VALUE, the only negative value here, so it can never collide with a tag
	 * id (1 to 24) or a property id (1 to 115); zero is likewise never an id.
	 */
	public static final int UNKNOWN = 0x80000000;

	//Contents-----------------
	public static final int T_about_box = 1;
	/**
	 * about-image is the element KONGrammarManager wraps in CMImage and adds under about-box as
	 * image when the grammar lacks that child.
	 */
	public static final int T_about_image = 2;
	public static final int T_about_text = 3;
	public static final int T_about_version = 4;
	/**
	 * action is one of the two kinds of element KONModel.isScript and KONPartitionScanner treat as
	 * script content.
	 */
	public static final int T_action = 5;
	public static final int T_api = 6;
	public static final int T_contextMenuItems = 7;
	public static final int T_extension = 8;
	public static final int T_frame = 9;
	public static final int T_hotkey = 10;
	/**
	 * The tag image (11) is distinct from about-image (2), even though KONGrammarManager exposes
	 * about-image under the name image inside about-box.
	 */
	public static final int T_image = 11;
	public static final int T_menuItem = 12;
	/**
	 * option and optionValue are separate tags; optionValue sorts right after option because it
	 * extends that name.
	 */
	public static final int T_option = 13;
	public static final int T_optionValue = 14;
	public static final int T_preference = 15;
	public static final int T_preferenceGroup = 16;
	public static final int T_scrollbar = 17;
	public static final int T_security = 18;
	public static final int T_shadow = 19;
	/**
	 * text sorts before textarea, and the ids follow that order, 20 then 21.
	 */
	public static final int T_text = 20;
	public static final int T_textarea = 21;
	public static final int T_timer = 22;
	public static final int T_widget = 23;
	/**
	 * Highest tag id; a tag sorted after window would take 25, while one sorted earlier would
	 * shift every following T_ id by one.
	 */
	public static final int T_window = 24;

	/**
	 * Tag strings for the four about entries use hyphens where the constant names use underscores,
	 * e.g. T_about_box pairs with about-box, the spelling KONGrammarManager looks up; every other
	 * tag string equals its suffix.
	 */
	public static final String TS_about_box = "about-box";
	public static final String TS_about_image = "about-image";
	public static final String TS_about_text = "about-text";
	public static final String TS_about_version = "about-version";
	/**
	 * Same text KONModel.isScript compares local names with, and the word KONPartitionScanner
	 * checks for.
	 */
	public static final String TS_action = "action";
	public static final String TS_api = "api";
	public static final String TS_contextMenuItems = "contextMenuItems";
	public static final String TS_extension = "extension";
	public static final String TS_frame = "frame";
	public static final String TS_hotkey = "hotkey";
	/**
	 * image is also a property name (P_image 36), so the same string can name either a tag or an
	 * attribute.
	 */
	public static final String TS_image = "image";
	public static final String TS_menuItem = "menuItem";
	public static final String TS_option = "option";
	public static final String TS_optionValue = "optionValue";
	public static final String TS_preference = "preference";
	public static final String TS_preferenceGroup = "preferenceGroup";
	public static final String TS_scrollbar = "scrollbar";
	public static final String TS_security = "security";
	public static final String TS_shadow = "shadow";
	public static final String TS_text = "text";
	public static final String TS_textarea = "textarea";
	public static final String TS_timer = "timer";
	public static final String TS_widget = "widget";
	/**
	 * window also appears as a property (P_window 114); the five names image, option, scrollbar,
	 * shadow and window each exist in both groups with unrelated ids.
	 */
	public static final String TS_window = "window";
	
	//Properties----------------------
	public static final int P_alignment = 1;
	/**
	 * Property ids restart at 1 and overlap the tag ids, so 11 means image as a tag but columns as
	 * a property; the group has to be known from context.
	 */
	public static final int P_author = 2;
	public static final int P_autoHide = 3;
	/**
	 * Ordering is by character code, so capitals sort before lowercase: bgColor (4) precedes
	 * bgOpacity (5), and hScrollBar (30) precedes height (31).
	 */
	public static final int P_bgColor = 4;
	public static final int P_bgOpacity = 5;
	public static final int P_checked = 6;
	public static final int P_clipRect = 7;
	/**
	 * color (8) and colour (10) are two separate properties with their own ids, with colorize (9)
	 * sorted between them.
	 */
	public static final int P_color = 8;
	public static final int P_colorize = 9;
	public static final int P_colour = 10;
	public static final int P_columns = 11;
	public static final int P_company = 12;
	public static final int P_copyright = 13;
	public static final int P_data = 14;
	public static final int P_debug = 15;
	public static final int P_defaultTracking = 16;
	public static final int P_defaultValue = 17;
	public static final int P_description = 18;
	public static final int P_directory = 19;
	public static final int P_editable = 20;
	public static final int P_enabled = 21;
	public static final int P_file = 22;
	public static final int P_fillMode = 23;
	public static final int P_font = 24;
	public static final int P_group = 25;
	/**
	 * The h-prefixed names from hAlign (26) to hScrollBar (30) have v-prefixed partners vAlign
	 * (105) to vScrollBar (109) in the same order, each 79 higher.
	 */
	public static final int P_hAlign = 26;
	public static final int P_hLineSize = 27;
	public static final int P_hOffset = 28;
	public static final int P_hRegistrationPoint = 29;
	public static final int P_hScrollBar = 30;
	public static final int P_height = 31;
	public static final int P_hidden = 32;
	public static final int P_hslAdjustment = 33;
	public static final int P_hslTinting = 34;
	public static final int P_icon = 35;
	public static final int P_image = 36;
	public static final int P_interval = 37;
	public static final int P_key = 38;
	public static final int P_kind = 39;
	public static final int P_level = 40;
	public static final int P_lines = 41;
	public static final int P_loadingSrc = 42;
	public static final int P_max = 43;
	public static final int P_maxLength = 44;
	/**
	 * minLength (46) comes before minimumVersion (47) because the capital L sorts before i.
	 */
	public static final int P_min = 45;
	public static final int P_minLength = 46;
	public static final int P_minimumVersion = 47;
	public static final int P_missingSrc = 48;
	public static final int P_modifier = 49;
	public static final int P_name = 50;
	public static final int P_notSaved = 51;
	/**
	 * The event properties run unbroken from onContextMenu (52) to onValueChanged (72), 21 ids,
	 * and carry the on prefix that KONModel.isScript tests for element names; a name counts as
	 * script there only if the shared symbol table also holds it.
	 */
	public static final int P_onContextMenu = 52;
	public static final int P_onDragDrop = 53;
	public static final int P_onDragEnter = 54;
	public static final int P_onDragExit = 55;
	public static final int P_onFirstDisplay = 56;
	public static final int P_onGainFocus = 57;
	public static final int P_onImageLoaded = 58;
	public static final int P_onKeyDown = 59;
	public static final int P_onKeyPress = 60;
	public static final int P_onKeyUp = 61;
	public static final int P_onLoseFocus = 62;
	public static final int P_onMouseDown = 63;
	public static final int P_onMouseEnter = 64;
	public static final int P_onMouseExit = 65;
	public static final int P_onMouseMove = 66;
	public static final int P_onMouseUp = 67;
	public static final int P_onMouseWheel = 68;
	public static final int P_onMultiClick = 69;
	public static final int P_onSelect = 70;
	public static final int P_onTimerFired = 71;
	public static final int P_onValueChanged = 72;
	public static final int P_opacity = 73;
	public static final int P_option = 74;
	public static final int P_order = 75;
	public static final int P_orientation = 76;
	public static final int P_pageSize = 77;
	public static final int P_remoteAsync = 78;
	public static final int P_requiredPlatform = 79;
	public static final int P_rotation = 80;
	/**
	 * scrollX (81) and scrollY (82) come before scrollbar (83) because capitals sort before
	 * lowercase letters.
	 */
	public static final int P_scrollX = 81;
	public static final int P_scrollY = 82;
	public static final int P_scrollbar = 83;
	public static final int P_secure = 84;
	public static final int P_shadow = 85;
	public static final int P_size = 86;
	public static final int P_spellcheck = 87;
	/**
	 * src, srcHeight and srcWidth are consecutive, 88 to 90, with the bare name first.
	 */
	public static final int P_src = 88;
	public static final int P_srcHeight = 89;
	public static final int P_srcWidth = 90;
	public static final int P_style = 91;
	public static final int P_thumbColor = 92;
	public static final int P_tickLabel = 93;
	/**
	 * ticking (94) follows tickLabel (93) under the same character-code order.
	 */
	public static final int P_ticking = 94;
	public static final int P_ticks = 95;
	public static final int P_tileOrigin = 96;
	public static final int P_title = 97;
	public static final int P_tooltip = 98;
	public static final int P_tracking = 99;
	public static final int P_trigger = 100;
	public static final int P_truncation = 101;
	public static final int P_type = 102;
	public static final int P_url = 103;
	public static final int P_useFileIcon = 104;
	public static final int P_vAlign = 105;
	public static final int P_vLineSize = 106;
	public static final int P_vOffset = 107;
	public static final int P_vRegistrationPoint = 108;
	public static final int P_vScrollBar = 109;
	public static final int P_value = 110;
	public static final int P_version = 111;
	public static final int P_visible = 112;
	public static final int P_width = 113;
	public static final int P_window = 114;
	/**
	 * Highest property id, 115; adding a property in order shifts every later P_ id, so each P_
	 * constant must stay paired with the PS_ string of the same suffix.
	 */
	public static final int P_zOrder = 115;

	/**
	 * Each property string equals its constant's suffix exactly, case included, e.g. PS_hScrollBar
	 * is hScrollBar, unlike the about tag strings, which swap underscores for hyphens.
	 */
	public static final String PS_alignment = "alignment";
	public static final String PS_author = "author";
	public static final String PS_autoHide = "autoHide";
	public static final String PS_bgColor = "bgColor";
	public static final String PS_bgOpacity = "bgOpacity";
	public static final String PS_checked = "checked";
	public static final String PS_clipRect = "clipRect";
	public static final String PS_color = "color";
	public static final String PS_colorize = "colorize";
	/**
	 * Both spellings are kept as distinct strings, so a lookup on one never matches the other.
	 */
	public static final String PS_colour = "colour";
	public static final String PS_columns = "columns";
	public static final String PS_company = "company";
	public static final String PS_copyright = "copyright";
	public static final String PS_data = "data";
	public static final String PS_debug = "debug";
	public static final String PS_defaultTracking = "defaultTracking";
	public static final String PS_defaultValue = "defaultValue";
	public static final String PS_description = "description";
	public static final String PS_directory = "directory";
	public static final String PS_editable = "editable";
	public static final String PS_enabled = "enabled";
	public static final String PS_file = "file";
	public static final String PS_fillMode = "fillMode";
	public static final String PS_font = "font";
	public static final String PS_group = "group";
	public static final String PS_hAlign = "hAlign";
	public static final String PS_hLineSize = "hLineSize";
	public static final String PS_hOffset = "hOffset";
	public static final String PS_hRegistrationPoint = "hRegistrationPoint";
	public static final String PS_hScrollBar = "hScrollBar";
	public static final String PS_height = "height";
	public static final String PS_hidden = "hidden";
	public static final String PS_hslAdjustment = "hslAdjustment";
	public static final String PS_hslTinting = "hslTinting";
	public static final String PS_icon = "icon";
	public static final String PS_image = "image";
	public static final String PS_interval = "interval";
	public static final String PS_key = "key";
	public static final String PS_kind = "kind";
	public static final String PS_level = "level";
	public static final String PS_lines = "lines";
	public static final String PS_loadingSrc = "loadingSrc";
	public static final String PS_max = "max";
	public static final String PS_maxLength = "maxLength";
	public static final String PS_min = "min";
	public static final String PS_minLength = "minLength";
	public static final String PS_minimumVersion = "minimumVersion";
	public static final String PS_missingSrc = "missingSrc";
	public static final String PS_modifier = "modifier";
	public static final String PS_name = "name";
	public static final String PS_notSaved = "notSaved";
	/**
	 * Strings of the event properties, each being on followed by a capitalised word.
	 */
	public static final String PS_onContextMenu = "onContextMenu";
	public static final String PS_onDragDrop = "onDragDrop";
	public static final String PS_onDragEnter = "onDragEnter";
	public static final String PS_onDragExit = "onDragExit";
	public static final String PS_onFirstDisplay = "onFirstDisplay";
	public static final String PS_onGainFocus = "onGainFocus";
	public static final String PS_onImageLoaded = "onImageLoaded";
	public static final String PS_onKeyDown = "onKeyDown";
	public static final String PS_onKeyPress = "onKeyPress";
	public static final String PS_onKeyUp = "onKeyUp";
	public static final String PS_onLoseFocus = "onLoseFocus";
	public static final String PS_onMouseDown = "onMouseDown";
	public static final String PS_onMouseEnter = "onMouseEnter";
	public static final String PS_onMouseExit = "onMouseExit";
	public static final String PS_onMouseMove = "onMouseMove";
	public static final String PS_onMouseUp = "onMouseUp";
	public static final String PS_onMouseWheel = "onMouseWheel";
	public static final String PS_onMultiClick = "onMultiClick";
	public static final String PS_onSelect = "onSelect";
	public static final String PS_onTimerFired = "onTimerFired";
	public static final String PS_onValueChanged = "onValueChanged";
	public static final String PS_opacity = "opacity";
	public static final String PS_option = "option";
	public static final String PS_order = "order";
	public static final String PS_orientation = "orientation";
	public static final String PS_pageSize = "pageSize";
	public static final String PS_remoteAsync = "remoteAsync";
	public static final String PS_requiredPlatform = "requiredPlatform";
	public static final String PS_rotation = "rotation";
	public static final String PS_scrollX = "scrollX";
	public static final String PS_scrollY = "scrollY";
	/**
	 * scrollbar is also a tag string (TS_scrollbar), so the same text appears twice in this
	 * interface.
	 */
	public static final String PS_scrollbar = "scrollbar";
	public static final String PS_secure = "secure";
	public static final String PS_shadow = "shadow";
	public static final String PS_size = "size";
	public static final String PS_spellcheck = "spellcheck";
	public static final String PS_src = "src";
	public static final String PS_srcHeight = "srcHeight";
	public static final String PS_srcWidth = "srcWidth";
	public static final String PS_style = "style";
	public static final String PS_thumbColor = "thumbColor";
	public static final String PS_tickLabel = "tickLabel";
	public static final String PS_ticking = "ticking";
	public static final String PS_ticks = "ticks";
	public static final String PS_tileOrigin = "tileOrigin";
	public static final String PS_title = "title";
	public static final String PS_tooltip = "tooltip";
	public static final String PS_tracking = "tracking";
	public static final String PS_trigger = "trigger";
	public static final String PS_truncation = "truncation";
	public static final String PS_type = "type";
	public static final String PS_url = "url";
	public static final String PS_useFileIcon = "useFileIcon";
	public static final String PS_vAlign = "vAlign";
	public static final String PS_vLineSize = "vLineSize";
	public static final String PS_vOffset = "vOffset";
	public static final String PS_vRegistrationPoint = "vRegistrationPoint";
	public static final String PS_vScrollBar = "vScrollBar";
	public static final String PS_value = "value";
	public static final String PS_version = "version";
	public static final String PS_visible = "visible";
	public static final String PS_width = "width";
	public static final String PS_window = "window";
	/**
	 * Last string constant; the PS_ list mirrors the P_ list one for one, 115 entries in the same
	 * order.
	 */
	public static final String PS_zOrder = "zOrder";

}
