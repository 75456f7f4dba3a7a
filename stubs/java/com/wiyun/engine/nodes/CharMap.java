// Stand-in for the engine (com.wiyun.engine, not served by any registry): which rect of a glyph
// texture each character uses.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYRect;

import java.util.HashMap;
import java.util.Map;

public class CharMap {
	private final Map<Integer, WYRect> glyphs = new HashMap<Integer, WYRect>();

	public static CharMap make() {
		return new CharMap();
	}

	public CharMap autoRelease() {
		return this;
	}

	public void mapChar(WYRect rect, int c) {
		glyphs.put(c, rect);
	}

	/** The glyph rect of c, or null when c is not mapped. */
	public WYRect getRect(int c) {
		return glyphs.get(c);
	}
}
